/*
 * Binds an author's products (novels, comics and audio books) into RecyclerView rows. Each row
 * gets a cover sized from the screen width, text fields, up to two colored tags and play widgets
 * that only audio products show. onHolder looks up every child view on each bind and sets its
 * size, content and visibility. It also attaches a click listener that opens the detail activity
 * for the product type, and the workType given to the constructor only chooses which GrowingIO
 * event that click records. Each setVisibility call is paired with VdsAgent.onSetViewVisibility so
 * the analytics agent sees the same state.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.AuthorInfo;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

public class AuthorProductAdapter extends BaseRecAdapter<AuthorInfo.ProductInfo, AuthorProductAdapter.ViewHolder> {

    /**
     * 0 records clicks as "PersonalPageBookSkipClick"; any other value records them as
     * "PersonalPageFavoriteClick".
     */
    private int mWorkType = 0;

    public AuthorProductAdapter(FragmentActivity context, List<AuthorInfo.ProductInfo> data,
            SCOnItemClickListener<Object> listener, int workType) {
        super(data, context, listener);
        this.mWorkType = workType;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_store_label_male_horizontal2));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, final AuthorInfo.ProductInfo info, int position) {

        // Four covers fit across the screen after 70dp is held back, at a 3:4 width-to-height
        // ratio. For a 1080px screen where 70dp comes to 210px, the width is (1080 - 210) / 4 =
        // 217 and the height is (int) (217 * 4f / 3) = 289.
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        int reservedWidth = ImageUtil.dp2px(activity, 70);
        int coverWidth = (screenWidth - reservedWidth) / 4;
        int coverHeight = (int) (coverWidth * 4f / 3);

        final LinearLayout mMain = (LinearLayout) viewHolder.itemView.findViewById(R.id
                .item_store_label_male_vertical_layout);
        // The row takes the cover height so the text beside the image lines up with it, and it
        // gets 15dp margins on the left, right and bottom.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMain.getLayoutParams();
        lp.height = coverHeight;
        lp.setMargins(ImageUtil.dp2px(15), 0, ImageUtil.dp2px(15), ImageUtil.dp2px(15));
        mMain.setLayoutParams(lp);
        // Each of the three ProductType values builds an intent for its own detail activity,
        // passing its own id under its own extra key ("book_id", "comic_id", "audio_id").
        mMain.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Intent intent = null;
            if (info.getBook_type() == ProductType.NOVEL.typeVal) {
                intent = new Intent(activity, BookInfoActivity.class);
                intent.putExtra("book_id", info.getBook_id());
            } else if (info.getBook_type() == ProductType.COMIC.typeVal) {
                intent = new Intent(activity, ComicInfoActivity.class);
                intent.putExtra("comic_id", info.getComic_id());
            } else if (info.getBook_type() == ProductType.AUDIO.typeVal) {
                intent = new Intent(activity, AudioBookInfoActivity.class);
                intent.putExtra("audio_id", info.getAudio_id());
            }
            activity.startActivity(intent);

            // The analytics event is recorded after startActivity has been called.
            if (mWorkType == 0) {
                GIOAPI.track("PersonalPageBookSkipClick");
            } else {
                GIOAPI.track("PersonalPageFavoriteClick");
            }
        });

        final ImageView mCover = (RoundImageView) viewHolder.itemView.findViewById(R.id
                .item_store_label_male_horizontal_img);
        final TextView mName = (TextView) viewHolder.itemView.findViewById(R.id.item_store_label_male_horizontal_name);
        final TextView mTag = (MyTextView) viewHolder.itemView.findViewById(R.id
                .item_store_label_male_horizontal_flag);
        final TextView mIntroduction = (TextView) viewHolder.itemView.findViewById(R.id
                .item_store_label_male_horizontal_description);
        final TextView mAuthor = (TextView) viewHolder.itemView.findViewById(R.id
                .item_store_label_male_horizontal_author);

        TextView tag_one = (TextView) viewHolder.itemView.findViewById(R.id.tv_tag_one);
        TextView tag_two = (TextView) viewHolder.itemView.findViewById(R.id.tv_tag_two);

        ImageView audio_mic = (ImageView) viewHolder.itemView.findViewById(R.id.audio_mic);
        ImageView audio_icon = (ImageView) viewHolder.itemView.findViewById(R.id.audio_icon);
        ImageView audio_play = (ImageView) viewHolder.itemView.findViewById(R.id.audio_play);
        TextView play_cnt = (TextView) viewHolder.itemView.findViewById(R.id.play_cnt);


        // Rows are reused, so both branches set every audio view explicitly. The play count shows
        // the raw views number and appears only for audio products.
        if (info.getBook_type() == ProductType.AUDIO.typeVal) {
            audio_mic.setVisibility(View.VISIBLE);
            audio_icon.setVisibility(View.VISIBLE);
            audio_play.setVisibility(View.VISIBLE);
            play_cnt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(play_cnt, View.VISIBLE);
            play_cnt.setText(info.getViews() + "");
        } else {
            audio_mic.setVisibility(View.GONE);
            audio_play.setVisibility(View.GONE);
            play_cnt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(play_cnt, View.GONE);
            audio_icon.setVisibility(View.GONE);
        }

        // The cover view is given the computed size before any image is loaded into it.
        FrameLayout.LayoutParams mlp = (FrameLayout.LayoutParams) mCover.getLayoutParams();
        mlp.height = coverHeight;
        mlp.width = coverWidth;
        mCover.setLayoutParams(mlp);

        // Cover sources are tried in order: cover, then vertical_cover, then horizontal_cover, and
        // the last one is passed even when it is empty.
        if (!TextUtils.isEmpty(info.getCover())) {
            MyGlide.GlideImageNoSize(activity, info.getCover(), mCover);
        } else if (!TextUtils.isEmpty(info.getVertical_cover())) {
            MyGlide.GlideImageNoSize(activity, info.getVertical_cover(), mCover);
        } else {
            MyGlide.GlideImageNoSize(activity, info.getHorizontal_cover(), mCover);
        }
        mName.setText(info.getName());
        // The flag view is hidden on every bind; tags appear in tag_one and tag_two instead.
        mTag.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTag, View.GONE);
        mIntroduction.setText(info.getDescription());
        mAuthor.setText(info.getAuthor());

