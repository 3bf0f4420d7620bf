/*
 * Connects a ComicInfoActivity.ViewHolder to the views of the comic-info header layout. Each field
 * is looked up by id, and five views get click listeners that all forward to the holder's single
 * getEvent(View), which branches on the view id. The five clickable views are also kept in this
 * object's own fields, because unbind must detach their listeners after the holder's fields are
 * cleared. The constructor runs first, and unbind may run at most once, since a second call
 * throws.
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

public class ComicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private ComicInfoActivity.ViewHolder target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their listeners.
   * They are separate from the holder's fields, and categoryLayoutView has no holder field at all.
   */
  private View categoryLayoutView;

  private View addCommentView;

  private View lookAllCommentView;

  private View catalogTlView;

  private View vipView;

  /**
   * Every lookup is required, so the header layout must contain each id. A missing view, or one of
   * the wrong class, throws from inside the holder's constructor.
   */
  @UiThread
  public ComicInfoActivity$ViewHolder_ViewBinding(final ComicInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.activity_book_info_left = Utils.findRequiredViewAsType(source, R.id.activity_book_info_left, "field 'activity_book_info_left'", RelativeLayout.class);
    // For clickable fields the view is fetched once as a plain View and then cast to the field's
    // type. The same object then serves as the holder field, the listener owner and the reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.catalog_tl, "field 'catalog_tl' and method 'getEvent'");
    target.catalog_tl = Utils.castView(view, R.id.catalog_tl, "field 'catalog_tl'", LinearLayout.class);
    catalogTlView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run once more after the first one. A quick double tap therefore does not call getEvent
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.activity_bookinfo_head = Utils.findRequiredViewAsType(source, R.id.activity_bookinfo_head, "field 'activity_bookinfo_head'", LinearLayout.class);
    target.activity_book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_name, "field 'activity_book_info_content_name'", TextView.class);
    target.activity_book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author'", TextView.class);
    target.activity_book_info_content_word = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_word, "field 'activity_book_info_content_word'", TextView.class);
    target.fragment_mine_user_info_gold = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold, "field 'fragment_mine_user_info_gold'", MyTextView.class);
    target.fragment_mine_user_info_shuquan = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan, "field 'fragment_mine_user_info_shuquan'", MyTextView.class);
    target.fragment_mine_user_info_tasklayout_task = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_tasklayout_task, "field 'fragment_mine_user_info_tasklayout_task'", MyTextView.class);
    target.fragment_mine_user_info_gold_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold_unit, "field 'fragment_mine_user_info_gold_unit'", TextView.class);
    target.fragment_mine_user_info_shuquan_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan_unit, "field 'fragment_mine_user_info_shuquan_unit'", TextView.class);
    target.fragment_mine_user_info_tasklayout_task2 = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_tasklayout_task2, "field 'fragment_mine_user_info_tasklayout_task2'", TextView.class);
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
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.activity_Book_info_tag = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_tag, "field 'activity_Book_info_tag'", LinearLayout.class);
    // Here the field name and the layout id differ: activity_Book_info_ad is bound to
    // list_ad_view_layout, so renaming either side must keep this pair.
    target.activity_Book_info_ad = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'activity_Book_info_ad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment' and method 'getEvent'");
    target.activity_book_info_lookallcomment = Utils.castView(view, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment'", TextView.class);
    lookAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // The activity's VIP setup disables rl_is_vip for VIP users, and a disabled view does not
    // deliver this click, so only non-VIP taps reach getEvent from it.
    view = Utils.findRequiredView(source, R.id.rl_is_vip, "field 'rl_is_vip' and method 'getEvent'");
    target.rl_is_vip = Utils.castView(view, R.id.rl_is_vip, "field 'rl_is_vip'", RelativeLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tv_is_vip'", TextView.class);
    target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
    target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    target.catalog_recycler = Utils.findRequiredViewAsType(source, R.id.catalog_recycler, "field 'catalog_recycler'", RecyclerView.class);
    target.last_chapter = Utils.findRequiredViewAsType(source, R.id.last_chapter, "field 'last_chapter'", TextView.class);
    target.head_rl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
    // tv_desc is an ExpandableTextView from a library. The activity fills it with setContent and
    // hides it when the description is empty.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandableTextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // This view is bound only for its click and has no holder field, so the reference kept in
    // categoryLayoutView is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_category_layout, "method 'getEvent'");
    categoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  /**
   * Clears the holder's view fields first, then detaches and drops the five listeners. After that,
   * neither the holder nor this binding keeps the inflated header alive through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComicInfoActivity.ViewHolder target = this.target;
    // A null target means unbind already ran. The exception makes a double release fail at once,
    // before setOnClickListener is called on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_book_info_left = null;
    target.catalog_tl = null;
    target.activity_bookinfo_head = null;
    target.activity_book_info_content_name = null;
    target.activity_book_info_content_author = null;
    target.activity_book_info_content_word = null;
    target.fragment_mine_user_info_gold = null;
    target.fragment_mine_user_info_shuquan = null;
    target.fragment_mine_user_info_tasklayout_task = null;
    target.fragment_mine_user_info_gold_unit = null;
    target.fragment_mine_user_info_shuquan_unit = null;
    target.fragment_mine_user_info_tasklayout_task2 = null;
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
    target.catalog_recycler = null;
    target.last_chapter = null;
    target.head_rl = null;
    target.tv_desc = null;
    target.view_divider = null;

    // Each listener is removed before its field is set to null. Once a field is cleared, nothing
    // is left to reach that view.
    catalogTlView.setOnClickListener(null);
    catalogTlView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    lookAllCommentView.setOnClickListener(null);
    lookAllCommentView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
  }
}
