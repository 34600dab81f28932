/*
 * Renders a background image and an overlay ("crop") image in one GLSurfaceView, each through its
 * own CGEImageHandler. The overlay is blended on top of the background. The handlers are created
 * on the GL thread in onSurfaceCreated, so every setter returns early until then; the
 * surface-created callback is the signal that they exist. Setters run on the caller's thread but
 * queue the handler work to the GL thread and then call requestRender, because frames are drawn
 * only on demand. Most parameter setters share one counter that allows only a single queued update
 * at a time. calcViewport turns the image and view sizes into the rectangle that onDrawFrame draws
 * into.
 */
package org.wysaid.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.wysaid.common.MyConfigChooser;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.texUtils.TextureRenderer;

public class AutoBgImageGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public static final String LOG_TAG = "libCGE_java";
    /**
     * The queued runnable reads this field when it runs, not when it is queued, so it applies the
     * latest value stored.
     */
    public float mFilterIntensity = 1.0f;
    public float mGlobalTime = 0.0f;
    public CGEImageHandler mImageHandlerBg;//背景
    public CGEImageHandler mImageHandlerCrop;//编辑图

    //原始图片高宽
    public int mImageWidth;
    /**
     * Only one size is kept for both handlers, so the viewport follows whichever image was set
     * last through setImageBitmap.
     */
    public int mImageHeight;
    //View的高宽
    public int mViewWidth;
    public int mViewHeight;

    public enum DisplayMode {//显示模式，绘制图片的方式
        DISPLAY_SCALE_TO_FILL,//缩放至填满整个View，当View的比例和原图比例不一样时，会导致失真。
        DISPLAY_ASPECT_FILL,//保持原图比例以填充整个View，所以保证无失真的情况下，可能显示不完整。
        DISPLAY_ASPECT_FIT,//保持原图比例以使原图完整的显示在View中，所以可能存在上下左右的空白。
    }

    public enum ImageHandleType {//imagehandle类型
        BgImage,
        CropImage,
    }

    //视图绘制的视口坐标
    public TextureRenderer.Viewport mRenderViewport = new TextureRenderer.Viewport();

    //图像绘制模式
    public DisplayMode mDisplayMode = AutoBgImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL;

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    /**
     * Serves as the lock for mSettingIntensityCount, which is shared between the caller's thread
     * and the GL thread.
     */
    public final Object mSettingIntensityLock = new Object();
    /**
     * Starts at 1, so at most one throttled update is pending at a time. Each setter decrements it
     * before queueing, and its runnable increments it after the work is done. Calls made while it
     * is 0 are logged and dropped, not queued. setImageBitmap and setFilterWithConfig do not use
     * it.
     */
    public int mSettingIntensityCount = 1;

    //计算视图绘制时的视口坐标
    public void calcViewport() {
        // Scale-to-fill ignores the image size and stretches the image over the whole view.
        if (mDisplayMode == DisplayMode.DISPLAY_SCALE_TO_FILL) {
            mRenderViewport.x = 0;
            mRenderViewport.y = 0;
            mRenderViewport.width = mViewWidth;
            mRenderViewport.height = mViewHeight;
        } else {
            //保持横纵比缩放图片以适应View的显示
            float imgAspectRatio = mImageWidth / (float) mImageHeight;
            float viewRatio = mViewWidth / (float) mViewHeight;
            // Above 1 the image is wider than the view relative to its height. Example: a 1000x500
            // image (2.0) in a 500x500 view (1.0) gives 2.0. Before any bitmap is set both image
            // sizes are 0, and float division gives NaN.
            float relativeRatio = imgAspectRatio / viewRatio;

            int renderWidth = 0;
            int renderHeight = 0;

            switch (mDisplayMode) {
                case DISPLAY_ASPECT_FILL: {
                    // Fill matches the image's shorter relative side to the view. In the
                    // 1000x500-in-500x500 example, height is 500 and width is 1000, so the image
                    // overflows horizontally.
                    if (relativeRatio > 1.0) {
                        renderHeight = mViewHeight;
                        renderWidth = (int) (mViewHeight * imgAspectRatio);
                    } else {
                        renderWidth = mViewWidth;
                        renderHeight = (int) (mViewWidth / imgAspectRatio);
                    }
                    break;
                }
                case DISPLAY_ASPECT_FIT: {
                    // Fit matches the longer relative side. The same example gives width 500 and
                    // height 250, leaving bands above and below.
                    if (relativeRatio < 1.0) {
                        renderHeight = mViewHeight;
                        renderWidth = (int) (mViewHeight * imgAspectRatio);
                    } else {
                        renderWidth = mViewWidth;
                        renderHeight = (int) (mViewWidth / imgAspectRatio);
                    }
                    break;
                }
                default: {
                    Log.i(LOG_TAG, "Error occured, please check the code...");
                    return;
                }
            }

            mRenderViewport.width = renderWidth;
            mRenderViewport.height = renderHeight;
            // Centres the rectangle. Fill gives negative offsets (x = (500-1000)/2 = -250), which
            // crop both sides equally. Fit gives positive offsets (y = (500-250)/2 = 125).
            mRenderViewport.x = (mViewWidth - renderWidth) / 2;
            mRenderViewport.y = (mViewHeight - renderHeight) / 2;

            Log.i(LOG_TAG, String.format("View port: %d, %d, %d, %d", mRenderViewport.x, mRenderViewport.y, mRenderViewport.width, mRenderViewport.height));
        }
    }

    public long mStartTime = System.currentTimeMillis();
    public float mCurrentTime = 0.0f;

    public AutoBgImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // GLSurfaceView requires the client version and the config chooser to be set before
        // setRenderer.
        setEGLContextClientVersion(2);

        //初始化OpenGL显示窗口配置
        setEGLConfigChooser(new MyConfigChooser());

        getHolder().setFormat(PixelFormat.RGBA_8888);

        setRenderer(this);
        // In this mode nothing is redrawn unless requestRender is called, which is why every
        // queued update ends with it.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        Log.i(LOG_TAG, "ImageGLSurfaceView Construct...");
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback cb) {
        mSurfaceCreatedCallback = cb;
    }

    /**
     * Maps the enum to a handler. A null type, or a handler not yet created, yields null, and
     * callers treat that as "do nothing".
     */
    private CGEImageHandler getImageHandler(ImageHandleType type) {
        if (type == ImageHandleType.BgImage) {
            return mImageHandlerBg;
        } else if (type == ImageHandleType.CropImage) {
            return mImageHandlerCrop;
        } else {
            return null;
        }
    }


    public OnSurfaceCreatedCallback mSurfaceCreatedCallback;

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    /**
     * The shared pattern is: look up the handler, store the value, claim the single throttle slot,
     * then queue the GL work.
     */
    public void setFilterIntensity(final float intensity, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        // The value is stored before the throttle check, so a call that is dropped can still take
        // effect if the pending runnable has not run yet.
        mFilterIntensity = intensity;
        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        // Handler calls touch GL state, so they run on the GL thread through queueEvent.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setFilterIntensity(mFilterIntensity, true);
                requestRender();

                synchronized (mSettingIntensityLock) {
                    // Frees the slot only after the handler call and requestRender, so the next
                    // update cannot overlap this one.
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    public void setFilterIGlobalTime(float globalTime, final ImageHandleType type) {
        setFilterIGlobalTime(globalTime, true, type);
    }

    /**
     * needrender is passed to the handler and also decides whether a frame is requested.
     */
    public void setFilterIGlobalTime(float globalTime, final boolean needrender, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        // Like mFilterIntensity, mGlobalTime is read at run time, so a dropped call's value may
        // still be applied.
        mGlobalTime = globalTime;
        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setIGlobalTime(mGlobalTime, needrender);
                if (needrender)
                    requestRender();

                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    public void setFilterIntensityForIndex(final float intensity, final int index, final ImageHandleType type) {
        setFilterIntensityForIndex(intensity, index, true, type);
    }

    public void setFilterIntensityForIndex(final float intensity, final int index, final boolean shouldProcess, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        mFilterIntensity = intensity;
        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The same mFilterIntensity field serves every index and both handlers, so the
                // value applied is whatever was stored last.
                handler.setFilterIntensityAtIndex(mFilterIntensity, index, shouldProcess);

                if (shouldProcess)
                    requestRender();

                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    public void setFilterIntensityForIndexNew(final float intensity,final int index, final int filternum, final ImageHandleType type){
        setFilterIntensityForIndexNew(intensity,index,filternum,true,type);
    }

    /**
     * Same as the overload above, but also passes filternum to the handler's Temp variant.
     */
    public void setFilterIntensityForIndexNew(final float intensity, final int index, final int filternum, final boolean shouldProcess, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        mFilterIntensity = intensity;
        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setFilterIntensityAtIndexTemp(mFilterIntensity, index,filternum, shouldProcess);

                if (shouldProcess)
                    requestRender();

                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    /**
     * Arrays are parallel, and the loop runs over filternum.length, so intensity and index must be
     * at least that long. Each entry is applied with processing on, and shouldProcess only decides
     * the redraw. The arrays are captured by reference, so changes made before the runnable runs
     * are seen. This overload leaves mFilterIntensity untouched.
     */
    public void setFilterIntensityForIndexNew(final float[] intensity,final int[] index,final int[] filternum,
                                      final boolean shouldProcess, final ImageHandleType type){
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                for(int i = 0;i < filternum.length; i++) {
                    handler.setFilterIntensityAtIndexTemp(intensity[i], index[i],filternum[i],true);
                }

                if (shouldProcess)
                    requestRender();

                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    /**
     * The two-value form forwards with an angle of 0.0f.
     */
    public void setFilterIntensityDoubleForIndexNew(float center_x,float center_y,int index,final boolean shouldProcess,final ImageHandleType type) {
        setFilterIntensityThreeForIndexNew(center_x,center_y,0.0f,index,shouldProcess,type);
    }

    public void setFilterIntensityThreeForIndexNew(final float center_x,final float center_y,final float filter_angle,
                                                   final int index, final boolean shouldProcess, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setFilterIntensityThreeAtIndexTemp(center_x,center_y,filter_angle, index, shouldProcess);

                if (shouldProcess)
                    requestRender();

                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }

    /**
     * bFacePointData is passed to the handler and also decides whether a frame is requested.
     */
    public void setCurrentFaceData(final float[] faceData, final boolean bFacePointData, final ImageHandleType type) {
        CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }
        synchronized (mSettingIntensityLock) {//临时使用该变量
            if (mSettingIntensityCount <= 0) {
                Log.i(LOG_TAG, "Too fast, skipping...");
                return;
            } else {
                --mSettingIntensityCount;
            }
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setCurrentFaceData(faceData, bFacePointData);
                if (bFacePointData) {
                    requestRender();
                }
                synchronized (mSettingIntensityLock) {
                    ++mSettingIntensityCount;
                }
            }
        });
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        // Targets the window surface and clears it before the handlers exist, so an empty view
        // shows the clear colour set in onSurfaceChanged.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if(mImageHandlerBg == null){
            return;
        }
        // Both images are drawn into this one rectangle, so they line up only if their aspect
        // handling agrees.
        GLES20.glViewport(mRenderViewport.x, mRenderViewport.y, mRenderViewport.width, mRenderViewport.height);
        mImageHandlerBg.drawResult();
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Blending stays on only for the overlay draw. The overlay is combined with the background
        // already in the framebuffer, and blending is turned off again after it.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Drawn second so it lands over the background. Only mImageHandlerBg is checked above.
        mImageHandlerCrop.drawResult();
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Transparent black, which works together with the RGBA_8888 surface format.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        mViewWidth = width;
        mViewHeight = height;
        // Recomputed here because an image size may already be known when the surface size
        // arrives.
        calcViewport();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.i(LOG_TAG, "ImageGLSurfaceView onSurfaceCreated...");

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);

        // The cast requires the view's context to be an Activity, or it throws ClassCastException.
        // Creating the handler here puts it on the GL thread with a current context.
        mImageHandlerCrop = new CGEImageHandler((Activity) getContext()); //初始化的工作最好放到GLThread进行
        //设置上下翻转
        mImageHandlerCrop.setDrawerFlipScale(1.0f, -1.0f);

        mImageHandlerBg = new CGEImageHandler((Activity) getContext()); //初始化的工作最好放到GLThread进行
        //设置上下翻转
        mImageHandlerBg.setDrawerFlipScale(1.0f, -1.0f);

        // Runs on the GL thread once both handlers exist, so the receiver can set bitmaps and
        // filters from here on.
        if (mSurfaceCreatedCallback != null) {
            mSurfaceCreatedCallback.surfaceCreated();
        }
    }

    //模式切换
    public void setDisplayMode(DisplayMode mode) {
        // Recomputes the viewport on the GL thread, then asks for a frame so the new mode shows.
        mDisplayMode = mode;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                calcViewport();
                requestRender();
            }
        });
    }

    public DisplayMode getDisplayMode() {
        return mDisplayMode;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageheight() {
        return mImageHeight;
    }

    public TextureRenderer.Viewport getRenderViewport() {
        return mRenderViewport;
    }

    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        if (callback == null) {
            return;
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The size is recorded at once on the caller's thread. The viewport is recalculated only after
     * the handler accepts the bitmap on the GL thread.
     */
    public void setImageBitmap(final Bitmap bmp, final ImageHandleType type) {
        if (bmp == null) {
            return;
        }

        final CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            Log.e(LOG_TAG, "Handler not initialized!");
            return;
        }
        mImageWidth = bmp.getWidth();
        mImageHeight = bmp.getHeight();

        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (handler.initWithBitmap(bmp)) {
                    calcViewport();
                    requestRender();
                } else {
                    Log.e(LOG_TAG, "setImageBitmap: init handler failed!");
                }
            }
        });
    }

    /**
     * Not throttled, so every call is queued and applied in order.
     */
    public void setFilterWithConfig(final String config, final ImageHandleType type) {
        final CGEImageHandler handler = getImageHandler(type);
        if (handler == null) {
            return;
        }

        queueEvent(new Runnable() {
            @Override
            public void run() {
                handler.setFilterWithConfig(config);
                requestRender();
            }
        });
    }

    /**
     * Release is queued so that handler resources are freed on the GL thread. The null check is
     * repeated inside each runnable because an earlier queued release may already have cleared the
     * field.
     */
    public void release() {

        if (mImageHandlerCrop != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (mImageHandlerCrop != null) {
                        mImageHandlerCrop.release();
                        mImageHandlerCrop = null;
                    }
                }
            });
        }

        if (mImageHandlerBg != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (mImageHandlerBg != null) {
                        mImageHandlerBg.release();
                        mImageHandlerBg = null;
                    }
                }
            });
        }
    }

}
