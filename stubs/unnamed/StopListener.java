/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

/** Called once when a ViewAnimator run has ended. */
public interface StopListener {
    void onStop();
}
