/* Stand-in for Album's result action (com.yanzhenjie.album, pre-AndroidX, so not used), under the project's
 * name: gets the picked files and the album screen, which stays open until the callback closes it. */
package unnamed;

public interface AlbumCallback<T, A> {
    void onAlbumResult(T result, A activity);
}
