/*
 * Connects a SearchActivity to the views of its layout. The constructor looks up each required
 * view by resource id, casts it to the field's type and stores it in the activity. It also puts a
 * debounced click listener on the delete icon that calls onSearchClick. unbind undoes all of this
 * and works only once per binding: a second call throws. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been set
   * to null.
   */
  private View searchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup fails and its error uses
    // this quoted description.
    target.activity_serach_serach_layout = Utils.findRequiredViewAsType(source, R.id.activity_serach_serach_layout, "field 'activity_serach_serach_layout'", LinearLayout.class);
    View view;
    // The description names both the field and the method, because this one view backs both.
    view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
    target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
    searchDeleteView = view;
    // The debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClick(clickedView);
      }
    });
    // The field fragment_option_listview is bound to the id activity_search_keywords_listview.
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview, "field 'fragment_option_listview'", SCRecyclerView.class);
    target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
    target.activity_search_cancel = Utils.findRequiredViewAsType(source, R.id.activity_search_cancel, "field 'activity_search_cancel'", TextView.class);
    target.activity_search_hotwords_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'activity_search_hotwords_grid'", AdaptionGridViewNoMargin.class);
    target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", AdaptionGridViewNoMargin.class);
    target.activity_search_keywords_listview_noresult = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'activity_search_keywords_listview_noresult'", LinearLayout.class);
    target.activity_search_keywords_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'activity_search_keywords_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.activity_serach_serach_layout = null;
    target.activity_search_delete = null;
    target.fragment_option_listview = null;
    target.activity_search_keywords = null;
    target.activity_search_cancel = null;
    target.activity_search_hotwords_grid = null;
    target.activity_search_book_grid = null;
    target.activity_search_keywords_listview_noresult = null;
    target.activity_search_keywords_scrollview = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity referenced.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
  }
}
