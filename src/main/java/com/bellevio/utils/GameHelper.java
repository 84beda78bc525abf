/*
 * Signs the activity in to Play Games and tells a GameHelperListener how it went. setup builds the
 * GoogleApiClient from the requested-client bits, and must run before any method that uses the
 * client; onStart and onStop then connect and disconnect it along with the activity's lifecycle. A
 * connection ends in onConnected or in onConnectionFailed, which either gives up at once or
 * launches the service's resolution screen. The host must forward that screen's result to
 * onActivityResult, which connects again or gives up. Giving up records a SignInFailureReason,
 * which hasSignInError and getSignInError expose until the next success or user-initiated sign-in.
 */
package com.bellevio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.bellevio.actionZmb.actionZmb;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

/** Signs the activity in to Play Games through a GoogleApiClient, and reports to a listener. */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	private static final String TAG = "GameHelper";
	// Request code of a sign-in resolution started for result
	private static final int RC_RESOLVE = 9001;
	// Where a connection hint holds the invitation id
	private static final String EXTRA_INVITATION = "invitation";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	/** Why sign-in failed: the service's error code, and the resolution's result code if any. */
	public static class SignInFailureReason {
		/**
		 * Used as the activity result code when the failure had no resolution, so no screen ever
		 * returned a result.
		 */
		public static final int NO_ACTIVITY_RESULT_CODE = -100;
		private final int mServiceErrorCode;
		private final int mActivityResultCode;

		public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
			mServiceErrorCode = serviceErrorCode;
			mActivityResultCode = activityResultCode;
		}

		public int getServiceErrorCode() {
			return mServiceErrorCode;
		}

		public int getActivityResultCode() {
			return mActivityResultCode;
		}
	}

	private Activity mActivity;
	/**
	 * Bit mask tested in setup against actionZmb.CLIENT_GAMES and actionZmb.CLIENT_PLUS; each set
	 * bit adds one API to the client.
	 */
	private final int mRequestedClients;
	private GoogleApiClient mGoogleApiClient;
	private GameHelperListener mListener;
	private boolean mDebugLog = false;
	// Cleared when the user signs out, so that onStart no longer signs in
	private boolean mConnectOnStart = true;
	/**
	 * Last failure reported by the service; onActivityResult reads its error code when the
	 * resolution screen comes back without RESULT_OK, so onConnectionFailed must have run first.
	 */
	private ConnectionResult mConnectionResult;
	private SignInFailureReason mSignInFailureReason;
	/**
	 * Taken from the last connection hint that held one; a later connection whose hint has none
	 * leaves the old id in place.
	 */
	private String mInvitationId;

	public GameHelper(Activity activity, int requestedClients) {
		mActivity = activity;
		mRequestedClients = requestedClients;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
		debugLog("Debug log enabled.");
	}

	/**
	 * With only the games bit set, the client gets Games.API alone. The listener is stored after
	 * the client is built, but the client's callbacks arrive later, so it is in place before any
	 * of them run.
	 */
	public void setup(GameHelperListener listener) {
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
		if ((mRequestedClients & actionZmb.CLIENT_GAMES) != 0) {
			builder.addApi(Games.API);
		}
		if ((mRequestedClients & actionZmb.CLIENT_PLUS) != 0) {
			builder.addApi(Plus.API);
		}
		mGoogleApiClient = builder.build();
		mListener = listener;
		debugLog("Setup done, requested clients: " + mRequestedClients);
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	/**
	 * The new activity replaces the old one, so later resolution screens and dialogs use the
	 * activity that is currently started.
	 */
	public void onStart(Activity activity) {
		mActivity = activity;
		if (mConnectOnStart) {
			debugLog("onStart: connecting.");
			mGoogleApiClient.connect();
		} else {
			debugLog("onStart: the user signed out, not connecting.");
		}
	}

	public void onStop() {
		debugLog("onStop: disconnecting.");
		mGoogleApiClient.disconnect();
	}

	/**
	 * Results with any other request code are ignored, so the host can forward every activity
	 * result here.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_RESOLVE) {
			return;
		}
		debugLog("Sign-in resolution result: " + responseCode);
		// A fresh connect, whose outcome arrives again through onConnected or onConnectionFailed.
		if (responseCode == Activity.RESULT_OK) {
			mGoogleApiClient.connect();
		} else {
			// Pairs the kept failure's code with the screen's result: failure 6 followed by
			// RESULT_CANCELED gives the reason (6, RESULT_CANCELED).
			giveUp(new SignInFailureReason(mConnectionResult.getErrorCode(), responseCode));
		}
	}

	public boolean isSignedIn() {
		// The null check lets this be asked before setup, when it answers false.
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		debugLog("beginUserInitiatedSignIn");
		// Undoes signOut, so the next onStart connects again; the earlier error is cleared before
		// the attempt.
		mConnectOnStart = true;
		mSignInFailureReason = null;
		mGoogleApiClient.connect();
	}

	public void signOut() {
		debugLog("signOut");
		// Clearing the flag keeps later onStart calls from connecting until
		// beginUserInitiatedSignIn sets it again.
		mConnectOnStart = false;
		mGoogleApiClient.disconnect();
	}

	public void reconnectClient() {
		if (mGoogleApiClient.isConnected()) {
			debugLog("Reconnecting client.");
			mGoogleApiClient.reconnect();
		} else {
			Log.w(TAG, "reconnectClient() called while the client is not connected.");
		}
	}

	public String getInvitationId() {
		return mInvitationId;
	}

	public boolean hasSignInError() {
		return mSignInFailureReason != null;
	}

	public SignInFailureReason getSignInError() {
		return mSignInFailureReason;
	}

	public Dialog makeSimpleDialog(String text) {
		return new AlertDialog.Builder(mActivity).setMessage(text)
				.setNeutralButton(android.R.string.ok, null).create();
	}

	public Dialog makeSimpleDialog(String title, String text) {
		Dialog dialog = makeSimpleDialog(text);
		dialog.setTitle(title);
		return dialog;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("onConnected: signed in.");
		mSignInFailureReason = null;
		// The hint may be null, in which case no invitation id is read.
		String invitationId = connectionHint == null ? null : connectionHint.getString(EXTRA_INVITATION);
		if (invitationId != null) {
			mInvitationId = invitationId;
		}
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("onConnectionFailed: error " + result.getErrorCode());
		mConnectionResult = result;
		// Without a resolution no screen can help, so the failure is final and carries
		// NO_ACTIVITY_RESULT_CODE.
		if (!result.hasResolution()) {
			giveUp(new SignInFailureReason(result.getErrorCode(),
					SignInFailureReason.NO_ACTIVITY_RESULT_CODE));
			return;
		}
		try {
			// The screen's result comes back through the activity's onActivityResult with
			// RC_RESOLVE.
			result.startResolutionForResult(mActivity, RC_RESOLVE);
		} catch (IntentSender.SendIntentException e) {
			// The resolution was cancelled before it was sent: try again for a fresh result.
			mGoogleApiClient.connect();
		}
	}

	/**
	 * Disconnects before telling the listener, so isSignedIn is already false when onSignInFailed
	 * runs.
	 */
	private void giveUp(SignInFailureReason reason) {
		mSignInFailureReason = reason;
		mGoogleApiClient.disconnect();
		mListener.onSignInFailed();
	}

	private void debugLog(String message) {
		if (mDebugLog) {
			Log.d(TAG, message);
		}
	}
}
