/* Stand-in for Album's result action under the name the home screen uses; an AlbumCallback, so one type
 * serves both names. */
package unnamed;

public interface AlbumResultAction<T, A> extends AlbumCallback<T, A> {
}
