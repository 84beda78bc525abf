/*
 * Asks for ads through the activity's static native entry points and checks what the ad services
 * show and what results the native receiver gets. Each test launches a fresh activity and reads
 * the messages that ShadowActionZmb collected.
 */
package com.bellevio.actionZmb;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.bellevio.payment.PaymentMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The game asks for ads on a launched activity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private actionZmb activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(actionZmb.class).setup().get();
        // The message list is static and outlives each test, and launching may add messages, so it
        // is cleared after setup.
        ShadowActionZmb.received.clear();
    }

    @Test
    public void interstitialShowsLoadedAdElseStartsLoad() {
        // Setup ran the main looper, so the interstitial has already loaded and the first request
        // shows it as a dialog.
        actionZmb.nativeShowInstAD();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());

        // The shown ad was used up, so this call opens no new dialog; the load it starts finishes
        // only once the looper idles.
        actionZmb.nativeShowInstAD();
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertFalse(actionZmb.interstitialAd.isLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue(actionZmb.interstitialAd.isLoaded());
    }

    @Test
    public void vungleFailsAtOnceWithNothingPlayableElsePlays() {
        // Two requests in a row: only the first answers at once, with type 1 and status 2, and the
        // second answers with status 1 after the looper runs.
        actionZmb.nativeShowVngAd();
        actionZmb.nativeShowVngAd();
        assertEquals(1, ShadowActionZmb.received.size());
        assertResult(1, 2, ShadowActionZmb.received.get(0));

        shadowOf(getMainLooper()).idle();
        assertEquals(2, ShadowActionZmb.received.size());
        assertResult(1, 1, ShadowActionZmb.received.get(1));
    }

    @Test
    public void unityFailsBeforeFetchElsePlaysAndReportsSkip() {
        actionZmb.nativeShowUntAd();
        actionZmb.nativeShowUntAd();
        assertEquals(1, ShadowActionZmb.received.size());
        assertResult(2, 2, ShadowActionZmb.received.get(0));

        shadowOf(getMainLooper()).idle();
        assertEquals(2, ShadowActionZmb.received.size());
        assertResult(2, 1, ShadowActionZmb.received.get(1));

        // A completed video reported with true adds a third message, type 2 with status 3.
        activity.onVideoCompleted("default", true);
        assertResult(2, 3, ShadowActionZmb.received.get(2));
    }

    private static void assertResult(int type, int status, PaymentMessage message) {
        assertEquals(type, message.type);
        assertEquals(status, message.status);
    }
}
