/*
 * Turns per-filter slider values, texture paths and blend modes into one text rule of "@"-prefixed
 * commands for the GL surface views, then lets a single slider move reach those views without
 * rebuilding the whole rule. The adjustable values live in AdjustConfig entries keyed by
 * FilterType.getCurString(). buildConfig and the deprecated buildLegacyConfig walk these entries
 * in a fixed order and append a command for each active one. Each builder writes back the entry's
 * position in the chain into its index field, and for grouped commands its argument slot into
 * paramIndex. The apply methods read those fields: an entry with index below zero is not in the
 * current chain, so the whole rule is rebuilt and reapplied; otherwise only that filter's
 * intensity is updated at its recorded position. A build must therefore run and be applied to a
 * view before index-based updates on that view make sense.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.Map;

import org.wysaid.view.CameraGLSurfaceViewWithFrameRender;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * Every field is public and mutable. The builders write index and paramIndex into the same
 * AdjustConfig objects that the apply methods later read, so when one instance feeds more than one
 * view, the recorded positions are those of whichever build ran last.
 */
public class FilterConfig {
    //滤镜实例化对象
    public HashMap<String,AdjustConfig> filterParams;

    //水印配置
    public Watermark watermark;


    /**
     * Takes its AdjustConfig map from FilterParamStore.createParams and its watermark from
     * Watermark.getInstance, so the filter set, the default values and the watermark object all
     * come from those helpers.
     */
    public FilterConfig(){

        blendColorFallback[0] = -1.0f;
        blendColorFallback[1] = -1.0f;
        blendColorFallback[2] = -1.0f;
        filterParams = FilterParamStore.createParams();
        watermark = Watermark.getInstance();

    }

    /**
     * The stored path is appended to the rule as it stands, with no space or command word in front
     * of it, whenever it is not the empty string; see the IFIMAGE step in each builder.
     */
    public void setImagePath(String path) {

        imagePath = path;
    }

    /**
     * Empty means no glitch step. Any other text, even a single space, is appended to the rule
     * verbatim after a space and takes its own chain position under the GLITCH entry.
     */
    public String glitchConfig = "";
    //3D效果配置
    public int threeDEffect = 5;

    //lut配置
    public String lutPath = "";
    //mask配置
    public String maskPath = "";

    /**
     * Only the path is stored. The light leak step is emitted on the next build if isSet accepts
     * the path and the LightLeak entry's value is above zero.
     */
    public void setLightLeakPath(String path) {
        lightLeakPath = path;
    }

    public void setLutPath(String path) {//lut
        lutPath = path;

    }

    public void setMaskPath(String path) {//mask
        this.maskPath = path;
    }


    //LIGHT LEAK 漏光
    public String lightLeakPath = "";
    //灰尘滤镜
    public String grainPath = "";
    //渐变滤镜
    public String gradientPath = "";
    //暗角
    public String vignettePath = "vignette_1.png";

    //颜色混合滤镜
    public float[] blendColor = new float[3];
    public float[] blendColorFallback = new float[3];
    /**
     * When false, both builders skip the colour blend step, including the reset of the ColorBlend
     * entry's index.
     */
    public boolean pixelBlendEnabled = false;
    /**
     * The empty string means no IFIMAGE step; see setImagePath.
     */
    public String imagePath = "";
    /**
     * When true, both builders end the rule with an openalpha command, placed after any extra rule
     * text but before the watermark.
     */
    public boolean openAlpha = false;
    //上面各个filter的混合模式
    public BlendMode lightLeakBlend = BlendMode.LIGHTEN;
    /**
     * Read only by buildLegacyConfig; buildConfig always writes the fixed mode mix for a vignette
     * texture.
     */
    public BlendMode vignetteBlend = BlendMode.MIX;
    public BlendMode maskBlend = BlendMode.HARDLIGHT;
    public BlendMode pixelBlend = BlendMode.SOFTLIGHT;
    public BlendMode gradientBlend = BlendMode.OVERLAY;

    //大眼
    public PointF bigEyeLeftPoint = new PointF();
    /**
     * Coordinates for the big eye command, written as left x, left y, right x, right y. They are
     * read only by buildConfig and only when faceEditEnabled is true.
     */
    public PointF bigEyeRightPoint = new PointF();

    //瘦脸
    public PointF smallFaceStartPoint= new PointF();
    /**
     * The small face command writes this end point's x and y before the start point's, so the
     * argument order is end then start.
     */
    public PointF smallFaceEndPoint= new PointF();

    /**
     * Gates the whole face block at the head of buildConfig. buildLegacyConfig has no face block,
     * so this flag has no effect there.
     */
    public boolean faceEditEnabled = false;
    /**
     * Extra rule text, added near the end of both builders when isSet accepts it and the map has
     * an OTHERCONFIG entry.
     */
    public String otherConfig = "";

    /**
     * Rejects null, the empty string and a string that is exactly one space; anything else,
     * including two spaces or a lone tab, counts as set. Example: " " gives false, "  " gives
     * true. The ignore-case comparison changes nothing here because a space has no case.
     */
    public final boolean isSet(String path) {
        if (path != null &&
                path.length() > 0 &&
                !path.equalsIgnoreCase(" ")) {
            return true;
        }
        return false;
    }

