/*
 * Drives Play Games sign-in through the launched activity, which forwards to its GameHelper. The
 * tests check the sign-out flag across a restart, failures with and without a resolution screen,
 * the alert dialogs, and the debug log switch. The client connects only when the main looper runs,
 * so each connect is followed by an idle before the result is checked.
 */
package com.bellevio.actionZmb;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Play Games sign-in, alerts and the debug log, through the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signsInOnStartUntilSignedOut() {
        ActivityController<actionZmb> controller = Robolectric.buildActivity(actionZmb.class).setup();
        actionZmb activity = controller.get();
        // Setup's onStart connects, and setup also runs the looper, so the activity is already
        // signed in.
        assertTrue(activity.isSignedIn());
        assertTrue(activity.getApiClient().isConnected());

        // Reconnecting drops the connection and connects again; the posted connect finishes on
        // idle.
        activity.reconnectClient();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isSignedIn());

        // Signing out disconnects at once, without waiting for the looper.
        activity.signOut();
        assertFalse(activity.isSignedIn());
        // The restart calls onStart again, but the sign-out flag keeps it from connecting.
        controller.pause().stop().restart().start().resume();
        assertFalse(activity.isSignedIn());

        // A user-initiated sign-in sets the flag again and clears any earlier error.
        activity.beginUserInitiatedSignIn();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isSignedIn());
        assertFalse(activity.hasSignInError());
    }

    @Test
    public void connectionFailuresAreKeptOrResolved() {
        actionZmb activity = Robolectric.buildActivity(actionZmb.class).setup().get();
        // Failure code 4 has no resolution, so the helper gives up at once and keeps 4 as the
        // service error code.
        activity.getGameHelper().onConnectionFailed(new ConnectionResult(4));
        assertFalse(activity.isSignedIn());
        assertTrue(activity.hasSignInError());
        assertEquals(4, activity.getSignInError().getServiceErrorCode());

        // A result with a PendingIntent has a resolution, so the helper starts that screen; the
        // request code is read back from the shadow instead of being hard-coded.
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        activity.getGameHelper().onConnectionFailed(new ConnectionResult(6, resolution));
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        // A cancelled screen gives up with the kept failure's code 6 and RESULT_CANCELED.
        activity.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isSignedIn());
        assertEquals(6, activity.getSignInError().getServiceErrorCode());
        assertEquals(Activity.RESULT_CANCELED, activity.getSignInError().getActivityResultCode());

        activity.getGameHelper().onConnectionFailed(new ConnectionResult(6, resolution));
        // RESULT_OK connects again; after idling, the connection clears the error kept from the
        // cancelled attempt.
        activity.onActivityResult(requestCode, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isSignedIn());
        assertFalse(activity.hasSignInError());
    }

    @Test
    public void alertsShowTheirTexts() {
        actionZmb activity = Robolectric.buildActivity(actionZmb.class).setup().get();
        // The one-argument alert sets only a message; the two-argument form also sets a title.
        activity.showAlert("Saved");
        assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        activity.showAlert("Leaderboard", "Not signed in");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Leaderboard", shadowOf(alert).getTitle());
        assertEquals("Not signed in", shadowOf(alert).getMessage());
    }

    @Test
    public void debugLogReachesTheHelperBeforeAndAfterItExists() {
        ActivityController<actionZmb> controller = Robolectric.buildActivity(actionZmb.class);
        // Enabled before setup, while the activity has not yet built its helper; the GameHelper
        // log lines during setup show that the setting still reaches it.
        controller.get().enableDebugLog(true);
        controller.setup();
        assertFalse(ShadowLog.getLogsForTag("GameHelper").isEmpty());

        actionZmb activity = controller.get();
        // The two-argument form with false turns the helper's log off.
        activity.enableDebugLog(false, "tag");
        // Clears the captured logs, so only the lines from the next sign-out are checked.
        ShadowLog.clear();
        activity.signOut();
        assertTrue(ShadowLog.getLogsForTag("GameHelper").isEmpty());

        activity.enableDebugLog(true);
        activity.signOut();
        assertFalse(ShadowLog.getLogsForTag("GameHelper").isEmpty());
    }
}
