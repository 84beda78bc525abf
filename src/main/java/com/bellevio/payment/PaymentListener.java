/*
 * Declares purchase, consume and three ad-display actions for implementers.
 */
package com.bellevio.payment;

public interface PaymentListener {
	void buyItem(String itemID, String publicKey, String serverKey);
	void consumeItem();
	void showUntAd();
	void showVngAd();
	void showInstAD();
}