    /**
     * Copies from another instance the slider values, the 3D type, the texture paths, four of the
     * five blend modes, both colour arrays, the pixel blend flag, the image path and the glitch
     * text. The vignette blend mode, the face points and flag, otherConfig, openAlpha and the
     * watermark are left as they were. So are the index, paramIndex and extra fields of each
     * entry, since only value is copied.
     */
    public void copyFrom(final FilterConfig config) {

        try {
            // Walks the source's keys and writes each value into this instance's entry with the
            // same key. If this map lacks a key the source has, get returns null and the
            // assignment throws. The catch then ends the loop at that point, so entries not yet
            // reached keep their old values, while the field copies below still run.
            for(Map.Entry<String,AdjustConfig> mapEntry : config.filterParams.entrySet()){
                filterParams.get(mapEntry.getKey()).value = config.filterParams.get(mapEntry.getKey()).value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.threeDEffect = config.threeDEffect;
        this.lutPath = config.lutPath;
        this.maskPath = config.maskPath;
        this.maskBlend = config.maskBlend;
        this.lightLeakBlend = config.lightLeakBlend;
        this.pixelBlend = config.pixelBlend;
        this.gradientBlend = config.gradientBlend;
        this.lightLeakPath = config.lightLeakPath;
        this.vignettePath = config.vignettePath;
        this.grainPath = config.grainPath;
        this.gradientPath = config.gradientPath;
        // Both arrays are cloned so that later writes through enableBlendColor on either instance
        // do not reach the other one.
        this.blendColor = config.blendColor.clone();
        this.blendColorFallback = config.blendColorFallback.clone();
        this.pixelBlendEnabled = config.pixelBlendEnabled;
        this.imagePath = config.imagePath;
        this.glitchConfig = config.glitchConfig;
    }

    /**
     * Looks the entry up by the type's string key; the result is null if the map has no entry for
     * it.
     */
    public AdjustConfig getFilterParam(FilterType filterType) {
        return filterParams.get(filterType.getCurString());
    }


    /**
     * Hands out the live array, so writing into it changes the colour that the next build emits.
     */
    public float[] getBlendColor() {
        return blendColor;
    }


    /**
     * Builds a label-to-value map of the active textures and the 3D type, with Chinese labels as
     * keys. Only null paths are left out, so an empty or blank path still appears with its empty
     * value.
     */
    public HashMap<String, String> getConfigMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            if (lightLeakPath != null) {
                map.put("漏光", lightLeakPath);
            }

            if (lutPath != null) {
                map.put("普通滤镜", lutPath);

            }
            if (grainPath != null) {
                map.put("灰尘滤镜", grainPath);
            }
            if (gradientPath != null) {
                map.put("渐变", gradientPath);
            }

            if (vignettePath != null) {
                map.put("暗角", vignettePath);
            }
            if (maskPath != null) {
                map.put("mask滤镜", maskPath);
            }
            // The 3D type is left out only when it is -1. It starts at 5 and is stored as its
            // decimal text, so 5 becomes "5".
            if (threeDEffect != -1) {
                map.put("3d效果", threeDEffect + "");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return map;
    }

    public String getGrainPath() {
        return grainPath;
    }

    public void setGrainPath(String path) {
        grainPath = path;

    }

    /**
     * Older rule builder, used by applyIntensity. It covers fewer filters than buildConfig and
     * emits white balance and shadow/highlight as separate commands per slider. Everything is
     * wrapped in one catch, so a missing map entry stops the walk and returns the rule built up to
     * that point instead of throwing.
     */
    @Deprecated
    public String buildLegacyConfig() {
        String confog = "";
        int index = 0;
        try {

            // Each step follows the same pattern. The entry's index is reset to -1; a command is
            // appended and the current position recorded only if the value differs from its
            // default, or, for texture steps, is above zero.
            AdjustConfig livadjustConfig_brightness = filterParams.get(FilterType.BRIGHTNESS.getCurString());
            livadjustConfig_brightness.index = -1;

            // The test is exact float inequality, so any value other than precisely the default,
            // however close, emits the command.
            if (livadjustConfig_brightness.value != livadjustConfig_brightness.defaultValue) {
                confog = confog + " @adjust brightness " + livadjustConfig_brightness.value;
                livadjustConfig_brightness.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_contrast = filterParams.get(FilterType.CONTRAST.getCurString());
            livadjustConfig_contrast.index = -1;
            if (livadjustConfig_contrast.value != livadjustConfig_contrast.defaultValue) {
                confog = confog + " @adjust contrast " + livadjustConfig_contrast.value;
                livadjustConfig_contrast.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_saturation = filterParams.get(FilterType.SATURATION.getCurString());
            livadjustConfig_saturation.index = -1;

            if (livadjustConfig_saturation.value != livadjustConfig_saturation.defaultValue) {
                confog = confog + " @adjust saturation " + livadjustConfig_saturation.value;
                livadjustConfig_saturation.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_sharp = filterParams.get(FilterType.SHARPEN.getCurString());
            livadjustConfig_sharp.index = -1;

            if (livadjustConfig_sharp.value != livadjustConfig_sharp.defaultValue) {
                confog = confog + " @adjust sharpen " + livadjustConfig_sharp.value;
                livadjustConfig_sharp.index = index;

                index++;
            }


            AdjustConfig livadjustConfig_whiteBlance_temperature = filterParams.get(FilterType.Whitebalance_Temp.getCurString());
            livadjustConfig_whiteBlance_temperature.index = -1;

            if (livadjustConfig_whiteBlance_temperature.value != livadjustConfig_whiteBlance_temperature.defaultValue) {
                // Temperature is sent with a fixed 1 and 1 in the other slots, as its own command
                // in the chain.
                confog = confog + " @adjust whitebalance " + livadjustConfig_whiteBlance_temperature.value + " 1 1 ";

                livadjustConfig_whiteBlance_temperature.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_whiteBlance_tint = filterParams.get(FilterType.Whitebalance_Tint.getCurString());
            livadjustConfig_whiteBlance_tint.index = -1;
            if (livadjustConfig_whiteBlance_tint.value != livadjustConfig_whiteBlance_tint.defaultValue) {
                // Tint gets a separate whitebalance command with 0 before and after it. With both
                // sliders moved, the chain therefore holds two whitebalance steps at consecutive
                // positions.
                confog = confog + " @adjust whitebalance 0 "+ livadjustConfig_whiteBlance_tint.value + " 0 ";
                livadjustConfig_whiteBlance_tint.index = index;

                index++;
            }
            AdjustConfig livadjustConfig_highlight_s = filterParams.get(FilterType.Shadowhighlight_Shadow.getCurString());
            livadjustConfig_highlight_s.index = -1;

            if (livadjustConfig_highlight_s.value != livadjustConfig_highlight_s.defaultValue ) {
                // Shadow and highlight likewise become two separate shadowhighlight commands:
                // shadow in the first slot with 0 after it, and highlight in the second slot with
                // 0 before it.
                confog = confog + " @adjust shadowhighlight " + livadjustConfig_highlight_s.value + " 0 ";

                livadjustConfig_highlight_s.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_highlight_h = filterParams.get(FilterType.Shadowhighlight_Hightlight.getCurString());
            livadjustConfig_highlight_h.index = -1;

            if (livadjustConfig_highlight_h.value != livadjustConfig_highlight_h.defaultValue ) {
                confog = confog + " @adjust shadowhighlight 0 "  + livadjustConfig_highlight_h.value ;

                livadjustConfig_highlight_h.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_exposure = filterParams.get(FilterType.EXPOSURE.getCurString());
            livadjustConfig_exposure.index = -1;

            if (livadjustConfig_exposure.value != livadjustConfig_exposure.defaultValue ) {
                confog = confog + " @adjust exposure "  + livadjustConfig_exposure.value ;

                livadjustConfig_exposure.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_hue = filterParams.get(FilterType.HUE.getCurString());
            livadjustConfig_hue.index = -1;


            if (livadjustConfig_hue.value != livadjustConfig_hue.defaultValue) {
                // Hue goes in the first hsl slot, with 0 0 for the rest.
                confog = confog + " @adjust hsl " + livadjustConfig_hue.value + " 0 0 ";
                livadjustConfig_hue.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_level_light = filterParams.get(FilterType.LEVEL_Light.getCurString());
            livadjustConfig_level_light.index = -1;

            AdjustConfig livadjustConfig_level_dark = filterParams.get(FilterType.LEVEL_Dark.getCurString());
            livadjustConfig_level_dark.index = -1;

            // Dark and light share one level command, dark first, with a fixed 1 in the third
            // slot. Either slider away from its default emits it.
            if (livadjustConfig_level_dark.value != livadjustConfig_level_dark.defaultValue || livadjustConfig_level_light.value != livadjustConfig_level_light.defaultValue) {
                confog = confog + " @adjust level " + livadjustConfig_level_dark.value + " " + livadjustConfig_level_light.value + " 1 ";
                // The counter advances here, but neither level entry is given the position. Both
                // keep -1, so a later intensity change for either of them goes through a full
                // rebuild.
                index++;
            }

            AdjustConfig livadjustConfig_beautify  = filterParams.get(FilterType.Beautify.getCurString());
            livadjustConfig_beautify.index = -1;

            if (livadjustConfig_beautify.value != livadjustConfig_beautify.defaultValue) {
                // The legacy face beautify command carries a fixed 720 720 after the value;
                // buildConfig sends only the value.
                confog = confog + " @beautify face " + livadjustConfig_beautify.value + " 720 720 ";
                livadjustConfig_beautify.index = index;

                index++;
            }


            if (pixelBlendEnabled) {
                AdjustConfig livadjustConfig_blend = filterParams.get(FilterType.ColorBlend.getCurString());
                livadjustConfig_blend.index = -1;

                // The slider value is scaled to a whole percentage and kept in a float: 0.456
                // becomes 45, printed as 45.0. Values below 0.01 truncate to 0 and skip the step,
                // so the blend colour then has no effect.
                float blendIntentsity = (int) (100.0 * livadjustConfig_blend.value);
                if (blendIntentsity > 0) {
                    // Arguments are the mode name, the three colour channels, a fixed 1, then the
                    // percentage.
                    confog = confog + " @pixblend " + pixelBlend.getEnumString() + " " + blendColor[0]  + " " + blendColor[1] + " " + blendColor[2] + "  1 " + blendIntentsity;

                    livadjustConfig_blend.index = index;

                    index++;
                }
            }


            AdjustConfig  livadjustConfig_lut = filterParams.get(FilterType.FILTER_LOOKUP.getCurString());

            livadjustConfig_lut.index = -1;

            // The lookup table needs both a path that isSet accepts and a value above zero. The
            // raw value, not a percentage, follows the path.
            if (isSet(lutPath) && livadjustConfig_lut.value > 0) {
                confog = confog + " @adjust newlut " + lutPath + " " + livadjustConfig_lut.value;

                livadjustConfig_lut.index = index;

                index++;
            }



            AdjustConfig livadjustConfig_grandient  = filterParams.get(FilterType.Gradient.getCurString());

            livadjustConfig_grandient.index = -1;

            // Texture steps send the value as a truncated percentage followed by the entry's four
            // extra numbers. Example: value 0.75 sends 75, while value 0.009 passes the above-zero
            // test but sends 0.
            if(isSet(gradientPath) && livadjustConfig_grandient.value > 0 ){
                confog = confog + " @krblend " + gradientBlend.getEnumString()
                        + " " + gradientPath + " " + (int)(livadjustConfig_grandient.value * 100)
                        + " " + livadjustConfig_grandient.extraX + " " + livadjustConfig_grandient.extraY + " " + livadjustConfig_grandient.extraZ + " " + livadjustConfig_grandient.extraW;


                livadjustConfig_grandient.index = index;

                index++;
            }

            AdjustConfig livadjustConfig_grain  = filterParams.get(FilterType.Grain.getCurString());

            livadjustConfig_grain.index = -1;

            if (isSet(grainPath) && livadjustConfig_grain.value > 0) {
                // The dust texture always uses colordodge; there is no blend-mode field for it.
                confog = confog + " @blend " + "colordodge" + " " + grainPath + " " + (int)(livadjustConfig_grain.value* 100)+" " + livadjustConfig_grain.extraX + " " + livadjustConfig_grain.extraY + " " + livadjustConfig_grain.extraZ + " " + livadjustConfig_grain.extraW ;
                livadjustConfig_grain.index = index;
                index++;

            }

            AdjustConfig livadjustConfig_ifImage  = filterParams.get(FilterType.IFIMAGE.getCurString());
            livadjustConfig_ifImage.index = -1;
            // The image path is appended with no space before it, followed by a space and the
            // IFIMAGE value.
            if(imagePath.contentEquals("") == false)
            {
                livadjustConfig_ifImage.index = index;
                confog = confog + imagePath +" "+ livadjustConfig_ifImage.value ;
                index++;
            }

            AdjustConfig livadjustConfig_emboss  = filterParams.get(FilterType.EMBOSS.getCurString());
            livadjustConfig_emboss.index = -1;
            // Emboss runs whenever its value is above zero, whatever its default is.
            if(livadjustConfig_emboss.value>0)
            {
                livadjustConfig_emboss.index = index;
                confog = confog + " @adjust emboss2 " + livadjustConfig_emboss.value ;
                index++;
            }



            AdjustConfig livadjustConfig_3d_effect  = filterParams.get(FilterType.ThreeD_Effect.getCurString());
            livadjustConfig_3d_effect.index = -1;
            // The 3D step sends the stored type number first, then the slider value. threeDEffect
            // itself does not decide whether the step runs.
            if(livadjustConfig_3d_effect.value>0)
            {
                confog = confog + " @adjust chromaticabberation " +  threeDEffect + " " + livadjustConfig_3d_effect.value;
                livadjustConfig_3d_effect.index = index;
                index++;
            }




            AdjustConfig livadjustConfig_leak  = filterParams.get(FilterType.LightLeak.getCurString());
            livadjustConfig_leak.index = -1;

            if (isSet(lightLeakPath) && livadjustConfig_leak.value > 0) {
                confog = confog + " @blend " + lightLeakBlend.getEnumString() + " " + lightLeakPath + " " + (int)(livadjustConfig_leak.value * 100) + " "+ livadjustConfig_leak.extraX+ " " + livadjustConfig_leak.extraY + " " + livadjustConfig_leak.extraZ + " " + livadjustConfig_leak.extraW;
                livadjustConfig_leak.index = index;
                index++;
            }


            AdjustConfig livadjustConfig_mask  = filterParams.get(FilterType.MASKILTER.getCurString());
            livadjustConfig_mask.index = -1;

            // Mask uses the krblend command with the cycling maskBlend mode, like the gradient
            // step, while light leak, dust and vignette use blend.
            if (isSet(maskPath) &&  livadjustConfig_mask.value > 0) {
                confog = confog + " @krblend "+ maskBlend.getEnumString() +" " + maskPath + " " + (int)(livadjustConfig_mask.value * 100) + " " + livadjustConfig_mask.extraX + " " + livadjustConfig_mask.extraY + " " + livadjustConfig_mask.extraZ + " " + livadjustConfig_mask.extraW;
                livadjustConfig_mask.index = index;
                index++;
            }


            AdjustConfig livadjustConfig_vignette  = filterParams.get(FilterType.VIGNETTE.getCurString());

            livadjustConfig_vignette.index = -1;

            // Because vignettePath defaults to a file name, the vignette step appears as soon as
            // its value goes above zero, without any setter being called.
            if(isSet(vignettePath) && livadjustConfig_vignette.value > 0){
                confog = confog + " @blend " + vignetteBlend.getEnumString() + " " + vignettePath + " " +
                        (int)(livadjustConfig_vignette.value * 100) + " " +
                        livadjustConfig_vignette.extraX + " " + livadjustConfig_vignette.extraY + " " + livadjustConfig_vignette.extraZ + " " + livadjustConfig_vignette.extraW;

                livadjustConfig_vignette.index = index;

                index++;
            }


            AdjustConfig livadjustConfig_glitchconfig = filterParams.get(FilterType.GLITCH.getCurString());
            livadjustConfig_glitchconfig.index = -1;
            // Glitch text is checked only for being non-empty, not with isSet, so a single space
            // is appended too.
            if(glitchConfig.length()>0)
            {
                confog = confog +" "+ glitchConfig ;
                livadjustConfig_glitchconfig.index = index;
                index++;
            }



            AdjustConfig livadjustConfig_other= filterParams.get(FilterType.OTHERCONFIG.getCurString());
            // The OTHERCONFIG entry may be absent from the map. This is the only lookup in this
            // method that is checked for null.
            if(livadjustConfig_other != null){

                if(isSet(otherConfig)){
                    livadjustConfig_other.index = -1;
                    confog = confog +" "+ otherConfig ;
                    // The position is recorded but the counter is not advanced. This changes
                    // nothing, because no later step records a position.
                    livadjustConfig_other.index = index;

                }

            }
            if(openAlpha){

                confog=confog+" @adjust openalpha 1";
            }

            // The watermark step needs both this instance's watermark and the static
            // Watermark.source to be non-null.
            if(watermark!=null&&Watermark.source!=null){

                // String.format with %f prints each coordinate with six decimals in the default
                // locale, so 0.5 becomes 0.500000, and leaves a trailing space.
                confog = String.format("%s @watermark %f %f %f %f ", confog,watermark.getStartPoint().x,watermark.getStartPoint().y,watermark.getEndPoint().x,watermark.getEndPoint().y);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return confog;
    }


    /**
     * Current rule builder, used by getConfig and the two intensity-to-view methods. Unlike
     * buildLegacyConfig it has no catch, so a missing map entry throws out of the method. It adds
     * face geometry, blur, monochrome, haze, hsv, colour multiply, three-slot hsl and levels,
     * colour balance, bilateral smoothing and a procedural vignette. It also folds each
     * multi-slider filter into one command and records in paramIndex which argument each slider
     * fills.
     */
    public String buildConfig(){

        String confog = "";

        int index = 0;

        // When face editing is on, slimface always takes position 0, so every later step in the
        // chain is shifted by one.
        if(faceEditEnabled){//face geometry comes first

            AdjustConfig livadjustConfig_faceglobal  = filterParams.get(FilterType.FACE_GLOBAL.getCurString());
            livadjustConfig_faceglobal.index=-1;

            confog = confog + " @slimface 0 0 ";

            livadjustConfig_faceglobal.index=index;
            index++;

            //小脸效果

            AdjustConfig livadjustConfig_smallface  = filterParams.get(FilterType.FACE_SMALLFACE.getCurString());

            livadjustConfig_smallface.index = -1;

            if(livadjustConfig_smallface.value != livadjustConfig_smallface.defaultValue ) {
                confog = confog + " @smallface " + livadjustConfig_smallface.value + " "+ smallFaceEndPoint.x + " " + smallFaceEndPoint.y +" " +  smallFaceStartPoint.x+ " " + smallFaceStartPoint.y;
                // The literal 1 equals the counter at this point, because slimface has already
                // taken position 0 and nothing else runs in between.
                livadjustConfig_smallface.index = 1;
                index++;


            }
            //大眼效果

            AdjustConfig livadjustConfig_bigeye  = filterParams.get(FilterType.FACE_BIGEYE.getCurString());
            livadjustConfig_bigeye.index = -1;

            if(livadjustConfig_bigeye.value != livadjustConfig_bigeye.defaultValue)
            {
                // Big eye's position depends on whether small face was emitted: 1 without it, 2
                // with it.
                confog = confog + " @bigeye " + livadjustConfig_bigeye.value + " " + bigEyeLeftPoint.x + " " + bigEyeLeftPoint.y + " " + bigEyeRightPoint.x + " " + bigEyeRightPoint.y;
                livadjustConfig_bigeye.index = index;
                index++;

            }

        }

        ///******************************普通滤镜***********************************///
        AdjustConfig livadjustConfig_brightness  = filterParams.get(FilterType.BRIGHTNESS.getCurString());
        livadjustConfig_brightness.index = -1;
        // From here the plain adjustments follow the same reset-then-record pattern as the legacy
        // builder, with exact float comparison against each default.
        if (livadjustConfig_brightness.value != livadjustConfig_brightness.defaultValue) {
            confog = confog + " @adjust brightness "+ livadjustConfig_brightness.value;
            livadjustConfig_brightness.index = index;

            index++;

        }


        AdjustConfig livadjustConfig_contrast  = filterParams.get(FilterType.CONTRAST.getCurString());
        livadjustConfig_contrast.index = -1;
        if (livadjustConfig_contrast.value != livadjustConfig_contrast.defaultValue) {
            confog = confog + " @adjust contrast "+ livadjustConfig_contrast.value;
            livadjustConfig_contrast.index = index;

            index++;

        }


        AdjustConfig livadjustConfig_saturation  = filterParams.get(FilterType.SATURATION.getCurString());
        livadjustConfig_saturation.index = -1;
        if (livadjustConfig_saturation.value != livadjustConfig_saturation.defaultValue) {
            confog = confog + " @adjust saturation "+ livadjustConfig_saturation.value;
            livadjustConfig_saturation.index = index;

            index++;

        }


        AdjustConfig livadjustConfig_sharp  = filterParams.get(FilterType.SHARPEN.getCurString());
        livadjustConfig_sharp.index = -1;
        if (livadjustConfig_sharp.value != livadjustConfig_sharp.defaultValue) {
            confog = confog + " @adjust sharpen "+ livadjustConfig_sharp.value;
            livadjustConfig_sharp.index = index;

            index++;

        }

        AdjustConfig livadjustConfig_uniform_Temperature= filterParams.get(FilterType.Whitebalance_Temp.getCurString());
        livadjustConfig_uniform_Temperature.index = -1;
        // Temperature and tint share one command, so each records which argument it fills:
        // temperature the first, tint the second. The apply methods send this slot number along
        // with the shared position, so one slider updates only its own argument.
        livadjustConfig_uniform_Temperature.paramIndex = 1;
        AdjustConfig livadjustConfig_uniform_Tint = filterParams.get(FilterType.Whitebalance_Tint.getCurString());
        livadjustConfig_uniform_Tint.index = -1;
        livadjustConfig_uniform_Tint.paramIndex = 2;

        //白平衡效果
        if(livadjustConfig_uniform_Temperature.value != livadjustConfig_uniform_Temperature.defaultValue ||
                livadjustConfig_uniform_Tint.value != livadjustConfig_uniform_Tint.defaultValue){

            // Either slider off its default emits both values and gives both entries the same
            // position. Example: temperature moved with tint at its default still sends tint's
            // default value as the second argument.
            confog = confog +" @adjust whitebalance "+livadjustConfig_uniform_Temperature.value+" "+livadjustConfig_uniform_Tint.value;
            livadjustConfig_uniform_Temperature.index = index;
            livadjustConfig_uniform_Tint.index = index;

            index++;

        }

        AdjustConfig livadjustConfig_shadowhighlight_highlight = filterParams.get(FilterType.Shadowhighlight_Hightlight.getCurString());
        livadjustConfig_shadowhighlight_highlight.index = -1;
        livadjustConfig_shadowhighlight_highlight.paramIndex = 2;



        AdjustConfig livadjustConfig_shadowhighlight_shadow = filterParams.get(FilterType.Shadowhighlight_Shadow.getCurString());
        livadjustConfig_shadowhighlight_shadow.index = -1;
        livadjustConfig_shadowhighlight_shadow.paramIndex = 1;

        //暗部调节

        if(livadjustConfig_shadowhighlight_highlight.value != livadjustConfig_shadowhighlight_highlight.defaultValue ||
                livadjustConfig_shadowhighlight_shadow.value != livadjustConfig_shadowhighlight_shadow.defaultValue ){

            // Shadow is written first and highlight second, matching the paramIndex values 1 and 2
            // set above, even though highlight is looked up first.
            confog = confog +" @adjust shadowhighlight "+livadjustConfig_shadowhighlight_shadow.value+" "+livadjustConfig_shadowhighlight_highlight.value ;
            livadjustConfig_shadowhighlight_highlight.index = index;
            livadjustConfig_shadowhighlight_shadow.index = index;

            index++;

        }




        //曝光度

        AdjustConfig livadjustConfig_exposure = filterParams.get(FilterType.EXPOSURE.getCurString());

        livadjustConfig_exposure.index = -1;

        if(livadjustConfig_exposure.value!= livadjustConfig_exposure.defaultValue){

            confog=confog +" @adjust exposure "+ livadjustConfig_exposure.value;

            livadjustConfig_exposure.index = index;

            index++;

        }

        //模糊

        AdjustConfig livadjustConfig_blur= filterParams.get(FilterType.BLUR.getCurString());

        livadjustConfig_blur.index = -1;

        if(livadjustConfig_blur.value != livadjustConfig_blur.defaultValue){

            // Blur uses the lerp form, with a fixed 1 after the value.
            confog=confog + " @blur lerp "+livadjustConfig_blur.value+" 1 ";

            livadjustConfig_blur.index = index;

            index++;

        }



        //色调调节

        AdjustConfig livadjustConfig_hue = filterParams.get(FilterType.HUE.getCurString());
        livadjustConfig_hue.index = -1;
        if(livadjustConfig_hue.value != livadjustConfig_hue.defaultValue) {
            // The single hue slider emits its own hsl command with 0 0. This is separate from the
            // three-slot hsl command further down, so both can be in the chain at once.
            confog = confog + " @adjust hsl " + livadjustConfig_hue.value + " 0 0 ";
            livadjustConfig_hue.index = index;

            index++;
        }




        AdjustConfig livadjustConfig_bw_red = filterParams.get(FilterType.BW_RED.getCurString());
        livadjustConfig_bw_red.index = -1;
        // Argument slots follow the written order red, green, blue, cyan, magenta, yellow: cyan is
        // slot 4, megenta 5 and yellow 6, even though the entries are looked up in a different
        // order.
        livadjustConfig_bw_red.paramIndex = 1;
        AdjustConfig livadjustConfig_bw_green = filterParams.get(FilterType.BW_GREEN.getCurString());
        livadjustConfig_bw_green.index = -1;
        livadjustConfig_bw_green.paramIndex = 2;
        AdjustConfig livadjustConfig_bw_blue = filterParams.get(FilterType.BW_BLUE.getCurString());
        livadjustConfig_bw_blue.index = -1;
        livadjustConfig_bw_blue.paramIndex = 3;
        AdjustConfig livadjustConfig_bw_megenta = filterParams.get(FilterType.BW_MEGENTA.getCurString());
        livadjustConfig_bw_megenta.index = -1;
        livadjustConfig_bw_megenta.paramIndex = 5;
        AdjustConfig livadjustConfig_bw_yellow = filterParams.get(FilterType.BW_YELLOW.getCurString());
        livadjustConfig_bw_yellow.index = -1;
        livadjustConfig_bw_yellow.paramIndex = 6;
        AdjustConfig livadjustConfig_bw_cyan = filterParams.get(FilterType.BW_CYAN.getCurString());
        livadjustConfig_bw_cyan.index = -1;
        livadjustConfig_bw_cyan.paramIndex = 4;

        if(livadjustConfig_bw_cyan.value!=livadjustConfig_bw_cyan.defaultValue  ||
                livadjustConfig_bw_yellow.value != livadjustConfig_bw_yellow.defaultValue ||
                livadjustConfig_bw_megenta.value != livadjustConfig_bw_megenta.defaultValue  ||
                livadjustConfig_bw_blue.value != livadjustConfig_bw_blue.defaultValue  ||
                livadjustConfig_bw_green.value != livadjustConfig_bw_green.defaultValue ||
                livadjustConfig_bw_red.value != livadjustConfig_bw_red.defaultValue  ){

            // All six values are sent whenever any one of them is off its default, and all six
            // entries share the one position.
            confog = confog + " @adjust monochrome "+ livadjustConfig_bw_red.value+" "+ livadjustConfig_bw_green.value+" "+livadjustConfig_bw_blue.value+" "+livadjustConfig_bw_cyan.value+" "+livadjustConfig_bw_megenta.value+" "+livadjustConfig_bw_yellow.value+" ";
            livadjustConfig_bw_red.index  = index ;
            livadjustConfig_bw_green.index    = index ;
            livadjustConfig_bw_blue.index    = index ;
            livadjustConfig_bw_megenta.index    = index ;
            livadjustConfig_bw_yellow.index    = index ;
            livadjustConfig_bw_cyan.index   = index ;

            index++;

        }



        AdjustConfig livadjustConfig_haze_distance = filterParams.get(FilterType.HAZE_DISTANCE.getCurString());
        livadjustConfig_haze_distance.index = -1;
        livadjustConfig_haze_distance.paramIndex = 1;
        AdjustConfig livadjustConfig_haze_slope = filterParams.get(FilterType.HAZE_SLOPE.getCurString());
        livadjustConfig_haze_slope.index = -1;
        livadjustConfig_haze_slope.paramIndex = 2;
        AdjustConfig livadjustConfig_haze_r = filterParams.get(FilterType.HAZE_R.getCurString());
        livadjustConfig_haze_r.index = -1;
        livadjustConfig_haze_r.paramIndex = 3;
        AdjustConfig livadjustConfig_haze_g = filterParams.get(FilterType.HAZE_G.getCurString());
        livadjustConfig_haze_g.index = -1;
        livadjustConfig_haze_g.paramIndex = 4;

        AdjustConfig livadjustConfig_haze_b = filterParams.get(FilterType.HAZE_B.getCurString());
        livadjustConfig_haze_b.index = -1;
        livadjustConfig_haze_b.paramIndex = 5;

        if (livadjustConfig_haze_b.value != livadjustConfig_haze_b.defaultValue  ||
                livadjustConfig_haze_g.value != livadjustConfig_haze_g.defaultValue  ||
                livadjustConfig_haze_r.value != livadjustConfig_haze_r.defaultValue || livadjustConfig_haze_slope.value != livadjustConfig_haze_slope.defaultValue
                || livadjustConfig_haze_distance.value != livadjustConfig_haze_distance.defaultValue){

            // Haze sends distance, slope, then the three colour components, matching slots 1 to 5.
            confog = confog + " @style haze " + livadjustConfig_haze_distance.value + " " + livadjustConfig_haze_slope.value + " " + livadjustConfig_haze_r.value +
                    " " + livadjustConfig_haze_g.value + " " + livadjustConfig_haze_b.value + " ";
            livadjustConfig_haze_distance.index  = index;
            livadjustConfig_haze_slope.index  = index;
            livadjustConfig_haze_r.index  = index;
            livadjustConfig_haze_g.index   = index;
            livadjustConfig_haze_b.index   = index;

            index++;

        }

        AdjustConfig livadjustConfig_hsv_red = filterParams.get(FilterType.HSV_RED.getCurString());
        livadjustConfig_hsv_red.index = -1;
        livadjustConfig_hsv_red.paramIndex = 1;
        AdjustConfig livadjustConfig_hsv_green = filterParams.get(FilterType.HSV_GREEN.getCurString());
        livadjustConfig_hsv_green.index = -1;
        livadjustConfig_hsv_green.paramIndex = 2;
        AdjustConfig livadjustConfig_hsv_blue = filterParams.get(FilterType.HSV_BLUE.getCurString());
        livadjustConfig_hsv_blue.index= -1;
        livadjustConfig_hsv_blue.paramIndex = 3;
        AdjustConfig livadjustConfig_hsv_megenta = filterParams.get(FilterType.HSV_MEGENTA.getCurString());
        livadjustConfig_hsv_megenta.index = -1;
        livadjustConfig_hsv_megenta.paramIndex = 4;
        AdjustConfig livadjustConfig_hsv_yellow = filterParams.get(FilterType.HSV_YELLOW.getCurString());
        livadjustConfig_hsv_yellow.index = -1;
        livadjustConfig_hsv_yellow.paramIndex = 5;
        AdjustConfig livadjustConfig_hsv_cyan = filterParams.get(FilterType.HSV_CYAN.getCurString());
        livadjustConfig_hsv_cyan.index = -1;
        livadjustConfig_hsv_cyan.paramIndex = 6;

        if(livadjustConfig_hsv_cyan.value!= livadjustConfig_hsv_cyan.defaultValue||
                livadjustConfig_hsv_yellow.value!= livadjustConfig_hsv_yellow.defaultValue||
                livadjustConfig_hsv_megenta.value!= livadjustConfig_hsv_megenta.defaultValue||
                livadjustConfig_hsv_blue.value!= livadjustConfig_hsv_blue.defaultValue||
                livadjustConfig_hsv_green.value!= livadjustConfig_hsv_green.defaultValue||
                livadjustConfig_hsv_red.value!= livadjustConfig_hsv_red.defaultValue){

            // hsv writes red, green, blue, megenta, yellow, cyan, which matches slots 1 to 6 set
            // above; this order differs from the monochrome command's.
            confog=confog +" @adjust hsv "+livadjustConfig_hsv_red.value+" "+livadjustConfig_hsv_green.value+" "+livadjustConfig_hsv_blue.value+" "+livadjustConfig_hsv_megenta.value+" "+livadjustConfig_hsv_yellow.value+" "+livadjustConfig_hsv_cyan.value;

            livadjustConfig_hsv_red.index = index ;
            livadjustConfig_hsv_green.index = index ;
            livadjustConfig_hsv_blue.index = index ;
            livadjustConfig_hsv_megenta.index = index ;
            livadjustConfig_hsv_yellow.index = index ;
            livadjustConfig_hsv_cyan.index = index ;

            index++;

        }


        AdjustConfig livadjustConfig_colorm_R = filterParams.get(FilterType.COLORM_RED.getCurString());
        livadjustConfig_colorm_R.index = -1;
        livadjustConfig_colorm_R.paramIndex = 1;
        AdjustConfig livadjustConfig_colorm_G = filterParams.get(FilterType.COLORM_GREEN.getCurString());
        livadjustConfig_colorm_G.index = -1;
        livadjustConfig_colorm_G.paramIndex = 2;
        AdjustConfig livadjustConfig_colorm_B = filterParams.get(FilterType.COLORM_BLUE.getCurString());
        livadjustConfig_colorm_B.index = -1;
        livadjustConfig_colorm_B.paramIndex = 3;

        if(livadjustConfig_colorm_B.value != livadjustConfig_colorm_B.defaultValue || livadjustConfig_colorm_G.value != livadjustConfig_colorm_G.defaultValue || livadjustConfig_colorm_R.value != livadjustConfig_colorm_R.defaultValue ){

            // Colour multiply uses the vec form, with red, green and blue in slots 1 to 3.
            confog=confog + " @colormul vec " + livadjustConfig_colorm_R.value +" " + livadjustConfig_colorm_G.value +" " + livadjustConfig_colorm_B.value;
            livadjustConfig_colorm_R.index = index;
            livadjustConfig_colorm_G.index = index;
            livadjustConfig_colorm_B.index = index;
            index++;


        }



        AdjustConfig livadjustConfig_HSV_Hue = filterParams.get(FilterType.HSL_HUE.getCurString());
        livadjustConfig_HSV_Hue.index = -1;
        livadjustConfig_HSV_Hue.paramIndex = 1;
        AdjustConfig livadjustConfig_HSV_Statutation = filterParams.get(FilterType.HSL_SATURATION.getCurString());
        livadjustConfig_HSV_Statutation.index = -1;
        livadjustConfig_HSV_Statutation.paramIndex = 2;
        AdjustConfig livadjustConfig_HSV_LUMINANCE = filterParams.get(FilterType.HSL_LUMINANCE.getCurString());
        livadjustConfig_HSV_LUMINANCE.index = -1;
        livadjustConfig_HSV_LUMINANCE.paramIndex = 3;


        if(livadjustConfig_HSV_Hue.value != livadjustConfig_HSV_Hue.defaultValue || livadjustConfig_HSV_Statutation.value != livadjustConfig_HSV_Statutation.defaultValue || livadjustConfig_HSV_LUMINANCE.value != livadjustConfig_HSV_LUMINANCE.defaultValue ) {

            // Hue, saturation and luminance fill slots 1 to 3 of one hsl command.
            confog = confog + " @adjust hsl " + livadjustConfig_HSV_Hue.value +" " + livadjustConfig_HSV_Statutation.value+" "+ livadjustConfig_HSV_LUMINANCE.value ;
            livadjustConfig_HSV_Hue.index = index;
            livadjustConfig_HSV_Statutation.index = index;
            livadjustConfig_HSV_LUMINANCE.index = index;
            index++;
        }

        AdjustConfig livadjustConfig_level_r = filterParams.get(FilterType.LEVEL_Light.getCurString());
        livadjustConfig_level_r.index = -1;
        // level_r holds LEVEL_Light in slot 2, level_b holds LEVEL_Dark in slot 1 and level_g
        // holds LEVEL_GAMMA in slot 3; the command writes dark, light, gamma in that order.
        livadjustConfig_level_r.paramIndex = 2;
        AdjustConfig livadjustConfig_level_b = filterParams.get(FilterType.LEVEL_Dark.getCurString());
        livadjustConfig_level_b.index = -1;
        livadjustConfig_level_b.paramIndex = 1;
        AdjustConfig livadjustConfig_level_g = filterParams.get(FilterType.LEVEL_GAMMA.getCurString());
        livadjustConfig_level_g.index = -1;
        livadjustConfig_level_g.paramIndex = 3;

        if(livadjustConfig_level_g.value!=livadjustConfig_level_g.defaultValue||livadjustConfig_level_b.value!=livadjustConfig_level_b.defaultValue||livadjustConfig_level_r.value!=livadjustConfig_level_r.defaultValue){

            confog=confog+" @adjust level "+livadjustConfig_level_b.value+" "+ livadjustConfig_level_r.value +" "+livadjustConfig_level_g.value;
            livadjustConfig_level_r.index = index;
            livadjustConfig_level_b.index = index;
            livadjustConfig_level_g.index = index;
            index++;


        }


        AdjustConfig livadjustConfig_colorbalance_redshift = filterParams.get(FilterType.COLORBALANCE_REDSHIFT.getCurString());
        livadjustConfig_colorbalance_redshift.index = -1;
        livadjustConfig_colorbalance_redshift.paramIndex = 1;

        AdjustConfig livadjustConfig_colorbalance_greenshift = filterParams.get(FilterType.COLORBALANCE_GREENSHIFT.getCurString());
        livadjustConfig_colorbalance_greenshift.index = -1;
        livadjustConfig_colorbalance_greenshift.paramIndex = 2;
        AdjustConfig livadjustConfig_colorbalance_blueshift = filterParams.get(FilterType.COLORBALANCE_BLUESHIFT.getCurString());
        livadjustConfig_colorbalance_blueshift.index = -1;
        livadjustConfig_colorbalance_blueshift.paramIndex = 3;

        if(livadjustConfig_colorbalance_greenshift.value!=livadjustConfig_colorbalance_greenshift.defaultValue||livadjustConfig_colorbalance_blueshift.value!= livadjustConfig_colorbalance_blueshift.defaultValue||livadjustConfig_colorbalance_redshift.value!=livadjustConfig_colorbalance_redshift.defaultValue){

            // Colour balance sends the red, green and blue shifts in slots 1 to 3.
            confog = confog +" @adjust colorbalance " +livadjustConfig_colorbalance_redshift.value+" "+livadjustConfig_colorbalance_greenshift.value+" "+livadjustConfig_colorbalance_blueshift.value;
            livadjustConfig_colorbalance_redshift.index  = index ;
            livadjustConfig_colorbalance_greenshift.index = index ;
            livadjustConfig_colorbalance_blueshift.index = index ;
            index++;

        }

        AdjustConfig livadjustConfig_bilateral_blurscale = filterParams.get(FilterType.Bilateral_BlurScale.getCurString());
        livadjustConfig_bilateral_blurscale.index = -1;
        livadjustConfig_bilateral_blurscale.paramIndex = 1;


        AdjustConfig livadjustConfig_bilateral_distancefactor = filterParams.get(FilterType.Bilateral_DistanceFactor.getCurString());
        livadjustConfig_bilateral_distancefactor.index = -1;
        livadjustConfig_bilateral_distancefactor.paramIndex = 2;

        AdjustConfig livadjustConfig_bilateral_repeattime = filterParams.get(FilterType.Bilateral_RepeatTime.getCurString());
        livadjustConfig_bilateral_repeattime.index = -1;
        livadjustConfig_bilateral_repeattime.paramIndex = 3;
        //高斯双边滤波 美颜

        if(livadjustConfig_bilateral_blurscale.value != livadjustConfig_bilateral_blurscale.defaultValue || livadjustConfig_bilateral_distancefactor.value != livadjustConfig_bilateral_distancefactor.defaultValue || livadjustConfig_bilateral_repeattime.value != livadjustConfig_bilateral_repeattime.defaultValue){
            // Bilateral smoothing sends blur scale, distance factor and repeat count in slots 1 to
            // 3, followed by a trailing space.
            confog = confog + " @beautify bilateral " + livadjustConfig_bilateral_blurscale.value +" " + livadjustConfig_bilateral_distancefactor.value + " " + livadjustConfig_bilateral_repeattime.value + " ";
            livadjustConfig_bilateral_distancefactor.index =  index;
            livadjustConfig_bilateral_blurscale.index =  index;
            livadjustConfig_bilateral_repeattime.index =  index;


            index++;

        }









        //极致美颜

        AdjustConfig livadjustConfig_beautify  = filterParams.get(FilterType.Beautify.getCurString());
        livadjustConfig_beautify.index = -1;

        if (livadjustConfig_beautify.value != livadjustConfig_beautify.defaultValue) {
            // Here face beautify sends only the value, without the fixed sizes the legacy builder
            // adds.
            confog = confog + " @beautify face " + livadjustConfig_beautify.value + " ";
            livadjustConfig_beautify.index = index;

            index++;
        }

        if (pixelBlendEnabled) {
            AdjustConfig livadjustConfig_blend = filterParams.get(FilterType.ColorBlend.getCurString());
            livadjustConfig_blend.index = -1;

            // Same truncation as the legacy builder, with a float multiplier: value 0.5 gives 50,
            // written as 50.0.
            float blendIntentsity = (int) (100.0f * livadjustConfig_blend.value);
            if (blendIntentsity > 0) {
                confog = confog + " @pixblend " + pixelBlend.getEnumString() + " " + blendColor[0] + " " + blendColor[1] + " " + blendColor[2] + "  1 " + blendIntentsity;

                livadjustConfig_blend.index = index;

                index++;
            }
        }

        AdjustConfig livadjustConfig_lut = filterParams.get(FilterType.FILTER_LOOKUP.getCurString());
        livadjustConfig_lut.index = -1;
        // The steps from the lookup table through the mask mirror the legacy builder. The
        // difference is that the glitch text now comes before the light leak and mask rather than
        // after the vignette.
        if (isSet(lutPath) && livadjustConfig_lut.value > 0) {
            confog = confog + " @adjust newlut " + lutPath + " " + livadjustConfig_lut.value;
            livadjustConfig_lut.index = index;

            index++;
        }

        AdjustConfig livadjustConfig_grandient = filterParams.get(FilterType.Gradient.getCurString());
        livadjustConfig_grandient.index = -1;

        if (isSet(gradientPath) && livadjustConfig_grandient.value > 0) {
            confog = confog + " @krblend " + gradientBlend.getEnumString()
                    + " " + gradientPath + " " + (int) (livadjustConfig_grandient.value * 100)
                    + " " + livadjustConfig_grandient.extraX + " " + livadjustConfig_grandient.extraY + " " + livadjustConfig_grandient.extraZ + " " + livadjustConfig_grandient.extraW;


            livadjustConfig_grandient.index = index;

            index++;
        }

        AdjustConfig livadjustConfig_grain = filterParams.get(FilterType.Grain.getCurString());

        livadjustConfig_grain.index = -1;

        if (isSet(grainPath) && livadjustConfig_grain.value > 0) {
            confog = confog + " @blend " + "colordodge" + " " + grainPath + " " + (int) (livadjustConfig_grain.value * 100) + " " + livadjustConfig_grain.extraX + " " + livadjustConfig_grain.extraY + " " + livadjustConfig_grain.extraZ + " " + livadjustConfig_grain.extraW;
            livadjustConfig_grain.index = index;

            index++;

        }

        AdjustConfig livadjustConfig_ifImage = filterParams.get(FilterType.IFIMAGE.getCurString());

        livadjustConfig_ifImage.index = -1;
        if(imagePath.contentEquals("")== false)
        {
            livadjustConfig_ifImage.index = index;
            confog = confog + imagePath +" "+ livadjustConfig_ifImage.value ;
            index++;
        }


        AdjustConfig livadjustConfig_emboss = filterParams.get(FilterType.EMBOSS.getCurString());
        livadjustConfig_emboss.index = -1;
        if (livadjustConfig_emboss.value > 0) {
            livadjustConfig_emboss.index = index;
            confog = confog + " @adjust emboss2 " + livadjustConfig_emboss.value;
            index++;
        }


        AdjustConfig livadjustConfig_3d_effect = filterParams.get(FilterType.ThreeD_Effect.getCurString());
        livadjustConfig_3d_effect.index = -1;
        if (livadjustConfig_3d_effect.value > 0) {

            confog = confog + " @adjust chromaticabberation " + threeDEffect + " " + livadjustConfig_3d_effect.value;

            livadjustConfig_3d_effect.index = index;

            index++;
        }


        AdjustConfig livadjustConfig_glitchconfig = filterParams.get(FilterType.GLITCH.getCurString());
        livadjustConfig_glitchconfig.index = -1;
        if (glitchConfig.length() > 0) {
            confog = confog + " " + glitchConfig;
            livadjustConfig_glitchconfig.index = index;
            index++;
        }


        AdjustConfig livadjustConfig_leak = filterParams.get(FilterType.LightLeak.getCurString());

        livadjustConfig_leak.index = -1;

        if (isSet(lightLeakPath) && livadjustConfig_leak.value > 0) {
            confog = confog + " @blend " + lightLeakBlend.getEnumString() + " " + lightLeakPath + " " + (int) (livadjustConfig_leak.value * 100) + " " + livadjustConfig_leak.extraX + " " + livadjustConfig_leak.extraY + " " + livadjustConfig_leak.extraZ + " " + livadjustConfig_leak.extraW;
            livadjustConfig_leak.index = index;
            index++;
        }

        AdjustConfig livadjustConfig_mask = filterParams.get(FilterType.MASKILTER.getCurString());
        livadjustConfig_mask.index = -1;

        if (isSet(maskPath) && livadjustConfig_mask.value > 0) {
            confog = confog + " @krblend " + maskBlend.getEnumString() + " " + maskPath + " " + (int) (livadjustConfig_mask.value * 100) + " " + livadjustConfig_mask.extraX + " " + livadjustConfig_mask.extraY + " " + livadjustConfig_mask.extraZ + " " + livadjustConfig_mask.extraW;
            livadjustConfig_mask.index = index;
            index++;
        }

        AdjustConfig livadjustConfig_vignetteRange = filterParams.get(FilterType.VIGNETTE_RANGE.getCurString());
        // The procedural vignette uses two sliders: low range in slot 1 and range in slot 2.
        livadjustConfig_vignetteRange.index = -1;
        livadjustConfig_vignetteRange.paramIndex = 2;
        AdjustConfig livadjustConfig_vignetteLowrange = filterParams.get(FilterType.VIGNETTE_LOW.getCurString());
        livadjustConfig_vignetteLowrange.index = -1;
        livadjustConfig_vignetteLowrange.paramIndex = 1;

        AdjustConfig livadjustConfig_vignette = filterParams.get(FilterType.VIGNETTE.getCurString());
        livadjustConfig_vignette.index = -1;
        // A vignette texture takes priority. When isSet accepts the path and the value is above
        // zero, the texture is blended with the fixed mode mix, and the two procedural sliders are
        // skipped and keep index -1.
        if(isSet(vignettePath) && livadjustConfig_vignette.value > 0){
            confog = confog + " @blend mix" + " " + vignettePath + " " + (int)(livadjustConfig_vignette.value * 100) + " " + livadjustConfig_vignette.extraX + " " + livadjustConfig_vignette.extraY + " " + livadjustConfig_vignette.extraZ + " " + livadjustConfig_vignette.extraW;
            livadjustConfig_vignette.index = index;
            index++;
        }else if(livadjustConfig_vignetteRange.value != livadjustConfig_vignetteRange.defaultValue || livadjustConfig_vignetteLowrange.value != livadjustConfig_vignetteLowrange.defaultValue ){
            // Otherwise the vignette command is emitted if either range slider is off its default,
            // low range first. With the default vignette_1.png path, this branch runs only while
            // the VIGNETTE value is zero or below.
            confog = confog + " @vignette "+ livadjustConfig_vignetteLowrange.value +" " +livadjustConfig_vignetteRange.value;

            livadjustConfig_vignetteRange.index = index;
            livadjustConfig_vignetteLowrange.index = index;

            index++;
        }

        AdjustConfig livadjustConfig_other= filterParams.get(FilterType.OTHERCONFIG.getCurString());
        if(livadjustConfig_other != null){

            if(isSet(otherConfig)){
                livadjustConfig_other.index = -1;
                confog = confog +" "+ otherConfig ;
                // The position is recorded without advancing the counter; only openalpha and the
                // watermark follow, and neither records anything.
                livadjustConfig_other.index = index;

            }

        }
        if(openAlpha){
            confog=confog+" @adjust openalpha 1";
        }
        if(watermark!=null&&Watermark.source!=null){

            confog = String.format("%s @watermark %f %f %f %f ",confog,watermark.getStartPoint().x,watermark.getStartPoint().y,watermark.getEndPoint().x,watermark.getEndPoint().y);
        }


        // Most steps begin with a space, so a non-empty rule normally starts with one. With
        // nothing active and no watermark, the result is the empty string.
        return confog;


    }

    public String getGradientPath() {
        return gradientPath;
    }

    /**
     * Display name of the current gradient mode, from the mode's getBlendTypeName rather than the
     * getEnumString text that goes into the rule.
     */
    public String getGradientBlendName() {
        return gradientBlend.getBlendTypeName();
    }

    public String getLightLeakPath() {
        return lightLeakPath;
    }

    public String getLightLeakBlendName() {
        return lightLeakBlend.getBlendTypeName();
    }

    public String getLutPath() {
        return lutPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getMaskBlendName() {
        return maskBlend.getBlendTypeName();
    }

    public int getThreeDEffect() {
        return threeDEffect;
    }



    /**
     * Stores the type's numeric value, which the 3D step sends before the slider value and
     * getConfigMap reports.
     */
    public void setThreeDEffect(ThreeDEffectType type) {

        threeDEffect = type.value;

    }

    /**
     * Only toggles the flag. The colour array keeps whatever was written before; a new instance
     * starts with all zeros.
     */
    public void setPixelBlendEnabled(boolean enabled) {

        pixelBlendEnabled = enabled;
    }

    /**
     * Turns pixel blending on and writes the colour into the existing array in place, so a
     * reference obtained from getBlendColor sees the change.
     */
    public void enableBlendColor(float r, float g, float b) {
        pixelBlendEnabled = true;
        blendColor[0] = r;
        blendColor[1] = g;
        blendColor[2] = b;
    }

    public void setGradientPath(String path) {
        this.gradientPath = path;

    }

    //渐变混合模式轮换
    public void nextGradientBlend() {
        // Cycle of six: softlight, screen, color, overlay, colordodge, add, then back to
        // softlight. The default overlay moves to colordodge first; a mode outside this cycle is
        // left unchanged.
        BlendMode current = this.gradientBlend;
        if (current == BlendMode.SOFTLIGHT) {
            this.gradientBlend = BlendMode.SCREEN;
        } else if (current == BlendMode.SCREEN) {
            this.gradientBlend = BlendMode.COLOR;
        } else if (current == BlendMode.COLOR) {
            this.gradientBlend = BlendMode.OVERLAY;
        } else if (current == BlendMode.OVERLAY) {
            this.gradientBlend = BlendMode.COLORDODGE;
        } else if (current == BlendMode.COLORDODGE) {
            this.gradientBlend = BlendMode.ADD;
        } else if (current == BlendMode.ADD) {
            this.gradientBlend = BlendMode.SOFTLIGHT;
        }
    }

    //漏光混合模式轮换
    public void nextLightLeakBlend() {
        // Cycle of five: add, lighten, color, vividlight, softlight, then back to add. The default
        // lighten moves to color; other modes stay put.
        BlendMode current = this.lightLeakBlend;
        if (current == BlendMode.ADD) {
            this.lightLeakBlend = BlendMode.LIGHTEN;
        } else if (current == BlendMode.LIGHTEN) {
            this.lightLeakBlend = BlendMode.COLOR;
        } else if (current == BlendMode.COLOR) {
            this.lightLeakBlend = BlendMode.VIVIDLIGHT;
        } else if (current == BlendMode.VIVIDLIGHT) {
            this.lightLeakBlend = BlendMode.SOFTLIGHT;
        } else if (current == BlendMode.SOFTLIGHT) {
            this.lightLeakBlend = BlendMode.ADD;
        }
    }

    //mask混合模式轮换
    public void nextMaskBlend() {
        // Cycle of four: addrev, darken, hardlight, softlight, then back to addrev. The default
        // hardlight moves to softlight; other modes stay put.
        BlendMode current = this.maskBlend;
        if (current == BlendMode.ADDREV) {
            this.maskBlend = BlendMode.DARKEN;
        } else if (current == BlendMode.DARKEN) {
            this.maskBlend = BlendMode.HARDLIGHT;
        } else if (current == BlendMode.HARDLIGHT) {
            this.maskBlend = BlendMode.SOFTLIGHT;
        } else if (current == BlendMode.SOFTLIGHT) {
            this.maskBlend = BlendMode.ADDREV;
        }
    }


    //the names the camera, the editor and the collage panels use
    public String getConfig() {
        // Builds a fresh rule on each call, which also rewrites every visited entry's index and
        // paramIndex.
        return buildConfig();
    }

    public AdjustConfig filterConfigOf(FilterType filterType) {
        return getFilterParam(filterType);
    }

    public void cycleLightLeakBlend() {
        nextLightLeakBlend();
    }

    /**
     * Same as cycleLightLeakBlend; both step the light leak mode once.
     */
    public void switchLightLeakType() {
        nextLightLeakBlend();
    }

    public void cycleMaskBlend() {
        nextMaskBlend();
    }

    public void switchGradientType() {
        nextGradientBlend();
    }

    public String lightLeakTypeName() {
        return getLightLeakBlendName();
    }

    public String maskTypeName() {
        return getMaskBlendName();
    }

    public String gradientTypeName() {
        return getGradientBlendName();
    }

    /**
     * Only stores the path; the lookup step also needs a FILTER_LOOKUP value above zero.
     */
    public void setLookupFilter(String path) {
        setLutPath(path);
    }

    public void setLightLeak(String path) {
        setLightLeakPath(path);
    }

    /**
     * Sets the grain texture, which is always blended with colordodge.
     */
    public void setDust(String path) {
        setGrainPath(path);
    }

    public void setGradient(String path) {
        setGradientPath(path);
    }

    /**
     * Same as enableBlendColor, so it also switches pixel blending on.
     */
    public void setColorBlend(float r, float g, float b) {
        enableBlendColor(r, g, b);
    }

    public void setBlendFlag(boolean enabled) {
        setPixelBlendEnabled(enabled);
    }

    //a filter given as a rule of its own, added after the others
    public void setInstagramFilter(String rule) {
        // Takes effect only when isSet accepts the text and filterParams contains an OTHERCONFIG
        // entry.
        otherConfig = rule;
    }

    /**
     * Older slider path, paired with buildLegacyConfig. It stores the value, then checks the
     * view's concrete type. For an image view or either camera view type, an entry not in the
     * chain rebuilds the full legacy rule, and an entry in the chain gets its intensity set at its
     * recorded position without a slot number. Any other view type only gets the value stored, and
     * an unknown filter type does nothing at all.
     */
    @Deprecated
    public void applyIntensity(float intensity, final FilterType filterType, GLSurfaceView glSurfaceView) {

        AdjustConfig adjustConfig = filterParams.get(filterType.getCurString());
        if (adjustConfig == null) return;
        adjustConfig.value = intensity;

        if (glSurfaceView instanceof ImageGLSurfaceView) {
            final ImageGLSurfaceView imageView = (ImageGLSurfaceView) glSurfaceView;
            // index reflects the last build run on this instance, whichever builder it was.
            if (adjustConfig.index < 0) {
                imageView.setFilterWithConfig(buildLegacyConfig());
            } else {
                imageView.setFilterIntensityForIndex(intensity, adjustConfig.index, true);
            }
        } else if (glSurfaceView instanceof CameraGLSurfaceViewWithFrameRender) {
            final CameraGLSurfaceViewWithFrameRender cameraView = (CameraGLSurfaceViewWithFrameRender) glSurfaceView;
            if (adjustConfig.index < 0) {
                cameraView.setFilterWithConfig(buildLegacyConfig());
            } else {
                cameraView.setFilterIntensity(intensity, adjustConfig.index);
            }
        } else if (glSurfaceView instanceof CameraGLSurfaceViewWithTexture) {
            final CameraGLSurfaceViewWithTexture cameraView = (CameraGLSurfaceViewWithTexture) glSurfaceView;
            if (adjustConfig.index < 0) {
                cameraView.setFilterWithConfig(buildLegacyConfig());
            } else {
                cameraView.setFilterIntensity(intensity, adjustConfig.index);
            }
        }

    }



     /**
      * Stores the value only; no view is told, and the new value shows up in the next rule built.
      * An unknown filter type is ignored.
      */
     public void setFilterValue(float intensity, final FilterType filterType){

         AdjustConfig adjustConfig = filterParams.get(filterType.getCurString());
         if (adjustConfig == null) return;
         adjustConfig.value = intensity;


     }

    //realtime apply parameter

    public void applyIntensityToRender(float intensity, final FilterType filterType, CameraGLSurfaceViewWithFrameRender glCameraSurfaceView) {

        // Live slider path for a camera view. The value is stored first, so the rebuild below
        // already includes it.
        AdjustConfig adjustConfig = filterParams.get(filterType.getCurString());
        if (adjustConfig == null) return;
        adjustConfig.value = intensity;

        // With a null view, only the stored value changes.
        if(glCameraSurfaceView != null) {
            // Index -1 means the filter is not in the chain, for example brightness still at its
            // default; the rebuild adds it and assigns a position. Moving a slider back to its
            // default while it holds a position only updates the intensity, so the command stays
            // in the chain until the next rebuild.
            if (adjustConfig.index < 0) {
                glCameraSurfaceView.setFilterWithConfig(buildConfig());

            } else {
                // Glitch is always updated with argument slot 1 and a true flag, whatever its
                // paramIndex.
                if (filterType == FilterType.GLITCH)
                    glCameraSurfaceView.setFilterIntensity(intensity, adjustConfig.index, 1, true);
                else {
                    // Grouped filters pass their slot so only one argument changes; tint, for
                    // example, updates slot 2 of the shared whitebalance command. A negative
                    // paramIndex falls back to the plain call. Entries never given a slot by
                    // buildConfig keep whatever paramIndex their AdjustConfig holds.
                    if(adjustConfig.paramIndex>=0)
                        glCameraSurfaceView.setFilterIntensity(intensity, adjustConfig.index, adjustConfig.paramIndex);
                    else
                    glCameraSurfaceView.setFilterIntensity(intensity, adjustConfig.index);

                }
            }
        }

    }



    /**
     * Image view counterpart of applyIntensityToRender, with the same rule: store the value, then
     * rebuild or update in place.
     */
    public void applyIntensityToImageView(float intensity, final FilterType filterType, ImageGLSurfaceView glSurfaceView) {

        AdjustConfig adjustConfig = filterParams.get(filterType.getCurString());
        if (adjustConfig == null) return;
        adjustConfig.value = intensity;


        if(glSurfaceView != null) {


            if (adjustConfig.index < 0) {
                glSurfaceView.setFilterWithConfig(buildConfig());

            } else {

                if (filterType == FilterType.GLITCH)
                    glSurfaceView.setFilterIntensityForIndexNew(intensity, adjustConfig.index, 1, true);
                else {
                    // Unlike the camera version, paramIndex is passed on whatever its sign,
                    // leaving a negative slot for the image view's method to handle.
                    glSurfaceView.setFilterIntensityForIndexNew(intensity, adjustConfig.index, adjustConfig.paramIndex);

                }
            }
        }

    }


}
