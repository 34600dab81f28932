/*
 * Fixes the second type argument of Handler to Result.
 */
package unnamed;

public interface ResultHandler<T> extends Handler<T, Result> {
}
