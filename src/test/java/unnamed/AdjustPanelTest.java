package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustFilterContainerBaseView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A collage adjust panel's slider reaches the rule of the piece the host edits. */
@RunWith(RobolectricTestRunner.class)
public class AdjustPanelTest {

    /** A host editing one piece, rendering itself (no live view), as the collage editors do. */
    static class Host implements AdjustDelegate {
        FilterConfig piece = new FilterConfig();
        ArrayList<Boolean> renders = new ArrayList<>();
        String shown = null;

        public FilterConfig getFilterConfig() {
            return piece;
        }

        public ArrayList<FilterConfig> getFilterConfigList() {
            return null;
        }

        public void onFilterConfigChanged(boolean render) {
            renders.add(render);
        }

        public void onProgressTextVisibility(String text, boolean visible) {
            shown = visible ? text : null;
        }

        public void onFilterInfoSelected(BaseFilterInfo filterInfo) {
        }

        public Object getExtraData() {
            return null;
        }

        public void onCompleteClicked() {
        }
    }

    @Test
    public void aSliderValueReachesTheRuleAndRendersWhenTheDragStops() {
        AdjustFilterContainerBaseView panel = new AdjustFilterContainerBaseView(RuntimeEnvironment.getApplication(), null);
        Host host = new Host();
        panel.setFilterDelegate(host);

        assertEquals(1f, panel.findConfig(FilterType.CONTRAST).getBaseValue(), 0f);
        panel.applySeekValue(FilterType.CONTRAST, 1.5f, false);
        panel.applyValue(FilterType.VIGNETTE_RANGE, 0.4f, true);

        String rule = host.piece.buildConfig();
        assertTrue(rule, rule.contains("@adjust contrast 1.5"));
        assertTrue(rule, rule.contains("@vignette 0.0 0.4"));
        assertEquals("[false, true]", host.renders.toString());
        assertEquals(1.5f, host.piece.getFilterParam(FilterType.CONTRAST).getCurrentValue(), 0f);
    }

    @Test
    public void withNoPieceSelectedEveryPieceChanges() {
        AdjustFilterContainerBaseView panel = new AdjustFilterContainerBaseView(RuntimeEnvironment.getApplication(), null);
        final ArrayList<FilterConfig> pieces = new ArrayList<>();
        pieces.add(new FilterConfig());
        pieces.add(new FilterConfig());
        Host host = new Host() {
            public FilterConfig getFilterConfig() {
                return null;
            }

            public ArrayList<FilterConfig> getFilterConfigList() {
                return pieces;
            }
        };
        panel.setFilterDelegate(host);
        panel.applySeek(FilterType.EXPOSURE, 0.75f, true);
        for (FilterConfig piece : pieces) {
            assertTrue(piece.buildConfig().contains("@adjust exposure 0.75"));
        }
        assertEquals(0.75f, host.getGroupFilterList().get(1).getFilterParam(FilterType.EXPOSURE).value, 0f);
    }
}
