/*
 * Ad networks known to the library, plus None and LocalAd; each constant pairs a distinct integer
 * code with a string label.
 */
package galdevio.camera.com.adslib;

/*
广告统一类型
 */
public enum AdType {
    None(1997,"NOne"),
    Facebook(1998,"facebook"),
    Admob(1999,"admob"),//admob 广告,google的广告
    Inmobi(2000,"inmobi"),
    AppLovin(2001,"AppLovin"),
    UPLTV(2002,"upltv"),
    LocalAd(2003,"localad"),
    Adcolony(2004,"adcolony"),
    UnityAD(2005,"unityad");

    public int getValue() {
        return value;
    }

    public final int value;
    public final String curstr;
    /**
     * The label goes to curstr, not name(), so None's curString() is "NOne".
     */
    AdType(int value, String name) {
        this.value = value;
        curstr = name;
    }

    public String curString() { return curstr; }
}
