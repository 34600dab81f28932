/*
 * Implements Parent over a replaceable child list and always reports itself as collapsed at first.
 */
package galdevio.camera.com.commonlib.expandablerecyclerview.model;

import java.util.List;

public class SimpleParent<C> implements Parent<C> {
    public List<C> mChildList;

    public SimpleParent(List<C> mChildList) {
        this.mChildList = mChildList;
    }

    @Override
    public List<C> getChildList() {
        // Returns the stored list itself, so edits made by the caller change this parent's
        // children.
        return mChildList;
    }

    public void setChildList(List<C> mChildList) {
        this.mChildList = mChildList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
