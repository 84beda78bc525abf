// Part of the in-app billing stand-in (see IabHelper): one purchase of a sku.
package com.example.android.trivialdrivesample.util;

public class Purchase {
    final String mSku;
    private final String mOrderId;
    private final String mDeveloperPayload;

    Purchase(String sku, String orderId, String developerPayload) {
        mSku = sku;
        mOrderId = orderId;
        mDeveloperPayload = developerPayload;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
