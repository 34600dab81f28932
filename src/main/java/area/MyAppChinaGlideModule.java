package area;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.GlideModuleBase;
import unnamed.ImageRequests;
import unnamed.OssImageLoader;

public class MyAppChinaGlideModule extends GlideModuleBase {
    @Override
    public void registerComponents(Context context, ImageRequests glide, Registry registry) {
        registry.d(GetObjectRequest.class, InputStream.class, new OssImageLoader.Factory(context));
    }
}
