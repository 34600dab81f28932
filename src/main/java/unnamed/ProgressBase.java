package unnamed;

/** Base of a progress holder: state 0 is idle, 1 running, 2 done; the change listener hears of each change. */
public class ProgressBase {
    public int state;
    public Runnable changeListener;

    public void reset() {
        state = 0;
    }

    /** Called for each new value while running; a running holder has nothing more to record. */
    public void updateRunning() {
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
