/* Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, not served): a popup laid over the activity's
 * content (its decor view) on show() and removed on dismiss(). The subclass's getImplLayoutId() is inflated
 * into a content box once, before initPopupContent() and onCreate(); then come onShow()/doAfterShow(), and
 * on dismiss onDismiss()/doAfterDismiss(). A dimmed backdrop, back key and outside touch dismiss it as the
 * options say (CommonDialog.Builder sets them). */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import unnamed.BasePopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    /** Height of the content box in pixels; 0 lets the content decide. */
    public int popupHeight = 0;

    private final FrameLayout contentBox;
    private boolean created;
    private boolean showing;
    private BasePopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
        contentBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, popupHeight > 0 ? popupHeight : getPopupHeight(), getMaxHeight()));
            }
        };
        contentBox.setClickable(true);
        addView(contentBox, new LayoutParams(contentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /** An exact size wins; otherwise the measure spec is capped at the maximum (0: no cap). */
    private static int limit(int spec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        if (max > 0) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
        }
        return spec;
    }

    /** Layout of the popup's content; 0 when the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content box sits on the screen. */
    abstract int contentGravity();

    /** Width of the content box's layout parameters. */
    abstract int contentWidth();

    /** The animator used when getPopupAnimator() gives none. */
    abstract BasePopupAnimator defaultAnimator(View target);

    /** The box the content is inflated into. */
    protected ViewGroup getPopupContentView() {
        return contentBox;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The animator of the content; null for the default one of the popup's kind. Subclasses may narrow the type. */
    protected <T extends BasePopupAnimator> T getPopupAnimator() {
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentBox, true);
            }
            initPopupContent();
            onCreate();
        }
        // The dim backdrop appears at once here, while XPopup fades it in and out with its shadow
        // animator.
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0);
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        requestFocus();
        onShow();
        animator = getPopupAnimator();
        if (animator == null) {
            animator = defaultAnimator(contentBox);
        }
        if (animator.targetView == null) {
            animator.targetView = contentBox;
        }
        animator.initAnimator();
        animator.animateShow();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showing) {
                    doAfterShow();
                    focusEditText();
                }
            }
        }, animator.animationDuration);
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        hideSoftInput();
        onDismiss();
        int duration = 0;
        if (animator != null) {
            animator.animateDismiss();
            duration = animator.animationDuration;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!showing) {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(BasePopupView.this);
                    }
                    doAfterDismiss();
                }
            }
        }, duration);
    }

    private void focusEditText() {
        if (!autoFocusEditText && !autoOpenSoftInput) {
            return;
        }
        EditText editText = findEditText(contentBox);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
