/*
 * Shows a centered rating popup whose layout changes between three ConstraintLayout states as the
 * user picks stars. onCreate finds the views, sets the default text, wires the close, cancel,
 * email and Google Play buttons, listens to the rating bar, and finally copies the root layout
 * into three constraint sets. A rating above 4 switches to the high-rating state. Lower whole
 * ratings switch to the low-rating state with a matching message, and 0 restores the default. Each
 * change applies its set to the root layout and animates the move with a ChangeBounds transition.
 */
package angtrim.com.fivestarslibrary;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;

import com.lxj.xpopup.core.CenterPopupView;

import unnamed.BasePopupAnimator;
import unnamed.ConstraintSetHelper;
import unnamed.DensityUtils;
import unnamed.RateDialogListener;
import unnamed.RateUsHelper;
import unnamed.TransitionUtil;
import unnamed.ViewTransitionWrapper;

import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.R;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class FiveStarDialogView extends CenterPopupView {
    /**
     * Sole recipient of the report mail built in sendEmailReport.
     */
    public String email;

    /**
     * Each set starts as a copy of the root layout in resetPanels; the low and high sets then
     * differ only in the visibilities set there.
     */
    public ConstraintSetHelper lowRatingPanel = new ConstraintSetHelper();
    public ConstraintSetHelper defaultPanel = new ConstraintSetHelper();
    public ConstraintSetHelper highRatingPanel = new ConstraintSetHelper();
    public RatingBar ratingBar;
    public TextView contentText;
    public ConstraintLayout rootLayout;

    /**
     * Typed as Object so they can hold either a String or a Spanned; the show methods check the
     * type before setting the text.
     */
    public Object defaultText,thankYouText;

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
    }



    @Override
    public BasePopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return DensityUtils.getDisplayMetrics(BaseActivity.curActivity).widthPixels;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.stars;
    }

    public FiveStarDialogView(Context context, String email, final RateDialogListener cb) {
        super(context);
        this.email = email;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        contentText = (TextView) findViewById(R.id.text_content);
        rootLayout = (ConstraintLayout)findViewById(R.id.constraintLayout);
        defaultText = Html.fromHtml("Would you mind taking a moment to rate us? A <font color='#fda428'>5-star rating</font> from you inspires us to serve you better:).");
        thankYouText = Html.fromHtml("<font color='#128660'>Thank you!</font> <br />Please leave your review on Google Play.");
        // These String resources replace the Spanned values built just above, so the show methods
        // take their String branch.
        defaultText = getResources().getString(R.string.rate_better_user_exper);
        thankYouText = getResources().getString(  R.string.rate_help_other_people);
        // Starts in the default state, with the default text at 16 sp.
        setContentText(0);
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // Confirm records the tap and opens a mail chooser but leaves the popup open, unlike close
        // and cancel.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            RateUsHelper.INSTANCE.onRateUsClicked(BaseActivity.curActivity);
            sendEmailReport();
        });
        // The Play button also leaves the popup showing.
        findViewById(R.id.btn_googleplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateUsHelper.INSTANCE.onRateUsClicked(BaseActivity.curActivity);
                GoogleplayHelpr.gotoFiveStar(BaseActivity.curActivity);
            }
        });
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Only a full 5 passes this test; 4.5 falls through to setContentText, which truncates
            // it to 4.
            if (rating > 4) {
                showHighRatingContent();
            } else {
                setContentText(rating);
            }
        });
        // Copies the current root layout into all three sets; it must run after rootLayout is
        // found and before any rating change applies a set.
        resetPanels();
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setContentText(float rating) {
        // The cast truncates, so 2.5 shows the case 2 text. Values above 4 never arrive here,
        // because the listener sends them elsewhere, and the default case does nothing.
        switch ((int) rating) {
            case 0:
                showDefaultContent();
                break;
            case 1:
                showLowRatingContent();
                // The text is set after the panel is applied, because showLowRatingContent changes
                // only the size and constraints.
                contentText.setText(R.string.lib_rate_hate_it);

                break;
            case 2:
                showLowRatingContent();
                contentText.setText(R.string.rate_dislike_it);
                break;
            case 3:
                showLowRatingContent();
                contentText.setText(R.string.lib_rate_it_is_ok);
                break;
            case 4:
                showLowRatingContent();
                contentText.setText(R.string.lib_rate_like_it);
                break;
            default:
                break;
        }
    }

    public final void sendEmailReport() {
        // Builds an ACTION_SEND mail addressed to email, with the package name in the subject and
        // an empty body, and opens it through a chooser started from the current activity.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{email});
        intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "App Report (" + getContext().getPackageName() + ")");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        BaseActivity.curActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    public final void resetPanels() {
        defaultPanel.cloneFrom(rootLayout);
        lowRatingPanel.cloneFrom(rootLayout);
        highRatingPanel.cloneFrom(rootLayout);
        // The low state reveals the bottom button row. The high state reveals the Google Play row
        // and hides the arrow, rating bar and tip view, so no further rating can be made there.
        // The default set stays an unchanged copy.
        lowRatingPanel.setVisibility(R.id.bottombtncontainer,View.VISIBLE);
        highRatingPanel.setVisibility(R.id.bottomrategooglecontainer,View.VISIBLE);
        highRatingPanel.setVisibility(R.id.icon_rate_arrow,View.GONE);
        highRatingPanel.setVisibility(R.id.ratingBar,View.GONE);
        highRatingPanel.setVisibility(R.id.tapstartipview,View.GONE);
    }

    public final void showDefaultContent() {
        if (defaultText instanceof String) {
            contentText.setText((String) defaultText);
        } else if (defaultText instanceof Spanned) {
            contentText.setText((Spanned) defaultText);
        }
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        contentText.setTextSize(16);
        defaultPanel.applyTo(rootLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        // ChangeBounds animates each child from its old bounds to the bounds the applied set
        // gives.
        TransitionUtil.go(new ViewTransitionWrapper(rootLayout), changeBounds);
    }

    public final void showLowRatingContent() {
        // Only the size and constraints change here; callers set the message afterwards.
        contentText.setTextSize(24);
        lowRatingPanel.applyTo(rootLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionUtil.go(new ViewTransitionWrapper(rootLayout), changeBounds);
    }

    public final void showHighRatingContent() {
        if (defaultText instanceof String) {
            contentText.setText((String) thankYouText);
        } else if (defaultText instanceof Spanned) {
            contentText.setText((Spanned) thankYouText);
        }
        // Larger than the default 16 sp but smaller than the low-rating 24 sp.
        contentText.setTextSize(22);
        highRatingPanel.applyTo(rootLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionUtil.go(new ViewTransitionWrapper(rootLayout), changeBounds);
    }
}
