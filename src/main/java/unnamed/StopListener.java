package unnamed;

/** Called once when a ViewAnimator run has ended. */
public interface StopListener {
    void onStop();
}
