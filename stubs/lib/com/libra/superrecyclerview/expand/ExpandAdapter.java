// Stand-in for com.libra.superrecyclerview.expand.ExpandAdapter (library served by no registry): a grouped list
// (groups with their children) flattened into RecyclerView rows; tapping a group row folds or unfolds it.
package com.libra.superrecyclerview.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ExpandAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<Object> parents = new ArrayList<>();
    private final List<List<?>> children = new ArrayList<>();
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final List<ExpandItem> items = new ArrayList<>();

    public abstract VH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(VH holder, Object item, boolean expanded, int groupPosition,
                                                int flatPosition);

    public abstract void onBindChildViewHolder(VH holder, ExpandItem item, int position);

    /** Sets the groups and, for each group, its children (looked up in the map by the group object). */
    public void setList(List<?> groups, Map<?, ? extends List<?>> groupChildren, boolean expanded) {
        parents.clear();
        children.clear();
        expandedGroups.clear();
        for (int i = 0; i < groups.size(); i++) {
            Object group = groups.get(i);
            List<?> list = groupChildren.get(group);
            parents.add(group);
            children.add(list != null ? list : new ArrayList<>());
            if (expanded) {
                expandedGroups.add(i);
            }
        }
        rebuild();
    }

    public ExpandItem getItem(int position) {
        return items.get(position);
    }

    public boolean isExpanded(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void toggleGroup(int groupPosition) {
        if (!expandedGroups.remove(groupPosition)) {
            expandedGroups.add(groupPosition);
        }
        rebuild();
    }

    private void rebuild() {
        items.clear();
        for (int g = 0; g < parents.size(); g++) {
            Object group = parents.get(g);
            items.add(new ExpandItem(group, null, g, true));
            if (expandedGroups.contains(g)) {
                for (Object child : children.get(g)) {
                    items.add(new ExpandItem(group, child, g, false));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ExpandItem item = items.get(position);
        if (item.isParent()) {
            final int group = item.getGroupPosition();
            onBindParentViewHolder(holder, item.getParent(), isExpanded(group), group, position);
            holder.itemView.setOnClickListener(v -> toggleGroup(group));
        } else {
            onBindChildViewHolder(holder, item, position);
        }
    }
}
