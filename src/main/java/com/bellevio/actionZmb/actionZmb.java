/*
 * Hosts the Cocos2d-x game and bridges its native code to ads, in-app payments and Google sign-in.
 * The static native* methods take calls from the game and forward them through sPaymentListener to
 * instance methods. Ad outcomes go back to the game as PaymentMessage values through
 * nativeSendAdResult. Purchases are packed into Messages and passed to PaymentHandler. onCreate
 * must run before any static entry point, sign-in wrapper or lifecycle hook, because it sets
 * sPaymentListener, mPaymentHandler, mHelper and the ad SDKs that all of them use.
 */
package com.bellevio.actionZmb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bellevio.payment.PaymentHandler;
import com.bellevio.payment.PaymentListener;
import com.bellevio.payment.PaymentMessage;
import com.bellevio.payment.PaymentType;
import com.bellevio.utils.GameHelper;
import com.bellevio.utils.NativeUtils;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class actionZmb extends Cocos2dxActivity implements PaymentListener, GameHelper.GameHelperListener,
        IUnityAdsListener {
    /**
     * Ad unit that createAndLoadInterstitial requests interstitials for.
     */
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String LOG_TAG = "InterstitialSample";
    private static final String TAG = "actionZmb";
    private static final String VUNGLE_APP_ID = "YOUR_VUNGLE_APP_ID";

    /**
     * Value written to PaymentMessage.type so the game can tell which network produced a result: 1
     * for Vungle, 2 for Unity Ads.
     */
    private static final int ADTYPE_VUNGLE = 1;
    private static final int ADTYPE_UNITY = 2;
    /**
     * Value written to PaymentMessage.status: OK when an ad ended, FAIL when none could be shown,
     * SKIP when a Unity video was skipped.
     */
    private static final int ADSTATUS_OK = 1;
    private static final int ADSTATUS_FAIL = 2;
    private static final int ADSTATUS_SKIP = 3;

    /**
     * Initialised in onCreate and then paused and resumed along with the activity.
     */
    final VunglePub vunglePub = VunglePub.getInstance();
    /**
     * Static so the UI-thread runnable in showInstAD can reach it; null until onCreate builds it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set in onCreate just before startUnity, which passes it to Unity Ads as both the activity
     * and the listener.
     */
    private actionZmb _self = null;

    /**
     * Receives buy and consume messages and the results of activities it starts; null until
     * onCreate.
     */
    private static PaymentHandler mPaymentHandler;
    /**
     * Every static native* entry point dispatches through this, so calling one before onCreate
     * throws a NullPointerException.
     */
    private static PaymentListener sPaymentListener;

    private static actionZmb _appActivity;


    static {
        // Runs when the class is initialised, so the native methods below are bound before any of
        // them is called.
        System.loadLibrary("MyGame");
    }


    public static native void nativeSendBuyItem(PaymentMessage data);

    /**
     * Takes every ad outcome this class builds, from the Vungle, Unity Ads and unavailable-ad
     * paths.
     */
    public static native void nativeSendAdResult(PaymentMessage data);


    // Constants
    /** Client request flag for requesting the client to use just the Games API. */
    public static final int CLIENT_GAMES = 0x01;

    /** Client request flag for requesting the client to use the Google+ API. */
    public static final int CLIENT_PLUS = 0x02;

    /** Client request flag for requesting everything. */
    public static final int CLIENT_ALL = CLIENT_GAMES | CLIENT_PLUS;

    // What clients were requested? (bit flags)
    protected int mRequestedClients = CLIENT_GAMES;

    // Debug flag
    protected boolean mDebugLog = false;

    // GAC Helper
    protected GameHelper mHelper;


    /**
     * Leaves mRequestedClients at CLIENT_GAMES.
     */
    public actionZmb() {
    }

    /**
     * Subclasses choose the API flags here, before onCreate, because getGameHelper reads
     * mRequestedClients only once, when it creates the helper.
     */
    protected actionZmb(int requestedClients) {
        super();
        setRequestedClients(requestedClients);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // NativeUtils is configured before any ad SDK starts.
        this._init();

        vunglePub.init(this, VUNGLE_APP_ID);
        vunglePub.setEventListeners(vungleListener);

        _self = this;

        // Unity Ads needs _self, which is assigned on the line above.
        startUnity();
        mPaymentHandler = new PaymentHandler(this);
        sPaymentListener = this;

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Each failed load at once requests a new one, so a lasting failure keeps
                // retrying.
                Log.d(LOG_TAG, "onAdLoaded ERROR");
                createAndLoadInterstitial();
            }
        });

        createAndLoadInterstitial();


        // getGameHelper assigns mHelper itself, so its return value is not needed here.
        if (mHelper == null) {
            getGameHelper();
        }

        // Must run here, because onStart, onStop, onActivityResult and the sign-in wrappers all
        // call mHelper without a null check.
        mHelper.setup(this);


    }

    public void startUnity() {
        UnityAds.init(_self, "YOUR_UNITY_GAME_ID", _self);
        UnityAds.setListener(_self);

        Log.d("AAAAA", "START");
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Request an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    private void _init() {
        NativeUtils.configure(this);

    }


    /**
     * Has an effect only before getGameHelper first builds the helper.
     */
    protected void setRequestedClients(int requestedClients) {
        mRequestedClients = requestedClients;
    }

    /** Returns the GameHelper object that is used to manage connections. */
    public GameHelper getGameHelper() {
        // Built lazily, once, with the current client flags and debug flag.
        if (mHelper == null) {
            mHelper = new GameHelper(this, mRequestedClients);
            mHelper.enableDebugLog(mDebugLog);
        }
        return mHelper;
    }

    public void createAndLoadInterstitial() {
        // Each call starts a fresh load, and the result replaces whatever interstitial was cached.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void showInstAD() {
        // Posted to the UI thread so that callers on any thread, such as nativeShowInstAD, can use
        // it.
        runOnUiThread(new Runnable() {
            public void run() {
                // When no ad is ready, nothing is reported to the game; a new load starts for the
                // next request.
                if (interstitialAd.isLoaded()) {
                    Log.d(LOG_TAG, "SHOW AD");
                    interstitialAd.show();
                } else {
                    Log.d(LOG_TAG, "NOT AD");
                    createAndLoadInterstitial();
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }



    @Override
    protected void onPause() {
        super.onPause();
        vunglePub.onPause();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Vungle must be told about each pause and resume of the activity.
        vunglePub.onResume();

        // Rebinds Unity Ads to this activity and listener on each resume.
        UnityAds.changeActivity(this);
        UnityAds.setListener(this);

    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the activity is torn down, so Vungle callbacks cannot reach
        // a destroyed activity.
        vunglePub.clearEventListeners();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("AAAA", requestCode+"::" + resultCode + "::");
        // Each consumer has its own try block, so a payment exception still lets GameHelper see
        // the same result.
        try{
            mPaymentHandler.handleActivityResult(requestCode, resultCode, intent);
        }catch(Exception ee){
            Log.d("AAAAA","payment Exception" + ee.toString());
        }
        try{
            mHelper.onActivityResult(requestCode, resultCode, intent);
        }catch(Exception ee){
            Log.d("AAAAA", "leadboard Exception" + ee.toString());
        }


    }

    /** Returns the Google API client the helper is managing. */
    public GoogleApiClient getApiClient() {
        return mHelper.getApiClient();
    }

    public boolean isSignedIn() {
        return mHelper.isSignedIn();
    }

    public void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    public void signOut() {
        mHelper.signOut();
    }

    public void showAlert(String message) {
        mHelper.makeSimpleDialog(message).show();
    }

    public void showAlert(String title, String message) {
        mHelper.makeSimpleDialog(title, message).show();
    }

    public void enableDebugLog(boolean enabled) {
        // The flag is kept so that a helper created later still gets it.
        mDebugLog = enabled;
        if (mHelper != null) {
            mHelper.enableDebugLog(enabled);
        }
    }

    @Deprecated
    protected void enableDebugLog(boolean enabled, String tag) {
        Log.w(TAG, "BaseGameActivity.enabledDebugLog(bool,String) is deprecated. " +
                "Use enableDebugLog(boolean)");
        enableDebugLog(enabled);
    }

    public String getInvitationId() {
        return mHelper.getInvitationId();
    }

    public void reconnectClient() {
        mHelper.reconnectClient();
    }

    public boolean hasSignInError() {
        return mHelper.hasSignInError();
    }

    public GameHelper.SignInFailureReason getSignInError() {
        return mHelper.getSignInError();
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }


    @Override
    public void showVngAd() {
        // With no playable ad, FAIL is reported at once; otherwise the result arrives later
        // through vungleListener.
        if(!vunglePub.isAdPlayable()) {
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_VUNGLE;
            data.status = ADSTATUS_FAIL ;
            data.message = "";
            nativeSendAdResult(data);
        }else{
            vunglePub.playAd();
        }


    }

    private final EventListener vungleListener = new EventListener() {
        @Override
        public void onAdEnd(boolean wasCallToActionClicked) {
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_VUNGLE;
            data.status = ADSTATUS_OK;
            data.message = "";
            nativeSendAdResult(data);
        }

        @Override
        public void onAdStart() {
        }

        @Override
        public void onAdUnavailable(String reason) {
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_VUNGLE;
            data.status = ADSTATUS_FAIL;
            data.message = "";
            nativeSendAdResult(data);
        }

        @Override
        public void onAdPlayableChanged(boolean isAdPlayable) {
        }

        @Override
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        }
    };

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {

    }
    @Override
    public void showUntAd() {
        // The outcome arrives later through onVideoCompleted; if no ad can show, FAIL is sent at
        // once.
        if (UnityAds.canShow()){
            Map<String, Object> optionsMap = new HashMap<String, Object>();
            optionsMap.put("noOfferScreen",true);
            optionsMap.put("openAnimated",false);
            optionsMap.put("sid","gom");
            optionsMap.put("muteVideoSounds",false);
            optionsMap.put("useDeviceOrientationForVideo",false);

            UnityAds.show(optionsMap);

        }else{
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_UNITY;
            data.status = ADSTATUS_FAIL;
            data.message = "";
            nativeSendAdResult(data);
        }
    }

    @Override
    public void onVideoStarted(){
    }
    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped){
        // A skipped video gives SKIP and a watched one gives OK; rewardItemKey is not passed on.
        if (skipped){
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_UNITY;
            data.status = ADSTATUS_SKIP;
            data.message = "";
            nativeSendAdResult(data);
        }else{
            PaymentMessage data = new PaymentMessage();
            data.type = ADTYPE_UNITY;
            data.status = ADSTATUS_OK;
            data.message = "";
            nativeSendAdResult(data);
        }

    }

    @Override
    public void onFetchCompleted(){
        Log.d("AAAAAA", "UnityAdsTestStartActivity->onFetchCompleted()");
    }

    @Override
    public void onFetchFailed(){
        Log.d("AAAAAA", "UnityAdsTestStartActivity->onFetchFailed()");
    }

    @Override
    public void buyItem(String itemID, String publicKey, String serverKey){
        Log.d("AAAA", "000000000");
        Message msg = new Message();
        msg.what = PaymentType.NEO_PAYMENT.getValue();
        Bundle data = new Bundle();
        data.putString("itemID", itemID);
        data.putString("publicKey", publicKey);
        data.putString("serverKey", serverKey);
        msg.setData(data);
        mPaymentHandler.sendMessage(msg);
        Log.d("AAAA", "1111111111");
    }

    @Override
    public void consumeItem() {
        Log.d("AAAA", "2222222");
        Message msg = new Message();
        msg.what = PaymentType.NEO_CONSUME.getValue();
        Bundle data = new Bundle();
        msg.setData(data);
        mPaymentHandler.sendMessage(msg);
        Log.d("AAAA", "333333333");
    }

    /**
     * Needs onCreate to have run, because sPaymentListener is null before then.
     */
    public static void nativeShowUntAd(){
        sPaymentListener.showUntAd();
    }

    public static void nativeShowVngAd(){

        sPaymentListener.showVngAd();
    }

    public static void nativeShowInstAD(){
        sPaymentListener.showInstAD();
    }


    public static void nativeBuyItem(String itemID, String publicKey, String serverKey) {
        Log.d("AAAA", "4444" +itemID);
        sPaymentListener.buyItem(itemID, publicKey, serverKey);
    }

    /**
     * itemID is only logged, because consumeItem takes no argument.
     */
    public static void nativeConsumeItem(String itemID){
        Log.d("AAAA", "55555555" + itemID);
        sPaymentListener.consumeItem();
    }
}
