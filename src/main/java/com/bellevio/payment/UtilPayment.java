/*
 * Runs a Google Play in-app billing session through IabHelper and reports each outcome as a
 * PaymentMessage through actionZmb.nativeSendBuyItem. init must run first to set the shared
 * activity. buyItem then sets up billing and launches a purchase, while consume sets up billing
 * and queries the inventory. Both routes end in mConsumeFinishedListener, which reads the static
 * isBuy flag to decide whether to report a payment (type 0) or a consume (type 1). Status 1 means
 * success and 0 means failure.
 */
package com.bellevio.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.bellevio.actionZmb.actionZmb;

import java.lang.ref.WeakReference;
import java.util.StringTokenizer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UtilPayment extends Activity {
	private static final String TAG = ">>>>>";
	private static String NEO_ITEM1 = "zombiecity_dia1";
	private static String NEO_ITEM2 = "zombiecity_dia2";

	private static final int RC_REQUEST = 10001;
	private IabHelper mHelper;
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private String itemID = "";
	private String serverKey = "";
	/**
	 * The flag is static, so it is shared across instances: buyItem sets it to 1, consume sets it
	 * to 0, and the consume callback reads it and resets it to 0 after reporting a payment.
	 */
	private static int isBuy = 0;
    /**
     * The activity is static, so each init call replaces it for every instance; IabHelper and the
     * purchase flow depend on it, so init must come before buyItem or consume.
     */
    private static Cocos2dxActivity mActivity;

	public void init(WeakReference<Cocos2dxActivity> activity){
		  mActivity = activity.get();
	}
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		   mHelper.handleActivityResult(requestCode, resultCode, data);
		}
	
	public void consume() {
		isBuy = 0;
		Log.d(TAG, "consume");
		try {
			if (mHelper != null) {
				mHelper = null;
			}
			// A new IabHelper is built on each call and replaces any earlier one; consume uses
			// whatever public key this instance already holds.
			mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
			mHelper.enableDebugLogging(true);

			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");
					if (!result.isSuccess()) {
						setData(PaymentType.NEO_CONSUME.getValue(), 0,
								"Fail Payment!");
					} else {
						if (mHelper != null) {
							Log.d(TAG, "Setup successful. Querying inventory.");
							mHelper.queryInventoryAsync(mGotInventoryListener);
						}

					}
				}
			});
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
	}

	public void buyItem(String itemID, String publicKey, String serverKey) {
		Log.d(TAG, "buyItem");
		this.itemID = itemID;
		isBuy = 1;
		// The caller's key replaces the field's default and builds the IabHelper below; serverKey
		// is later compared with each purchase's developer payload.
		base64EncodedPublicKey = publicKey;
		this.serverKey = serverKey;

		try {
			if (mHelper != null) {
				mHelper = null;
			}
			mHelper = new IabHelper(mActivity, base64EncodedPublicKey);
			mHelper.enableDebugLogging(true);

			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						setData(PaymentType.NEO_PAYMENT.getValue(), 0,
								"-100");
					} else {
						if (mHelper != null) {
							Log.d(TAG, "Setup successful. Querying inventory.");
							// The purchase starts only after the asynchronous setup succeeds; a
							// setup failure reports type 0 with status 0.
							payment(serverKey);
						}
					}
				}
			});
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}

	}

	/**
	 * Launches the Play purchase flow with serverKey as the developer payload and RC_REQUEST as
	 * the request code; a NullPointerException or IllegalStateException from the launch is
	 * reported as a failed payment and not rethrown.
	 */
	void payment(String serverKey) {
		try {
			mHelper.launchPurchaseFlow(mActivity, itemID, RC_REQUEST,
					mPurchaseFinishedListener, serverKey);
		} catch (NullPointerException e) {
			setData(PaymentType.NEO_PAYMENT.getValue(), 0, "Error payment.");
			Log.d(TAG, "Null : " + e.toString());
		} catch (IllegalStateException e) {
			setData(PaymentType.NEO_PAYMENT.getValue(), 0, "Error payment.");
			Log.d(TAG, "Illegal : " + e.toString());
		}
		Log.d(TAG, "11111111");
		mHelper.handleActivityResult(0, -1, null);
		Log.d(TAG, "2222222222222");
	}

	void complain(String message) {
		Log.e(TAG, message);
	}

	boolean verifyDeveloperPayload(Purchase purchase) {

		// A purchase passes only when its payload equals this instance's serverKey.
		String payload = purchase.getDeveloperPayload();
		return payload.equals(serverKey);
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				setData(PaymentType.NEO_CONSUME.getValue(), 0, "Error payment.");
			} else {
				// Checks NEO_ITEM1 first, then NEO_ITEM2, and consumes only the first owned item
				// whose payload matches.
				Purchase myPurchase = inventory.getPurchase(NEO_ITEM1);
				if (myPurchase != null && verifyDeveloperPayload(myPurchase)) {
					mHelper.consumeAsync(inventory.getPurchase(NEO_ITEM1),
							mConsumeFinishedListener);
				} else {
					myPurchase = inventory.getPurchase(NEO_ITEM2);
					if (myPurchase != null && verifyDeveloperPayload(myPurchase)) {
						mHelper.consumeAsync(inventory.getPurchase(NEO_ITEM2),
								mConsumeFinishedListener);
					}else{
						// Having nothing matching to consume still counts as success.
						setData(PaymentType.NEO_CONSUME.getValue(), 1, "OK:");
						Log.d(TAG, "Query inventory was successful.");
					}
				}

			}
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			try {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

				// The already-owned case reports a failure but does not return, so the checks
				// below still run.
				if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
					setData(PaymentType.NEO_PAYMENT.getValue(), 0,
							"Failed payment.");
				}

				// if we were disposed of in the meantime, quit.
				if (mHelper == null)
					return;

				if (result.isFailure()) {
					setData(PaymentType.NEO_PAYMENT.getValue(), 0,
							"Failed payment.");
					return;
				}
				// A purchase that fails verification is reported as a failure and not consumed; a
				// verified purchase is consumed right away, so payment success is reported only
				// after consumption.
				if (!verifyDeveloperPayload(purchase)) {
					setData(PaymentType.NEO_PAYMENT.getValue(), 0,
							"Failed payment.");
					return;
				}
				Log.d(TAG, "Purchase successful.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);

			} catch (Exception e) {
				setData(PaymentType.NEO_PAYMENT.getValue(), 0, "Failed payment.");
			}

		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: "
					+ result);
			Log.d(TAG, "isBuy : " + isBuy);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isSuccess()) {
				if (isBuy == 0) {
					setData(PaymentType.NEO_CONSUME.getValue(), 1,
							purchase.getOrderId());
				} else {
					try {
						isBuy = 0;
						// reports the second dot-separated part of the order id
						String tempOrder = purchase.getOrderId();
						// For an order id "a.b.c", the token "a" is skipped and "b" is sent; an id
						// with no dot makes the second nextToken throw, and the catch reports that
						// as status 0.
						StringTokenizer orderID = new StringTokenizer(tempOrder,
								".");
						orderID.nextToken();
						setData(PaymentType.NEO_PAYMENT.getValue(), 1,
								orderID.nextToken());
					} catch (Exception e) {
						setData(PaymentType.NEO_PAYMENT.getValue(), 0,
								"Error payment.");
					}

				}
				Log.d(TAG, "Consumption successful. Provisioning.");
			} else {
				// A failed consume is reported as a payment failure, whichever route started it.
				setData(PaymentType.NEO_PAYMENT.getValue(), 0,
						"[Failed payment.]");
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/** Sends the payment result to native code */
	private void setData(int type, int status, String message) {
		// The receipt is left unset; only type, status and message are filled in.
		PaymentMessage data = new PaymentMessage();
		data.type = type;
		data.status = status;
		data.message = message;

		actionZmb.nativeSendBuyItem(data);
	}
}
