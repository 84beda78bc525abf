/*
 * Boolean constants that turn on Google Play game services and turn off cloud save, the OUYA build
 * and AdMob options.
 */
package com.bellevio.utils;

public class ConfigUtils {
	public final static boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;

	public final static boolean GOOGLE_PLAY_IN_CLOUD_SAVE = false;
	public final static boolean IS_OUYA_APP =  false;

	// *** For Ads ***
	public final static boolean USE_AD_MOB = false;
	public final static boolean AD_MOB_DEBUG = false;
}
