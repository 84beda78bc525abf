/*
 * Receives Android messages and starts in-app billing work for the activity. A message whose what
 * code is 0 reads itemID, publicKey and serverKey from its data bundle and starts a purchase; code
 * 1 starts a consume. Each request builds a new UtilPayment and binds it to the activity, which is
 * held through a weak reference.
 */
package com.bellevio.payment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PaymentHandler extends Handler {

	private WeakReference<Cocos2dxActivity> mActivity;
	/**
	 * This field is replaced on every purchase or consume message, so handleActivityResult
	 * forwards only to the most recent UtilPayment.
	 */
	private UtilPayment payment;

	public PaymentHandler(Cocos2dxActivity activity) {
		mActivity = new WeakReference<Cocos2dxActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (PaymentType.getType(msg.what)) {
		case NEO_PAYMENT:
			String itemID = msg.getData().getString("itemID");
			String publicKey = msg.getData().getString("publicKey");
			String serverKey = msg.getData().getString("serverKey");
			buyItem(itemID, publicKey, serverKey);
			break;
		case NEO_CONSUME:
			consumeItem();
			break;
		default:
			break;
		}
	}

	private void buyItem(String itemID, String publicKey, String serverKey) {
		Log.d(">>>>>>::", itemID.toString());
		payment = new UtilPayment();
		payment.init(mActivity);
		payment.buyItem(itemID, publicKey, serverKey);
	}

	private void consumeItem() {
		payment = new UtilPayment();
		payment.init(mActivity);
		payment.consume();
	}

	public void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		payment.handleActivityResult(requestCode, resultCode, data);
	}
}
