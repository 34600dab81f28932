/*
 * Sends an image to one app on the device. Every shareTo method is a thin wrapper that picks a
 * package constant and calls shareImage, which builds the send intent, starts it and reports to
 * the optional callback. shareBitmapToInstagram first writes the bitmap to a file and turns that
 * file into a content uri. The two wrappers that address a single screen pass no callback, so
 * nothing hears how they ended.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import galdevio.camera.com.commonlib.SavePhotoUtil;

/**
 * Shares an image with one app: an ACTION_SEND intent carrying the image uri, addressed to the
 * app's package (and screen where the app has several). The callback hears whether the app could
 * be started: onShareFinished(canceled = it could not, false).
 */
public class ShareHelper {

    public interface ShareCallback {
        void onShareFinished(boolean canceled, boolean shareToBlur);
    }

    /**
     * Package names of the target apps. shareImage restricts the intent to one of them, so a
     * device without that app ends in ActivityNotFoundException.
     */
    static final String FACEBOOK = "com.facebook.katana";
    static final String TWITTER = "com.twitter.android";
    static final String TUMBLR = "com.tumblr";
    static final String SINA = "com.sina.weibo";
    static final String QQ = "com.tencent.mobileqq";
    static final String QQZONE = "com.qzone";
    static final String QQWEIBO = "com.tencent.WBlog";
    static final String WECHAT = "com.tencent.mm";
    /**
     * Full class names of two screens inside the WECHAT package. When one is given, shareImage
     * addresses exactly that screen with setClassName instead of only naming the package.
     */
    static final String WECHAT_FRIEND_SCREEN = "com.tencent.mm.ui.tools.ShareImgUI";
    static final String WECHAT_MOMENT_SCREEN = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    static final String WHATSAPP = "com.whatsapp";
    static final String MESSENGER = "com.facebook.orca";
    static final String INSTAGRAM = "com.instagram.android";

    public static void shareToFacebook(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, FACEBOOK, null, callback);
    }

    public static void shareToTwitter(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, TWITTER, null, callback);
    }

    public static void shareToTumblr(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, TUMBLR, null, callback);
    }

    public static void shareToSina(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, SINA, null, callback);
    }

    public static void shareToQQZone(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, QQZONE, null, callback);
    }

    public static void shareToQQWeibo(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, QQWEIBO, null, callback);
    }

    public static void shareToQQ(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, QQ, null, callback);
    }

    public static void shareToInstagram(Activity activity, Uri uri, String tag, Object userData, String shareTag, ShareCallback callback) {
        shareImage(activity, uri, INSTAGRAM, null, callback);
    }

    /**
     * With no callback, shareImage starts the screen and reports to no one.
     */
    public static void shareToMoment(Activity activity, Uri uri) {
        shareImage(activity, uri, WECHAT, WECHAT_MOMENT_SCREEN, null);
    }

    public static void shareToWechat(Activity activity, Uri uri) {
        shareImage(activity, uri, WECHAT, WECHAT_FRIEND_SCREEN, null);
    }

    public static void shareToWhatsapp(Activity activity, Uri uri, String tag, Object userData, ShareCallback callback) {
        shareImage(activity, uri, WHATSAPP, null, callback);
    }

    public static void shareToMessenger(Activity activity, Uri uri, ShareCallback callback) {
        shareImage(activity, uri, MESSENGER, null, callback);
    }

    /**
     * Writes the bitmap beside the saved photos (share_instagram.jpg, which the app's file provider
     * serves like them) and shares that file with Instagram.
     */
    public static void shareBitmapToInstagram(Activity activity, Bitmap bitmap, String tag, Object userData, String shareTag, ShareCallback callback) {
        // Stays null if saving or building the uri throws. shareToInstagram then reaches
        // shareImage with a null uri, which skips the intent and reports canceled = true.
        Uri uri = null;
        try {
            File file = SavePhotoUtil.savePhoto(activity, "share_instagram.jpg", bitmap);
            // The authority is the app's package plus ".provider", which must match the file
            // provider declared for the app. A file outside that provider's configured paths makes
            // getUriForFile throw, and the catch below handles it.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
        shareToInstagram(activity, uri, tag, userData, shareTag, callback);
    }

    /**
     * Nothing is started unless both activity and uri are non-null; otherwise started stays false
     * and only the callback runs.
     */
    static void shareImage(Activity activity, Uri uri, String packageName, String screen, ShareCallback callback) {
        boolean started = false;
        if (activity != null && uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Gives the receiving app temporary read access to the content uri, which it could not
            // open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (screen != null) {
                intent.setClassName(packageName, screen);
            } else {
                intent.setPackage(packageName);
            }
            try {
                activity.startActivity(intent);
                started = true;
            } catch (ActivityNotFoundException | SecurityException e) {
                started = false;
            }
        }
        if (callback != null) {
            // canceled is the inverse of started. For example, app absent gives
            // onShareFinished(true, false), and a started share gives onShareFinished(false,
            // false); the second flag is always false here.
            callback.onShareFinished(!started, false);
        }
    }
}
