// Stand-in for thoughtbot expandable-recycler-view (ExpandableRecyclerViewAdapter), which no
// registry serves. Rows are laid out flat: each group row is followed by its children while the
// group is expanded. All groups start collapsed; clicking a group row toggles it (unless the
// holder's OnGroupClickListener is replaced). toggleGroup/isGroupExpanded take a flat position,
// as in the library.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private static final String EXPANDED_STATE_MAP = "expandable_recyclerview_adapter_expand_state_map";

    protected final List<? extends ExpandableGroup> groups;
    private boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] rowPos = unflatten(position);
        int groupIndex = rowPos[0];
        int childIndex = rowPos[1];
        ExpandableGroup group = groups.get(groupIndex);
        if (childIndex < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (isExpanded(groupIndex)) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, childIndex);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (isExpanded(i) ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    /** Default group click: toggles the group. Returns true if it is now expanded. */
    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    /**
     * Expands or collapses the group holding the row at flatPos.
     *
     * @return true if the group is expanded afterwards
     */
    public boolean toggleGroup(int flatPos) {
        if (flatPos < 0 || flatPos >= getItemCount()) {
            return false;
        }
        int groupIndex = unflatten(flatPos)[0];
        int groupFlatPos = flatPositionOfGroup(groupIndex);
        int childCount = groups.get(groupIndex).getItemCount();
        if (isExpanded(groupIndex)) {
            expanded[groupIndex] = false;
            notifyItemChanged(groupFlatPos);
            if (childCount > 0) {
                notifyItemRangeRemoved(groupFlatPos + 1, childCount);
            }
            return false;
        }
        expanded[groupIndex] = true;
        notifyItemChanged(groupFlatPos);
        if (childCount > 0) {
            notifyItemRangeInserted(groupFlatPos + 1, childCount);
        }
        return true;
    }

    /** Whether the group holding the row at flatPos is expanded. */
    public boolean isGroupExpanded(int flatPos) {
        if (flatPos < 0 || flatPos >= getItemCount()) {
            return false;
        }
        return isExpanded(unflatten(flatPos)[0]);
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPANDED_STATE_MAP, expanded.clone());
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] state = savedInstanceState.getBooleanArray(EXPANDED_STATE_MAP);
        if (state == null) {
            return;
        }
        expanded = new boolean[groups.size()];
        System.arraycopy(state, 0, expanded, 0, Math.min(state.length, expanded.length));
        notifyDataSetChanged();
    }

    /** The group list may have grown since the adapter was built; new groups start collapsed. */
    private boolean isExpanded(int groupIndex) {
        if (expanded.length < groups.size()) {
            boolean[] grown = new boolean[groups.size()];
            System.arraycopy(expanded, 0, grown, 0, expanded.length);
            expanded = grown;
        }
        return expanded[groupIndex];
    }

    private int flatPositionOfGroup(int groupIndex) {
        int pos = 0;
        for (int i = 0; i < groupIndex; i++) {
            pos += 1 + (isExpanded(i) ? groups.get(i).getItemCount() : 0);
        }
        return pos;
    }

    /** {group index, child index}; the child index is -1 for the group row itself. */
    private int[] unflatten(int flatPos) {
        int pos = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (pos == 0) {
                return new int[]{i, -1};
            }
            pos--;
            int children = isExpanded(i) ? groups.get(i).getItemCount() : 0;
            if (pos < children) {
                return new int[]{i, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos + " out of " + getItemCount());
    }
}
