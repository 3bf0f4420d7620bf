/*
 * Fills rows of a list that shows either novels or comics, sizing each cover to fit the screen.
 * The constructor works out one cover width and height in pixels from the product type and the
 * comic layout style. getOwnView then applies that size to every row and sets the title and the
 * joined tag text. It also picks the cover image and, for comics, the corner flag badge. Each row
 * gets a click listener that opens the book or comic detail screen for that row's item.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

/**
 * 某一标签的适配器
 */
public class BookStoareDateVerticalListviewAdapter extends BaseListAdapter<BaseBookComic> {
    /**
     * Cover width in pixels, computed once in the constructor; it stays 0 when the product or
     * comic style matches no branch.
     */
    private int imgWidth;
    /**
     * Cover height in pixels, derived from imgWidth with a fixed aspect ratio for each layout.
     */
    private int imgHeight;
    /**
     * Product type value; getOwnView treats a novel value as a book and every other value as a
     * comic.
     */
    private int PRODUCT;
    /**
     * Comic layout style 1, 2 or 3; it selects the cover size, the cover image and the flag
     * padding.
     */
    private int style;//漫画类型
    /**
     * Gap of 10dp converted to pixels, used both in the width formulas and as the flag text
     * padding.
     */
    private int spacing = 0;//item间距

    /**
     * Worked example with screen width 1080 and a density giving spacing 30 and dividing 9. A
     * novel gets (1080-120)/3 = 320 wide and 320*4/3 = 426 high. Comic style 1 gets (1080-69)/2 =
     * 505 by 505*5/9 = 280. Style 2 gets (1080-78)/3 = 334 by 445. Style 3 gets 1080 by 600.
     */
    public BookStoareDateVerticalListviewAdapter(List list, Activity activity, int comic_style, int product) {
        super(activity, list);
        style = comic_style;
        PRODUCT = product;
        //根据手机屏幕计算最合适的图片宽高
        spacing = ImageUtil.dp2px(activity, 10);
        int dividing = ImageUtil.dp2px(activity, 3);
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        if (product == ProductType.NOVEL.typeVal) {
            imgWidth = (screenWidth - spacing * 4) / 3;
            imgHeight = imgWidth * 4 / 3;
        } else if (product == ProductType.COMIC.typeVal) {
            //漫画有三种排版
            switch (comic_style) {
                case 1:
                    imgWidth = (screenWidth - (spacing * 2 + dividing)) / 2;
                    imgHeight = imgWidth * 5 / 9;
                    break;
                case 2:
                    imgWidth = (screenWidth - (spacing * 2 + dividing * 2)) / 3;
                    imgHeight = imgWidth * 4 / 3;
                    break;
                case 3:
                    imgWidth = screenWidth;
                    imgHeight = imgWidth * 5 / 9;
                    break;
            }
        }
    }


