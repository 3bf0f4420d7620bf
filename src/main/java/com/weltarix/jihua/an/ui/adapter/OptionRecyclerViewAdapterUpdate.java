/*
 * Shows a list of book or comic items as cards in a RecyclerView and reports card taps to a
 * listener supplied by the caller. Each cover is a quarter of the screen width after a 50 dp
 * allowance. The constructor works out the cover size once. onCreateViewHolder inflates a card,
 * and the ViewHolder binds its views by ID. onBindViewHolder then sizes the card and cover, loads
 * the cover image, fills the text fields and shows up to two colored tags.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class OptionRecyclerViewAdapterUpdate extends RecyclerView.Adapter<OptionRecyclerViewAdapterUpdate.ViewHolder> {
    Activity activity;
    public interface OnItemClick {
        /**
         * Receives the adapter position and the item that were current when the card was last
         * bound.
         */
        void OnItemClick(int postion,BaseBookComic item);
    }
    OnItemClick itemClickListener;

    /**
     * The caller's list, kept without a copy and read on every count and bind, so later changes by
     * the caller show here.
     */
    List<BaseBookComic> bookComicList;
    LayoutInflater inflater;

    /**
     * Cover size in pixels, fixed in the constructor and applied to every card.
     */
    private int WIDTH, HEIGHT;

    public OptionRecyclerViewAdapterUpdate(Activity activity, List<BaseBookComic> bookComicList, OnItemClick itemClickListener) {
        this.activity = activity;
        this.bookComicList = bookComicList;
        this.itemClickListener=itemClickListener;
        inflater = LayoutInflater.from(activity);
        // Four covers share the screen width minus 50 dp. For example, on a 1080 px screen where
        // dp2px returns 150, (1080 - 150) / 4 = 232 with integer division, and HEIGHT = 232 * 4 /
        // 3 = 309, a 3:4 portrait shape.
        WIDTH = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 4;
        HEIGHT = WIDTH*4/3;
    }



    @Override
    public int getItemCount() {
        return bookComicList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseBookComic bookComic = bookComicList.get(position);


        // The cast requires the card's parent to be a LinearLayout. The card height matches the
        // cover, with 10 dp margins on top, left and right.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.item_store_label_male_vertical_layout.getLayoutParams();
        params2.height = HEIGHT;
        params2.topMargin = ImageUtil.dp2px(activity, 10);
        params2.leftMargin = ImageUtil.dp2px(activity, 10);
        params2.rightMargin = ImageUtil.dp2px(activity, 10);
        holder.item_store_label_male_vertical_layout.setLayoutParams(params2);
        // A new listener is set on each bind, replacing the one from the card's previous item. It
        // captures position and bookComic as they were at bind time, so a card that moves without
        // being rebound reports its old position.
        holder.item_store_label_male_vertical_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OptionRecyclerViewAdapterUpdate.class);
                VdsAgent.onClick(this, v);
                itemClickListener.OnItemClick(position,bookComic);
                MethodInfo.onClickEventEnd();
            }
        });


        // The cover's parent must be a FrameLayout for this cast. The image gets the exact WIDTH
        // by HEIGHT computed in the constructor.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item_store_label_male_horizontal_img.getLayoutParams();
        params.height = HEIGHT;
        params.width = WIDTH;
        holder.item_store_label_male_horizontal_img.setLayoutParams(params);

        MyGlide.GlideImageNoSize(activity, bookComic.getCover(), holder.item_store_label_male_horizontal_img);
        holder.item_store_label_male_horizontal_name.setText(bookComic.getName());
        holder.item_store_label_male_horizontal_flag.setMyText(bookComic.score, 2);
        holder.item_store_label_male_horizontal_description.setText(bookComic.getDescription());
        holder.item_store_label_male_horizontal_author.setText(bookComic.getAuthor());

        // Only tags 0 and 1 are shown. Both are hidden first, so a recycled card shows only the
        // tags of its current item.
        holder.tvTagOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.tvTagOne, View.GONE);
        holder.tvTagTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.tvTagTwo, View.GONE);
        if (bookComic.new_tag != null) {
            // Tags after the second leave mTv null and are skipped, but the loop still walks the
            // whole list.
            for (int i = 0; i < bookComic.new_tag.size(); i++) {
                BaseTag tag = bookComic.new_tag.get(i);
                TextView mTv = null;
                //只接收2个标签
                if (i == 0) {
                    mTv = holder.tvTagOne;
                } else if (i == 1) {
                    mTv = holder.tvTagTwo;
                }
                if (mTv != null) {
                    mTv.setText(tag.tab);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, which aborts the bind.
                    mTv.setTextColor(Color.parseColor(tag.color));
                    // The background tint is the tag color's RGB with alpha 0x29 (about 16%),
                    // e.g. "#FF5500" becomes "#29FF5500". Any alpha in the tag color is replaced.
                    mTv.getBackground().setTint((Color.parseColor(tag.color) & 0x00FFFFFF) | 0x29000000);
                    mTv.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTv, View.VISIBLE);
                }
            }
        } else {
            holder.tvTagOne.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvTagOne, View.GONE);
            holder.tvTagTwo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvTagTwo, View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's layout_ attributes are not applied and the
        // RecyclerView gives the item default layout params.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.item_store_label_male_horizontal2, null, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the eight views of one card. ButterKnife.bind fills them through the matching
     * ViewBinding class when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_store_label_male_vertical_layout)
        public
        LinearLayout item_store_label_male_vertical_layout;
        @BindView(R.id.item_store_label_male_horizontal_img)
        public
        ImageView item_store_label_male_horizontal_img;
        @BindView(R.id.item_store_label_male_horizontal_name)
        public
        TextView item_store_label_male_horizontal_name;
        @BindView(R.id.item_store_label_male_horizontal_flag)
        public
        MyTextView item_store_label_male_horizontal_flag;
        @BindView(R.id.item_store_label_male_horizontal_description)
        public
        TextView item_store_label_male_horizontal_description;
        @BindView(R.id.item_store_label_male_horizontal_author)
        public
        TextView item_store_label_male_horizontal_author;
        @BindView(R.id.tv_tag_one)
        public
        TextView tvTagOne;
        @BindView(R.id.tv_tag_two)
        public
        TextView tvTagTwo;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
