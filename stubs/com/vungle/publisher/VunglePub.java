// Stand-in for the Vungle video ad SDK, an ad service that no registry serves. One cached ad is
// playable at a time; playing uses it up and caches the next. Callbacks arrive later on the main
// thread, to the listeners set at that time.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final List<EventListener> mListeners = new ArrayList<EventListener>();
    private boolean mPlayable;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /**
     * The app ID is ignored here; the real SDK needs it to serve ads.
     */
    public boolean init(Context context, String appId) {
        cacheAd();
        return true;
    }

    public void setEventListeners(EventListener... listeners) {
        mListeners.clear();
        mListeners.addAll(Arrays.asList(listeners));
    }

    public void clearEventListeners() {
        mListeners.clear();
    }

    public boolean isAdPlayable() {
        return mPlayable;
    }

    public void playAd() {
        if (!mPlayable) {
            post(() -> {
                for (EventListener listener : listeners()) {
                    listener.onAdUnavailable("No cached ad available");
                }
            });
            return;
        }
        mPlayable = false;
        post(() -> {
            for (EventListener listener : listeners()) {
                listener.onAdPlayableChanged(false);
                listener.onAdStart();
                // Always a full 15-second view here.
                listener.onVideoView(true, 15000, 15000);
                listener.onAdEnd(false);
            }
            cacheAd();
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private void cacheAd() {
        post(() -> {
            mPlayable = true;
            for (EventListener listener : listeners()) {
                listener.onAdPlayableChanged(true);
            }
        });
    }

    private List<EventListener> listeners() {
        return new ArrayList<EventListener>(mListeners);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
