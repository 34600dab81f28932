/* Glide's Priority under the name the code uses (served library, handed on to); the code also calls it
   ImagePriority, and that use now names this one. */
package unnamed;

import com.bumptech.glide.Priority;

public enum LoadPriority {
    NORMAL(Priority.NORMAL);

    final Priority priority;

    LoadPriority(Priority priority) {
        this.priority = priority;
    }
}
