/*
 * A custom action bar that inflates its layout into itself and looks up its child views once, in
 * the constructor. Click handlers on the back, accept, next and title areas all forward to one
 * shared listener, which may be null and is checked on every click. The setters change the title
 * text, the icons and which controls are visible; hidden controls are made INVISIBLE so that they
 * keep their space in the layout.
 */
package com.lorsatec.photoselector.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

public class PhotoActionBarView extends FrameLayout {

	public FrameLayout preLayout;

	public TextView titleText;

	public ImageView acceptImage;

	public View acceptLayout;

	public ImageView preImage;

	public View nextButton;

	public TextView nextText;

	public ImageView titleImage;

	public RelativeLayout titleButton;

	public RelativeLayout chooseButton;

	/**
	 * The single callback target for every click handler in this view. It stays null until
	 * setOnAcceptListener is called, and clicks before then do nothing.
	 */
	public ActionListener listener;

	public enum NextButtonMode {
		ICON,
		BUTTON
	}


	/**
	 * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
	 * and findViewById can find them right away.
	 */
	public PhotoActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.view_photo_action_bar, this, true);

		titleText = findViewById(ViewResourceIds.tx_tip);
		acceptImage = findViewById(ViewResourceIds.img_accept);
		acceptLayout = findViewById(ViewResourceIds.layout_accept);
		acceptLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The accept area is disabled only while the listener runs and is enabled again as
				// soon as onAcceptClick returns.
				acceptLayout.setEnabled(false);
				if (listener != null) {
					listener.onAcceptClick();
				}
				acceptLayout.setEnabled(true);
			}
		});
		preImage = findViewById(ViewResourceIds.image_pre);
		preLayout = findViewById(ViewResourceIds.layout_pre);
		preLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PhotoActionBarView.this.listener != null) {
					listener.onPreClick();
				}
			}
		});
		nextText = findViewById(ViewResourceIds.next_text);
		nextButton = findViewById(ViewResourceIds.next_btn);
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The next button reports through onAcceptClick too, so the listener cannot tell
				// it apart from the accept icon.
				nextButton.setEnabled(false);
				if (PhotoActionBarView.this.listener != null) {
					listener.onAcceptClick();
				}
				nextButton.setEnabled(true);
			}
		});

		titleImage = findViewById(ViewResourceIds.img_title);
		titleButton = findViewById(ViewResourceIds.btn_title);
		titleButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PhotoActionBarView.this.listener != null) {
					listener.onTitleClick();
				}
			}
		});
		// The choose button gets no click handler here; setTitleMode only hides it.
		chooseButton = findViewById(ViewResourceIds.btn_choose);

	}

	/**
	 * 设置标题图标显示状态
	 *
	 * @param enable true 显示标题图标
	 *               false 隐藏标题图标和选择按钮，并显示默认相册标题
	 */
	public void setTitleMode(boolean enable) {
		// Passing true shows the title icon but does not make chooseButton visible again, nor does
		// it change the title text.
		if (enable) {
			titleImage.setVisibility(VISIBLE);
		}else {
			titleImage.setVisibility(GONE);
			chooseButton.setVisibility(View.GONE);
			titleText.setText(StringResources.album_choose);
		}
	}

	/**
	 * 设置标题和标题图标显示状态
	 *
	 * @param enable true 显示标题图标
	 *               false 隐藏标题图标
	 * @param title  title
	 */
	public void setTitleAndMode(boolean enable, String title) {
		// The title is set before the mode, so passing false replaces it with the default album
		// text.
		titleText.setText(title);
		setTitleMode(enable);
	}

	/**
	 * 设置接受按钮icon
	 *
	 * @param resId the resource identifier of the drawable
	 */
	public void setAcceptBarResId(int resId) {
		acceptImage.setImageResource(resId);
	}

	/**
	 * 设置标题
	 *
	 * @param title title
	 */
	public void setActionBarTitle(String title) {
		titleText.setText(title);
	}

	public String getActionBarTitle() {
		return null;
	}

	/**
	 * 设置返回按钮显示状态
	 *
	 * @param enable true显示
	 *               false不显示
	 */
	public void setBackButtonShown(boolean enable) {
		if (enable) {
			preLayout.setVisibility(VISIBLE);
		} else {
			// INVISIBLE keeps the back area's space, so the title does not shift when the back
			// control is hidden.
			preLayout.setVisibility(INVISIBLE);
		}
	}

	/**
	 * 设置接受按钮和nextButton是否显示
	 *
	 * @param enable true显示
	 *               false不显示
	 */
	public void setIsNextButtonShow(boolean enable) {
		// Both controls change together, so calling this after setNextButtonMode(ICON or BUTTON)
		// undoes the one-of-two choice that mode made.
		if (!enable) {
			acceptLayout.setVisibility(INVISIBLE);
			nextButton.setVisibility(INVISIBLE);
		} else {
			acceptLayout.setVisibility(VISIBLE);
			nextButton.setVisibility(VISIBLE);
		}
	}

	/**
	 * 设置nextButton背景
	 *
	 * @param resId the resource identifier of the drawable
	 */
	public void setNextButtonBackgroundResId(int resId) {
		nextButton.setBackgroundResource(resId);
	}

	/**
	 * 设置按钮样式为：ICON、BUTTON
	 *
	 * @param mode button mode
	 */
	public void setNextButtonMode(NextButtonMode mode) {
		// Each mode shows exactly one of the accept icon and the next button; a null mode matches
		// neither branch and leaves both as they were.
		if (mode == NextButtonMode.ICON) {
			acceptLayout.setVisibility(VISIBLE);
			nextButton.setVisibility(INVISIBLE);
		}
		if (mode == NextButtonMode.BUTTON) {
			acceptLayout.setVisibility(INVISIBLE);
			nextButton.setVisibility(VISIBLE);
		}

	}

	/**
	 * 设置nextButton标题
	 *
	 * @param stringResources text
	 */
	public void setNextButtonText(String stringResources) {
		nextText.setText(stringResources);
	}

	/**
	 * 设置接受点击listener
	 *
	 * @param listener listener
	 */
	public void setOnAcceptListener(ActionListener listener) {
		// Replaces any earlier listener; passing null turns off all click callbacks.
		this.listener = listener;
	}

	/**
	 * 设置preview image
	 *
	 * @param resId image resource
	 */
	public void setPreViewResId(int resId) {
		preImage.setImageResource(resId);
	}

	/**
	 * Both the accept icon and the next button call onAcceptClick, the back area calls onPreClick
	 * and the title button calls onTitleClick.
	 */
	public interface ActionListener {
		void onAcceptClick();

		void onPreClick();

		void onTitleClick();

	}

}
