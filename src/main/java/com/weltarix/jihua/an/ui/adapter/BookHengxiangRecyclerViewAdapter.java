/*
 * Fills a horizontal RecyclerView with one row per book in the given list, showing its cover,
 * name, follow count and recommendation text. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its views through the generated binding class. onBindViewHolder then sizes the
 * row and cover from the width and height passed to the constructor and fills in the book's data.
 * Tapping a row sends a tracking event tagged with the recommend list id and opens the book detail
 * screen for that book.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.FullTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class BookHengxiangRecyclerViewAdapter extends RecyclerView.Adapter<BookHengxiangRecyclerViewAdapter.ViewHolder> {
    OnItemClickFenlei fenleiClickListener;
    int itemStyle;
    int recommendListId;
    boolean enableClick;
    Activity activity;
    List<BaseBookComic> comics;
    LayoutInflater inflater;
    OnItemClick onItemClickListener;
    /**
     * Cover size in pixels as given by the caller; HEIGHT also sets the row height in
     * onBindViewHolder.
     */
    private int WIDTH;
    private int HEIGHT;
    private int height;

    public BookHengxiangRecyclerViewAdapter(Activity activity, List<BaseBookComic> comics, int width, int height, int recommendListId) {
        this.activity = activity;
        // The caller's list is kept by reference, not copied, so the caller's later changes to it
        // show up here.
        this.comics = comics;
        this.inflater = LayoutInflater.from(activity);
        this.WIDTH = width;
        this.HEIGHT = height;
        this.recommendListId = recommendListId;
    }

    @Override
    public int getItemCount() {
        return comics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final BaseBookComic book = comics.get(position);
        holder.clStyle4Container.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookHengxiangRecyclerViewAdapter.class);
                VdsAgent.onClick(this, v);
                GIOAPI.track("BookRecommendListClick", "BookRecommendList", "BookRecommendList_" + recommendListId);
                Intent intent = new Intent(activity, BookInfoActivity.class);
                // The book is read from the list at click time, using the position captured when
                // the row was bound.
                intent.putExtra("book_id", comics.get(position).getBook_id());
                activity.startActivity(intent);
                MethodInfo.onClickEventEnd();
            }
        });

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row is 20dp taller than the cover; for example, if dp2px(20f) gives 60 on a screen,
        // HEIGHT 300 makes a row 360 pixels high.
        layoutParams.height = HEIGHT + ImageUtil.dp2px(20f);
        // Each row takes three quarters of the screen width; a 1080 pixel screen gives 810, and
        // the cast drops any fraction.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.75f);
        layoutParams.setMarginEnd(ImageUtil.dp2px(16f));
        holder.clStyle4Container.setLayoutParams(layoutParams);

        // This cast holds only while the cover's parent in the row layout is a ConstraintLayout;
        // any other parent throws ClassCastException.
        ConstraintLayout.LayoutParams bookParams = (ConstraintLayout.LayoutParams) holder.ivBookPicStyle4.getLayoutParams();
        bookParams.height = HEIGHT;
        bookParams.width = WIDTH;
        holder.ivBookPicStyle4.setLayoutParams(bookParams);

        MyGlide.GlideImageNoSize(activity, book.getCover(), holder.ivBookPicStyle4);

        holder.tvBookNameStyle4.setText(book.name);
        holder.tvFollowNum.setText(book.total_favors);
        holder.tvBookDescStyle4.setTextStr(book.recommend_text);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so onBindViewHolder supplies explicit layout
        // params for the container.
        View itemView = XMLParseInstrumentation.inflate(inflater, R.layout.item_store_label_4_new, null, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_book_pic_style_4)
        RoundImageView ivBookPicStyle4;
        @BindView(R.id.tv_book_name_style4)
        TextView tvBookNameStyle4;
        @BindView(R.id.tv_book_desc_style4)
        FullTextView tvBookDescStyle4;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.cl_style_4_container)
        ConstraintLayout clStyle4Container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind uses the generated ViewHolder_ViewBinding class, which fills the
            // five annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void OnItemClick(int position, BaseBookComic bean);
    }

    public interface OnItemClickFenlei {
    }
}
