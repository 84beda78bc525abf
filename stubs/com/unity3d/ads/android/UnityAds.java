// Stand-in for the Unity Ads SDK, an ad service that no registry serves. A fetch makes one video
// showable; showing plays it through and fetches again. Callbacks arrive later on the main
// thread, to the listener bound at that time.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class UnityAds {
    private static final String REWARD_ITEM_KEY = "default";

    // The activity that the real SDK opens its video screen from.
    private static Activity sActivity;
    private static IUnityAdsListener sListener;
    private static boolean sCanShow;

    /**
     * The game ID is ignored here; the real SDK needs it to serve ads.
     */
    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        changeActivity(activity);
        setListener(listener);
        fetch();
    }

    public static void setListener(IUnityAdsListener listener) {
        sListener = listener;
    }

    public static void changeActivity(Activity activity) {
        sActivity = activity;
    }

    public static boolean canShow() {
        return sCanShow;
    }

    public static boolean show(Map<String, Object> options) {
        if (!sCanShow) {
            return false;
        }
        sCanShow = false;
        post(() -> {
            sListener.onShow();
            sListener.onVideoStarted();
            sListener.onVideoCompleted(REWARD_ITEM_KEY, false);
            sListener.onHide();
            fetch();
        });
        return true;
    }

    private static void fetch() {
        sCanShow = false;
        post(() -> {
            sCanShow = true;
            sListener.onFetchCompleted();
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
