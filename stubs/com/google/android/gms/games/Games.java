// Part of the Google Play services stand-in (see GoogleApiClient): the Games API handle.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;

public final class Games {
    public static final Api API = new Api();
}
