/*
 * Keeps one shared list of fonts that combines saved online fonts, read as JSON from shared
 * preferences, with a fixed set of bundled asset fonts, and turns list entries into Typeface
 * objects. The constructor loads the saved fonts, inserts each at the front of the list, then
 * appends the bundled fonts, so saved fonts come first in reverse saved order. createTypeface
 * reads bundled fonts from the current activity's assets and online fonts from a fonts folder
 * inside the private "onlineRes" directory, after isFontReady confirms the file is there.
 * Preference, asset and directory access all go through BaseActivity.curActivity, so it must be
 * set before the first getInstance call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class FontManager
{
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static FontManager instance;
    /**
     * Filled by loadSavedFonts from the preference string; cleared and refilled on every call to
     * it.
     */
    public List<TiezhiStyleInfo> savedFonts = new ArrayList<TiezhiStyleInfo>();
    /**
     * Combined list handed out by getFontList. Every entry must be a TiezhiStyleInfo, since
     * lookups cast each element.
     */
    public ArrayList<CollageListItem> fonts = new ArrayList<CollageListItem>();

    public FontManager()
    {
        loadSavedFonts();
        // Adding each at index 0 reverses the order: saved [A, B] ends up as [B, A] ahead of the
        // bundled fonts.
        if (savedFonts.size() > 0)
            for (TiezhiStyleInfo f : savedFonts)
                fonts.add(0, f);
        // Must run after the saved fonts are inserted, because its lock loop counts indices from
        // the start of the combined list.
        initDefaultFonts();
    }

    static public FontManager getInstance()
    {
        if (instance == null)
        {
            instance = new FontManager();
        }
        return instance;
    }

    public ArrayList<CollageListItem> getFontList()
    {
        // Returns the live list rather than a copy, so changes made by callers affect every later
        // lookup.
        return fonts;
    }

    public TiezhiStyleInfo findFontByPath(String path)
    {
        if (path == null)
            return null;
        // Linear, case-insensitive match on path where the first hit wins, so when paths repeat a
        // saved font shadows a bundled one.
        for (int i = 0; i < fonts.size(); i++)
        {
            TiezhiStyleInfo tsi = (TiezhiStyleInfo) fonts.get(i);
            // Each entry's path must be non-null, or equalsIgnoreCase throws.
            if (tsi.path.equalsIgnoreCase(path))
            {
                return tsi;
            }
        }
        return null;
    }

    public Typeface createTypeface(TiezhiStyleInfo fi)
    {
        // Returns null for null input, a font not ready, a missing or unreadable file, or any
        // asset load failure.
        if (fi == null)
            return null;

        // Bundled fonts skip the readiness check and load straight from assets by their relative
        // path, for example "font/Didot.ttf".
        if(fi != null && !fi.online){
            try{
                return Typeface.createFromAsset(BaseActivity.curActivity.getAssets(), fi.path);
            }catch (Exception ex){
                return null;
            }
        }

        FontManager fm = FontManager.getInstance();
        // isFontReady looks the font up by path in the shared list, so an online font absent from
        // the list yields null here even if its file exists.
        if (!fm.isFontReady(fi))
            return null;

        String path = getFontDir() + "/fonts/" + fi.path;

        Typeface tf = null;

        File fontFile = new File(path);

        // A zero-length file is treated as a failed download and removed, so it counts as absent
        // below.
        if (fontFile.exists() && fontFile.length() == 0)
            fontFile.delete();

        if (fontFile.exists()){
            try {
                tf = Typeface.createFromFile(fontFile);
            } catch (Exception ex) {
                // A file that Typeface rejects is deleted, so later readiness checks report it as
                // not ready.
                fontFile.delete();
                return null;
            }
        }
        return tf;
    }

    public String getFontDir()
    {
        // getDir creates the directory when missing; this needs a non-null current activity.
        File file = BaseActivity.curActivity.getDir("onlineRes", Context.MODE_PRIVATE);
        return file.getAbsolutePath();
    }

    /**
     * Appends the bundled asset fonts after any saved fonts, then sets lock policy and names and
     * registers each font with ResourceManager.
     */
    public void initDefaultFonts()
    {
        TiezhiStyleInfo fi = new TiezhiStyleInfo();

        fi.online = false;
        fi.path = "font/Altitude.otf";
        fi.fontName = "Altitude";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/arvil-sans.ttf";
        fi.fontName = "arvil-sans";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/BebasNeue.otf";
        fi.fontName = "BebasNeue";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Blackout-2am.ttf";
        fi.fontName = "Blackout-2am";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/BLANCH_CAPS.otf";
        fi.fontName = "BLANCH_CAPS";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/calendar note tfb.ttf";
        fi.fontName = "calendar note tfb";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/CHERI___.TTF";
        fi.fontName = "CHERI___";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Clementine.otf";
        fi.fontName = "Clementine";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Cubano-Regular.otf";
        fi.fontName = "Cubano-Regular";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Didot.ttf";
        fi.fontName = "Didot";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Dolce Vita Heavy Bold.ttf";
        fi.fontName = "Dolce Vita Heavy Bold";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Dolce Vita.ttf";
        fi.fontName = "Dolce Vita";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/EPISODE1.TTF";
        fi.fontName = "EPISODE1";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Espacio.ttf";
        fi.fontName = "Espacio";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/funkymuskrat.ttf";
        fi.fontName = "funkymuskrat";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/galette-med.otf";
        fi.fontName = "galette-med";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/HEADOH__.TTF";
        fi.fontName = "HEADOH__";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Helvetica Neue LT Std.otf";
        fi.fontName = "Helvetica Neue LT Std";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/HelveticaNeueLTStd-UltLt.otf";
        fi.fontName = "HelveticaNeueLTStd-UltLt";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Hiekka Graphics - Savu-Condensed_0.otf";
        fi.fontName = "Hiekka Graphics";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/JohnHancockCP.otf";
        fi.fontName = "JohnHancockCP";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/LAIKA.otf";
        fi.fontName = "LAIKA";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Lifestyle M54.ttf";
        fi.fontName = "Lifestyle M54";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/mensch-regular.ttf";
        fi.fontName = "mensch-regular";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Minnie.TTF";
        fi.fontName = "Minnie";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/MovLette.ttf";
        fi.fontName = "MovLette";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/OLDSH___.TTF";
        fi.fontName = "OLDSH___";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/OstrichSans-Bold.otf";
        fi.fontName = "OstrichSans-Bold";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Pistilli-Roman.otf";
        fi.fontName = "Pistilli-Roman";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/POTTERYB.TTF";
        fi.fontName = "POTTERYB";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Quote.ttf";
        fi.fontName = "Quote";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/RomanticaStd-Condensed.otf";
        fi.fontName = "RomanticaStd-Condensed";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Rounder.otf";
        fi.fontName = "Rounder";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/RounderBold.otf";
        fi.fontName = "RounderBold";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/RounderItalic.otf";
        fi.fontName = "RounderItalic";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Sniglet.ttf";
        fi.fontName = "Sniglet";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Streetwear.otf";
        fi.fontName = "Streetwear";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/talldark.ttf";
        fi.fontName = "talldark";
        fonts.add(fi);


        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/TrajanPro-Regular.otf";
        fi.fontName = "TrajanPro-Regular";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/typewcond_regular.otf";
        fi.fontName = "typewcond_regular";
        fonts.add(fi);

        fi = new TiezhiStyleInfo();
        fi.online = false;
        fi.path = "font/Update 537 Italic.ttf";
        fi.fontName = "Update 537 Italic";
        fonts.add(fi);


        // The loop covers the whole list, saved fonts included. Indices 13 and up get
        // LOCK_WATCHADVIDEO and priority 10086; with no saved fonts the first 13 bundled fonts,
        // Altitude through EPISODE1, keep the default policy, and each saved font moves that
        // cutoff one bundled font earlier.
        for (int i = 0; i < fonts.size(); i++)
        {
            fi = (TiezhiStyleInfo) fonts.get(i);
            if(i > 12) {
                fi.loadPolicy = AdLockType.LOCK_WATCHADVIDEO;
                fi.priority = 10086;
            }
            // Copying fontName into name and label makes getName, getUnlockKey and getInfoName all
            // return the font name, and this overwrites those fields on saved fonts too.
            fi.label = fi.name = fi.fontName;
            ResourceManager.getInstance().addFont(fi.getName());
        }
    }

    /**
     * Bundled fonts are ready whenever found in the list; online fonts only when their file exists
     * with nonzero length, and a zero-length file is deleted along the way.
     */
    public boolean isFontReady(TiezhiStyleInfo fi)
    {
        // fi must not be null; only its path is used, so a different object with the same path
        // counts as the listed font.
        TiezhiStyleInfo found = findFontByPath(fi.path);
        if (found == null)
            return false;
        boolean ready = true;
        if (found.online)
        {
            String path = getFontDir() + "/fonts/" + found.path;
            File fontFile = new File(path);
            if (fontFile.exists() && fontFile.length() == 0)
                fontFile.delete();
            ready = fontFile.exists();
        }
        return ready;
    }

    public void loadSavedFonts()
    {
        JSONArray jsonArray = null;
        // A missing key defaults to "", which skips parsing and leaves savedFonts empty.
        String str = NewSharedPreferencesUtil.getStr(BaseActivity.curActivity, "ARCHIVE_ONLINEFONTS_STRING", "");
        if (str != null && str.length() > 0)
        {
            try
            {
                jsonArray = new JSONArray(str);
            } catch (JSONException e1)
            {
                // A malformed string is printed and treated as having no saved fonts.
                e1.printStackTrace();
            }
        }
        if (savedFonts == null)
        {
            savedFonts = new ArrayList<TiezhiStyleInfo>();
        }
        // Clearing first makes each call replace the earlier results instead of adding to them.
        savedFonts.clear();
        if (jsonArray != null && jsonArray.length() > 0)
        {
            for (int i = 0, count = jsonArray.length(); i < count; i++)
            {
                try
                {
                    JSONObject json = jsonArray.getJSONObject(i);
                    // Entries that fail to parse, or for which fromJson returns null, are skipped
                    // one at a time without stopping the rest.
                    TiezhiStyleInfo fs = TiezhiStyleInfo.fromJson(json);
                    if (fs != null)
                    {
                        savedFonts.add(fs);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
