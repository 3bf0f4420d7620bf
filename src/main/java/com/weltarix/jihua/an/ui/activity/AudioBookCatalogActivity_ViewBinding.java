/*
 * Connects AudioBookCatalogActivity's player and catalog views to its fields. Clicks on seven of
 * those views go to the single onViewClicked handler, which receives the clicked View and so must
 * branch on it. The constructor finds every view under the source root and keeps each clickable
 * one in a private field. Later, unbind nulls the activity's view fields, detaches those listeners
 * and drops the references. unbind may be called only once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;

public class AudioBookCatalogActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and that null is also the guard against unbinding twice.
   */
  private AudioBookCatalogActivity target;

  /**
   * This field and the six like it hold the exact views that were given listeners, so unbind can
   * remove them without looking them up again.
   */
  private View lastClickedView;

  private View playClickedView;

  private View nextClickedView;

  private View audioLlClickedView;

  private View backClickedView;

  private View muluLayoutClickedView;

  private View moreClickedView;

  @UiThread
  public AudioBookCatalogActivity_ViewBinding(AudioBookCatalogActivity target) {
    // Using the decor view as the root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioBookCatalogActivity_ViewBinding(final AudioBookCatalogActivity target,
      View source) {
    this.target = target;

    // The same local is reused for each clickable view. findRequiredView locates the view,
    // castView checks its type for the field, and the listener is attached to that same instance.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", ShapeImageViewWIthBorder.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", ImageView.class);
    lastClickedView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is declared final so the anonymous listener can capture it. The handler gets v,
        // the clicked view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The audio_ll container is clickable as a whole and feeds the same handler as the player
    // buttons.
    view = Utils.findRequiredView(source, R.id.audio_ll, "field 'audioLl' and method 'onViewClicked'");
    target.audioLl = Utils.castView(view, R.id.audio_ll, "field 'audioLl'", LinearLayout.class);
    audioLlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three text views are display-only: they are found with a type check and get no
    // listener.
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterName'", TextView.class);
    target.chapterDesc = Utils.findRequiredViewAsType(source, R.id.chapter_desc, "field 'chapterDesc'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mulu image and text are bound without listeners; only fragment_comicinfo_mulu_layout,
    // bound next, receives clicks.
    target.fragmentComicinfoMuluXuImg = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragmentComicinfoMuluXuImg'", ImageView.class);
    target.fragmentComicinfoMuluXu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragmentComicinfoMuluXu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout' and method 'onViewClicked'");
    target.fragmentComicinfoMuluLayout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
    muluLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleBar is looked up as a RelativeLayout, so the activity's titleBar field must accept a
    // RelativeLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.catalogName = Utils.findRequiredViewAsType(source, R.id.catalog_name, "field 'catalogName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioBookCatalogActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seventeen fields stops the activity from holding views after unbind.
    target.recyclerView = null;
    target.seekBar = null;
    target.round = null;
    target.last = null;
    target.play = null;
    target.next = null;
    target.audioLl = null;
    target.chapterName = null;
    target.chapterDesc = null;
    target.progressTv = null;
    target.back = null;
    target.fragmentComicinfoMuluXuImg = null;
    target.fragmentComicinfoMuluXu = null;
    target.fragmentComicinfoMuluLayout = null;
    target.more = null;
    target.titleBar = null;
    target.catalogName = null;

    // Setting the listener to null breaks the link from each view to its anonymous listener, which
    // holds the activity. The field is then dropped. This applies to all seven clickable views.
    lastClickedView.setOnClickListener(null);
    lastClickedView = null;
    playClickedView.setOnClickListener(null);
    playClickedView = null;
    nextClickedView.setOnClickListener(null);
    nextClickedView = null;
    audioLlClickedView.setOnClickListener(null);
    audioLlClickedView = null;
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    muluLayoutClickedView.setOnClickListener(null);
    muluLayoutClickedView = null;
    moreClickedView.setOnClickListener(null);
    moreClickedView = null;
  }
}
