package galdevio.camera.com.adslib.appopenad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AppOpenManager {
    public static final String LOG_TAG = "AppOpenManager";
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public static AppOpenManager appOpenManager = null;
    public static boolean isShowingAd = false;
    public boolean hasGotoNext = false;
    public boolean startAdLoading = false;



    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public AppOpenAdListener listenerWeakReference = null;

    public static abstract class AppOpenAdListener {
        /*
        广告加载结束
         */
        public void adLoadedState(boolean success){};
        public void adShow() {};
        /*
        广告消失或展示失败
         */
        public void adDismiss() {};
    }


    public static AppOpenManager getInstance() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager();
        }
        return appOpenManager;
    }

    private void startGotoNext(Activity activity,Class gotoClass) {
        if (hasGotoNext) {
            return;
        }
        BaseActivity.curActivity.runOnUiThread(() -> {
            hasGotoNext = true;
            activity.startActivity(new Intent(activity, gotoClass));
            activity.finish();
        });
    }

    public void fetchAd() {
        try {
            if (PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
                if (this.listenerWeakReference != null) {
                    listenerWeakReference.adDismiss();
                }
                return;
            }

            if (isAdAvailable()) {
                return;
            }

            if (startAdLoading) {
                return;
            }
            startAdLoading = true;

            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            Log.d(LOG_TAG, "onAppOpenAdLoaded");
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            startAdLoading = false;
                            if (listenerWeakReference != null) {
                                listenerWeakReference.adLoadedState(true);
                            }
                        }

                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "onAppOpenAdFailedToLoad");
                            startAdLoading = false;
                            if (listenerWeakReference != null) {
                                listenerWeakReference.adLoadedState(false);
                            }
                        }
                    };
            AdRequest request = getAdRequest();
            String admobKey = AdsKey.getAdmobOpenScreenAdKey(BaseActivity.curActivity);

            AppOpenAd.load(
                    BaseActivity.curActivity, admobKey, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

            Log.d(LOG_TAG, "start load ad.");
        }catch (Throwable e){

        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void setListener(AppOpenAdListener listener) {
        listenerWeakReference = listener;
    }

    public void showAdIfAvailable() {
        try {
            if (!isShowingAd && isAdAvailable()) {
                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(LOG_TAG, "onAdDismissedFullScreenContent");
                                appOpenAd = null;
                                isShowingAd = false;

                                if (listenerWeakReference != null) {
                                    listenerWeakReference.adDismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent");
                                if (listenerWeakReference != null) {
                                    listenerWeakReference.adDismiss();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(LOG_TAG, "onAdShowedFullScreenContent");
                                isShowingAd = true;
                                if (listenerWeakReference != null) {
                                    listenerWeakReference.adShow();
                                }
                            }
                        };
                appOpenAd.show(BaseActivity.curActivity, fullScreenContentCallback);
            }
        }catch (Throwable e){
            e.printStackTrace();
            if (listenerWeakReference != null) {
                listenerWeakReference.adDismiss();
            }
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void startShowOpenAdAndGoNext(final Activity currentActivity,
                                         final Class gotoActivity, final AppOpenManager.AppOpenAdListener listener) {
        hasGotoNext = false;
        startAdLoading = false;
        AppOpenManager.getInstance().setListener(new AppOpenManager.AppOpenAdListener() {
            @Override
            public void adDismiss() {
                startGotoNext(currentActivity, gotoActivity);
                if (listener != null) {
                    listener.adDismiss();
                }
            }

            @Override
            public void adLoadedState(boolean success) {
                startAdLoading = false;
                if (BaseActivity.curActivity == currentActivity) {
                    if (success) {
                        AppOpenManager.getInstance().showAdIfAvailable();
                    } else {
                        startGotoNext(currentActivity, gotoActivity);
                    }
                }
                if (listener != null) {
                    listener.adLoadedState(success);
                }
            }

            @Override
            public void adShow() {
                super.adShow();
                if (listener != null) {
                    listener.adShow();
                }
            }
        });

        int delayInt = 2000;
        if (!PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
            if (AppOpenManager.getInstance().isAdAvailable()) {
                AppOpenManager.getInstance().showAdIfAvailable();
            } else {
                AppOpenManager.getInstance().fetchAd();
            }
            delayInt = 4500;
        } else {
            startAdLoading = true;
        }
        new Handler().postDelayed(() -> {
            if (startAdLoading) {
                startGotoNext(currentActivity, gotoActivity);
            }
        }, delayInt);
    }
}
