/*
 * A compound card view with an image, a label and a horizontal image list, set up from XML
 * attributes or from setters. Each constructor first inflates and wires the children in init. The
 * constructors that take attributes then run handleAttri, which depends on the fields init has
 * set. Callers pass a string list to the inner adapter with setDataList, then showFilterListView
 * smooth-scrolls to its last item using a slowed scroller. The list stays hidden unless the
 * purchaseIsFilter attribute is true.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galdevio.camera.com.adslib.R;

public class PurchaseDetailItemView extends ConstraintLayout {

    public ImageView purchaseImageView ;
    public TextView purchaseTextView ;
    public CardView purchasecardview ;
    public RecyclerView filterdetaillistview ;
    public FilterRecylerAdapter filterRecylerAdapter ;
    public LinearLayoutManager layoutmanager ;


    /**
     * Code-only construction skips handleAttri, so the list stays GONE and the label keeps the
     * text and color from the layout.
     */
    public PurchaseDetailItemView(Context context) {
        super(context);
        init() ;
    }

    public PurchaseDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init() ;
        handleAttri(attrs);
    }

    public PurchaseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init() ;
        handleAttri(attrs);
    }

    /**
     * Reads the styleable set once and recycles the TypedArray before touching any views.
     * getResourceId returns zero when no resource was given, which is why the checks below test
     * for > 0.
     */
    private void handleAttri(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PurchaseDetailItemView);

        int imgid = ta.getResourceId(R.styleable.PurchaseDetailItemView_purchaseImage, 0) ;
        String label = ta.getString(R.styleable.PurchaseDetailItemView_purchaseText);
        int labelid = ta.getResourceId(R.styleable.PurchaseDetailItemView_purchaseTextId, 0);
        // Without the attribute the text becomes opaque white, which overrides whatever color the
        // inflated layout set.
        int textcolor = ta.getColor(R.styleable.PurchaseDetailItemView_purchaseTextColor, 0xFFFFFFFF) ;
        boolean isfilter = ta.getBoolean(R.styleable.PurchaseDetailItemView_purchaseIsFilter, false);
        ta.recycle();

        if (imgid > 0) {
            purchaseImageView.setImageResource(imgid);
        }
        // A resource id wins over a literal string; with neither, the layout's own text is kept.
        if (labelid > 0 ) {
            purchaseTextView.setText(labelid);
        } else if (label != null) {
            purchaseTextView.setText(label);
        }
        purchaseTextView.setTextColor(textcolor);
        if (isfilter) {
            filterdetaillistview.setVisibility(VISIBLE);
        } else {
            filterdetaillistview.setVisibility(GONE);
        }
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated children direct children of this layout, and the
        // findViewById calls below depend on that.
        inflater.inflate(R.layout.view_purchasedetail_item, this, true);
        purchaseImageView = (ImageView)findViewById(R.id.purchaseimageview) ;
        purchaseTextView = (TextView)findViewById(R.id.purchasetextview);
        purchasecardview = (CardView)findViewById(R.id.purchasecardview) ;
        filterdetaillistview = (RecyclerView)findViewById(R.id.filterdetaillistview) ;
        filterRecylerAdapter = new FilterRecylerAdapter() ;
        filterdetaillistview.setAdapter(filterRecylerAdapter);
        // A horizontal, non-reversed list whose only change from the default is a slower smooth
        // scroll.
        layoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    //返回：滑过1px时经历的时间(ms)。
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // This works out to 150 ms per inch instead of the library's 25. At 480
                        // dpi that is 0.3125 ms per pixel, so a 1000 px scroll takes about 312 ms.
                        return 150f / displayMetrics.densityDpi;
                    }
                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        filterdetaillistview.setLayoutManager(layoutmanager) ;
        // Hidden by default; only handleAttri with purchaseIsFilter true shows it.
        filterdetaillistview.setVisibility(GONE);
    }

    public void setDataContent(int textId) {
        purchaseTextView.setText(textId);
    }
    public void setDataContent(String info) {
        purchaseTextView.setText(info);
    }

    /**
     * The list must not be null, because the adapter's getItemCount calls size() on it.
     */
    public void setDataList(ArrayList list) {
        filterRecylerAdapter.setDataList(list);
    }


    /**
     * Scrolls to the last position, for example index 4 of five items; an empty list does nothing.
     */
    public void showFilterListView() {
        if (filterRecylerAdapter.getItemCount() > 0) {
            filterdetaillistview.smoothScrollToPosition(filterRecylerAdapter.getItemCount() - 1);
        }
    }



    /**
     * Holder for one list row; only iv is looked up from the row layout.
     */
    public class VH extends RecyclerView.ViewHolder {
        public ImageView iv ;
        public TextView tv ;
        public VH( View itemView) {
            super(itemView);
            iv = (ImageView)itemView.findViewById(R.id.imageview) ;
        }
    }


    /**
     * Adapter that loads each string of its list into a row image with Glide.
     */
    public class FilterRecylerAdapter extends RecyclerView.Adapter<VH> {

        public ArrayList<String> mImageAseetstrList;

        public FilterRecylerAdapter() {
            mImageAseetstrList = new ArrayList<>() ;
        }

        @Override
        public int getItemCount() {
            return mImageAseetstrList.size() ;
        }

        public void setDataList(ArrayList list) {
            // Keeps the caller's list object itself, so later changes to that list are seen by the
            // adapter.
            mImageAseetstrList = list ;
        }

        @Override
        public void onBindViewHolder( VH holder, int position) {
            Glide.with(getContext()).load(mImageAseetstrList.get(position)).into(holder.iv);
        }

        @Override
        public VH onCreateViewHolder( ViewGroup parent, int viewType) {

            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.view_purchasedetail_filter_item,
                    parent, false);
            return new VH(rowView);
        }
    }

}
