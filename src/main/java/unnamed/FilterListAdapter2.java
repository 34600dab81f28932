/*
 * Shows grouped collage filters as one flat, selectable RecyclerView strip. The constructor
 * flattens every group's filters into items, writing the group title into each filter, and binding
 * reads from that flat list. Each bound row shows selection, lock state, thumbnail and uppercased
 * label, and caches its image view by position. A tap either reports the current image view again
 * or moves the selection and reports the owning group. selectMatching moves the selection to match
 * a saved configuration, and setOverrideBitmap swaps every fallback thumbnail; both redraw the
 * whole list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import galdevio.camera.com.commonlib.NewQMUIViewHelper;
import galdevio.camera.com.commonlib.PurchaseHelpr;

/**
 * Adapter class for recyclerview
 */

public class FilterListAdapter2 extends RecyclerView.Adapter<FilterListAdapter2.FilterViewHolder> {

    /**
     * Source groups; flattenItems only reads it at construction, so later edits need another
     * flattenItems call and a notify to show up.
     */
    public ArrayList<CollageListItem> filterList;
    /**
     * Index into items, not into filterList; the row at this index is drawn highlighted with its
     * slider showing.
     */
    public int selectedPosition = 0;
    public boolean useThumbnailLoader = true;

    /**
     * When set, rows that would load a thumbnail by URL through ThumbnailLoader show this bitmap
     * instead.
     */
    public Bitmap overrideBitmap = null;

    public FilterAdapterListener listener;
    /**
     * Constructor for Adapter2
     *
     * @param filterList   array list of filters
     * @param useThumbnail whether thumbnails are loaded from the items' image sources
     */

    public FilterListAdapter2(ArrayList<CollageListItem> filterList, boolean useThumbnail) {
        this.filterList = filterList;
        this.useThumbnailLoader = useThumbnail;
        flattenItems();
    }

    /**
     * Maps a bound position to its image view, held weakly so cached rows never keep recycled
     * views alive.
     */
    public HashMap<Integer, WeakReference<View>> viewCache = new HashMap<>();

    /**
     * Flat list the adapter actually shows; getItemCount and every position refer to this list.
     */
    public ArrayList<CollageItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Rebuilds items in group order, e.g. groups A[f1,f2] and B[f3] give [f1,f2,f3], with f1 and
     * f2 named A and f3 named B. A null filterList leaves items empty.
     */
    public final ArrayList<CollageItem> flattenItems() {
    	
    	items.clear();

        if (filterList != null) {
        	
        	for(int i = 0; i < filterList.size(); i++) {
        		
        		ArrayList<CollageItem> list = filterList.get(i).filters;
        		for(int j = 0; j < list.size(); j++) {
        			list.get(j).name = filterList.get(i).title;
        		}
        		items.addAll(filterList.get(i).filters);
        	}
        }

        return items;
    }

