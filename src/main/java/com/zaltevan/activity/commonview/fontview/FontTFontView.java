/*
 * Shows a scrolling list of fonts, a built-in system default first and then the fonts from
 * FontManager, and reports a chosen font to FontSelectListener. initView builds the list once and
 * shares it with the inner adapter, which draws each row with FontItemView and tracks one selected
 * index. Tapping a locked font opens the purchase dialog instead of selecting it. setFontSelected
 * moves the highlight by font name, and refresh redraws the rows so each one rereads its lock
 * state.
 */
package com.zaltevan.activity.commonview.fontview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AdLockType;
import unnamed.ColorIds;
import unnamed.CollageListItem;
import unnamed.DisplayUtil;
import unnamed.FontManager;
import unnamed.PurchaseDialogHelper;
import unnamed.TiezhiStyleInfo;

import galdevio.camera.com.commonlib.PurchaseHelpr;

public class FontTFontView extends ListView {
    public FontSelectListener listener;
    public FontListAdapter adapter;

    /**
     * fontNames holds only the FontManager names, so its indices are one behind fontList, whose
     * index 0 is the system default; the adapter ignores it.
     */
    public ArrayList<String> fontNames = new ArrayList<String>();
    public ArrayList<TiezhiStyleInfo> fontList = new ArrayList<TiezhiStyleInfo>();


    public FontTFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

        ArrayList<CollageListItem> items = FontManager.getInstance().getFontList();

         // Synthetic first entry for the system font; its label depends on
         // DisplayUtil.isChineseLanguage().
         TiezhiStyleInfo fontInfo = new TiezhiStyleInfo();
        fontInfo.label = DisplayUtil.isChineseLanguage() ? "\u9ed8\u8ba4\u5b57\u4f53" :  "System";
        fontInfo.fontName = "default";
        fontInfo.isImageFont = false;
        fontList.add(fontInfo);

        for(int i = 0 ; i < items.size(); ++i){
            // Assumes every item FontManager returns is a TiezhiStyleInfo; any other type fails
            // here with ClassCastException.
            TiezhiStyleInfo font = (TiezhiStyleInfo)items.get(i);
            fontList.add(font);
            fontNames.add(font.fontName);
        }

        this.setBackgroundColor(getResources().getColor(ColorIds.solid_white));

        adapter = new FontListAdapter();
        setAdapter(adapter);
        // The adapter receives the same fontList object, so row indices match the fontList
        // positions used by the click handler.
        adapter.setData(fontNames, fontList);

        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                 TiezhiStyleInfo font = fontList.get(position);

                // Fonts with policy USE, or whose unlock key is reported unlocked, are selected;
                // the highlight moves even when no listener is set.
                if(font.loadPolicy == AdLockType.USE || PurchaseHelpr.getUnlockStateNew(getContext(),font.getUnlockKey()))
                {
                    adapter.setSelectedIndex(position);
                    if (listener != null) {

                        listener.onFontSelected(font);
                    }
                }
                else{
                    // Requires the view's context to be an Activity; the current selection stays
                    // unchanged.
                    PurchaseDialogHelper.getInstance().showPurchaseDialog((Activity)getContext(),font);
                }

            }
        });
    }

    public void refresh(){
        adapter.refresh();
    }

    public void setCallback(FontSelectListener callback) {
        this.listener = callback;
    }

    public void setLastSelectedFont( TiezhiStyleInfo font){

    }

    public void setFontSelected(TiezhiStyleInfo selectedFont) {
        // Falls back to index 0, the system default, when selectedFont is null or no name matches
        // ignoring case; the first match wins.
        int selected_index = 0;
        for (int i = 0; i < fontList.size(); i++) {
            TiezhiStyleInfo item = fontList.get(i);
            if (selectedFont != null && selectedFont.fontName.equalsIgnoreCase(item.fontName)) {
                selected_index = i;
                break;
            }
        }

        adapter.setSelectedIndex(selected_index);
        // Scrolls the list so the selected row is brought into view.
        setSelection(selected_index);
    }

    public interface FontSelectListener {
         void onFontSelected( TiezhiStyleInfo fontInfo);
    }



    public class FontListAdapter extends BaseAdapter {

        public ArrayList<TiezhiStyleInfo> fonts = new ArrayList<>();
        /**
         * Row drawn in the selected color; starts on the system default.
         */
        public int selectedIndex = 0;

        public FontListAdapter(){
        }

        public void refresh(){
            notifyDataSetChanged();
        }
        public void setData(ArrayList<String> fonts, ArrayList<TiezhiStyleInfo> infos) {
                 this.fonts = infos;
            notifyDataSetChanged();
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fonts.size();
        }

        @Override
        public Object getItem(int index) {
            if (fonts.size() == 0){
                return null;
            }
            return fonts.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup paramViewGroup) {

            TiezhiStyleInfo fontInfo = fonts.get(index);

            // Recycled rows are cast to FontItemView, which holds because this adapter creates
            // only that type.
            FontItemView fontItemView = (FontItemView)convertView;
            if(convertView == null){
                fontItemView =  new FontItemView(getContext(),null);
            }

            // Rebinding also rereads the lock state and registers the row for update events if it
            // is not already registered.
            fontItemView.setTextWithFont(fontInfo);

            if (selectedIndex == index) {
                fontItemView.setIsselected(true);
                Log.e("FontListView", "selected fontName:" + fontInfo.fontName);
            }
            else {
                fontItemView.setIsselected(false);
            }
            return fontItemView;
        }
    }
}
