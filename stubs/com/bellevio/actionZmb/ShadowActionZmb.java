// Stand-in for libMyGame, the game's native half, which this repo does not hold and this host
// cannot load: a Robolectric shadow of actionZmb that replaces only its static initializer (the
// library load) and the two native receivers, keeping every message the game receives, in order.
package com.bellevio.actionZmb;

import com.bellevio.payment.PaymentMessage;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(actionZmb.class)
public class ShadowActionZmb extends ShadowActivity {
    public static final List<PaymentMessage> received = new ArrayList<PaymentMessage>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeSendBuyItem(PaymentMessage data) {
        received.add(data);
    }

    @Implementation
    protected static void nativeSendAdResult(PaymentMessage data) {
        received.add(data);
    }
}
