package com.weltarix.jihua.an.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

/**
 * Base RecyclerView adapter over a list. Subclasses build holders in onCreateHolder (getViewByRes
 * inflates a row layout) and bind in onHolder(holder, item, position). With a listener, a tap or
 * long press on a row reports (0, position, item), unless the holder handles the row itself. The
 * list is used as given, so callers change it in place and then notify.
 */
@Instrumented
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    public List<T> list;
    public Activity activity;
    public SCOnItemClickListener listener;
    /**
     * Rows the list shows above the items (header views of an SCRecyclerView).
     */
    public int headerCount;
    /**
     * The parent of the holder being created, so getViewByRes(int) gets proper layout params.
     */
    private ViewGroup parent;

    /**
     * An empty adapter (no rows).
     */
    public BaseRecAdapter() {
    }

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public BaseRecAdapter(List<T> list, Activity activity, SCOnItemClickListener listener) {
        this(list, activity);
        this.listener = listener;
    }

    public BaseRecAdapter(List<T> list, Activity activity, int headerCount) {
        this(list, activity);
        this.headerCount = headerCount;
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T item, int position);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        K holder;
        try {
            holder = onCreateHolder();
        } finally {
            this.parent = null;
        }
        if (holder != null && listener != null) {
            // A row the holder already handles keeps its own click / long press.
            final View row = holder.itemView;
            if (!row.hasOnClickListeners()) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = boundPosition(row);
                        if (position >= 0) {
                            listener.OnItemClickListener(0, position, list.get(position));
                        }
                    }
                });
            }
            if (!row.isLongClickable()) {
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = boundPosition(row);
                        if (position >= 0) {
                            listener.OnItemLongClickListener(0, position, list.get(position));
                        }
                        return true;
                    }
                });
            }
        }
        return holder;
    }

    private int boundPosition(View row) {
        // The tag holds the rows above this adapter's items (e.g. a wrapping list's headers), so
        // a row that shifted without a rebind still maps to its current item.
        Object tag = row.getTag(R.id.base_rec_adapter_position);
        int position = tag instanceof Integer && row.getParent() instanceof RecyclerView
                ? ((RecyclerView) row.getParent()).getChildAdapterPosition(row) - (Integer) tag : -1;
        return list != null && position >= 0 && position < list.size() ? position : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.itemView.setTag(R.id.base_rec_adapter_position, holder.getAbsoluteAdapterPosition() - position);
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Ids are positions, so setHasStableIds(true) is allowed on every adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row layout into the list being filled (not attached).
     */
    public View getViewByRes(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : activity);
        return !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false)
                : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    }

    /**
     * Inflates a row layout against root (not attached); a null root drops the layout params of
     * the row's root.
     */
    public View getViewByRes(int layoutId, ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, root, false)
                : XMLParseInstrumentation.inflate(inflater, layoutId, root, false);
    }
}
