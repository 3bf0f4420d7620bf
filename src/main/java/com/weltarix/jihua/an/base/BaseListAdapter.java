/*
 * List adapter base that holds a list of items and asks subclasses for an item layout id and for
 * filling the inflated view. The size is cached in count, so getCount reflects added or removed
 * items only after notifyDataSetChanged recomputes it.
 */
package com.weltarix.jihua.an.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

@Instrumented

public abstract class BaseListAdapter<T> extends BaseAdapter {
    int index;
    protected List<T> data;
    protected int count;
    protected Activity activity;
    protected LayoutInflater inflater;

    /**
     * list must not be null, since its size is read here.
     */
    public BaseListAdapter(Activity act, List<T> list) {
        this.activity = act;
        inflater = LayoutInflater.from(activity);

        this.data = list;
        count = data.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position itself serves as the item id.
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A new item view is inflated on every call with no parent root; the recycled view arg1 is
        // not used.
        T t = data.get(arg0);

        LayoutInflater itemInflater = LayoutInflater.from(activity);
        int id = getViewByRes();
        return getOwnView(arg0, t,
                !(itemInflater instanceof LayoutInflater) ? itemInflater.inflate(id, null)
                : XMLParseInstrumentation.inflate(itemInflater, id, null), arg2);
    }

    public abstract int getViewByRes();

    public abstract View getOwnView(int arg0, T t, View arg1, ViewGroup arg2);

    @Override
    public void notifyDataSetChanged() {
        count = data.size();
        super.notifyDataSetChanged();
    }

}
