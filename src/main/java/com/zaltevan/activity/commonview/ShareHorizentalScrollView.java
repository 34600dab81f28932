/*
 * Builds a scrolling row of eight share targets. initView creates an inner horizontal LinearLayout
 * and picks the target list by the device language. addShareItems then inflates one layout holding
 * eight slots, gives each slot a label, a tag and an icon, and adds the layout to the row. All
 * slot click handlers share selectedView, so a tap clears the previously tapped slot's highlight.
 * Each handler reports its tag to the one listener set through setmCallback. newFlagView ends up
 * pointing at the flag view of the slot tagged for Instagram.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.BitmapTransformer;
import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class ShareHorizentalScrollView extends HorizontalScrollView {

    /**
     * This is the only direct child of the scroll view, since HorizontalScrollView takes a single
     * child; the inflated slot layout is added inside it.
     */
    public LinearLayout container;
    /**
     * Listener for slot taps; it is null until setmCallback is called, and each handler skips the
     * call while it is null.
     */
    public OnShareItemClickListener callback;
    /**
     * Flag view of the slot whose tag equals sync_instagram, ignoring case. It stays null if no
     * slot has that tag, and a later match would replace an earlier one.
     */
    public View newFlagView;

    public void setmCallback(OnShareItemClickListener callback) {
        this.callback = callback;
    }

    public interface OnShareItemClickListener extends unnamed.ShareItemCallback {
        void onShareItemClick(final String tag, final Object sender);
    }

    public ShareHorizentalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareHorizentalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The slot image view most recently tapped, shared by all eight click handlers so a new tap
     * can clear the previous highlight.
     */
    public View selectedView;

    public final void initView() {

        container = new LinearLayout(getContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(container);
        // The default locale's language code picks the set. An exact match with "zh" gives the
        // Chinese-labelled list, and anything else, for example "en", gives the other list. Both
        // sets pass eight entries in a fixed order that maps onto slots 1 to 8.
        String language = Locale.getDefault().getLanguage();
        int comp = language.compareTo("zh");
        if (comp == 0)//Chinese
        {
            // In this set sync_instagram is the eighth entry, so newFlagView comes from slot 8.
            addShareItems(Drawables.sync_more, "sync_more", "更多", Drawables.sync_moments, "sync_moment", "朋友圈", Drawables.sync_wechat,
                    "sync_wechat", "微信好友", Drawables.sync_qqzone, "sync_qqzone", "QQ空间", Drawables.sync_qq, "sync_qq", "QQ",
                    Drawables.sync_sina, "sync_sina", "新浪微博", Drawables.sync_fb, "sync_facebook", "Facebook", Drawables.sync_instagram,
                    "sync_instagram", "Instagram");
        } else {
            // Here sync_instagram is the fourth entry, so newFlagView comes from slot 4.
            addShareItems(Drawables.sync_more, "sync_more", "More", Drawables.sync_messenger, "sync_messenger", "Messenger",
                    Drawables.sync_fb, "sync_facebook", "Facebook", Drawables.sync_instagram, "sync_instagram", "Instagram",
                    Drawables.sync_twitter, "sync_twitter", "Twitter", Drawables.sync_whatsapp, "sync_line", "Line", Drawables.sync_moments,
                    "sync_moment", "Moments", Drawables.sync_sina, "sync_sina", "Weibo");
        }
    }

    /**
     * Takes eight icon, tag and label triples and binds triple n to slot n of one inflated layout.
     * The tag becomes the clicked view's tag and is what the listener receives; the label is only
     * displayed. Icons are loaded through BitmapTransformer.loadDrawable.
     */
    public void addShareItems(int resId1, final String tag1, String text1, int resId2, final String tag2, String text2, int resId3,
                              final String tag3, String text3, int resId4, final String tag4, String text4, int resId5,
                              final String tag5, String text5, int resId6, final String tag6, String text6, int resId7, final String tag7,
                              String text7, int resId8, final String tag8, String text8) {
        // Only Resources.NotFoundException is caught. If it is thrown while slots are being
        // filled, its message is logged and the layout is never added, so the row stays empty.
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with a null root, so the root's XML layout params are dropped and
            // container.addView assigns default ones.
            View layout = inflater.inflate(LayoutIds.share_horizental_scrollview, null);
            {
                View shareImageView = layout.findViewById(ViewIds2.shareImage1);
                TextView shareText = layout.findViewById(ViewIds2.shareText1);
                // The flag view is only captured here; its visibility is left to whoever reads
                // newFlagView.
                if (tag1.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new1);
                }
                layout.findViewById(ViewIds2.lineHorizLayout1);
                shareText.setText(text1);
                // onClick reads the tag back from the view, so each handler reports its own slot
                // even though all eight bodies are identical.
                shareImageView.setTag(tag1);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping slot 2 after slot 5 clears slot 5's selected state,
                        // records slot 2 and marks it. Tapping slot 2 again skips the swap but
                        // still marks it and notifies the listener again.
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);
                        // The listener receives the slot's tag and this scroll view as the sender.
                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });

                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId1);
                // A null drawable leaves whatever background the layout gave the slot.
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }

            {
                // Slot 2 repeats slot 1's binding; here the flag check runs before the view
                // lookups, which does not change the result.
                if (tag2.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new2);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage2);
                TextView shareText = layout.findViewById(ViewIds2.shareText2);
                layout.findViewById(ViewIds2.lineHorizLayout2);
                shareText.setText(text2);
                shareImageView.setTag(tag2);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);

                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId2);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);

            }
            {

                // Slot 3 uses the same binding as slot 1.
                if (tag3.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new3);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage3);
                TextView shareText = layout.findViewById(ViewIds2.shareText3);
                layout.findViewById(ViewIds2.lineHorizLayout3);
                shareText.setText(text3);
                shareImageView.setTag(tag3);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);

                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId3);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            {

                if (tag4.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new4);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage4);
                TextView shareText = layout.findViewById(ViewIds2.shareText4);
                layout.findViewById(ViewIds2.lineHorizLayout4);
                shareText.setText(text4);
                shareImageView.setTag(tag4);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);

                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId4);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            {

                // Slots 4 to 8 follow the same pattern. Each one carries its own copy of the
                // selection logic, so a change to selection behaviour has to be made in all eight
                // handlers.
                if (tag5.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new5);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage5);
                TextView shareText = layout.findViewById(ViewIds2.shareText5);
                layout.findViewById(ViewIds2.lineHorizLayout5);
                shareText.setText(text5);
                shareImageView.setTag(tag5);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);
                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId5);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            {

                if (tag6.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new6);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage6);
                TextView shareText = layout.findViewById(ViewIds2.shareText6);
                layout.findViewById(ViewIds2.lineHorizLayout6);
                shareText.setText(text6);
                shareImageView.setTag(tag6);

                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);
                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId6);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            {
                if (tag7.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new7);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage7);
                TextView shareText = layout.findViewById(ViewIds2.shareText7);
                layout.findViewById(ViewIds2.lineHorizLayout7);
                shareText.setText(text7);
                shareImageView.setTag(tag7);

                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);
                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId7);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            {
                // Slot 8 is the last; in the Chinese set it carries sync_instagram and sets
                // newFlagView.
                if (tag8.equalsIgnoreCase("sync_instagram")) {
                    newFlagView = layout.findViewById(ViewIds2.flag_new8);
                }
                View shareImageView = layout.findViewById(ViewIds2.shareImage8);
                TextView shareText = layout.findViewById(ViewIds2.shareText8);
                layout.findViewById(ViewIds2.lineHorizLayout8);
                shareText.setText(text8);
                shareImageView.setTag(tag8);
                shareImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedView != v) {
                            if (selectedView != null)
                                selectedView.setSelected(false);
                            selectedView = v;
                        }
                        v.setSelected(true);
                        if (callback != null) {
                            callback.onShareItemClick((String) v.getTag(), ShareHorizentalScrollView.this);
                        }
                    }
                });
                Drawable thumbDrawable = BitmapTransformer.loadDrawable(getContext(), resId8);
                if (thumbDrawable != null)
                    shareImageView.setBackgroundDrawable(thumbDrawable);
            }
            // The single inflated layout holds all eight slots and is added once, only after every
            // slot has been bound.
            container.addView(layout);
        } catch (Resources.NotFoundException ex) {
            Log.e("ShareHorizentalScrollVi", ex.getMessage());
        }
    }
}
