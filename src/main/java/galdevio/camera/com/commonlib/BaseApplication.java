/*
 * Gives the app a process-wide entry point: when Android creates the application, onCreate stores
 * the base context and this instance in static fields and builds one BillingClient. That
 * BillingClient is given a provider object that picks a key string by package name. Other code
 * reaches this state through the static get(), the static context field or getBilling(), and all
 * three hold null until onCreate has run. The provider compares the running package name, ignoring
 * case, against a chain of package names, mostly AppConstant fields, and returns the string of the
 * first match or a fixed fallback when none matches. Because the provider reads the static
 * context, onCreate assigns that field before it constructs the BillingClient.
 */
package galdevio.camera.com.commonlib;

import android.app.Application;
import android.content.Context;

import unnamed.BillingClient;

/**
 * Abstract, so each app supplies a concrete subclass as its application class; a subclass that
 * overrides onCreate must call super.onCreate or the static fields and mBilling stay null.
 */
public abstract class BaseApplication extends Application {
    /**
     * Base context of the application, assigned in onCreate; static so code without a Context
     * reference can reach it, and dereferenced by the key provider on every getPublicKey call, so
     * the provider throws if called while this is still null.
     */
    public static Context context;
    /**
     * Points at the running application object once onCreate has run; null before that.
     */
    public static BaseApplication sInstance;

    /**
     * Public, static and mutable, so any code can flip it; it starts true at class load and
     * nothing in this class reads or changes it.
     */
    public static boolean NeedFabric = true;

    /**
     * Returns whatever onCreate last stored, so a call made before the application's onCreate, for
     * example from a content provider's onCreate, yields null.
     */
    public static BaseApplication get() {
        return sInstance;
    }

    /**
     * Created in onCreate with this instance and the key provider; one per application object, and
     * null until then.
     */
    public BillingClient mBilling;

    /**
     * Gives callers the shared billing object rather than a new one; returns null if used before
     * onCreate.
     */
    public BillingClient getBilling() {
        return mBilling;
    }

