/*
 * Binds the header views of the audio book detail screen to the fields of an
 * AudioBookInfoActivity.ViewHolder and routes four of those views' clicks to the holder's getEvent
 * method. The constructor looks up each view in source by its id, casts it to the field's type and
 * stores it on the target. Each required lookup fails with an exception that quotes the
 * description string if the id is absent or the view has the wrong type. The four clickable views
 * are also kept in fields of this class so that unbind can detach their listeners after it nulls
 * every target field.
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
import com.weltarix.jihua.an.ui.view.banner_view.BannerView;

/**
 * Its lifetime runs from the constructor, which fills every field, to one call of unbind; after
 * that the object is spent.
 */
public class AudioBookInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private AudioBookInfoActivity.ViewHolder target;

  /**
   * This and the next three fields keep the views that got click listeners, so unbind can remove
   * the listeners without going through the target's now-null fields.
   */
  private View viewAddComment;

  private View viewLookAllComment;

  private View viewIsVip;

  private View viewCategoryLayout;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. The order of the
   * lookups does not matter, but every one is required, so one id missing from the inflated layout
   * stops the whole binding.
   */
  @UiThread
  public AudioBookInfoActivity$ViewHolder_ViewBinding(final AudioBookInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.activity_book_info_left = Utils.findRequiredViewAsType(source, R.id.activity_book_info_left, "field 'activity_book_info_left'", RelativeLayout.class);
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
    // A view that is both a field and a click source is found once with findRequiredView, then
    // cast separately. This way the same instance is both stored and given the listener, and the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_add_comment, "field 'activity_book_info_content_add_comment' and method 'getEvent'");
    target.activity_book_info_content_add_comment = Utils.castView(view, R.id.activity_book_info_content_add_comment, "field 'activity_book_info_content_add_comment'", LinearLayout.class);
    viewAddComment = view;
    // The debouncing listener drops repeat taps that arrive before its posted re-enable has run on
    // the main thread. Each accepted tap calls getEvent with the tapped view, and getEvent
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.activity_Book_info_tag = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_tag, "field 'activity_Book_info_tag'", LinearLayout.class);
    // The layout id list_ad_view_layout differs from the field name activity_Book_info_ad, so
    // renaming either side needs the other kept in step.
    target.activity_Book_info_ad = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'activity_Book_info_ad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment' and method 'getEvent'");
    target.activity_book_info_lookallcomment = Utils.castView(view, R.id.activity_book_info_lookallcomment, "field 'activity_book_info_lookallcomment'", TextView.class);
    viewLookAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_vip, "field 'rl_is_vip' and method 'getEvent'");
    target.rl_is_vip = Utils.castView(view, R.id.rl_is_vip, "field 'rl_is_vip'", RelativeLayout.class);
    viewIsVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tv_is_vip'", TextView.class);
    target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
    target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    target.head_rl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
    target.tvAudioInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_info_title, "field 'tvAudioInfoTitle'", TextView.class);
    target.llAudioInfoView = Utils.findRequiredViewAsType(source, R.id.ll_audio_info_view, "field 'llAudioInfoView'", BannerView.class);
    target.llAudioInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_audio_info_container, "field 'llAudioInfoContainer'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandableTextView.class);
    // view_divider is bound as a plain View with no cast, because the holder only toggles its
    // visibility.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // The category layout has no field on the holder; only its click is wanted, so it is kept
    // solely in viewCategoryLayout for later detaching.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_content_category_layout, "method 'getEvent'");
    viewCategoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioBookInfoActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_book_info_left = null;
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
    target.head_rl = null;
    target.tvAudioInfoTitle = null;
    target.llAudioInfoView = null;
    target.llAudioInfoContainer = null;
    target.tv_desc = null;
    target.view_divider = null;

    // Each listener is an anonymous class that captures target. Setting it to null breaks the
    // view-to-holder reference the listener would otherwise keep alive.
    viewAddComment.setOnClickListener(null);
    viewAddComment = null;
    viewLookAllComment.setOnClickListener(null);
    viewLookAllComment = null;
    viewIsVip.setOnClickListener(null);
    viewIsVip = null;
    viewCategoryLayout.setOnClickListener(null);
    viewCategoryLayout = null;
  }
}
