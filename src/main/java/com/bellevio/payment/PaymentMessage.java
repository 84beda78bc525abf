/*
 * A plain result record holding a type code, status flag, receipt and text.
 */
package com.bellevio.payment;

public class PaymentMessage {
	public int type;
	public int status;
	public String receipt;
	public String message;
}