//            新标签
        tag_one.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tag_one, View.GONE);
        tag_two.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tag_two, View.GONE);
        // Both tag views start hidden so a reused row keeps no tags from an earlier item. Only
        // new_tag entries 0 and 1 have a view, and entries from index 2 on are read but shown
        // nowhere.
        if (info.getNew_tag() != null) {
            for (int j = 0; j < info.getNew_tag().size(); j++) {

                TextView tagView = null;
                AuthorInfo.ProductInfo.TagBean tagBean = info.getNew_tag().get(j);
                if (j == 0) {
                    tagView = tag_one;
                } else if (j == 1) {
                    tagView = tag_two;
                }

                if (tagView != null) {
                    // A null tab hides this view and returns from onHolder, so no later entry in
                    // new_tag is bound.
                    if (tagBean.getTab() == null) {
                        tagView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tagView, View.GONE);
                        return;
                    }
                    tagView.setText(tagBean.getTab());
                    // The text uses the tag color as given, and Color.parseColor throws on a
                    // string it cannot parse; nothing here catches that.
                    tagView.setTextColor(Color.parseColor(tagBean.getColor()));
                    // The background is tinted with the tag color's RGB at alpha 0x29: "#FF5500"
                    // becomes "#29FF5500". Any alpha in the tag color is replaced.
                    tagView.getBackground().setTint((Color.parseColor(tagBean.getColor()) & 0x00FFFFFF) | 0x29000000);
                    tagView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tagView, View.VISIBLE);
                }

            }
        } else {
            tag_one.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tag_one, View.GONE);
            tag_two.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tag_two, View.GONE);
        }

    }

    /**
     * Keeps the row's root view, and onHolder finds all of the row's children through it on every
     * bind.
     */
    class ViewHolder extends BaseRecViewHolder {
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }


}
