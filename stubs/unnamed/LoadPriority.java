/* Glide's Priority under the name the code uses (served library, handed on to). */
package unnamed;

import com.bumptech.glide.Priority;

public enum LoadPriority {
    NORMAL(Priority.NORMAL);

    final Priority priority;

    LoadPriority(Priority priority) {
        this.priority = priority;
    }
}
