/*
 * Lists a profile's works as cards showing a cover, a title and an audio badge, and opens the
 * matching detail screen when a card is tapped. onBindViewHolder stores the item on the holder.
 * The holder's click handler later reads that item to choose the screen and the ID extra to send.
 * MyItemDecoration sets wider outer gaps on the first and last cards.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

@Instrumented
public class ProfileWorksAdapter extends RecyclerView.Adapter<ProfileWorksAdapter.WorksViewHolder> {

    private Activity activity;
    /**
     * Public and kept without a copy, so the adapter reads whatever list the caller holds.
     */
    public List<BaseBookComic> bookList;

    public ProfileWorksAdapter(Activity activity, List<BaseBookComic> bookList) {
        this.activity = activity;
        this.bookList = bookList;
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WorksViewHolder holder, int position) {
        BaseBookComic baseBookComic = bookList.get(position);
        // Stored so the click handler opens the item this card currently shows, even after
        // recycling.
        holder.baseBookComic = baseBookComic;

        // The image source falls back from cover to vertical_cover to horizontal_cover. The last
        // one is loaded even when it is empty too.
        if (!TextUtils.isEmpty(baseBookComic.getCover())) {
            MyGlide.GlideImageNoSize(activity, baseBookComic.getCover(), holder.ivProductCover);
        } else if (!TextUtils.isEmpty(baseBookComic.getVertical_cover())) {
            MyGlide.GlideImageNoSize(activity, baseBookComic.getVertical_cover(), holder.ivProductCover);
        } else {
            MyGlide.GlideImageNoSize(activity, baseBookComic.getHorizontal_cover(), holder.ivProductCover);
        }

        // Visibility is set in both branches because a recycled card may still show the badge from
        // an earlier audio item.
        if (baseBookComic.book_type == ProductType.AUDIO.typeVal) {
            holder.audio_icon.setVisibility(View.VISIBLE);
        } else {
            holder.audio_icon.setVisibility(View.GONE);
        }

        holder.tvProductName.setText(baseBookComic.name);
    }

    @NonNull
    @Override
    public WorksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes are dropped and the
        // RecyclerView gives default layout params.
        View inflate = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.item_profile_works, null);
        return new WorksViewHolder(inflate);
    }

    /**
     * Inner rather than static so that OnViewClick can use the adapter's activity.
     */
    class WorksViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.iv_product_cover)
        RoundImageView ivProductCover;
        @BindView(R.id.audio_icon)
        ImageView audio_icon;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        private BaseBookComic baseBookComic;

        WorksViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * For a cl_item tap, picks the detail screen and extra key from book_type: a novel sends
         * book_id, a comic sends comic_id and audio sends audio_id. Any other type keeps the first
         * Intent, which opens BookInfoActivity with no extra.
         */
        @OnClick(R.id.cl_item)
        public void OnViewClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.cl_item:
                    intent = new Intent(activity, BookInfoActivity.class);
                    int book_type = baseBookComic.book_type;
                    if (book_type == ProductType.NOVEL.typeVal) {
                        intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", baseBookComic.book_id);
                    } else if (book_type == ProductType.COMIC.typeVal) {
                        intent = new Intent(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", baseBookComic.comic_id);
                    } else if (book_type == ProductType.AUDIO.typeVal) {
                        intent = new Intent(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", baseBookComic.audio_id);
                    }
                    activity.startActivity(intent);
                    break;
            }
        }
    }


    /**
     * Adds horizontal spacing of 16 dp at the outer edge of the first and last cards and 8 dp
     * elsewhere, so neighbouring cards end up 16 dp apart.
     */
    public static class MyItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Position 0 is checked first, so a list with a single item gets 16 dp on the left and
            // 8 dp on the right.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = ImageUtil.dp2px(16);
                outRect.right = ImageUtil.dp2px(8);
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.left = ImageUtil.dp2px(8);
                outRect.right = ImageUtil.dp2px(16);
            } else {
                outRect.left = ImageUtil.dp2px(8);
                outRect.right = ImageUtil.dp2px(8);
            }
        }
    }

}
