/* Stand-in for Album's Action (com.yanzhenjie.album, pre-AndroidX, so not used), under the project's name:
 * told when the user leaves the album without a choice. */
package unnamed;

public interface AlbumAction<T> {
    void onAction(T result);
}
