/* Stand-in for Album's one-argument result action (com.yanzhenjie.album, pre-AndroidX, so not used), under
 * the project's name: gets the picked files; the album screen closes by itself. */
package unnamed;

public interface AlbumResultCallback<T> {
    void onResult(T result);
}
