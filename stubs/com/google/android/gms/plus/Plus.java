// Part of the Google Play services stand-in (see GoogleApiClient): the Google+ API handle.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {
    public static final Api API = new Api();
}
