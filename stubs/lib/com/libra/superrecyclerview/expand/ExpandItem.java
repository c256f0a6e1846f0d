// Stand-in for com.libra.superrecyclerview.expand.ExpandItem (library served by no registry): one row of an
// ExpandAdapter, either a group (parent) or one child of a group.
package com.libra.superrecyclerview.expand;

public class ExpandItem {

    private final Object parent;
    private final Object child;
    private final int groupPosition;
    private final boolean parentRow;

    public ExpandItem(Object parent, Object child, int groupPosition, boolean parentRow) {
        this.parent = parent;
        this.child = child;
        this.groupPosition = groupPosition;
        this.parentRow = parentRow;
    }

    public boolean isParent() {
        return parentRow;
    }

    public Object getParent() {
        return parent;
    }

    public Object getChild() {
        return child;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
