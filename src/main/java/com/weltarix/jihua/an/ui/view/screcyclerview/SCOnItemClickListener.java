package com.weltarix.jihua.an.ui.view.screcyclerview;

/**
 * Item click callback shared by the list adapters. The two ints are chosen by each adapter
 * (usually a position and a view type, id or order) and the last argument is the item.
 */
public interface SCOnItemClickListener<T> {
    void OnItemClickListener(int position, int tag, T item);

    void OnItemLongClickListener(int position, int tag, T item);
}
