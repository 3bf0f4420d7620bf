/*
 * Binds the fourteen view fields of BookStoareBannerBottomDateAdapter.ViewHolder by looking up
 * each one by id in the row's view, and sets them back to null when unbound. The constructor does
 * every lookup at once, so the holder is fully populated as soon as it exists. unbind can succeed
 * only once: it clears the stored target first, so a second call fails the null check and throws.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class BookStoareBannerBottomDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private BookStoareBannerBottomDateAdapter.ViewHolder target;

  @UiThread
  public BookStoareBannerBottomDateAdapter$ViewHolder_ViewBinding(
      BookStoareBannerBottomDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error. Any layout used with this
    // holder must therefore contain all fourteen ids.
    target.mItemStoreLabelMaleHorizontalImg = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_img, "field 'mItemStoreLabelMaleHorizontalImg'", RoundImageView.class);
    target.mItemStoreLabelMaleHorizontalName = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_name, "field 'mItemStoreLabelMaleHorizontalName'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mItemStoreLabelMaleHorizontalDescription = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_description, "field 'mItemStoreLabelMaleHorizontalDescription'", TextView.class);
    target.mItemStoreLabelMaleHorizontalAuthor = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_author, "field 'mItemStoreLabelMaleHorizontalAuthor'", TextView.class);
    target.mItemStoreLabelMaleHorizontalTag = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_tag, "field 'mItemStoreLabelMaleHorizontalTag'", TextView.class);
    target.mItemStoreLabelMaleVerticalLayout = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_layout, "field 'mItemStoreLabelMaleVerticalLayout'", LinearLayout.class);
    target.mListAdViewImg = Utils.findRequiredViewAsType(source, R.id.list_ad_view_img, "field 'mListAdViewImg'", ImageView.class);
    target.mListAdViewLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'mListAdViewLayout'", FrameLayout.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.audioIcon = Utils.findRequiredViewAsType(source, R.id.audio_icon, "field 'audioIcon'", ImageView.class);
    target.audioMic = Utils.findRequiredViewAsType(source, R.id.audio_mic, "field 'audioMic'", ImageView.class);
    target.audioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    target.playCnt = Utils.findRequiredViewAsType(source, R.id.play_cnt, "field 'playCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated
    // unbind hits the state check instead of clearing twice.
    BookStoareBannerBottomDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer references the layout's views after
    // unbinding.
    target.mItemStoreLabelMaleHorizontalImg = null;
    target.mItemStoreLabelMaleHorizontalName = null;
    target.mLinearLayout = null;
    target.mItemStoreLabelMaleHorizontalDescription = null;
    target.mItemStoreLabelMaleHorizontalAuthor = null;
    target.mItemStoreLabelMaleHorizontalTag = null;
    target.mItemStoreLabelMaleVerticalLayout = null;
    target.mListAdViewImg = null;
    target.mListAdViewLayout = null;
    target.mItemLayout = null;
    target.audioIcon = null;
    target.audioMic = null;
    target.audioPlay = null;
    target.playCnt = null;
  }
}