    @Override
    public void onBindViewHolder( final FilterViewHolder holder, final int position) {
        Context ctx = holder.itemView.getContext();
        // Every flattened item must be a BaseFilterInfo, since the cast here throws a
        // ClassCastException for anything else.
        final BaseFilterInfo item = (BaseFilterInfo) items.get(position);

        if (item != null) {

            if (selectedPosition == position) {

                holder.sliderView.setVisibility(View.VISIBLE);

                holder.textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                holder.textView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.bgcolor_gray_depth));
            } else {
                holder.sliderView.setVisibility(View.GONE);

                holder.textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.bgcolor_gray_depth));
                holder.textView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            }

            // The lock is hidden only for items marked USE, or for LOCK_WATCHADVIDEO items that
            // PurchaseHelpr reports as unlocked under the item's name. Any other policy keeps the
            // lock visible.
            if (item.loadPolicy == AdLockType.USE || (item.loadPolicy == AdLockType.LOCK_WATCHADVIDEO
                    && PurchaseHelpr.getUnlockStateNew(holder.itemView.getContext(), item.getName()))) {
                holder.lockView.setVisibility(View.GONE);
            }else{
                holder.lockView.setVisibility(View.VISIBLE);
            }


            // Thumbnail sources are tried in a fixed order: a solid blend color, a non-empty image
            // URL, a local resource through ThumbnailLoader, a resource id through ImageRequests,
            // and finally the override bitmap or URL fallback.
            holder.imageView.setBackgroundColor(Color.TRANSPARENT);
            if (useThumbnailLoader) {
                if (item instanceof ColorBlendFilterInfo) {
                    holder.imageView.setImageDrawable(null);
                    holder.imageView.setBackgroundColor(((ColorBlendFilterInfo) item).getColor());
                } else if (item.imageUrl != null && !item.imageUrl.equals("")) {
                    ImageLoader
                            .from(ctx)
                            .bitmap()
                            .loadUrl(item.imageUrl)
                            .apply(ImageTempHolder.getOptions())
                            .into(holder.imageView);
                } else if (item.imageResId != 0 && item.localResource){
                    ThumbnailLoader.getInstance().displayResource(item.imageResId, item.getImageName(), holder.imageView);
                } else if (item.imageResId != 0) {
                    ImageLoader
                            .from(ctx)
                            .bitmap()
                            .loadResource(item.imageResId)
                            .apply(ImageTempHolder.getOptions())
                            .into(holder.imageView);
                } else {

                    String imageName = item.getImageName();

  
                    if (overrideBitmap != null)
                        ThumbnailLoader.getInstance().displayBitmap(overrideBitmap, imageName, holder.imageView);
                    else
                        ThumbnailLoader.getInstance().displayUrl(
                                item.imageUrl,
                                imageName,
                                holder.imageView);

                }
            } else {
                // With the thumbnail loader switched off, every row goes straight to the override
                // bitmap or the URL through ThumbnailLoader.
                String imageName = item.getImageName();
                
                if (overrideBitmap != null)
                    ThumbnailLoader.getInstance().displayBitmap(overrideBitmap, imageName, holder.imageView);
                else
                    ThumbnailLoader.getInstance().displayUrl(
                            item.imageUrl,
                            imageName,
                            holder.imageView);

            }

            holder.textView.setText(item.label.toUpperCase());
            
            // The cache is refreshed on every bind, so a position always points at the view that
            // last displayed it.
            viewCache.put(position, new WeakReference<View>(holder.imageView));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        // A tap on the row that is already selected does not change the selection;
                        // it hands the listener the cached image view, or null if that view is
                        // gone.
                        if(selectedPosition == position) {
                        	
                        	View sliderView = null;
                        	if(viewCache.get(position) != null && viewCache.get(position).get() != null) {
                        		sliderView = viewCache.get(position).get();
                        	}
                        	
                        	listener.setCurSliderState(sliderView);
                        	
                        } else {
	                        // Both the old and the new rows are rebound, so the highlight moves
	                        // without redrawing the whole list.
	                        int last = selectedPosition;
	
	                        selectedPosition = position;
	                        notifyItemChanged(last);
	                        notifyItemChanged(selectedPosition);

	                        // The reported group is the first one whose type equals the item's
	                        // type, ignoring case, or appears inside the item's label. If none
	                        // matches, null is passed to the listener.
	                        CollageListItem pack = null;
	                        for (int i = 0; i < filterList.size(); i++) {
	                            CollageListItem tmp = filterList.get(i);
	                            if (tmp.getType().equalsIgnoreCase(item.getItemType()) || item.label.contains(tmp.getType())) {
	                                pack = tmp;
	                                break;
	                            }
	                        }
	
	                        listener.onFilterItemClicked(pack, item, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate( R.layout.collage_imagefilter_item_layout, parent,
                        false);
        return new FilterViewHolder(view);
    }

    public void setListener(FilterAdapterListener listener) {
        this.listener = listener;
    }

    // the names the collage panels call setListener, setOverrideBitmap and selectMatching under
    public void setItemClickListener(FilterAdapterListener listener) {
        setListener(listener);
    }

    public void setFilterListener(FilterAdapterListener listener) {
        setListener(listener);
    }

    public void setThumbBitmap(Bitmap bitmap) {
        setOverrideBitmap(bitmap);
    }

    public void setRenderBitmap(Bitmap bitmap) {
        setOverrideBitmap(bitmap);
    }

    public void setGroupFilter(FilterConfig config) {
        selectMatching(config);
    }

    /**
     * Resets the selection to 0, then stops at the first item whose own path or value equals the
     * matching part of config. A null config returns false and leaves the selection as it was.
     */
    public boolean selectMatching(FilterConfig config) {
        if(config == null) return false;

        String lut = config.getLutPath();
        String grain = config.getGrainPath();
        String light = config.getLightLeakPath();
        String mask = config.getMaskPath();
        String grad = config.getGradientPath();
        int threeDEffect = config.getThreeDEffect();
        float[] blendColor = config.getBlendColor();

        selectedPosition = 0;
        for(int i = 0; i < items.size(); i++) {
            CollageItem filter = items.get(i);
            // The first instanceof branch that fits decides which field is compared, so an item
            // that fits several branches is only ever compared through the earliest one.
            if(filter instanceof LookupFilterInfo) {
                String test = ((LookupFilterInfo)filter).lookupPath;
                if(lut != null && lut.equals(test)) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof LightLeakFilterInfo) {
                String test = ((LightLeakFilterInfo)filter).lightLeakPath;
                if(light != null && light.equals(test)) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof MaskFilterInfo) {
                String test = ((MaskFilterInfo)filter).maskPath;
                if(mask != null && mask.equals(test)) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof DustFilterInfo) {
                String test = ((DustFilterInfo)filter).dustPath;
                if(grain != null && grain.equals(test)) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof FilterInfo) {
                String test = ((FilterInfo)filter).gradientPath;
                if(grad  != null && grad.equals(test)) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof ThreeDEffectType) {
                int test = (((ThreeDEffectType)filter).value);
                // A threeDEffect of -1 in the config never matches any 3D effect item.
                if(threeDEffect != -1 && threeDEffect == test) {
                    selectedPosition = i;
                    break;
                }
            } else if(filter instanceof ColorBlendFilterInfo) {
                ColorBlendFilterInfo tmp = (ColorBlendFilterInfo)filter;
                float r = tmp.getRed();
                float g = tmp.getGreen();
                float b = tmp.getBlue();
                // Colors are compared exactly as floats, and blendColor must hold at least three
                // values once a color-blend item is reached.
                if(r == blendColor[0] && g == blendColor[1] && b == blendColor[2]) {
                    selectedPosition = i;
                    break;
                }
            }

        }

        notifyDataSetChanged();
        // True only when the match lies past index 0. A match on the first item, or no match at
        // all, both return false with position 0 selected.
        return selectedPosition > 0;

    }


    /**
     * Every row is rebound, because any visible row may use the fallback thumbnail.
     */
    public void setOverrideBitmap(Bitmap overrideBitmap) {
        this.overrideBitmap = overrideBitmap;

        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView lockView;
        public ImageView sliderView;
        public TextView textView;

        /**
         * The slider icon is tinted once per holder, so rebinding only toggles its visibility.
         */
        public FilterViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageview);
            sliderView = view.findViewById(R.id.sliderView);
            textView = view.findViewById(R.id.textview);
            lockView = view.findViewById(R.id.lockView);

            NewQMUIViewHelper.changeImageViewBitmapColor( view.getContext(), sliderView, R.color.bgcolor);
        }
    }
}
