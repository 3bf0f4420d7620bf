/*
 * Builds item views for an AdapterView from a list of BaseBookComic and picks one of four row
 * layouts. labelType 4 gives a ranked row with a wide container. labelType 5 gives a ranked row
 * with a badge on the first four positions. Any other labelType gives a vertical cover card or a
 * horizontal detail row, depending on horizontal. WIDTH and HEIGHT size the cover, and the
 * container sizes are derived from them. The second constructor leaves labelType at 0, so its rows
 * always take the vertical or horizontal path, while the first leaves horizontal false and
 * productType 0. getView inflates a new view on each call and does not use convertView.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

@Instrumented
public class VerticalAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as is, so getCount and getItem read its current contents.
     */
    List<BaseBookComic> items;
    LayoutInflater inflater;
    /**
     * Only 4 and 5 are checked, and every other value falls through to the horizontal/vertical
     * branch. Only the first constructor sets this field.
     */
    int labelType;
    Activity activity;
    /**
     * Cover size in pixels, written straight into layout params. Container heights add a dp margin
     * on top of HEIGHT.
     */
    private int WIDTH, HEIGHT;
    /**
     * Chooses the horizontal detail row when true and the vertical card when false. It matters
     * only outside labelType 4 and 5, and only the second constructor sets it.
     */
    boolean horizontal;

    /**
     * Compared with ProductType.AUDIO.typeVal to show the audio icons. It stays 0 with the first
     * constructor.
     */
    int productType;

    public VerticalAdapter(Activity activity, List<BaseBookComic> items, int WIDTH, int HEIGHT, int labelType) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.labelType = labelType;
    }

    public VerticalAdapter(Activity activity, List<BaseBookComic> items, int WIDTH, int HEIGHT, boolean horizontal,int productType) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.productType = productType;
        this.horizontal = horizontal;
        ImageUtil.dp2px(activity, 40f);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseBookComic getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    /**
     * 返回对应的条目
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseBookComic labelBean = getItem(position);
        View v = null;
        if (labelType == 4) {
            // As with any field declared LayoutInflater, the instanceof test is false only for a
            // null inflater, so a real inflater goes through XMLParseInstrumentation.
            if (!(inflater instanceof LayoutInflater)) {
                v = inflater.inflate(R.layout.item_store_label_4, null, false);
            } else {
                v = XMLParseInstrumentation.inflate(inflater, R.layout.item_store_label_4, null, false);
            }
            // The casts require these ids in item_store_label_4 with exactly these view types.
            // Otherwise findViewById returns null or the cast throws.
            RoundImageView img = (RoundImageView) v.findViewById(R.id.item_store_label_5_img);
            LinearLayout linear = (LinearLayout) v.findViewById(R.id.item_store_label_5_layout);
            FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.item_store_label_5_FrameLayout);
            TextView text_order = (TextView) v.findViewById(R.id.item_store_label_5_order);
            TextView text_name = (TextView) v.findViewById(R.id.item_store_label_5_name);
            TextView text_hot = (TextView) v.findViewById(R.id.item_store_label_5_gaunzhu);
            MyGlide.GlideImageNoSize(activity, labelBean.getCover(), img);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) linear.getLayoutParams();
            // The container is HEIGHT plus dp2px(20f) tall and two and a half covers wide. For
            // example, if dp2px(20f) returns 40, then HEIGHT 140 gives 180, and WIDTH 101 gives
            // (int) 252.5 = 252.
            para.height = HEIGHT + ImageUtil.dp2px(activity, 20f);
            para.width = (int) (WIDTH * 2.5);
            linear.setLayoutParams(para);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            layoutParams.height = HEIGHT;
            layoutParams.width = WIDTH;
            img.setLayoutParams(layoutParams);
            // Ranks are 1-based, so position 0 shows "No.1".
            text_order.setText("No." + (position + 1));
            text_name.setText(labelBean.name);
            text_hot.setText(labelBean.total_favors);
        } else if (labelType == 5) {
            if (!(inflater instanceof LayoutInflater)) {
                v = inflater.inflate(R.layout.item_featured_lable5, null, false);
            } else {
                v = XMLParseInstrumentation.inflate(inflater, R.layout.item_featured_lable5, null, false);
            }
            RoundImageView img = (RoundImageView) v.findViewById(R.id.item_store_label_5_img);
            TextView text_paiming = (TextView) v.findViewById(R.id.item_store_label_5_paiming);
            TextView text_order = (TextView) v.findViewById(R.id.item_store_label_5_order);
            TextView text_name = (TextView) v.findViewById(R.id.item_store_label_5_name);
            MyTextView text_hot = (MyTextView) v.findViewById(R.id.item_store_label_5_hot);
            MyGlide.GlideImageNoSize(activity, labelBean.cover, img);
            /**
             * 前四条显示排名
             */
            if (position < 4) {
                text_paiming.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(text_paiming, View.VISIBLE);
                // Positions 0 to 3 show badges "1" to "4", and later rows hide the badge.
                text_paiming.setText((position + 1) + "");
            } else {
                text_paiming.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(text_paiming, View.GONE);
            }
            // The order text shows the same 1-based rank on every row, including the first four
            // that also show the badge.
            text_order.setText((position + 1) + "");
            text_name.setText(labelBean.name);
            text_hot.setMyText(labelBean.hot_num, 1);
        } else {

            if (!horizontal) {
                MyToast.Log("aseLabelBeanorientation222", items.size()+"-----"+labelType);
                if (!(inflater instanceof LayoutInflater)) {
                    v = inflater.inflate(R.layout.item_store_label_male_vertical, null, false);
                } else {
                    v = XMLParseInstrumentation.inflate(inflater, R.layout.item_store_label_male_vertical, null, false);
                }
                RoundImageView img = (RoundImageView) v.findViewById(R.id.item_store_label_male_vertical_img);
                LinearLayout linear = (LinearLayout) v.findViewById(R.id.item_store_label_male_vertical_layout);
                TextView text = (TextView) v.findViewById(R.id.item_store_label_male_vertical_text);
                ImageView audio_icon = v.findViewById(R.id.audio_icon);
                // Only the audio product type shows the icon. Other types hide it explicitly.
                if (productType == ProductType.AUDIO.typeVal) {
                    audio_icon.setVisibility(View.VISIBLE);
                } else {
                    audio_icon.setVisibility(View.GONE);
                }
                text.setText(labelBean.getName());

                // These params are changed in place without setLayoutParams. Because the view is
                // newly inflated and not laid out yet, its first layout reads the new size.
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) img.getLayoutParams();
                para.height = HEIGHT;
                para.width = WIDTH;
                //加载图片
                if (!TextUtils.isEmpty(labelBean.getCover())) {
                    MyGlide.GlideImageNoSize(activity, labelBean.getCover(), img);
                } else {
                    MyGlide.GlideImageNoSize(activity, labelBean.getVertical_cover(), img);
                }

                LinearLayout.LayoutParams para2 = (LinearLayout.LayoutParams) linear.getLayoutParams();
                // The card is HEIGHT plus dp2px(60f) tall, and its width is left as the layout
                // sets it.
                para2.height = HEIGHT + ImageUtil.dp2px(activity, 60f);
                linear.setLayoutParams(para2);

            } else {
                if (!(inflater instanceof LayoutInflater)) {
                    v = inflater.inflate(R.layout.item_store_label_male_horizontal2, null, false);
                } else {
                    v = XMLParseInstrumentation.inflate(inflater, R.layout.item_store_label_male_horizontal2, null, false);
                }
                LinearLayout linear = (LinearLayout) v.findViewById(R.id.item_store_label_male_vertical_layout);
                // In the horizontal row, the container height equals the cover height.
                LinearLayout.LayoutParams para2 = (LinearLayout.LayoutParams) linear.getLayoutParams();
                para2.height = HEIGHT;
                linear.setLayoutParams(para2);
                RoundImageView img = (RoundImageView) v.findViewById(R.id.item_store_label_male_horizontal_img);
                TextView tvName = (TextView) v.findViewById(R.id.item_store_label_male_horizontal_name);
                MyTextView tvFlag = v.findViewById(R.id.item_store_label_male_horizontal_flag);
                TextView tvDescription = (TextView) v.findViewById(R.id.item_store_label_male_horizontal_description);
                TextView tvAuthor = (TextView) v.findViewById(R.id.item_store_label_male_horizontal_author);
                TextView tvTagOne = v.findViewById(R.id.tv_tag_one);
                TextView tvTagTwo = v.findViewById(R.id.tv_tag_two);
                ImageView audioMic = v.findViewById(R.id.audio_mic);
                ImageView audioIcon = v.findViewById(R.id.audio_icon);
                ImageView audioPlay = v.findViewById(R.id.audio_play);
                TextView playCnt = v.findViewById(R.id.play_cnt);
                // Audio rows show the mic, icon, play button and a play count taken from views;
                // every other type hides all four.
                if (productType == ProductType.AUDIO.typeVal) {
                    audioMic.setVisibility(View.VISIBLE);
                    audioIcon.setVisibility(View.VISIBLE);
                    audioPlay.setVisibility(View.VISIBLE);
                    playCnt.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(playCnt, View.VISIBLE);
                    playCnt.setText(labelBean.views);
                } else {
                    audioMic.setVisibility(View.GONE);
                    audioPlay.setVisibility(View.GONE);
                    playCnt.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(playCnt, View.GONE);
                    audioIcon.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) img.getLayoutParams();
                para.height = HEIGHT;
                para.width = WIDTH;
                img.setLayoutParams(para);
                // Cover choice falls back in order: cover, then vertical cover, then horizontal
                // cover. The first two are skipped when empty, and the last is loaded without a
                // check.
                if (!TextUtils.isEmpty(labelBean.getCover())) {
                    MyGlide.GlideImageNoSize(activity, labelBean.getCover(), img);
                } else {
                    if(!TextUtils.isEmpty(labelBean.getVertical_cover())) {
                        MyGlide.GlideImageNoSize(activity, labelBean.getVertical_cover(), img);
                    }else{
                        MyGlide.GlideImageNoSize(activity, labelBean.getHorizontal_cover(), img);
                    }
                }
                tvName.setText(labelBean.getName());
                tvFlag.setMyText(labelBean.score, 2);
                tvFlag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFlag, View.GONE);
                tvDescription.setText(labelBean.getDescription());
                // Rows with a positive audio id cap the author text at dp2px(50f) instead of
                // dp2px(120f).
                if (labelBean.getAudio_id() > 0L) {
                    tvAuthor.setMaxWidth(ImageUtil.dp2px(50f));
                } else {
                    tvAuthor.setMaxWidth(ImageUtil.dp2px(120f));
                }
                // The author is followed by a space and total_words; a null or empty total_words
                // leaves only the trailing space. A null author is printed as "null" by string
                // concatenation.
                tvAuthor.setText(labelBean.getAuthor() + " " + (!TextUtils.isEmpty(labelBean.total_words) ? labelBean.total_words:""));
                // Both tag views start hidden, and only the first two entries of new_tag can show
                // them. Later entries are looped over but change no view.
                tvTagOne.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTagOne, View.GONE);
                tvTagTwo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTagTwo, View.GONE);
                if (labelBean.new_tag != null) {
                    for (int i = 0; i < labelBean.new_tag.size(); i++) {
                        BaseTag tag = labelBean.new_tag.get(i);
                        TextView view = null;
                        if (i == 0) {
                            view = tvTagOne;
                        } else if (i == 1) {
                            view = tvTagTwo;
                        }
                        if (view != null) {
                            // A null tab hides its view and ends the loop. So if the first tag's
                            // tab is null, the second tag stays hidden even if it has text.
                            if (tag.tab == null) {
                                view.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(view, View.GONE);
                                break;
                            }
                            view.setText(tag.tab);
                            // tag.color must be a non-null color string, or parseColor throws.
                            // The background tint is its RGB with alpha 0x29 (41/255, about 16%).
                            // For example, "#FF5500" becomes "#29FF5500".
                            view.setTextColor(Color.parseColor(tag.color));
                            view.getBackground().setTint((Color.parseColor(tag.color) & 0x00FFFFFF) | 0x29000000);
                            view.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                        }
                    }
                } else {
                    tvTagOne.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvTagOne, View.GONE);
                    tvTagTwo.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvTagTwo, View.GONE);
                }

            }
        }
        return v;
    }

}