    @Override
    public View getOwnView(int position, final BaseBookComic bean, View view, ViewGroup viewGroup) {

        // A new holder is bound to the given row view on every call, so its fields always point at
        // this view's children.
        ViewHolder holder = new ViewHolder(view);

        //修改图片的尺寸
        ViewGroup.LayoutParams lp2 = holder.mItemStoreLabelMaleVerticalImg.getLayoutParams();
        // Forces the cover to the size computed in the constructor; with an unmatched product or
        // style this sets 0 by 0.
        lp2.width = imgWidth;
        lp2.height = imgHeight;
        holder.mItemStoreLabelMaleVerticalImg.setLayoutParams(lp2);
        //标题
        holder.mItemStoreLabelMaleVerticalText.setText(bean.name);
        //标签
        if (bean.tag != null && !bean.tag.isEmpty()) {
            // The tabs are joined with a trailing space, so "A" and "B" become "A B ". If tag is
            // null or empty, text2 is cleared.
            StringBuffer tag = new StringBuffer();
            for (BaseTag bookstoreInfoTag : bean.tag) {
                tag.append(bookstoreInfoTag.getTab() + " ");
            }
            holder.mItemStoreLabelMaleVerticalText2.setText(tag);
        } else {
            holder.mItemStoreLabelMaleVerticalText2.setText("");
        }

        // Only the novel value takes the book branch; any other product value is rendered as a
        // comic.
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            /***书籍***/
            MyGlide.GlideImageNoSize(activity, bean.cover, holder.mItemStoreLabelMaleVerticalImg);
            // The listener is set again on each call and captures this row's bean, so a click
            // opens the detail screen for the item shown now. The MethodInfo enter and end calls
            // and the VdsAgent call surround the work as tracking hooks.
            holder.mItemStoreLabelMaleVerticalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BookStoareDateVerticalListviewAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", bean.book_id);
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            /***漫画**/
            if (!TextUtils.isEmpty(bean.flag)) {
                //修改角标的宽高
                ViewGroup.LayoutParams lp3 = holder.item_store_label_comic_flag_layout.getLayoutParams();
                // The badge is widened to the cover width so it spans the whole image; its height
                // is left as the layout defines it.
                lp3.width = imgWidth;
                holder.item_store_label_comic_flag_layout.setLayoutParams(lp3);
                holder.item_store_label_comic_flag_layout.setVisibility(View.VISIBLE);//Visibility是VISIBLE
                // Each visibility change is followed by a matching VdsAgent notification with the
                // same value.
                VdsAgent.onSetViewVisibility(holder.item_store_label_comic_flag_layout, View.VISIBLE);

                holder.item_store_label_comic_flag_text.setText(bean.flag);

                // Style 3 covers are full screen width, so the flag text gets four times the right
                // padding (120px when spacing is 30) instead of one spacing.
                if (style == 3) {
                    holder.item_store_label_comic_flag_text.setPadding(0, 0, spacing * 4, 0);
                } else {
                    holder.item_store_label_comic_flag_text.setPadding(0, 0, spacing, 0);
                }
            } else {
                // A null or empty flag hides the badge entirely, so it takes no space.
                holder.item_store_label_comic_flag_layout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.item_store_label_comic_flag_layout, View.GONE);
            }

            //显示漫画的封面
            if ((style == 1 || style == 3) && bean.horizontal_cover != null) {
                //横版封面
                MyGlide.GlideImageNoSize(activity, bean.horizontal_cover, holder.mItemStoreLabelMaleVerticalImg);
            } else if (style == 2) {
                //竖版封面
                MyGlide.GlideImageNoSize(activity, bean.vertical_cover, holder.mItemStoreLabelMaleVerticalImg);
            } else if (style == 1 || style == 3) {
                // Reached only for style 1 or 3 when horizontal_cover is null, so no earlier image
                // stays in the view. Style 2 always loads vertical_cover, even a null one. Any
                // style outside 1 to 3 runs none of these branches and leaves the image view
                // untouched.
                holder.mItemStoreLabelMaleVerticalImg.setImageDrawable(null);
            }

            holder.mItemStoreLabelMaleVerticalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BookStoareDateVerticalListviewAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, ComicInfoActivity.class);
                    // Comic rows pass comic_id under the key "comic_id", while book rows pass
                    // book_id under "book_id".
                    intent.putExtra("comic_id", bean.comic_id);
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        }


        return view;
    }


    @Override
    public int getViewByRes() {
        // Row layout for every item; it must contain all ids the ViewHolder binds, or binding
        // fails.
        return R.layout.item_store_label_male_vertical;
    }


    /**
     * Holds the row's child views; the constructor fills every annotated field from the given
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.shelfitem_img_container)
        FrameLayout shelfitem_img_container;
        @BindView(R.id.item_store_label_male_vertical_img)
        ImageView mItemStoreLabelMaleVerticalImg;
        @BindView(R.id.item_store_label_male_vertical_text)
        TextView mItemStoreLabelMaleVerticalText;
        @BindView(R.id.item_store_label_male_vertical_text2)
        TextView mItemStoreLabelMaleVerticalText2;
        @BindView(R.id.item_store_label_male_vertical_layout)
        LinearLayout mItemStoreLabelMaleVerticalLayout;
        @BindView(R.id.item_store_label_comic_flag_text)
        TextView item_store_label_comic_flag_text;
        @BindView(R.id.item_store_label_comic_flag_layout)
        View item_store_label_comic_flag_layout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
