package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Ratios, sticker groups and colour backgrounds that the collage screens build on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageDataTest {

    @Test
    public void defaultRatiosAreAllFixedAndStartSquare() {
        ArrayList<RatioItem> items = RatioItem.getDefaultItems();
        assertEquals(1, items.get(0).ratioWidth);
        assertEquals(1, items.get(0).ratioHeight);
        for (RatioItem item : items) {
            assertTrue(item.name, item.ratioWidth > 0 && item.ratioHeight > 0);
        }
        assertEquals(0.75f, RatioType.Ratio_3_4.getRatio(), 1e-6f);
        assertEquals(16f / 9f, RatioType.Ratio_16_9.getRatio(), 1e-6f);
        assertEquals(0f, RatioType.Ratio_None.getRatio(), 0f);
    }

    @Test
    public void stickerGroupsComeFromTheAssetFoldersInOrder() {
        final ArrayList<CollageListItem> loaded = new ArrayList<>();
        StickerManager.instance = null;
        StickerManager.getInstance().loadCollageItems(RuntimeEnvironment.getApplication(), new CollageDataCallback() {
            @Override
            public void onDataLoaded(ArrayList<CollageListItem> items) {
                loaded.addAll(items);
            }
        });

        assertEquals(2, loaded.size());
        TiezhiListInfo dots = (TiezhiListInfo) loaded.get(0);
        assertEquals("dots", dots.name);
        assertEquals("sticker/dots/1.png", dots.stickers.get(0).path);
        assertEquals("sticker/dots/2.png", dots.stickers.get(1).path);
        assertEquals("file:///android_asset/sticker/dots/1.png", dots.imageUrl);
        assertTrue(loaded.get(1) instanceof StickerItem);
        assertEquals(48, dots.stickers.get(1).loadBitmap(RuntimeEnvironment.getApplication()).getWidth());
    }

    @Test
    public void aColourBackgroundIsATiledBlockOfItsColourAndAnEmptyOneMeansBlur() {
        BackgroundItem red = BackgroundItem.create("EF9286", "", ItemSource.ASSET, 0xffef9286);
        Bitmap bitmap = red.getBitmap();
        assertTrue(red.tiled);
        assertEquals(0xffef9286, bitmap.getPixel(0, 0));
        assertEquals(0xffef9286, bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));

        Bitmap thumb = red.getThumbBitmap(40, 40, 20);
        assertEquals(0xffef9286, thumb.getPixel(20, 20));
        assertEquals(0, Color.alpha(thumb.getPixel(0, 0)));

        assertNull(new BackgroundItem().getBitmap());
    }
}
