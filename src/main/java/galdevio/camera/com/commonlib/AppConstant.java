/*
 * Holds a set of Android application package identifiers as public static String fields on a
 * single class. It declares no methods, so each value is reached directly through its field name
 * on the class.
 */
package galdevio.camera.com.commonlib;

/**
 * No constructor is declared and every member is static, so the values are read without creating
 * an instance.
 */
public class AppConstant {
    /**
     * Each value uses the dotted reverse-domain form that Android uses for application IDs.
     */
    public static String AUTOBACKGROUND_APP = "com.autoblur.background.changer.image.neon.photoeditor";
    public static String CANONCAM_APP = "com.camerafilter.analogfilter.canoncam";
    public static String COLLAGEPHOTO_APP = "com.mag.frame.collage.photo.editor.activity";
    public static String COLORCAM_APP = "com.camerafilter.colorcam";
    public static String COFFEECAM_APP = "com.camerafilter.coffeecamera.procamera";
    /**
     * This value equals the one above plus one extra trailing segment, so a prefix test would
     * match both and only an exact comparison separates them.
     */
    public static String COFFEECAM_HUAWEI_APP = "com.camerafilter.coffeecamera.procamera.huawei";
    public static String COFFEE_NORMAL_APP = "com.filter.image.camera.film.polaroid.fuji";
    public static String GALDEVIO_APP = "com.camerafilter.ulook";
    public static String NEWYORK_APP = "com.camerafilter.newyorkanalog.lomo.retro.filmfilter";
    /**
     * Several names here lack the _APP suffix.
     */
    public static String NIGHTEIGHTCAM = "com.fotoab.fujicam";
    public static String POLOIMAGE_APP = "com.pinklook.camerafilter.analogfilm.carbonapp";
    public static String PINKANALOG_APP = "com.camerafilter.pinkanalog";
    public static String PARISANALOG_APP = "com.camerafilter.parisanalog";
    public static String GREENANALOG_APP = "com.camerafilter.greenanalog.lomo.retro.filmfilter";
    public static String KODAKFILM_APP = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
    public static String MOJIFILM_APP = "com.camerafilter.mujicam.insta.greentree.retrofilter";
    public static String GLITCHCAM_APP = "com.vhs.cam.glitch.camcorder.vhs.vintage";
    public static String HUJI_COLLAGE_MAKER = "com.fotoab.collagemaker.photo.collage.insta.grid.inshot.analogfilm";
    public static String NINERIGHT_APP = "com.camerafilter.analogfilter.fujicam.nineeightcam";
    public static String LOMOPALA_APP = "com.camerafilter.lomopalaro";
    public static String HUJI_FUJI_CAM ="com.mmnew.fujicam.huji.lightleak";
    public static String PHOTOGRAGH_APP = "com.camerafilter.drakroomfilter.photogragher";



}
