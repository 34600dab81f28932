/*
 * Runs the full-screen gift ad sequence inside one activity container. showScreenAd fills the
 * container with a confetti animation and gets a native ad from the GiftNativeAdLibManager
 * singleton. If an ad is already loaded, it shows in the same container after 4000 ms. Otherwise a
 * listener is installed and a load is started: the ad shows 600 ms after it loads, and the
 * container is cleared on failure or close. A non-null konfettiView marks the animation as
 * running. needLoadScreenad keeps a load that finishes after dismissal from showing the ad.
 */
package galdevio.camera.com.adslib.giftad;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Size;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.commonlib.ViewAnimationHelpr;

public class GiftAdHelpr {
    public Activity mActivity;
    /**
     * Id of a ViewGroup in mActivity. The ad is shown only if this is a FrameLayout, because the
     * manager's showAd takes one.
     */
    public int screenAdContainerId;
    public GiftAdHelpr(Activity activity, int screenAdContainerId){
        mActivity = activity;
        this.screenAdContainerId = screenAdContainerId;
    }
    public KonfettiView konfettiView;
    public ParticleSystem konfettiParticleSystem;
    /**
     * True while showScreenAd waits on a load it started. Dismissal clears it, so a load that
     * finishes later is not shown.
     */
    public boolean needLoadScreenad = false;

    /**
     * Stops emission and drops both references. A null konfettiView lets showScreenAdWattingAnim
     * start again, and it makes that method's posted setup return early.
     */
    private void stopkonfettiView(boolean isPause){
        if(konfettiView == null){
            return;
        }
        if(konfettiParticleSystem != null){
            konfettiView.stop(konfettiParticleSystem);
        }

        konfettiView = null;
        konfettiParticleSystem = null;
    }


