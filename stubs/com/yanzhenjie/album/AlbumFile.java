/* Stand-in for Album's AlbumFile (com.yanzhenjie.album, built on the pre-AndroidX support library, so not
 * used): one picked image, getPath() being its file path. */
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    /** The image's file path. */
    public String getPath() {
        return path;
    }
}
