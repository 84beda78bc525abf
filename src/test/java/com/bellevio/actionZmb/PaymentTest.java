/*
 * Buys and consumes items through the activity's static native entry points, with the billing
 * helper answering in place of the store. Each test launches a fresh activity, and the shared
 * owned map and paid flag are reset afterwards, so no test sees another test's purchases. Results
 * reach the game as messages that ShadowActionZmb collects.
 */
package com.bellevio.actionZmb;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bellevio.payment.PaymentMessage;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The game buys and consumes items through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Purchases made through own; they are consumed after each test because the billing helper's
     * owned map is static and outlives the test.
     */
    private final List<Purchase> owned = new ArrayList<Purchase>();
    private actionZmb activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(actionZmb.class).setup().get();
        ShadowActionZmb.received.clear();
    }

    @After
    public void dropOwnedAndUnpay() {
        for (Purchase purchase : owned) {
            new IabHelper(activity, "key").consumeAsync(purchase, (p, result) -> { });
        }
        // Resets the static paid flag, so the next test starts unpaid.
        IabHelper.setPaid(false);
    }

    @Test
    public void paidPurchaseReportsSecondPartOfOrderId() {
        // Paid, so the helper completes the purchase and stores an order id of the form "GPA."
        // followed by a counter.
        IabHelper.setPaid(true);
        buy("zombiecity_dia1", Activity.RESULT_OK);

        assertEquals(1, ShadowActionZmb.received.size());
        assertMessage(0, 1, ShadowActionZmb.received.get(0));
        // With order id "GPA.3", the message is "3", the part after the dot.
        assertTrue(ShadowActionZmb.received.get(0).message.matches("\\d+"));
    }

    @Test
    public void unpaidAndAlreadyOwnedPurchasesFail() {
        // Unpaid, the purchase screen's RESULT_OK still gives type 0 with status 0 and the text
        // "Failed payment.".
        buy("zombiecity_dia1", Activity.RESULT_OK);
        assertMessage(0, 0, ShadowActionZmb.received.get(0));
        assertEquals("Failed payment.", ShadowActionZmb.received.get(0).message);

        ShadowActionZmb.received.clear();
        // dia2 is already owned, so the helper answers before any screen starts; buy() cannot be
        // used here because there is no screen result to feed back.
        own("zombiecity_dia2", "srv1");
        actionZmb.nativeBuyItem("zombiecity_dia2", "key", "srv1");
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowActionZmb.received.size() > 0);
        for (PaymentMessage message : ShadowActionZmb.received) {
            assertMessage(0, 0, message);
        }
    }

    @Test
    public void consumeTakesOwnedItemWithMatchingPayloadElseAnswersOk() {
        // dia1 is owned with payload "srv1" and dia2 with an empty payload.
        own("zombiecity_dia1", "srv1");
        Purchase dia2 = own("zombiecity_dia2", "");

        actionZmb.nativeConsumeItem("zombiecity_dia2");
        shadowOf(getMainLooper()).idle();
        // dia2 was consumed by the first call, so this second call finds nothing to consume.
        actionZmb.nativeConsumeItem("zombiecity_dia2");
        shadowOf(getMainLooper()).idle();

        assertEquals(2, ShadowActionZmb.received.size());
        assertMessage(1, 1, ShadowActionZmb.received.get(0));
        // The first consume reports dia2's order id, and the second reports the bare "OK:".
        assertEquals(dia2.getOrderId(), ShadowActionZmb.received.get(0).message);
        assertMessage(1, 1, ShadowActionZmb.received.get(1));
        assertEquals("OK:", ShadowActionZmb.received.get(1).message);
    }

    /** The game asks for a buy, and the purchase screen's result comes back as Android brings it. */
    private void buy(String itemID, int resultCode) {
        // Running the looper lets the game's billing work start the purchase screen; the test then
        // takes that screen from the shadow's queue and hands its result back to the activity.
        actionZmb.nativeBuyItem(itemID, "key", "srv1");
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(screen.intent, resultCode, null);
        shadowOf(getMainLooper()).idle();
    }

    /** The account already owns sku, bought elsewhere with payload. */
    private Purchase own(String sku, String payload) {
        // A separate helper, briefly paid, buys sku with request code 1 and finishes it at once by
        // passing the result straight in, with no screen result from Android.
        IabHelper.setPaid(true);
        IabHelper store = new IabHelper(activity, "key");
        store.launchPurchaseFlow(activity, sku, 1, (result, purchase) -> owned.add(purchase), payload);
        store.handleActivityResult(1, Activity.RESULT_OK, null);
        IabHelper.setPaid(false);
        // Removes the screen this purchase started from the shadow's queue, so a later buy() picks
        // up only its own screen.
        shadowOf(activity).getNextStartedActivityForResult();
        return owned.get(owned.size() - 1);
    }

    private static void assertMessage(int type, int status, PaymentMessage message) {
        assertEquals(type, message.type);
        assertEquals(status, message.status);
    }
}
