/*
 * Base panel for filter adjustments. A subclass inflates its layout and receives an AdjustDelegate
 * through setFilterDelegate, and the panel routes seek bar values through that delegate to the
 * filter configuration. The delegate supplies either one current FilterConfig or a list of them;
 * the single config is preferred and the list is the fallback. Values go straight to a live GL
 * render view, or, when there is no render view, into the stored config, followed by a refresh
 * request to the delegate. Applying values does nothing while the delegate is null.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DecimalFormat;

import org.wysaid.view.CameraGLSurfaceViewWithFrameRender;
import org.wysaid.view.ImageGLSurfaceView;

import unnamed.AdjustConfig;
import unnamed.AdjustDelegate;
import unnamed.FilterConfig;
import unnamed.FilterType;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class AdjustFilterContainerBaseView extends ConstraintLayout implements TwoLineSeekBar.OnSeekChangeListenerNew {
    public AdjustDelegate delegate = null;

    public AdjustFilterContainerBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdjustFilterContainerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never returns null. It looks up the parameter in the single config, else in the first config
     * of the list, and returns a fresh default AdjustConfig when there is no delegate, no config,
     * or no entry for the type.
     */
    public AdjustConfig getAdjustConfig(FilterType type){
        if(delegate!=null){
            FilterConfig filterConfig = delegate.getFilterConfig();
            if(filterConfig==null && delegate.getFilterConfigs()!=null && delegate.getFilterConfigs().size()>0){
                filterConfig = delegate.getFilterConfigs().get(0);
            }
            if(filterConfig!=null){
                AdjustConfig adjustConfig = filterConfig.getFilterParam(type);
                if(adjustConfig!=null){
                    return adjustConfig;
                }
            }
        }
        return new AdjustConfig();
    }

    public void inflateLayout(int layoutId) {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(layoutId, this, true);
    }

    /**
     * The render view's class picks the call: a camera preview view gets applyIntensityToRender,
     * an image view gets applyIntensityToImageView, and a view of any other class receives
     * nothing. With the list, the same value and type go to every config in order. Only the branch
     * without a view calls refreshRender, passing isShowMask on.
     */
    public void applyFilterValue(FilterType type, float value, boolean isShowMask){
        if(delegate!=null) {
            if(delegate.getRenderView()!=null){ //预览的特效
                if(delegate.getRenderView() instanceof CameraGLSurfaceViewWithFrameRender){
                    if(delegate.getFilterConfig()!=null){
                        delegate.getFilterConfig().applyIntensityToRender(value,type,(CameraGLSurfaceViewWithFrameRender)delegate.getRenderView());
                    }else if (delegate.getFilterConfigs()!=null){
                        for(int index=0; index<delegate.getFilterConfigs().size(); index++){
                            delegate.getFilterConfigs().get(index).applyIntensityToRender(value,type,(CameraGLSurfaceViewWithFrameRender)delegate.getRenderView());
                        }
                    }
                }else if(delegate.getRenderView() instanceof ImageGLSurfaceView){
                    if(delegate.getFilterConfig()!=null){
                        delegate.getFilterConfig().applyIntensityToImageView(value, type, (ImageGLSurfaceView)delegate.getRenderView());
                    }else if (delegate.getFilterConfigs()!=null){
                        for(int index=0; index<delegate.getFilterConfigs().size(); index++){
                            delegate.getFilterConfigs().get(index).applyIntensityToImageView(value, type, (ImageGLSurfaceView)delegate.getRenderView());
                        }
                    }
                }
            }else{  //没有预览界面的特效
                if(delegate.getFilterConfig()!=null){
                    delegate.getFilterConfig().setFilterValue(value, type);
                }else if (delegate.getFilterConfigs()!=null){
                    for(int index=0; index<delegate.getFilterConfigs().size(); index++){
                        delegate.getFilterConfigs().get(index).setFilterValue(value, type);
                    }
                }
                delegate.refreshRender(isShowMask);
            }
        }
    }

    public void applyValue(String path, boolean isShowMask){
        if(delegate!=null) {
            delegate.applyPath(path,isShowMask);
        }
    }

    @Override
    public void onSeekStart(TwoLineSeekBar seekBar) {
    }

    @Override
    public void onSeekChanged(TwoLineSeekBar seekBar, float value, float rawValue) {
        // The bar value is turned into a string with two decimals, so 0.5 becomes "0.50" and 100
        // becomes "100.00". It is applied with the mask shown while dragging.
        applyValue(new DecimalFormat("##0.00").format(value), true);
    }

    @Override
    public void onSeekStopped(TwoLineSeekBar seekBar, float value, float rawValue) {
        // On release an empty path is sent with the mask hidden.
        applyValue("",false);
    }

    public void setFilterDelegate(AdjustDelegate filterDelegate){
        this.delegate = filterDelegate;
        // Hook for subclasses that runs right after the delegate is stored, so an override can
        // already read its configuration.
        onFilterDelegateSet();
    }

    public void onFilterDelegateSet(){

    }

    // The names the panels use: initView/initContainer inflate, updateSeekBars/loadValues/
    // setupAdjustItems fill the bars from the configuration (refresh() runs them when the panel is
    // shown), getConfig/findConfig read a parameter, applySeek/applyValue/applySeekValue apply a
    // bar's value, with true once the drag has stopped (then the host renders again).
    public void initView(int layoutId){
        inflateLayout(layoutId);
    }

    public void initContainer(int layoutId){
        inflateLayout(layoutId);
    }

    public void updateSeekBars(){
    }

    public void loadValues(){
    }

    public void setupAdjustItems(){
    }

    /**
     * The three steps run in this order. Each is empty here, so a subclass overrides the ones it
     * needs.
     */
    public void refresh(){
        updateSeekBars();
        loadValues();
        setupAdjustItems();
    }

    public AdjustConfig getConfig(FilterType type){
        return getAdjustConfig(type);
    }

    public AdjustConfig findConfig(FilterType type){
        return getAdjustConfig(type);
    }

    public void applySeek(FilterType type, float value, boolean stopped){
        applyFilterValue(type, value, stopped);
    }

    public void applyValue(FilterType type, float value, boolean stopped){
        applyFilterValue(type, value, stopped);
    }

    public void applySeekValue(FilterType type, float value, boolean stopped){
        applyFilterValue(type, value, stopped);
    }
}
