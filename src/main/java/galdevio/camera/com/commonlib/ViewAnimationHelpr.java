/*
 * Animated show and hide helpers for a single View. Each helper builds a ViewAnimator chain with a
 * duration, an optional interpolator, a translationY or alpha range and an optional stop listener,
 * then starts it. Hide helpers act only while the view still counts as shown, and they set the
 * final visibility in the stop callback, so the view stays on screen until the animation ends.
 * Show helpers make the view VISIBLE and bring it to front before animating, so the motion can be
 * seen. Slide distances are in pixels, where 0 means the view's current height, and most durations
 * are 200 ms.
 */
package galdevio.camera.com.commonlib;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import unnamed.AnimatorBuilder;
import unnamed.StopListener;
import unnamed.ViewAnimator;

public class ViewAnimationHelpr {
    /**
     * Slides a VISIBLE view down by animHeight pixels over 200 ms with acceleration, then sets it
     * GONE; a view in any other state is left untouched.
     */
    public static void hiddenViewToBottom(final View view, int animHeight) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() == View.VISIBLE) {
            // A distance of 0 falls back to the measured height, so a 300 px tall view moves from
            // translationY 0 to 300.
            if (animHeight == 0)
                animHeight = view.getHeight();

            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.setInterpolator(new AccelerateInterpolator());
            animBody.translationY(0, animHeight);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    view.setVisibility(View.GONE);

                }
            });
            animBody.start();

        }
    }

    /**
     * Mirrors hiddenViewToBottom but moves upward to -animHeight, with the default interpolator.
     */
    public static void hiddenViewToTop(final View view, int animHeight) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() == View.VISIBLE) {
            if (animHeight == 0)
                animHeight = view.getHeight();

            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.translationY(0, -animHeight);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    // Clearing the offset before hiding means a later show starts from the layout
                    // position rather than from above the screen.
                    view.setTranslationY(0);
                    view.setVisibility(View.GONE);

                }
            });
            animBody.start();

        }
    }


    /**
     * Fades out to GONE using the default 200 ms duration.
     */
    public static void hiddenViewWithAlpha(View view) {
        hiddenViewWithAlpha(view, 200);

    }

    /**
     * Fades from alpha 1 to 0 and ends INVISIBLE, so the view keeps its layout space; a view with
     * alpha 0 that is not VISIBLE is made INVISIBLE at once.
     */
    public static void hiddenViewWithAlphaInvisiable(final View view) {
        if (view == null) {
            return;
        }

        // A nonzero alpha or a VISIBLE state each count as shown, so an INVISIBLE view with alpha
        // 1 still runs the fade.
        if (view.getAlpha() > 0 || view.getVisibility() == View.VISIBLE) {
            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.alpha(1, 0);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    // Alpha returns to 1 after hiding, so a later change of visibility alone shows
                    // the view fully opaque.
                    view.setAlpha(1);
                    view.setVisibility(View.INVISIBLE);

                }
            });
            animBody.start();

        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the same fade to INVISIBLE, but a view that already counts as hidden is left exactly as
     * it is.
     */
    public static void hiddenViewWithAlphaWithInvisable(final View view) {
        if (view == null) {
            return;
        }
        if (view.getAlpha() > 0 || view.getVisibility() == View.VISIBLE) {
            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.alpha(1, 0);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    view.setAlpha(1);
                    view.setVisibility(View.INVISIBLE);

                }
            });
            animBody.start();

        }
    }

    /**
     * Makes a non-visible view VISIBLE above its siblings and slides it up from animHeight pixels
     * below into place, decelerating; a view that is already visible is ignored.
     */
    public static void showViewFromBottom(View view, int animHeight) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {
            if (animHeight == 0)
                animHeight = view.getHeight();
            view.bringToFront();
            view.setVisibility(View.VISIBLE);

            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.setInterpolator(new DecelerateInterpolator());
            animBody.translationY(animHeight, 0);
            animBody.start();

        }
    }

    public static void showViewFromTop(View view, int animHeight) {
        showViewFromTop(view, animHeight, 200);

    }

    /**
     * Fades a non-visible view in from alpha 0 to 1; a view that is already visible is only raised
     * to the front.
     */
    public static void showViewWithAlpha(View view) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {

            view.bringToFront();
            view.setVisibility(View.VISIBLE);

            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(200);
            animBody.alpha(0, 1);
            animBody.start();
        } else {
            view.bringToFront();
        }
    }

    /**
     * Fades out over duration milliseconds and ends GONE, or sets GONE immediately when alpha is 0
     * and the view is not VISIBLE.
     */
    public static void hiddenViewWithAlpha(final View view, int duration) {
        if (view == null) {
            return;
        }

        if (view.getAlpha() > 0 || view.getVisibility() == View.VISIBLE) {
            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(duration);
            animBody.alpha(1, 0);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    view.setAlpha(1);
                    view.setVisibility(View.GONE);

                }
            });
            animBody.start();

        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Slides a non-visible view down from -animHeight into place over duration ms; with animHeight
     * 0 and a 120 px view, it starts at -120.
     */
    public static void showViewFromTop(View view, int animHeight, int duration) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {
            if (animHeight == 0)
                animHeight = view.getHeight();
            view.bringToFront();
            view.setVisibility(View.VISIBLE);

            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(duration);

            animBody.translationY(-animHeight, 0);
            animBody.start();

        }
    }

    /**
     * Works like the two-argument fade to GONE but waits delaytime ms before starting; the view
     * stays fully shown during the delay.
     */
    public static void hiddenViewWithAlpha(final View view, int duration, int delaytime) {
        if (view == null) {
            return;
        }

        if (view.getAlpha() > 0 || view.getVisibility() == View.VISIBLE) {
            AnimatorBuilder animBody = ViewAnimator.animate(view);
            animBody.setDuration(duration);
            animBody.alpha(1, 0);
            animBody.setListener(new StopListener() {
                @Override
                public void onStop() {
                    view.setAlpha(1);
                    view.setVisibility(View.GONE);

                }
            });
            animBody.setStartDelay(delaytime);
            animBody.start();

        } else {
            view.setVisibility(View.GONE);
        }
    }
}
