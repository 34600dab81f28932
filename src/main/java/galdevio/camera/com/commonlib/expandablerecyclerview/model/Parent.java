package galdevio.camera.com.commonlib.expandablerecyclerview.model;

import java.util.List;

/**
 * A single parent item of an expandable list, holding its child items.
 */
public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
