/*
 * Builds a horizontally scrollable strip of eight share buttons inside one LinearLayout that each
 * constructor creates. The default locale's language picks one of two fixed lists of icon, tag
 * name and label triples. addShareItem inflates a single eight-slot layout and fills each slot. A
 * click marks that button as the single selected one and passes its tag name to the registered
 * ShareItemCallback. The slot tagged "sync_instagram" keeps its flag view, so
 * setInstagramNewViewVisibility can show or hide it later.
 */
package com.lorsatec.savepagescrollview;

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

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.DrawableUtil;
import unnamed.ShareItemCallback;

public class ShareHorizentalScrollView extends HorizontalScrollView {
	/**
	 * Sole child of the scroll view; every inflated row of buttons is appended here.
	 */
	public LinearLayout container;
	public ShareItemCallback callback;
	/**
	 * Flag view from the last slot whose name equals "sync_instagram" ignoring case; stays null
	 * when no slot matches.
	 */
	public View instagramNewView;
	/**
	 * Share image last clicked; at most one image is in the selected state at a time.
	 */
	public View selectedView;

	public ShareHorizentalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initShareItems();
	}

	public ShareHorizentalScrollView(Context context, AttributeSet attrs,
                                     int defStyle) {
		super(context, attrs, defStyle);
		initShareItems();
	}

	/**
	 * Runs from both constructors, so the container exists before any item is added. Calling it
	 * again replaces the container field and adds a second container with another row.
	 */
	public final void initShareItems() {
		container = new LinearLayout(getContext());
		container.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container);

		// The language code ignores the country, so every Chinese locale variant takes the first
		// list.
		String sLanguage = Locale.getDefault().getLanguage();
		if (sLanguage.compareTo("zh") == 0) {
			// Eight triples in slot order: drawable id, tag name handed to the callback, and
			// visible label.
			addShareItem(DrawableIds.sync_more, "sync_more", "更多",
					DrawableIds.sync_moments, "sync_moment", "朋友圈", DrawableIds.sync_wechat,
					"sync_wechat", "微信好友", DrawableIds.sync_qqzone, "sync_qqzone",
					"QQ空间", DrawableIds.sync_qq, "sync_qq", "QQ", DrawableIds.sync_sina,
					"sync_sina", "新浪微博", DrawableIds.sync_fb, "sync_facebook",
					"Facebook",
					DrawableIds.sync_instagram, "sync_instagram", "Instagram"
			);
		} else {
			addShareItem(DrawableIds.sync_more, "sync_more", "More",
					DrawableIds.sync_messenger, "sync_messenger", "Messenger",
					DrawableIds.sync_fb, "sync_facebook", "Facebook", DrawableIds.sync_instagram,
					"sync_instagram", "Instagram", DrawableIds.sync_twitter,
					"sync_twitter", "Twitter", DrawableIds.sync_whatsapp,
					"sync_line", "Line", DrawableIds.sync_moments, "sync_moment",
					"Moments", DrawableIds.sync_sina, "sync_sina", "Weibo");
		}
	}

	/**
	 * Takes exactly eight triples; triple n fills slot n of the inflated layout, so the layout
	 * must define all eight image, text and flag ids.
	 */
	@SuppressWarnings("deprecation")
	public void addShareItem(int icon1, String name1, String showName1,
			int icon2, String name2, String showName2, int icon3, String name3,
			String showName3, int icon4, String name4, String showName4,
			int icon5, String name5, String showName5, int icon6, String name6,
			String showName6, int icon7, String name7, String showName7,
			int icon8, String name8, String showName8) {
		try {
			// Inflating with a null root skips the layout's root parameters, so the container
			// gives the row default LinearLayout parameters when it is added.
			View shareItems = LayoutInflater.from(getContext()).inflate(
					LayoutIds.share_horizental_scrollview, null);
			View shareImage1 = shareItems.findViewById(ViewIds.shareImage1);
			TextView shareText1 = (TextView) shareItems
					.findViewById(ViewIds.shareText1);
			// The name check runs per slot, so when several names match, the highest slot wins.
			if (name1.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new1);
			}

			View lineHorizLayout1 = shareItems.findViewById(ViewIds.lineHorizLayout1);
			shareText1.setText(showName1);
			shareImage1.setTag(name1);
			// Every slot gets the same listener logic: move the selection to the clicked view,
			// then report its tag.
			shareImage1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Clicking the already-selected image skips the deselect step but still
					// re-selects it and fires the callback again.
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					// With no callback registered, a click only changes the selection.
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			// A null drawable leaves whatever background the layout gives the image.
			Drawable file = DrawableUtil.getDrawable(getContext(), icon1);

			if (file != null) {
				// The deprecated setter is used for every icon, which is why the method suppresses
				// deprecation warnings.
				shareImage1.setBackgroundDrawable(file);
			}

			if (name2.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new2);
			}
			View shareImage2 = shareItems.findViewById(ViewIds.shareImage2);
			TextView shareText2 = (TextView) shareItems
					.findViewById(ViewIds.shareText2);

			View lineHorizLayout2 = shareItems.findViewById(ViewIds.lineHorizLayout2);
			// Slots two through eight repeat slot one's steps with their own ids and triple.
			shareText2.setText(showName2);
			shareImage2.setTag(name2);
			shareImage2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;
					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file2 = DrawableUtil.getDrawable(getContext(), icon2);
			if (file2 != null) {
				shareImage2.setBackgroundDrawable(file2);

			}

			if (name3.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new3);
			}
			View shareImage3 = shareItems.findViewById(ViewIds.shareImage3);
			TextView shareText3 = (TextView) shareItems
					.findViewById(ViewIds.shareText3);

			View lineHorizLayout3 = shareItems.findViewById(ViewIds.lineHorizLayout3);
			shareText3.setText(showName3);
			shareImage3.setTag(name3);
			shareImage3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file3 = DrawableUtil.getDrawable(getContext(), icon3);
			if (file3 != null) {
				shareImage3.setBackgroundDrawable(file3);

			}
			if (name4.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new4);
			}
			View shareImage4 = shareItems.findViewById(ViewIds.shareImage4);
			TextView shareText4 = (TextView) shareItems
					.findViewById(ViewIds.shareText4);

			View lineHorizLayout4 = shareItems.findViewById(ViewIds.lineHorizLayout4);
			shareText4.setText(showName4);
			shareImage4.setTag(name4);
			shareImage4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);
				}
			});
			Drawable file4 = DrawableUtil.getDrawable(getContext(), icon4);
			if (file4 != null) {
				shareImage4.setBackgroundDrawable(file4);

			}
			if (name5.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new5);
			}
			View shareImage5 = shareItems.findViewById(ViewIds.shareImage5);
			TextView shareText5 = (TextView) shareItems
					.findViewById(ViewIds.shareText5);

			View lineHorizLayout5 = shareItems.findViewById(ViewIds.lineHorizLayout5);
			shareText5.setText(showName5);
			shareImage5.setTag(name5);
			shareImage5.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file5 = DrawableUtil.getDrawable(getContext(), icon5);
			if (file5 != null) {
				shareImage5.setBackgroundDrawable(file5);
			}
			if (name6.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new6);
			}

			View shareImage6 = shareItems.findViewById(ViewIds.shareImage6);
			TextView shareText6 = ((TextView) shareItems
					.findViewById(ViewIds.shareText6));

			View lineHorizLayout6 = shareItems.findViewById(ViewIds.lineHorizLayout6);
			shareText6.setText(showName6);
			shareImage6.setTag(name6);
			shareImage6.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file6 = DrawableUtil.getDrawable(getContext(), icon6);
			if (file6 != null) {
				shareImage6.setBackgroundDrawable(file6);
			}
			if (name7.equalsIgnoreCase("sync_instagram")) {
				instagramNewView = shareItems.findViewById(ViewIds.flag_new7);
			}
			View shareImage7 = shareItems.findViewById(ViewIds.shareImage7);
			TextView shareText7 = ((TextView) shareItems
					.findViewById(ViewIds.shareText7));

			View lineHorizLayout7 = shareItems.findViewById(ViewIds.lineHorizLayout7);
			shareText7.setText(showName7);
			shareImage7.setTag(name7);
			shareImage7.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file7 = DrawableUtil.getDrawable(getContext(), icon7);
			if (file7 != null) {
				shareImage7.setBackgroundDrawable(file7);
			}
			if (name8.equalsIgnoreCase("sync_instagram")) {
				// Slot eight is checked last, so a match here replaces any earlier
				// instagramNewView.
				instagramNewView = shareItems.findViewById(ViewIds.flag_new8);
			}
			View shareImage8 = shareItems.findViewById(ViewIds.shareImage8);
			TextView shareText8 = ((TextView) shareItems
					.findViewById(ViewIds.shareText8));

			View lineHorizLayout8 = shareItems.findViewById(ViewIds.lineHorizLayout8);
			shareText8.setText(showName8);
			shareImage8.setTag(name8);
			shareImage8.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selectedView != v) {
						if (selectedView != null) {
							selectedView.setSelected(false);
						}
						selectedView = v;

					}
					v.setSelected(true);
					if (callback != null)
						callback.onShareItemClick((String) v.getTag(),
								ShareHorizentalScrollView.this);

				}
			});
			Drawable file8 = DrawableUtil.getDrawable(getContext(), icon8);
			if (file8 != null) {
				shareImage8.setBackgroundDrawable(file8);
			}

			// The row is attached only after all eight slots are filled. If a resource lookup
			// throws partway, the strip gets no row.
			container.addView(shareItems);
		} catch (Resources.NotFoundException e) {
			 // Only a missing resource is caught and logged. Other exceptions, such as a null name
			 // reaching equalsIgnoreCase, go to the caller.
			 Log.e("ShareHorizentalScrollVi", e.getMessage());
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops click notifications.
	 */
	public void setmCallback(ShareItemCallback callback) {
		this.callback = callback;
	}

	/**
	 * Does nothing when no slot was tagged "sync_instagram". Otherwise it reapplies the badge
	 * background and toggles visibility. INVISIBLE keeps the flag's layout space.
	 */
	public void setInstagramNewViewVisibility(boolean flag) {
		if (instagramNewView != null) {
			instagramNewView.setBackgroundResource(DrawableIds.gr_newupdate);
			instagramNewView.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
