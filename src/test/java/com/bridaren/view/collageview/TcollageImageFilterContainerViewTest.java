package com.bridaren.view.collageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustItemView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.TwoLineSeekBar;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView;
import unnamed.AdjustDelegate;
import unnamed.BaseFilterInfo;
import unnamed.FilterConfig;
import unnamed.FilterType;
import unnamed.R;
import unnamed.RateUsHelper;

import static org.robolectric.Shadows.shadowOf;

/** The collage filter panel in a host: picks reach the selected piece's rule, locks hold, sliders apply. */
@RunWith(RobolectricTestRunner.class)
public class TcollageImageFilterContainerViewTest {

    /** A host with one selected piece that renders itself, as the collage editors do. */
    static class Host implements AdjustDelegate {
        final FilterConfig piece = new FilterConfig();
        final ArrayList<Boolean> renders = new ArrayList<>();
        int completes = 0;

        public FilterConfig getFilterConfig() { return piece; }
        public ArrayList<FilterConfig> getFilterConfigList() { return null; }
        public void onFilterConfigChanged(boolean render) { renders.add(render); }
        public void onProgressTextVisibility(String text, boolean visible) { }
        public void onFilterInfoSelected(BaseFilterInfo filterInfo) { }
        public Object getExtraData() { return null; }
        public void onCompleteClicked() { completes++; }
    }

    private BaseActivity activity;
    private TcollageImageFilterContainerView panel;
    private final Host host = new Host();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        panel = new TcollageImageFilterContainerView(activity);
        activity.setContentView(panel);
        panel.setListener(host);
        panel.setRenderBmp(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row at a position, as a finger would. */
    private void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.itemView.performClick();
        idle();
    }

    private void drag(TwoLineSeekBar bar, float fraction) {
        float x = bar.getWidth() * fraction;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.onTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private RecyclerView leakList() {
        return ((TypeBtnRecylerView) panel.findViewById(R.id.leaklistcontianer)).recyclerView;
    }

    @Test
    public void freeFilterLeakAndDustPicksReachTheRuleAndAskForARender() {
        panel.selectTitleByName(activity.getString(R.string.filter_new));
        tapRow(panel.findViewById(R.id.lookupfilterlistview), 1);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("@adjust newlut lookup/film2.png 1.0"));

        panel.selectTitleByName(activity.getString(R.string.LIGHT_LEAK));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.leaklistcontianer).getVisibility());
        tapRow(leakList(), 2);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("lightleak/leak3.png 100"));
        // the blend-type button cycles the leak's blend mode and names it
        String blend = host.piece.lightLeakTypeName();
        TypeBtnRecylerView leaks = panel.findViewById(R.id.leaklistcontianer);
        leaks.typeButton.performClick();
        assertFalse(blend.equals(host.piece.lightLeakTypeName()));
        assertEquals(host.piece.lightLeakTypeName().toUpperCase(), leaks.typeButton.getText().toString());
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains(
                "@blend " + host.piece.lightLeakBlend.getEnumString() + " lightleak/leak3.png"));

        panel.selectTitleByName(activity.getString(R.string.DUST));
        tapRow(panel.findViewById(R.id.dustlistview2), 1);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("@blend colordodge dust/dust2.png 100"));
        assertEquals("[true, true, true, true]", host.renders.toString());

        // tapping the chosen dust again opens the intensity slider; a drag to a quarter sets it
        tapRow(panel.findViewById(R.id.dustlistview2), 1);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.filterseekbarcontainer).getVisibility());
        drag(panel.findViewById(R.id.filterSeekBar2), 0.25f);
        float dust = host.piece.getFilterParam(FilterType.Grain).value;
        assertTrue("dust intensity " + dust, dust > 0.1f && dust < 0.4f);
        assertTrue(host.piece.buildConfig().contains("dust/dust2.png " + (int) (dust * 100) + " "));
        assertEquals(Boolean.TRUE, host.renders.get(host.renders.size() - 1));
    }

    @Test
    public void aLockedItemOpensTheUnlockDialogAndChangesNothingUntilItsPackIsUnlocked() {
        panel.selectTitleByName(activity.getString(R.string.LIGHT_LEAK));
        String before = host.piece.buildConfig();
        tapRow(leakList(), 4); // FLARE 1, behind a rewarded ad

        assertEquals(before, host.piece.buildConfig());
        assertTrue(host.renders.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the unlock dialog opens", dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        PurchaseHelpr.addUnlockFilterType(activity, "FLARE");
        tapRow(leakList(), 5);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("lightleak/flare2.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the Paris lookups are the rate-to-unlock kind: locked until the app is rated
        panel.selectTitleByName(activity.getString(R.string.filter_new));
        RecyclerView lookups = panel.findViewById(R.id.lookupfilterlistview);
        tapRow(lookups, 4);
        assertFalse(host.piece.buildConfig().contains("paris"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        RateUsHelper.INSTANCE.onRateUsClicked(activity);
        tapRow(lookups, 5);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("lookup/paris2.png"));
    }

    @Test
    public void anAdjustSliderReachesTheRule() {
        panel.selectTitleByName(activity.getString(R.string.edit_new));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.adjustbuttonscrollview).getVisibility());
        panel.findViewById(R.id.HSL_tv).performClick();
        idle();
        View hsl = panel.findViewById(R.id.hslAdjustView);
        assertEquals(View.VISIBLE, hsl.getVisibility());

        AdjustItemView saturation = hsl.findViewById(R.id.saturationItemView);
        drag(saturation.seekBar, 0.9f);
        float value = host.piece.getFilterParam(FilterType.HSL_SATURATION).value;
        assertTrue("saturation " + value, value > 0.5f);
        assertTrue(host.piece.buildConfig(), host.piece.buildConfig().contains("@adjust hsl 0.0 " + value + " 0.0"));
        assertEquals(Boolean.TRUE, host.renders.get(host.renders.size() - 1));

        // complete first closes the open sub-panel, then tells the host
        panel.findViewById(R.id.filterconpletebutton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.findViewById(R.id.adjustviewcontainer).getVisibility());
        assertEquals(0, host.completes);
        panel.findViewById(R.id.filterconpletebutton).performClick();
        assertEquals(1, host.completes);
    }
}
