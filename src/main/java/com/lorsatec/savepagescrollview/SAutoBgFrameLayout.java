/*
 * Wraps every background set on this frame layout in a stateful one-layer drawable, so the same
 * image looks darker while pressed and faded while disabled. It needs no per-state images. If
 * wrapping fails, the plain drawable is used as given.
 */
package com.lorsatec.savepagescrollview;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SAutoBgFrameLayout extends FrameLayout {

	public SAutoBgFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SAutoBgFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * Any Throwable from building or applying the wrapper falls back to the unwrapped drawable, so
	 * a background is always set.
	 */
	@Override
	public void setBackground(Drawable background) {
		try {
			super.setBackground(new AutoBgDrawable(background));
		} catch (Throwable e) {
			super.setBackground(background);
			return;
		}
	}

	/**
	 * Deprecated entry point, kept so callers using it get the same wrapping and fallback.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable background) {
		try {
			super.setBackgroundDrawable(new AutoBgDrawable(background));
		} catch (Throwable e) {
			super.setBackgroundDrawable(background);
			return;
		}
	}

	public class AutoBgDrawable extends LayerDrawable {
		/**
		 * Multiplies each colour channel by 0xcc/0xff, so a red value of 200 becomes 200*204/255 =
		 * 160.
		 */
		public ColorFilter pressedColorFilter = new LightingColorFilter(
				0xffcccccc, 1);
		/**
		 * Out of 255, so a disabled background is drawn at about 39% opacity.
		 */
		public int disabledAlpha = 100;
		public int enabledAlpha = 0xff;

		public AutoBgDrawable(Drawable layer) {
			super(new Drawable[] { layer });
		}

		@Override
		public boolean onStateChange(int[] state) {
			boolean enabled = false;
			boolean pressed = false;

			for (int s : state) {
				if (s == android.R.attr.state_enabled)
					enabled = true;
				else if (s == android.R.attr.state_pressed)
					pressed = true;
			}

			// Mutating first keeps the filter and alpha changes from leaking into other drawables
			// that share this one's constant state.
			mutate();
			// The pressed branch leaves alpha as the previous state set it.
			if (enabled && pressed) {
				setColorFilter(pressedColorFilter);
			} else if (!enabled) {
				setColorFilter(null);
				setAlpha(disabledAlpha);
			} else {
				setColorFilter(null);
				setAlpha(enabledAlpha);
			}

			invalidateSelf();

			return super.onStateChange(state);
		}

		@Override
		public boolean isStateful() {
			return true;
		}
	}
}
