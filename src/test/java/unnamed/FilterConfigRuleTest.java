/*
 * Checks the effect rule that FilterConfig writes through buildConfig and buildLegacyConfig. A
 * fresh config gives an empty rule. Each pick (a lookup, a light leak, a dust, an adjustment, a 3D
 * effect or a color blend) adds its own part, carrying the values set on it. Each test makes its
 * own FilterConfig, so no state carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/** The rule string FilterConfig builds for the picks of the camera, the editor and the collage panels. */
public class FilterConfigRuleTest {

    @Test
    public void anUnchangedPhotoGetsNoEffectParts() {
        FilterConfig config = new FilterConfig();
        // The rules are compared after trim(), so leading or trailing spaces around the parts do
        // not count.
        assertEquals("", config.buildConfig().trim());
        assertEquals("", config.buildLegacyConfig().trim());
    }

    @Test
    public void aChosenLookupIsAppliedAtFullStrength() {
        FilterConfig config = new FilterConfig();
        // This relies on the first entry of the lookup list having the path lookup/film1.png, so
        // reordering that list breaks the test.
        LookupFilterInfo lookup = (LookupFilterInfo) FilterData.getFilterList().get(0);
        config.setLutPath(lookup.getLutPath());
        assertEquals("@adjust newlut lookup/film1.png 1.0", config.buildConfig().trim());
        assertEquals("@adjust newlut lookup/film1.png 1.0", config.buildLegacyConfig().trim());
    }

    @Test
    public void aChosenLightLeakIsBlendedWithItsBlendMode() {
        FilterConfig config = new FilterConfig();
        LightLeakFilterInfo leak = (LightLeakFilterInfo) FilterData.getLeakList().get(1);
        config.setLightLeakPath(leak.getLeakPath());
        // With no intensity set, the leak is written with strength 100 and the blend mode lighten.
        assertEquals("@blend lighten lightleak/leak2.png 100 0.0 0.0 0.0 0.0", config.buildConfig().trim());

        // One cycle step turns lighten into color, and an intensity of 0.7 is written as 70, so
        // the rule reads both the current mode and the intensity when it is built.
        config.cycleLightLeakBlend();
        config.getFilterParam(FilterType.LightLeak).setIntensity(0.7f);
        assertEquals("@blend color lightleak/leak2.png 70 0.0 0.0 0.0 0.0", config.buildLegacyConfig().trim());
    }

    @Test
    public void aChosenDustIsBlendedAsColorDodge() {
        FilterConfig config = new FilterConfig();
        DustFilterInfo dust = (DustFilterInfo) FilterData.getDustList().get(0);
        config.setGrainPath(dust.getGrainPath());
        assertEquals("@blend colordodge dust/dust1.png 100 0.0 0.0 0.0 0.0", config.buildConfig().trim());
    }

    @Test
    public void anAdjustmentAppearsOnlyOnceMovedFromItsUnchangedValue() {
        FilterConfig config = new FilterConfig();
        // A contrast of 1 counts as unchanged, so no part is written for it.
        config.setFilterValue(1f, FilterType.CONTRAST);
        assertEquals("", config.buildConfig().trim());

        config.setFilterValue(1.4f, FilterType.CONTRAST);
        config.setFilterValue(0.25f, FilterType.HSL_SATURATION);
        String rule = config.buildConfig();
        assertTrue(rule, rule.contains("@adjust contrast 1.4"));
        // A saturation of 0.25 fills the middle of the three hsl values, and the other two stay
        // 0.0.
        assertTrue(rule, rule.contains("@adjust hsl 0.0 0.25 0.0"));
        // index numbers the adjustments in the order they were moved off their unchanged value:
        // contrast is 0 and saturation is 1, while brightness was never moved and keeps -1.
        assertEquals(0, config.getFilterParam(FilterType.CONTRAST).index);
        assertEquals(1, config.getFilterParam(FilterType.HSL_SATURATION).index);
        assertEquals(-1, config.getFilterParam(FilterType.BRIGHTNESS).index);
    }

    @Test
    public void thePicksOfTheCollagePanelsTurnTheirPartsOn() {
        FilterConfig config = new FilterConfig();
        ThreeDFilterInfo threeD = new ThreeDFilterInfo();
        threeD.value = 3;
        config.setThreeDEffect(threeD);
        // The strength 0.5 is written after the effect's value 3.
        config.filterConfigOf(FilterType.ThreeD_Effect).setCurrentValue(0.5f);
        assertEquals("@adjust chromaticabberation 3 0.5", config.buildConfig().trim());

        FilterConfig blend = new FilterConfig();
        blend.setColorBlend(1f, 0.5f, 0f);
        // The blend part is written only while the blend flag is on, and clearing the flag empties
        // the rule even though the color stays set.
        blend.setBlendFlag(true);
        blend.getFilterParam(FilterType.ColorBlend).setCurrentValue(1f);
        // The three color values 1.0 0.5 0.0 come from setColorBlend, and a current value of 1 is
        // written as 100.0.
        assertEquals("@pixblend softlight 1.0 0.5 0.0  1 100.0", blend.buildConfig().trim());
        blend.setBlendFlag(false);
        assertEquals("", blend.buildConfig().trim());
    }
}
