package com.bellevio.utils;

import android.app.Activity;

public class NativeUtils {
	// The activity that the game's native side works through.
	private static Activity sActivity;

	/**
	 * Static, so the last activity passed stays held until configure is called again.
	 */
	public static void configure(Activity activity) {
		sActivity = activity;
	}
}
