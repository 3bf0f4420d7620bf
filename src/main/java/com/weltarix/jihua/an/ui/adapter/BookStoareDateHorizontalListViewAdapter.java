/*
 * Supplies ListView-style rows for a BaseListAdapter of BaseBookComic items. getViewByRes gives
 * the row layout id, and getOwnView fills the view it receives for one item and returns it. Each
 * row shows a cover, name, description, author and coloured tags, and tapping its item layout
 * opens BookInfoActivity for that book. The cover width and text block height are computed once in
 * the constructor from the screen width.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

public class BookStoareDateHorizontalListViewAdapter extends BaseListAdapter<BaseBookComic> {



    /**
     * These keep the activity, data, item type and inflater passed to the constructor alongside
     * what the base class receives; activity2 is used for image loading and starting activities.
     */
    List<BaseBookComic> bookList;
    Activity activity2;
    int itemWidth,itemHeight;
    int itemType;
    LayoutInflater layoutInflater;


    public BookStoareDateHorizontalListViewAdapter(Activity activity, List<BaseBookComic> data, final int itemType, LayoutInflater layoutInflater) {
        super(activity, data);
        this.activity2 = activity;
        this.bookList = data;
        this.itemType = itemType;
        this.layoutInflater = layoutInflater;

        // Three columns fit in the screen width after 50 dp is reserved. On a 1080 px screen where
        // 50 dp converts to 150 px, (1080 - 150) / 3 = 310, and itemHeight = 310 * 4 / 3 = 413,
        // truncated.
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 3;
        itemHeight = itemWidth * 4 / 3;

    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding, which
     * throws if any id is missing.
     */
    static class ViewHolder {
        @BindView(R.id.item_store_label_male_horizontal_img)
        RoundImageView imageView;
        @BindView(R.id.item_store_label_male_horizontal_name)
        TextView name;
        @BindView(R.id.item_store_label_male_horizontal_description)
        TextView description;
        @BindView(R.id.item_store_label_male_horizontal_author)
        TextView author;
        @BindView(R.id.item_store_label_male_horizontal_tag)
        TextView item_store_label_male_horizontal_tag;
        @BindView(R.id.item_store_label_male_vertical_layout)
        LinearLayout item_store_label_male_vertical_layout;
        @BindView(R.id.item_layout)
        LinearLayout item_layout;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getViewByRes() {
        // getOwnView assumes every view it receives was built from this layout and contains every
        // id the ViewHolder binds.
        return R.layout.item_store_label_male_horizontal;
    }


    @Override
    public View getOwnView( int position, final BaseBookComic item, View view, ViewGroup parent) {
        // A fresh ViewHolder is made on every call and nothing is cached on the view, so all seven
        // lookups repeat each time a row is bound.
        final BookStoareDateHorizontalListViewAdapter.ViewHolder holder = new BookStoareDateHorizontalListViewAdapter.ViewHolder(view);

        // The text block is forced visible and set to itemHeight on each bind, so reused views
        // keep the same size.
        holder.item_store_label_male_vertical_layout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams horizontalParams = holder.item_store_label_male_vertical_layout.getLayoutParams();
        horizontalParams.height=itemHeight;
        holder.item_store_label_male_vertical_layout.setLayoutParams(horizontalParams);
            holder.name.setText(item.name);
            holder.description.setText(item.description);
            holder.author.setText(item.author);
            // Each tag becomes two spaces plus a coloured font element. No tags gives an empty
            // string, which clears the tags of a reused view.
            String tagHtml="";
            for(BaseTag tag:item.tag){
                tagHtml+="&nbsp&nbsp<font color='"+tag.getColor()+"'>"+tag.getTab()+"</font>";
            }
            holder.item_store_label_male_horizontal_tag.setText(Html.fromHtml(tagHtml));
            // The image is loaded without a target size. Only the width is then set to itemWidth,
            // and the height stays as the layout defines it.
            MyGlide.GlideImageNoSize(activity2, item.cover, holder.imageView);
            ViewGroup.LayoutParams imageparams = holder.imageView.getLayoutParams();
            imageparams.width=itemWidth;
           holder.imageView.setLayoutParams(imageparams);

        // The listener is replaced on every bind, so a reused view opens the book of the item it
        // now shows.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity2.startActivity(new Intent(activity2, BookInfoActivity.class)
                        .putExtra("book_id",item.book_id)
                );
            }
        });
        // The view passed in is returned after filling; this method never inflates a new one.
        return view;
    }





}