    /**
     * Android calls this once per process, after content providers are created but before any
     * activity, service or receiver, so those later components see the statics and mBilling
     * already set.
     */
    public void onCreate() {
        super.onCreate();
        // Must come before the BillingClient is constructed, because the provider below reads this
        // static field each time getPublicKey runs.
        context = this.getBaseContext();
        BaseApplication.sInstance = this;

        // Billing public key is chosen by the package name of the running app
        mBilling = new BillingClient(this, new BillingClient.PublicKeyProvider() {
            // Evaluated on each call rather than cached: every branch calls getPackageName again
            // and tests with equalsIgnoreCase, so a name differing only in letter case still
            // matches. Branches are tried top to bottom and the first match wins; for a package
            // equal to LOMOPALA_APP the first test fails and the second returns its string.
            public String getPublicKey() {
             // equalsIgnoreCase returns false for a null argument, so a null constant would just
             // fall through to the next branch instead of throwing.
             if(context.getPackageName().equalsIgnoreCase(AppConstant.GALDEVIO_APP)){
                 // Returned when the package name equals GALDEVIO_APP ignoring case; each branch
                 // returns a distinct literal, so changing one app's string touches only its own
                 // branch.
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsPvUQQp3RHqDXkeYbyW6HFa6hoPGAkOzivdcRusANFy0qmvX5YvLm3DEDsxs3fqYNhDCsI4sfBYSv81Zeo3vnZMXq+3KBJEsiSae1afbstBKWf4Rr0joxJ4KZ+8y1NPRnJtZPNg0ti/uY4IoAGowHbqRnHM2KADW8zul/fEdDZtD22qDkO15/Ep7eMZbCdu2uSQOKjIRVboN++naEOohAgfrGPSgaTtTTAOxVp6GQ36diPHn3stC+MmbAWxLVExZys5MqCUkaIxfiFMu0ovTYxPjryb39aXJXrLKsBxKEpJJPJl74AQUT7KqWA6IrPDehYlMcvsK5oySXRcQF5K5nwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.LOMOPALA_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzGGofAPyEBVgf2QzEpnftJIkvFHSvgDKXXIHUR39q7uMujwenMil/PXsRX0pQFk8PI0Z3dDD09PCg6bbqi3gkpAs5gut7320EfusgiKCtaMCSPpgPpAbkLqpNVoymv2gYv1d1TrbtVSnp0aE4ubmUIANnQUygnAG4ZFr7Ooywti/seDK7zM6qSkTUWsYbPioPU2YF8k7ehIOSA4JPsmms3Khi30zuNv6DImEZeO0j0FAeGJ9NYi7PgoNW/yt7QGlDrEYPeKGQXdR3f15MDNfLQ7vm80pQO0R0VTgXQhnE62sFIkpaxuwfemBDtWnh1nOjk49UUEcH5420giEIMggXQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.PINKANALOG_APP)){
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtIQkk57aGL9CMP58pnRUm8D/8jKZ8mrMOZUASXbwe2MBK8iIMLr/fFpareXwp7686jiXVl7s1RXGhpVmcZM5pkXY8GFI7iF17h50O1r6N/kIkYxy0Jns6beWU/uM9zm44wmR2vMSa9He5ttdkb5VBJHu6suRwrMVlZxeZsmuJ5IbKR1k0l9GJ8RxXrxl1KUJctZs+r5ZIJKE3ucIqwRuIJV61TvZvcj35xRdCvsEE7Scmpe21ZPN87gyUOlZB5zXPm6U7bfmBvksNL1OupsxxUA4a4sUEh8VB6O2uuf7cPz7250zBpubNyN/mRgXlEtaWfo8YEHH+FmJDMmasiLqPQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.PARISANALOG_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtKAXGi2tNxolVEUJHhYjYBXMDPHqGuzEoaKwUTQBjxiKjwks/y2AN0TSEEuWVVDUfN6myycd03/CHJjiqbelQaeSWMg0r68ydUHWe7BWWvnQDuXPdW6O+zPpYBFnF4NeqYAkAlbyWEFVXuovfiaKnhPPvD68JqFKspv8bxP/VH2K10YJMZDHMmTCpMzrcbZco0ToGJF8nDcgeXKr3WwV+PpAZoV42O7PkQLIImMi/ik4Bx6LRZHrDS0gR2ez3hYCE3ZZYE8U1DHVFAFpPzoZJuwu4aMsN8UXk+COtUEcPqOzaeEpsoiujaXtjEuz63BZ2kRUf4ovpDec9xjudtBOnwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.GREENANALOG_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgMDkP9UPU9N3jblmRS4VFvk3GxPWVCAams3zydbmqu8lxEcbnPtLJDXQjX/LFXtQcRQQKeJFM8COJe1GDseK40EXqEhpWHNPS+wtUpI7irltvtoOvSSKTqC+eC7CQO4y9daiVI7oZrQUhA1cbk3MRCEt8WP+QMuB3Yw1Ol1oVVqrlMQru+zN/RkKE2+5uRYyP8RThv7BNxdIu9KIP5jZPnzdOBq27dLGoGLP4mCXVhKXZyuaRSOwEWnLsqYg3qmykAWa7f2OgXs6QHL0/iLM8iCSfPwgoSjsjbqvWp2xVEKrl96CvHaJJj1Bw4OV39zFpZOTX75AqnKVfLoEVFAaFwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.NINERIGHT_APP)){
                 // Like every branch here, this returns a fixed literal chosen only by package
                 // name; nothing else about the running app affects which string comes back.
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk5w2hrDSLKCA1qPXEHAY0Gj0+Kw/F4Pq6Wyiv/jPqWln2jh5WRxJ5ic7wB24GV3ZYM+ODMT24jB+reHz6xNPrJF5jSHoPUo+F+XB3EU++ytYgFQKaPJ85qV6HUiC6qJMgQSvXMuK/TGsujY9pfizw+TAnD89ETto8pCACaA4J6YJUNZ2wMqVqiFMa7l+nWYcX9n6/cnYZqWnhKGxW8uxP+7DE8Si3v7eu92HMWpU01w86X1zuhNcIKNOelFWKcccd5juG2JHJ1EWYOxOJDHkS4xWCQukbWKekOslJVdvGBzVXRy5TabISNceSwh5ovmgHZ4HaH4svyBvdwvY3mqlPwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiN6x1hLGpKgvKRvAipy8bN+8g4wAZUsSQiIFd+mulmDfnXZgLvy4NrN/8dIT4WBryVB2QBqOT1KrrjvvcQV7bP69u/gEug3ZpzC0o6H7IuIZ3cwW7uU5u3D6DwsyOMBjfFH652dpzXA+F+qvXA2KoUrID5GPzda4aVAYIYcqxkX0uXNTyzGFOD5ZUkowo4wxSnhUg/c5HapuBTv0w3U+CCa6DWiFsv79WI8bwSPvHUHm8PJPsUjUE2JVEjvyeilWnGYwi+pQGkWMV+T4FLnY3Af3baj7SBRXoiWRzTOoaiaX6j3GmEESt3IyJnMtYUA93kWeKjMpoQ8ovQ8trW+6qwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.POLOIMAGE_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtLNSyy52+UkREV/8qZDRaW1AQzkufDZleaGdopuiZKBGTSU/REMmCA8jypIohsdGnvjY1dUITevwo949IeAktOCu3ngORKkid+siLHCgZ7omY9hvEyotWYFBnMSsfyZWy6NaZAvDin2ArDb4et4epNTLqmLPrRKFD0eFxyvmTTmstmuzt2Yx+uPZfegw1VHe0UWimQqdDLW8KA+LlSNf5LKzQla5zlduGQ2jpIKHEm8akiri/7wGZl37y9Fy3vXnug2CKqMMeB+htoZRUaEtUiMXO8EAw+/eIiNNkJFgur8yxRToU4uaakJ94xf6sAyGrlxBmEElicTFrzq0/ed9YwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.NEWYORK_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt3lLvtiDVGEQuAh1vDvpHC1aSTAoXe4uLCaNX85oqENlyHnD2njFN9asL8DTWgiXaTlUPD+xFn++Fax34tbZGY7/Lnb3K4ov9A1SS/Rw/EIfPEHarNI8BWVGtSyQfTAHv0Qqq/1lfU+v6WhPZHy4+KVocJfPZc9nKvdUEnjBB5vJNFXqRnsoiEFWTmGRdmA5UUd2vE0zxPNpO4WyFe+Ak++ktTgtbah2ZTH2rrW37X2SRP+WXOQFuKz/ign9ZVfOvMzkdegtZfCtCtdLLpyI5KPc18NDNhac/BFDW4/E6yej6D8/ikvRWKLPiv7ZJ/ayrynDv+EWkVWz1D+5bD+RJwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.KODAKFILM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyP2H3/t/jJsPybDR/XSpUr7C0rHoWw3+j+J8Gl0GoJuqFZqawzs8YBzcwCgGOKkotqvEJyyFmv3B01YvbJL9KOdpijX24tWkvs1PbwN8EPqr2sb8vvhs4gI1NMidjDiJZBnV+0+icy1i30A3YcLBYSmXhQauq+uDkxGKfoOMpZIjtAkOL4uhVhfULdKiQ5DpkTa0cLL5iiHa3uMDFDjx9V0WuqdwCmhCOapjCPKtBAsP/uAsf+ow9gw6KBgxLrGyf/xaBTCFDGxDtr5mQMspVDZamrfa0MRqlhqWgKWHWVa+Z1/NpYDxcZKpFORqb7eWXlJ/jm5k0apqNuiysWBg2QIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.MOJIFILM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjataOh74v8lTMy0dKbxYja3y1lG2Zc330BDljCikYcHH6krxBbysT2aBaDzudyS6kmO+YGcLPjsmS/X0OWPYEevZDtf6p4w4MtcHvI9GQwMJgvn91usTUwi0YIIL9k/ZOXwERwU39ju4BsLrmSxXZbZA9qlsi6kKptczLGrRz32pwBdrQFvcfWeJLQUkMs4W8cFUMa13Y9DMzyZUs7Xhc+CEP5/ai91toVKWYYvxYJnN8WzNjI6HewLfozWMd8w5GNLbCPkEny8g4yLrjwumKacGse6zNzwLcs99ZyPFtJXv9DAjrVzwVYVKEnP3sxkTDSSiIO9BOAu5GhJqBurLcQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.CANONCAM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzJ/20H3cDo/eccCL9KS/aWN/Y/bRf8ZLnUagFvLk9PDABk/qaThJ2JXXq3lt2Y/3YJkDnvkBaC7a4QfJX6AhXswO3EFYOEAtfnKVXulcTymjlJcGMxaXjQ/itHVDoVJ2k3pZcdKomkkKr4CCstHlHRaKlOkyqi5PrnGGBrCceyAUUu81ZVHWKHmMoaPM5Ha3yHxNfQbanSnKWk1W1IZv3oa5xC7ksd5n4/ce53B1di6VdLJE2zrlHhNtGxWhor9dTT7W06hHN3E9QeIhFimcKbmURyfD2vNtXc09WLyTpTUplOgT/1VGVm1KqC7ihJkmgeOQknqjf/iPdfSJoPqhfQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.COLORCAM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoDzW+TMHNtHyJtjbJp7HG6pFb3moyUq1PU0YRgFYoeDlNu+9EK2j1zmXOhOFgGIb5wGa6YmgOJliGpNqqrD288qhtx8sP/sIHhKs6Fr0hRSBD5z1TvfP7aLwDf1lEekHw1kLCnTKUERZXAuYSwP41Y9W+z04AUlPxJIVMedWZ7+E2Q1dgbymdWurNKLGBs58FxGXk2Mufu1g11FbQH0g+nYhxvi91OpvZfyQfo4Ab4XfWN/JvduHAdzhbZhzATb/368IUZ9g8a/tgjHYgiVSRlQoHsJN1+MMR8Yme2qhevocqfr8OYrcNoe3Y1MUvLDLHgk7ddoLkbzrpiIsmhc7HQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.COFFEECAM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoXF6ifG08aTGkl1GrStQfH6ZI3e/Fc4c8+p+JGqhf1/Bd0PIsPKSjlHDheMdxugP0jehmcC7ThFTDfRDa34fosVoNRsTaijgWFbztvrGyLAdzuM4PZJSgwqhyiOaM3mSh7zJqjC85SHmmCIuTo/T3OdZD9zKlRPzntqkttEuYTsZ15OMi094Y4cAC5VTYU9QNJ4LP75wt01bDHlG2Q3jSvfAa+5tl8gBbzOCgGAs8cqpwPXmyOgZktNhHrqvwe0Im+wDYqlvf4dnruzQ25fZqA+xFZt27dglxCVv80YQ0polS+zDMWOtWdewytk97xhlyWrA6noXa6UGysg0+p35OQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1s0Z7CkAnJPz/3h+YSiWYx+MIsVaiO31ZsCBLh9SlUbJYV1uwnk45kGxDw46N3wpQALxnFVWst8wlv3ARuTd8JzEww7W98LyGcgUdcziRFzhVah64VBp8/d+AXz3ucFX3mccVmoZtXLlIeOtPORROpzXwOPQYa7FyExG8tQVl7DrrGIxu/VfKXfN9ifP4u1AFG8hebuDqyHT8nT/H+XdCP/VYIqQdKxCnSKpi0355KavNSmBnZe3W1rN+QiUukgM6eUjWW9pT3aCMzvBnli9OpdMc1OSZIO+W+BKhdtKv1g1ZDvwGJevvNV/noNg/NPEAC73jpSVi5jPooxl9pMKiwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.GLITCHCAM_APP)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp/qr51OMJ2y0sirOvnw7ZvdTV8yRbkqEyzOp3ZoTrFdrKCg6+ov1xjAZMP4oqMTwAwFJYSZvkvdqIEpR0uBUYhGRlSymZbcB6063GlCI7KHDac89jmr3xMKhYKoxR+GrlEGlC68XWOwnXiF9+JTKDdAenrvaeEBjVAnWFJfU4cMN+2ZxqfYfOqvSivb6VplWuCs56pclZxRqRHAxblxfgTTkK4VC07IMNCCG/NcW2TNEbW30Z6/t7qWBRskh8ApfNUkd9oRzsicwCwMiN18/mYS//CTvCIsvxJ5T9NAzNhE+PuxTmoqYejNBP4tgconoZxmUmO8OOYWgYXD0l0qo0QIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP)){
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnRoqezsdIfn7OyLVEGXvbz5a1fJYDBxSviCHDhM2CP/T9P98jIa0pACJwWHOpv6Ltas7VHi4vF6On7ElsbDbx+Yt1vVrWw16mZWE5f0IFm2HLu15YSDMFY8LOfH+7MYO0jpEDW4C3WePaj+1fGMBbFm0LCvV8YCmllS4wH/77+Dmty75nezjnFfCNedMfMsLXYpS7/6SE9kUTXpBJoZ/ryEyG07+3BMskbPm/bf01rHeAwjJvuKdxQjRVWnDKsNb0XB+2Hkbi0Y3RrZvajcdkeEQetNhM9VFwA5W2V2Zzqnvil+7MfOgcNBtjLJBR6NBWF/GdCkcajxw42Y2AWAlnQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase("org.wysaid.cgedemo")){
                    // This branch tests a literal package name instead of an AppConstant field, so
                    // renaming that package means editing the literal here as well.
                    return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnRoqezsdIfn7OyLVEGXvbz5a1fJYDBxSviCHDhM2CP/T9P98jIa0pACJwWHOpv6Ltas7VHi4vF6On7ElsbDbx+Yt1vVrWw16mZWE5f0IFm2HLu15YSDMFY8LOfH+7MYO0jpEDW4C3WePaj+1fGMBbFm0LCvV8YCmllS4wH/77+Dmty75nezjnFfCNedMfMsLXYpS7/6SE9kUTXpBJoZ/ryEyG07+3BMskbPm/bf01rHeAwjJvuKdxQjRVWnDKsNb0XB+2Hkbi0Y3RrZvajcdkeEQetNhM9VFwA5W2V2Zzqnvil+7MfOgcNBtjLJBR6NBWF/GdCkcajxw42Y2AWAlnQIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM)){
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArhKLplL+L5W0VNt2D0llnnhZ8aWwAv7S8tzrFeMAXg8f63u+eLDOwJYiwuHDrF/fE6UWZTbUu5lkOXidtjK/YoefKytHS0uNRJwpPlwL/FpliicboJlTXCi13hR8K8q6AVrgQPmBcwpQ4PQNwqArTJtaamDnSE/EsqApBy9mZ1F4IUms/tLyTG9D+gUY/PjHtchnHf8EJMZDVfZXG8vVDZJk40+ikHp8RylUH0M4U6rfZu5w9VjGti2/BLEBdfmLui7G73jBIvar6pkpZEpu+xKn0hJ1THBw2cY++4JjLZYRnv+Iuet69nBx4dvOj1m1oMji40rvLvrUoyH1GGmvgwIDAQAB";
             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER)){
                 // Reached only if every earlier comparison failed and the package equals
                 // HUJI_COLLAGE_MAKER ignoring case.
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsPdn1xtjQmQUX8jzFIjku25mGCLdBEiLYtNBtkPrExFGtfIH1OT0OtKwmtdpGgBxiBGr0RDb6ERQMYn9x2H7kcBEwl2CSs8i1SkznBv9Wo0bDFHd30MGtOYEWhDgwUInjqyqfiakzEktXFfaZbO/p6yHVAOQ83HKpI3/hzAuFoE4zLEWspcuMh8aZeJD4qpo+v+zOn/d8naIR8zkw5qa573Rlp84+QgtMh7A5EbpC4Qpk5hIO/dWH36ogUmXzCFI/CKJfHVypObhqDa7jfi8Hsyn7nCkLKj+1TznSAb6AtFohndH2QnJ18fwE8h+cOz3uLDyG/lpgFySRrgYc75i4wIDAQAB";

             }
             else if(context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP)){
                 // Last named package in the chain; support for another package needs its own
                 // else-if placed before the final else, otherwise that package falls through to
                 // the fallback.
                 return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiclILxvB/B9z/9kPuUfwyEY1uiROK7MPxTHoqCRzlqAS4v+0On4VgsymcJC6JxVuEaPuPxpk3IOMMcmAKMzhiFJJbFRW2aHq+vtBufLyXyM17v3Z12LlBhr5VN09Hw3F8k6kAMqqqP9uBlEdw+37gkLrd/Ukcxg2Ahhn5Vnh0vzEmCI+HTn3G/oxLsava7GSsqS0C4LdhuCerPZNiHw9+NNtYPXKY3FFphX0/gS8F/c9qSHuk36K4stFZvaZi7q0QSzTbTRwEjSpX3kpdMXEeKxFaZXZpDu6ws2YOBcYIfSV7WgeeTqqEkXzVMKlyrOJayE70bxprMaM2N5r9IjjHwIDAQAB";
             }else{
                 // Returned for any package name that no branch above matches, so the provider
                 // never returns null; such an app gets this fixed short string rather than one of
                 // the per-package strings.
                 return "N";
             }
            }
        });
    }


}
