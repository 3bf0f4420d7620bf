/*
 * Binds the header views of a book-details holder and routes their taps back to it. The
 * constructor finds each required view in `source` by id, casts it and stores it in the matching
 * `BookInfoActivity.ViewHolder` field. For six of those views it also installs a debounced click
 * listener that forwards to `target.getEvent(View)`, where one switch tells the taps apart by view
 * id. Those six views are kept in fields of this binder so `unbind()` can detach their listeners
 * later. The expected order is one constructor call followed by at most one `unbind()`; a second
 * `unbind()` throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;

/**
 * Carries no state beyond the holder it filled and the views that carry listeners.
 */
public class BookInfoActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in `unbind()`, so a null value marks the
     * binding as already released.
     */
    private BookInfoActivity.ViewHolder target;

    /**
     * This field and the five after it hold the views given click listeners, only so `unbind()`
     * can remove those listeners; the category layout's view lands in `categoryView` with no
     * holder field of its own.
     */
    private View authorView;

    private View addCommentView;

    private View lookAllCommentView;

    private View vipView;

    private View addGiftView;

    private View categoryView;

    @UiThread
    public BookInfoActivity$ViewHolder_ViewBinding(final BookInfoActivity.ViewHolder target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field and a listener, because the same
        // instance has to be cast, stored and wired.
        View view;
        target.activity_book_info_left = Utils.findRequiredViewAsType(source, R.id.activity_book_info_left, "field 'activity_book_info_left'", RelativeLayout.class);
        target.activity_bookinfo_head = Utils.findRequiredViewAsType(source, R.id.activity_bookinfo_head, "field 'activity_bookinfo_head'", LinearLayout.class);
        target.activity_book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_name, "field 'activity_book_info_content_name'", TextView.class);
        // Looked up untyped first and then cast, because this one view also gets a listener; the
        // description names both the field and `getEvent` so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author' and method 'getEvent'");
        target.activity_book_info_content_author = Utils.castView(view, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author'", TextView.class);
        authorView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives before its posted
        // re-enable runs, so a quick double tap reaches `getEvent` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
        target.activity_book_info_content_word = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_word, "field 'activity_book_info_content_word'", TextView.class);
        target.fragment_mine_user_info_gold = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold, "field 'fragment_mine_user_info_gold'", MyTextView.class);
        target.fragment_mine_user_info_shuquan = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan, "field 'fragment_mine_user_info_shuquan'", MyTextView.class);
        target.fragment_mine_user_info_gold_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold_unit, "field 'fragment_mine_user_info_gold_unit'", TextView.class);
        target.fragment_mine_user_info_shuquan_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan_unit, "field 'fragment_mine_user_info_shuquan_unit'", TextView.class);
        target.activity_book_info_content_cover = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover, "field 'activity_book_info_content_cover'", RoundImageView.class);
        target.activity_book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_bg, "field 'activity_book_info_content_cover_bg'", RoundImageView.class);
        target.activity_Book_info_content_last_chapter_time = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_last_chapter_time, "field 'activity_Book_info_content_last_chapter_time'", TextView.class);
        target.activity_Book_info_content_last_chapter = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_last_chapter, "field 'activity_Book_info_content_last_chapter'", TextView.class);
        target.activity_Book_info_content_comment_container = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_content_comment_container, "field 'activity_Book_info_content_comment_container'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_book_info_content_add_comment, "field 'activity_book_info_content_add_comment' and method 'getEvent'");
        target.activity_book_info_content_add_comment = Utils.castView(view, R.id.activity_book_info_content_add_comment, "field 'activity_book_info_content_add_comment'", LinearLayout.class);
        addCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
        target.activity_Book_info_tag = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_tag, "field 'activity_Book_info_tag'", LinearLayout.class);
        // The field name and the id differ: `activity_Book_info_ad` is bound to
        // `R.id.list_ad_view_layout`.
        target.activity_Book_info_ad = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'activity_Book_info_ad'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment' and method 'getEvent'");
        target.activity_book_info_lookallcomment = Utils.castView(view, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment'", TextView.class);
        lookAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_is_vip, "field 'rl_is_vip' and method 'getEvent'");
        target.rl_is_vip = Utils.castView(view, R.id.rl_is_vip, "field 'rl_is_vip'", RelativeLayout.class);
        vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
        target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tv_is_vip'", TextView.class);
        target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
        target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
        target.head_rl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandableTextView.class);
        // Bound as a plain `View` with no cast, since the holder declares `view_divider` as
        // `View`.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
        target.tv_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tv_gift_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_gift, "field 'rl_add_gift' and method 'getEvent'");
        target.rl_add_gift = Utils.castView(view, R.id.rl_add_gift, "field 'rl_add_gift'", RelativeLayout.class);
        addGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
        // Only a listener is attached here: the holder has no field for the category layout, so
        // the description mentions just the method and nothing is cast or assigned.
        view = Utils.findRequiredView(source, R.id.activity_Book_info_content_category_layout, "method 'getEvent'");
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getEvent(clickedView);
            }
        });
    }

    /**
     * Releases every reference taken by the constructor. It throws `IllegalStateException` if
     * called again after a successful call.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookInfoActivity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so even a call that fails partway leaves the
        // binder marked as released.
        this.target = null;

        // Nulls every holder field the constructor set, so the holder no longer keeps the inflated
        // views alive.
        target.activity_book_info_left = null;
        target.activity_bookinfo_head = null;
        target.activity_book_info_content_name = null;
        target.activity_book_info_content_author = null;
        target.activity_book_info_content_word = null;
        target.fragment_mine_user_info_gold = null;
        target.fragment_mine_user_info_shuquan = null;
        target.fragment_mine_user_info_gold_unit = null;
        target.fragment_mine_user_info_shuquan_unit = null;
        target.activity_book_info_content_cover = null;
        target.activity_book_info_content_cover_bg = null;
        target.activity_Book_info_content_last_chapter_time = null;
        target.activity_Book_info_content_last_chapter = null;
        target.activity_Book_info_content_comment_container = null;
        target.activity_book_info_content_add_comment = null;
        target.activity_Book_info_tag = null;
        target.activity_Book_info_ad = null;
        target.activity_book_info_lookallcomment = null;
        target.rl_is_vip = null;
        target.tv_is_vip = null;
        target.iv_is_vip = null;
        target.iv_arrow_right = null;
        target.head_rl = null;
        target.tv_desc = null;
        target.view_divider = null;
        target.tv_gift = null;
        target.tv_gift_count = null;
        target.rl_add_gift = null;

        // Listeners are removed before the views are dropped, so the views stop holding callbacks
        // that capture the holder; each listener view is non-null here because the constructor has
        // already succeeded.
        authorView.setOnClickListener(null);
        authorView = null;
        addCommentView.setOnClickListener(null);
        addCommentView = null;
        lookAllCommentView.setOnClickListener(null);
        lookAllCommentView = null;
        vipView.setOnClickListener(null);
        vipView = null;
        addGiftView.setOnClickListener(null);
        addGiftView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
    }
}