    /**
     * With isdelay, child removal waits 500 ms after the alpha hide starts; without it, children
     * are removed at once.
     */
    public void dismissScreenAdWattingAnim(boolean isdelay){
        try {
            // Cleared first, so a load callback still pending will not show the ad into a
            // dismissed container.
            needLoadScreenad = false;
            final ViewGroup rootview = mActivity.findViewById(screenAdContainerId);
            if(rootview == null){
                return;
            }
            ViewAnimationHelpr.hiddenViewWithAlpha(rootview);
            if(isdelay){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(rootview.getChildCount() >0){
                            rootview.removeAllViews();
                        }
                    }
                }, 500);
            }else {
                if(rootview.getChildCount() >0){
                    rootview.removeAllViews();
                }
            }
            // Runs in both branches, so emission stops right away even while removal of the
            // children is delayed.
            stopkonfettiView(false);
        }catch (Throwable throwable){
            ExceptionLogger.log(throwable);
        }
    }

    /**
     * Any child in the container counts, whether confetti or ad. A missing container gives false.
     */
    public boolean hasRunGiftAdsAnim() {
        ViewGroup rootview = mActivity.findViewById(screenAdContainerId);
        if(rootview == null){
            return false;
        }
        return rootview.getChildCount() > 0;
    }

    public void showScreenAd(){
        showScreenAdWattingAnim();

        // isAdLoaded is false for an ad older than the manager's three-hour window, so such an ad
        // takes the load branch.
        if(GiftNativeAdLibManager.getInstance().isAdLoaded()){
            // showAd empties the container, which removes the confetti views. The container is
            // looked up again when the 4000 ms delay runs out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup rootview = mActivity.findViewById(screenAdContainerId);
                    if(rootview instanceof FrameLayout) {
                        GiftNativeAdLibManager.getInstance().showAd((FrameLayout)rootview);
                    }
                }
            }, 4000);
        }else {
            needLoadScreenad = true;
            // The manager keeps a single listener, so this replaces whatever listener was set
            // before.
            GiftNativeAdLibManager.getInstance().setNativeAdListener(new GiftNativeAdLoadImp() {
                @Override
                public void onViewAdLoaded(GiftNativeAdView view) {
                    if(needLoadScreenad){
                        final ViewGroup rootview = mActivity.findViewById(screenAdContainerId);
                        if(rootview instanceof FrameLayout) {
                            // Emission stops now, and showAd runs 600 ms later, emptying the
                            // confetti views out of the container.
                            stopkonfettiView(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    GiftNativeAdLibManager.getInstance().showAd((FrameLayout)rootview);
                                }
                            }, 600);
                        }
                       // Reset outside the FrameLayout check, so the wait ends even when the
                       // container can't take the ad.
                       needLoadScreenad = false;
                    }
                }

                @Override
                public void onViewAdFailedToLoad(String message, GiftNativeAdView view) {
                    needLoadScreenad = false;
                    // The confetti is removed at once, and the listener is detached so later
                    // manager events no longer reach this helper.
                    dismissScreenAdWattingAnim(false);
                    GiftNativeAdLibManager.getInstance().setNativeAdListener(null);
                }

                @Override
                public void onViewAdOpened(GiftNativeAdView view) {

                }

                @Override
                public void onViewAdClicked(GiftNativeAdView view) {

                }

                @Override
                public void onViewAdClosed(GiftNativeAdView view) {
                    dismissScreenAdWattingAnim(false);
                    GiftNativeAdLibManager.getInstance().setNativeAdListener(null);
                }

                @Override
                public PointF getViewAdSize() {
                    return null;
                }
            });
            // loadAd can fail before it returns, for example when ads are removed or the rate
            // check fails. The manager then calls this listener's failure method with a null view,
            // and the animation is dismissed.
            GiftNativeAdLibManager.getInstance().loadAd(mActivity);
        }
    }

    public void showScreenAdWattingAnim(){
        // A running animation makes repeat calls do nothing.
        if(konfettiView != null){
            return;
        }
        final ViewGroup rootview = mActivity.findViewById(screenAdContainerId);
        if(rootview == null){
            return;
        }
        // A clickable container takes the touches, so views beneath it do not receive them while
        // it is shown.
        rootview.setClickable(true);
        ViewAnimationHelpr.showViewWithAlpha(rootview);

        FrameLayout konfettiContainer = new FrameLayout(rootview.getContext(), null);
        konfettiContainer.setTag("konfetticontainer");
        rootview.addView(konfettiContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        konfettiView = new KonfettiView(rootview.getContext());
        konfettiContainer.addView(konfettiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Particle setup is posted so it runs after layout, when konfettiView.getWidth() has a
        // value. The null check drops the setup if the animation was stopped in between.
        konfettiView.post(new Runnable() {
            @Override
            public void run() {
                if(konfettiView == null){
                    return;
                }

                final Resources resourcs = rootview.getContext().getResources();
                ArrayList<Integer> colorslArrayList  = new ArrayList<>();
                colorslArrayList.add(resourcs.getColor(R.color.lt_yellow));
                colorslArrayList.add(resourcs.getColor(R.color.lt_orange));
                colorslArrayList.add(resourcs.getColor(R.color.lt_pink));
                colorslArrayList.add(resourcs.getColor(R.color.dk_cyan));
                colorslArrayList.add(resourcs.getColor(R.color.dk_green));



                final GiftConfiguration config = new GiftConfiguration();
                ParticleSystem particleSystem = konfettiView.build();
                particleSystem.addColors(colorslArrayList);
                // A direction range of 0 to 359 degrees sends particles every way. Speed and
                // lifetime come from GiftConfiguration.
                particleSystem.setDirection(0.0,359.0);
                particleSystem.setSpeed(config.getMinSpeed(), config.getMaxSpeed());
                particleSystem.setFadeOutEnabled(true);

                particleSystem.setTimeToLive(config.getTimeToLive());
                particleSystem.addShapes(config.getShapes());
                particleSystem.addSizes(new Size(12, 5f));
                particleSystem.setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f);
                konfettiParticleSystem = particleSystem;
                // Emits 300 particles per second for 100000 ms, about 100 s, unless
                // stopkonfettiView stops it first.
                konfettiParticleSystem.streamFor(300, 100000L);

            }
        });

    }
}
