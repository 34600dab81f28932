package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** AndroidX ConstraintSet; cloneFrom and copyFrom are other names of clone(ConstraintLayout). */
public class ConstraintSetHelper extends ConstraintSet {

    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
