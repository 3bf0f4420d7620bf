/*
 * RecyclerView holder base that binds the ButterKnife-annotated fields of itself or a subclass to
 * the item view on construction.
 */
package com.weltarix.jihua.an.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
