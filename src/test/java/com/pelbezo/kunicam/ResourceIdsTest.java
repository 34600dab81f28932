/*
 * Verifies that the numeric IDs hard-coded in the unnamed holder classes match the app's generated
 * R class. definedResources first collects every type/name pair that src/main/res declares. Each
 * static field of each holder is then mapped to a resource type through its type byte, and
 * compared with the R field of the same name only when that resource is defined in the project.
 * Fields pointing at library resources or unmapped types are skipped rather than failed.
 */
package com.pelbezo.kunicam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The code finds its views, layouts and strings by the numbers in the unnamed holders. */
public class ResourceIdsTest {
    /**
     * Class.forName throws if any of these holder classes is missing from package unnamed, failing
     * the test.
     */
    private static final String[] HOLDERS = {"ViewIds", "ViewIds2", "ViewIds3", "ViewResourceIds", "LayoutIds",
            "Drawables", "DrawableIds", "ColorIds", "ColorResources", "DimenIds", "ResourceIds", "StringResources", "StyleIds"};
    /**
     * Maps the type byte of a resource ID to the name of the R inner class that holds that type.
     */
    private static final Map<Integer, String> TYPES = new HashMap<>();
    static {
        TYPES.put(0x06, "color");
        TYPES.put(0x07, "dimen");
        TYPES.put(0x08, "drawable");
        TYPES.put(0x09, "id");
        TYPES.put(0x0c, "layout");
        TYPES.put(0x10, "string");
        TYPES.put(0x11, "style");
    }

    @Test
    public void projectResourcesHaveTheHoldersNumbers() throws Exception {
        Set<String> defined = definedResources(new File("src/main/res"));
        int checked = 0;
        for (String holder : HOLDERS) {
            for (Field field : Class.forName("unnamed." + holder).getFields()) {
                // getInt(null) works only on static fields, so instance fields are skipped.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                int number = field.getInt(null);
                // A resource ID has the form 0xPPTTEEEE. For example, 0x7f090012 shifted right 16
                // and masked gives 0x09, which maps to "id".
                String type = TYPES.get((number >> 16) & 0xff);
                // A name defined only in a library, or an unmapped type byte, is skipped, so only
                // resources the project defines are compared.
                if (type == null || !defined.contains(type + "/" + field.getName())) continue;
                Class<?> r = Class.forName("com.camerafilter.pinkanalog.R$" + type);
                assertEquals(holder + "." + field.getName(), number, r.getField(field.getName()).getInt(null));
                checked++;
            }
        }
        // Without this check, a run that matched nothing would pass vacuously.
        assertTrue(checked > 0);
    }

    /** type/name of every resource src/main/res defines (style names with '_' for '.'). */
    private static Set<String> definedResources(File res) throws Exception {
        Set<String> names = new HashSet<>();
        Pattern value = Pattern.compile("<(string|color|dimen|style|drawable)\\s[^>]*?name=\"([^\"]+)\"");
        // This matches both <item type="id" name=…> declarations and @+id/ references anywhere in
        // any XML file. The alternative that matched sets group 1 or group 2.
        Pattern item = Pattern.compile("<item\\s[^>]*?type=\"id\"[^>]*?name=\"([^\"]+)\"|@\\+id/(\\w+)");
        for (File dir : res.listFiles()) {
            // The qualifier is dropped from the folder name, so "values-night" becomes "values"
            // and "drawable-xxhdpi" becomes "drawable".
            String kind = dir.getName().split("-")[0];
            for (File file : dir.listFiles()) {
                // Non-XML files, such as PNG drawables, get empty text, so only their file name is
                // recorded.
                String text = file.getName().endsWith(".xml")
                        ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
                Matcher m = item.matcher(text);
                while (m.find()) names.add("id/" + (m.group(1) != null ? m.group(1) : m.group(2)));
                if (kind.equals("values")) {
                    m = value.matcher(text);
                    while (m.find()) names.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
                } else if (kind.equals("drawable") || kind.equals("layout") || kind.equals("color")) {
                    // Only the text before the first dot is kept, so "bg.9.png" is recorded as
                    // "drawable/bg".
                    names.add(kind + "/" + file.getName().split("\\.")[0]);
                }
            }
        }
        return names;
    }
}
