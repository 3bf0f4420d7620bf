// Stand-in for thoughtbot expandable-recycler-view (GroupViewHolder), which no registry serves:
// a click on the row goes to the OnGroupClickListener (the adapter by default, which toggles the
// group). The adapter calls expand() or collapse() when it binds the row, so a subclass can show
// the state.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** Called on bind when the group is expanded. */
    public void expand() {
    }

    /** Called on bind when the group is collapsed. */
    public void collapse() {
    }
}
