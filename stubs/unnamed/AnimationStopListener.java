/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

/** Another name of StopListener. */
public interface AnimationStopListener extends StopListener {
}
