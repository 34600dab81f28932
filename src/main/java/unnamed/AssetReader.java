/*
 * Loads an asset's full text: the stream is copied into memory in 8 KB chunks and then decoded. A
 * null context or an IOException gives "" instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {
    // The text of an asset file, or "" when it can't be read
    public static String readAsset(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only once every byte is collected keeps a UTF-8 character that is split
            // across two chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
