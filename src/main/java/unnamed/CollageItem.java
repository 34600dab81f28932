/*
 * Abstract base for list items that carry display text, an image source, an unlock policy and a
 * priority, and that load their image into an ImageView through ImageLoader based on the source
 * type. Only the download state and progress carry Gson's @Expose mark, so they are the fields
 * kept when Gson filters on that annotation.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.annotations.Expose;

public abstract class CollageItem
{
    public String name = "";
    public String label = "";
    public String imageUrl = "";
    public int imageResId = 0;
    public String subtitle = "";
    public String summary = "";
    public String extra = "";
    public ItemSource sourceType = ItemSource.ASSET;
    public String title;
    public AdLockType loadPolicy = AdLockType.USE;
    public int priority = 3;
    @Expose
    public DownloadState downloadState = DownloadState.Download_Not;
    @Expose
    public float progress = 0;

    abstract public String getItemType();

    public void loadImage(ImageView imgView)
    {
        try
        {
            // NETWORK loads imageUrl; ASSET prefers the resource id when it is nonzero and
            // otherwise falls back to imageUrl; any other source type loads nothing.
            if (sourceType == ItemSource.NETWORK)
            {
                Context context = imgView.getContext();
                ImageLoader.with(context).load(imageUrl).into(imgView);
            } else if (sourceType == ItemSource.ASSET)
            {
                if (imageResId != 0)
                {
                    ImageLoader.with(imgView.getContext())
                            .load(imageResId)
                            .into(imgView);
                } else {
                    ImageLoader.with(imgView.getContext())
                            .load(imageUrl)
                            .into(imgView);
                }
            }
        }catch (Throwable ex)
        {
            // Any failure while loading is printed and swallowed, so binding the view goes on
            // without an image.
            ex.printStackTrace();
        }
    }

    public String getName()
    {
        // Concatenating with "" turns a null name into the text "null" instead of returning null.
        return "" + name;
    }

    /** The key the item is unlocked under in PurchaseHelpr: its name. */
    public String getUnlockKey()
    {
        return getName();
    }

    /** The name the item is shown with. */
    public String getInfoName()
    {
        return label;
    }
}
