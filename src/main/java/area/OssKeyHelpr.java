/*
 * Exposes two strings produced by native code in the areachina library, through one lazily created
 * instance. The library loads when the class initializes, and a load failure is reported rather
 * than thrown. The getSafe methods catch any Throwable, such as a link error after a failed load,
 * report it, and return an empty string.
 */
package area;

import unnamed.ErrorReporter;

public class OssKeyHelpr {

    static {
        try {
            System.loadLibrary("areachina");
        }catch (Throwable e){
            ErrorReporter.report(e);
        }
    }

    public static OssKeyHelpr instance;

    public static OssKeyHelpr getInstance() {
        if (instance == null) {
            instance = new OssKeyHelpr();
        }
        return instance;
    }

    public String getSafeOssAppKey() {
        try{
            return getOssAppKey();
        }catch (Throwable e){
            ErrorReporter.report(e);
            return "";
        }
    }

    public String getSafeOssAppSecretId() {
        try{
            return getOssAppSecretId();
        }catch (Throwable e){
            ErrorReporter.report(e);
            return "";
        }
    }

    public native String getOssAppKey();

    public native String getOssAppSecretId();
}
