/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds view property animations (translation, alpha, scale) and plays them with an AnimatorSet.
 * animate(view) opens a builder; andAnimate(other) adds a builder for another view to the same run;
 * start() plays every builder of the run together, then calls the run's stop listener and end
 * action. Values are collected first and turned into animators at start(), so setters may come in
 * any order. show(view) / hide(view) fade a view in or out (see Builder).
 * AnimationBuilder, AnimatorBuilder, ViewAnimationBuilder and PropertyAnimatorWrapper are other
 * names of this builder; animate() returns the most derived of them so every caller's type fits.
 */
public class ViewAnimator {

    /** What the builders of one run share. */
    static class Run {
        final List<ViewAnimator> builders = new ArrayList<>();
        long startDelay;
        StopListener stopListener;
        Runnable endAction;
    }

    final Run run;
    final View view;
    final List<String> properties = new ArrayList<>();
    final List<float[]> values = new ArrayList<>();
    long duration = 300;
    TimeInterpolator interpolator;

    ViewAnimator(View view, Run run) {
        this.view = view;
        this.run = run;
        run.builders.add(this);
    }

    public static PropertyAnimatorWrapper animate(View view) {
        return new PropertyAnimatorWrapper(view, new Run());
    }

    public static Builder show(View view) {
        return new Builder(view, true);
    }

    public static Builder hide(View view) {
        return new Builder(view, false);
    }

    /** A builder for another view, played in the same run as this one. */
    public PropertyAnimatorWrapper andAnimate(View view) {
        return new PropertyAnimatorWrapper(view, run);
    }

    ViewAnimator property(String name, float... from) {
        properties.add(name);
        values.add(from);
        return this;
    }

    public ViewAnimator translateX(float from, float to) {
        return property("translationX", from, to);
    }

    public ViewAnimator setTranslation(float fromX, float toX) {
        return translateX(fromX, toX);
    }

    public ViewAnimator translationY(float from, float to) {
        return property("translationY", from, to);
    }

    public ViewAnimator alpha(float from, float to) {
        return property("alpha", from, to);
    }

    public ViewAnimator setAlpha(float from, float to) {
        return alpha(from, to);
    }

    public ViewAnimator setScale(float from, float to) {
        property("scaleX", from, to);
        return property("scaleY", from, to);
    }

    public ViewAnimator duration(long millis) {
        duration = millis;
        return this;
    }

    public ViewAnimator setDuration(long millis) {
        return duration(millis);
    }

    public ViewAnimator interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator setInterpolator(TimeInterpolator interpolator) {
        return interpolator(interpolator);
    }

    public ViewAnimator setStartDelay(long millis) {
        run.startDelay = millis;
        return this;
    }

    public ViewAnimator onStop(StopListener listener) {
        run.stopListener = listener;
        return this;
    }

    public ViewAnimator setStopListener(StopListener listener) {
        return onStop(listener);
    }

    public ViewAnimator setListener(StopListener listener) {
        return onStop(listener);
    }

    public ViewAnimator withEnd(Runnable action) {
        run.endAction = action;
        return this;
    }

    /** Plays every builder of the run together. */
    public void start() {
        final Run r = run;
        List<Animator> animators = new ArrayList<>();
        for (ViewAnimator builder : r.builders) {
            builder.prepare();
            for (int i = 0; i < builder.properties.size(); i++) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(builder.view, builder.properties.get(i), builder.values.get(i));
                animator.setDuration(builder.duration);
                if (builder.interpolator != null) {
                    animator.setInterpolator(builder.interpolator);
                }
                animators.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setStartDelay(r.startDelay);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ViewAnimator builder : r.builders) {
                    builder.finish();
                }
                if (r.stopListener != null) {
                    r.stopListener.onStop();
                }
                if (r.endAction != null) {
                    r.endAction.run();
                }
            }
        });
        set.start();
    }

    /** Called for each builder just before its animators are made. */
    void prepare() {
    }

    /** Called for each builder when the run has ended. */
    void finish() {
    }

    /**
     * Fades a view in (show: made VISIBLE first) or out (hide: GONE at the end, alpha and scale
     * back to 1). With a trigger view the view also grows from, or shrinks into, the trigger's
     * centre.
     */
    public static class Builder extends ViewAnimator {
        final boolean showing;
        View trigger;

        Builder(View view, boolean showing) {
            super(view, new Run());
            this.showing = showing;
        }

        public Builder triggerView(View trigger) {
            this.trigger = trigger;
            return this;
        }

        public void go() {
            start();
        }

        @Override
        void prepare() {
            if (showing) {
                view.setVisibility(View.VISIBLE);
            }
            alpha(showing ? 0f : 1f, showing ? 1f : 0f);
            if (trigger != null) {
                int[] at = new int[2];
                int[] own = new int[2];
                trigger.getLocationInWindow(at);
                view.getLocationInWindow(own);
                view.setPivotX(at[0] - own[0] + trigger.getWidth() / 2f);
                view.setPivotY(at[1] - own[1] + trigger.getHeight() / 2f);
                setScale(showing ? 0f : 1f, showing ? 1f : 0f);
            }
        }

        @Override
        void finish() {
            if (!showing) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
            view.resetPivot();
        }
    }
}
