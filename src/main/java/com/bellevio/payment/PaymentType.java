/*
 * Maps integer message codes to the two payment actions; getType returns null for any code other
 * than 0 and 1.
 */
package com.bellevio.payment;

public enum PaymentType {
	NEO_PAYMENT(0), NEO_CONSUME(1);

	private final int value;

	PaymentType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public static PaymentType getType(int idx) {
		switch (idx) {
		case 0:
			return NEO_PAYMENT;
		case 1:
			return NEO_CONSUME;
		default:
			return null;
		}
	}

}
