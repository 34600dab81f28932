/*
 * Registers a Glide loader so that a GetObjectRequest can serve as an image model, with
 * OssImageLoader.Factory turning each request into an InputStream; append places it after Glide's
 * built-in loaders.
 */
package area;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Glide;
import unnamed.OssImageLoader;

public class MyAppChinaGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(GetObjectRequest.class, InputStream.class, new OssImageLoader.Factory(context));
    }
}
