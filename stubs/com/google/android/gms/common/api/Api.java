// Part of the Google Play services stand-in (see GoogleApiClient): a handle for one of its APIs.
package com.google.android.gms.common.api;

public final class Api {
}
