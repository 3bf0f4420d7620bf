/*
 * Shows a store page as a list of BaseLabelBean sections, each row being either a titled
 * recommendation section or an ad slot. onHolder sizes the row's grids to the screen and sets the
 * title. It then fills the grids through HuanyihuanComic according to the section's style, and
 * wires a "more" button that opens BaseOptionActivity and a refresh button that spins its icon and
 * calls the registered onChangeClickLisenter. Huanyihuan takes a section as JSON, parses it with
 * the shared Gson and refills the grids: HuanyihuanBook is used for the novel product type and
 * HuanyihuanComic for the others. The listener must be set before any refresh button is tapped,
 * because the click handler calls it directly. The fields WIDTH, HEIGHT and shownCount are
 * rewritten on each fill.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.TypefaceUtils;

import java.util.List;

/**
 * Adapter for store-page sections, keyed by the product type given at construction.
 */
@Instrumented
public class ComicSexAdapter extends BaseRecAdapter<BaseLabelBean, ComicSexAdapter.ViewHolder> {
    /**
     * Receives refresh-button taps. It stays null until setOnChangeClickLisenter is called.
     */
    onChangeClickLisenter changeClickListener;
    /**
     * The same list given to the base class. The click handlers index it by the bound row
     * position.
     */
    private List<BaseLabelBean> list;
    /**
     * Tile height in pixels, set to a 3:4 width-to-height ratio of WIDTH on each comic fill.
     */
    public int HEIGHT;
    /**
     * Tile width in pixels for four comic tiles per row, recomputed on each comic fill.
     */
    public int WIDTH;
    /**
     * Screen width in pixels, cached on each comic fill.
     */
    public int WIDTHH;
    BookStoareDateVerticalListviewAdapter verticalAdapter;
    /**
     * Number of items the last HuanyihuanBook call put on screen. It is shared across calls and
     * rows, and each call overwrites it.
     */
    int shownCount = 0;
    /**
     * Product type compared with ProductType values to decide which detail screen a tap opens.
     */
    private int PRODUCT;

    public ComicSexAdapter(List<BaseLabelBean> list, Activity activity, int PRODUCT) {
        super(list, activity);
        this.list = list;
        this.PRODUCT = PRODUCT;
    }

    /**
     * Fills one section's grids for a comic-style layout. Style 1 puts up to 4 items in one
     * 4-column row of gridView. Styles 2 and 10 put the whole list in the third grid. Style 3 puts
     * the first item alone in gridView and up to 3 more in gridView_fore. Any other style leaves
     * all three grids untouched. The click handlers read the adapter's PRODUCT field, while the
     * tile adapters receive the PRODUCT argument.
     */
    private void HuanyihuanComic(final Activity activity, int style, final int PRODUCT, final GridViewForScrollView gridView, final GridViewForScrollView gridView_fore, final AdaptionGridViewNoMargin fragment_store_gridview3, final BaseLabelBean baseLabelBean) {

        // The list must be non-null: onHolder checks this before calling, but Huanyihuan passes
        // whatever the JSON produced.
        List<BaseBookComic> list2 = baseLabelBean.getList();
        int size = list2.size();
        WIDTHH = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // Four tiles share the width left after five 14dp gaps. For example, on a 1080px screen
        // where 70dp is 210px, WIDTH is (1080 - 210) / 4 = 217 and HEIGHT is 217 * 4 / 3 = 289.
        WIDTH = (WIDTHH - ImageUtil.dp2px(activity, 14 * 5)) / 4;
        HEIGHT = (int) (WIDTH * 4.0f / 3.0f);
        switch (style) {
            case 1://1，纵向推荐
            case 2://2,纵向推荐
            // Style 10 falls through to the same branch as style 2, because only style 1 takes the
            // 4-column path.
            case 10:
                gridView_fore.setVisibility(View.GONE);
                if (style == 1) {//1，纵向推荐
                    gridView.setHorizontalSpacing(ImageUtil.dp2px(activity, 12));
                    gridView.setVisibility(View.VISIBLE);
                    fragment_store_gridview3.setVisibility(View.GONE);
                    gridView.setNumColumns(4);
                    // Capping at the list size avoids IndexOutOfBoundsException. With 2 items the
                    // sublist is 0..2 and the row shows only two tiles.
                    final List<BaseBookComic> baseBookComicList = list2.subList(0, Math.min(size, 4));
                    VerticalAdapter mAdapter = new VerticalAdapter(activity, baseBookComicList, WIDTH, HEIGHT, false, PRODUCT);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps on any product type other than comic or audio do nothing.
                            if (ComicSexAdapter.this.PRODUCT == ProductType.COMIC.typeVal) {
                                GIOAPI.track("ComicRecommendListClick", "ComicRecommendList",
                                        "ComicRecommendList_" + baseLabelBean.recommend_id);
                                Intent intent = new Intent(activity, ComicInfoActivity.class);
                                // The position indexes the same sublist that backs the grid, so it
                                // always names the tapped tile.
                                intent.putExtra("comic_id", baseBookComicList.get(position).getComic_id());
                                activity.startActivity(intent);
                            } else if (ComicSexAdapter.this.PRODUCT == ProductType.AUDIO.typeVal) {
                                Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                                GIOAPI.track("AudioBookRecommendListClick", "AudioBookRecommendList", "AudioBookRecommendList" + baseLabelBean.recommend_id);
                                intent.putExtra("audio_id", baseBookComicList.get(position).getAudio_id());
                                activity.startActivity(intent);
                            }
                        }
                    });

                    gridView.setAdapter(mAdapter);
                } else {//2,纵向推荐
                    gridView.setVisibility(View.GONE);
                    fragment_store_gridview3.setVisibility(View.VISIBLE);
                    // Styles 2 and 10 show the full list with no cap, in the third grid, while
                    // gridView is hidden.
                    VerticalAdapter mAdapter = new VerticalAdapter(activity, list2, WIDTH, HEIGHT, true, PRODUCT);
                    fragment_store_gridview3.setAdapter(mAdapter);
                    fragment_store_gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (ComicSexAdapter.this.PRODUCT == ProductType.COMIC.typeVal) {
                                GIOAPI.track("ComicRecommendListClick", "ComicRecommendList",
                                        "ComicRecommendList_" + baseLabelBean.recommend_id);
                                Intent intent = new Intent(activity, ComicInfoActivity.class);
                                intent.putExtra("comic_id", list2.get(position).getComic_id());
                                activity.startActivity(intent);
                            } else if (ComicSexAdapter.this.PRODUCT == ProductType.AUDIO.typeVal) {
                                Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                                GIOAPI.track("AudioBookRecommendListClick", "AudioBookRecommendList", "AudioBookRecommendList" + baseLabelBean.recommend_id);
                                intent.putExtra("audio_id", list2.get(position).getAudio_id());
                                activity.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case 3:
                // Style 3 shows both grids and hides the third one.
                gridView_fore.setVisibility(View.VISIBLE);
                // Example: with 6 items, count is 4, so item 0 goes to gridView and items 1 to 3
                // go to gridView_fore. With 2 items, gridView_fore gets only item 1.
                int count = Math.min(size, 4);
                gridView_fore.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.VISIBLE);
                fragment_store_gridview3.setVisibility(View.GONE);
                // With an empty list neither grid receives a new adapter, so both keep whatever
                // they showed before.
                if (count > 0) {
                    gridView.setNumColumns(1);
                    List<BaseBookComic> baseBookComicList = list2.subList(0, 1);
                    BookStoareDateVerticalListviewAdapter mAdapter = new BookStoareDateVerticalListviewAdapter(baseBookComicList, activity, style, this.PRODUCT);
                    gridView.setAdapter(mAdapter);
                }
                if (count > 1) {
                    gridView_fore.setNumColumns(3);
                    gridView_fore.setHorizontalSpacing(ImageUtil.dp2px(activity, 3));
                    List<BaseBookComic> baseBookComicList = list2.subList(1, count);
                    // The smaller tiles are built with style 2 rather than 3, which changes how
                    // that adapter lays them out.
                    gridView_fore.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBookComicList, activity, 2, this.PRODUCT));
                }
                break;
        }
    }

    /**
     * Refills a section from a JSON string. fragment_Type doubles as the product type handed on to
     * the fill methods.
     */
    public void Huanyihuan(final Activity activity, String json, int style, int fragment_Type, GridViewForScrollView gridView, GridViewForScrollView gridView_fore) {
        Gson gson = HttpUtils.getGson();
        // The call goes through GsonInstrumentation whenever the shared object is a Gson, which
        // holds for any non-null result. The other path is for a null result.
        BaseLabelBean baseLabelBean = !(gson instanceof Gson) ? gson.fromJson(json, BaseLabelBean.class) : GsonInstrumentation.fromJson(gson, json, BaseLabelBean.class);
        // Only the novel product type uses the book layouts. Every other type uses the comic
        // layouts.
        if (fragment_Type == ProductType.NOVEL.typeVal) {
            HuanyihuanBook(activity, style, fragment_Type, gridView, gridView_fore, baseLabelBean);
        } else {
            // the section's third grid, beside the two passed in (every style shows or hides it)
            AdaptionGridViewNoMargin gridView3 = ((View) gridView.getParent()).findViewById(R.id.fragment_store_gridview3_gridview_fore);
            HuanyihuanComic(activity, style, fragment_Type, gridView, gridView_fore, gridView3, baseLabelBean);
        }
    }

    /**
     * Fills a section's grids for book layouts. Style 1 shows up to 3 items, style 2 up to 6,
     * style 3 shows 3 vertical tiles plus up to 3 horizontal entries, style 4 shows 1 horizontal
     * entry plus up to 3 tiles, and style 5 shows up to 10 items in two columns. Each style writes
     * shownCount except when style is unmatched. gridView_fore is shown for styles 3 and 4 but
     * never hidden here.
     */
    public void HuanyihuanBook(final Activity activity, int style, final int PRODUCT, final GridViewForScrollView gridView, final GridViewForScrollView gridView_fore, final BaseLabelBean baseLabelBean) {

        List<BaseBookComic> list2 = baseLabelBean.getList();
        int size = list2.size();
        switch (style) {
            case 1://1，纵向推荐 3个
            case 2://2,纵向推荐 6个
                if (style == 1) {//1，纵向推荐  3个
                    // Example: with 5 items, style 1 shows 3 and style 2 shows 5.
                    shownCount = Math.min(size, 3);
                } else {//2,纵向推荐  6个
                    shownCount = Math.min(size, 6);
                }

                // Both styles use 3 columns, so style 2's six items fill two rows.
                gridView.setNumColumns(3);
                List<BaseBookComic> list = list2.subList(0, shownCount);
                BookStoareDateVerticalListviewAdapter adapter = new BookStoareDateVerticalListviewAdapter(list, activity, style, PRODUCT);
                gridView.setAdapter(adapter);

                break;
            case 3: {//3,纵向推荐+横向推荐  3+3 个
                gridView_fore.setVisibility(View.VISIBLE);
                shownCount = Math.min(size, 3);
                List<BaseBookComic> baseBookComicList = baseLabelBean.getList().subList(0, shownCount);
                gridView.setNumColumns(3);
                // The adapter receives the bean's own style rather than the style argument, and
                // the two can differ.
                BookStoareDateVerticalListviewAdapter mAdapter = new BookStoareDateVerticalListviewAdapter(baseBookComicList, activity, baseLabelBean.getStyle(), PRODUCT);
                gridView.setAdapter(mAdapter);
                // The second block appears only past 3 items. With 5 items it shows items 3 and 4,
                // and with 9 items it shows items 3 to 5.
                if (size > 3) {
                    gridView_fore.setNumColumns(1);
                    List<BaseBookComic> baseBookComicList2 = baseLabelBean.getList().subList(3, Math.min(size, 3 * 2));
                    BookStoareDateHorizontalListViewAdapter mAdapter2 = new BookStoareDateHorizontalListViewAdapter(activity, baseBookComicList2, PRODUCT, LayoutInflater.from(activity));
                    gridView_fore.setAdapter(mAdapter2);

                }
                break;
            }
            case 4://4,一个横向推荐+一行纵向推荐 4个
                shownCount = Math.min(size, 4);
                gridView_fore.setVisibility(View.VISIBLE);
                // The first item goes alone into gridView as a single-column horizontal entry.
                if (shownCount > 0) {
                    gridView.setNumColumns(1);
                    List<BaseBookComic> baseBookComicList = list2.subList(0, 1);
                    BookStoareDateHorizontalListViewAdapter mAdapter2 = new BookStoareDateHorizontalListViewAdapter(activity, baseBookComicList, PRODUCT, LayoutInflater.from(activity));
                    gridView.setAdapter(mAdapter2);
                }
                // Example: with 7 items, shownCount is 4 and gridView_fore shows items 1 to 3 in
                // three columns.
                if (shownCount > 1) {

                    gridView_fore.setNumColumns(3);
                    List<BaseBookComic> baseBookComicList = list2.subList(1, shownCount);
                    BookStoareDateVerticalListviewAdapter mAdapter = new BookStoareDateVerticalListviewAdapter(baseBookComicList, activity, style, PRODUCT);
                    gridView_fore.setAdapter(mAdapter);
                }
                break;
            case 5: {//5,两列纵向展示	10个
                gridView.setNumColumns(2);
                // Example: with 12 items, the first 10 fill five rows of two.
                shownCount = Math.min(size, 10);
                List<BaseBookComic> baseBookComicList = list2.subList(0, shownCount);
                BookStoareDateVerticalListviewAdapter mAdapter = new BookStoareDateVerticalListviewAdapter(baseBookComicList, activity, style, PRODUCT);
                gridView.setAdapter(mAdapter);
                break;
            }
        }
    }

    /**
     * Called when a row's refresh button is tapped. It passes the row position, the product type,
     * the section's style and the row's two grids, which are what Huanyihuan needs besides the
     * activity and the JSON.
     */
    public interface onChangeClickLisenter {
        void onClick(int position, int fragment_Type_value, int style, GridViewForScrollView gridView, GridViewForScrollView gridView_fore);
    }

    public void setOnChangeClickLisenter(onChangeClickLisenter changeClickListener) {
        this.changeClickListener = changeClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every row inflates the same layout, and the ViewHolder binds its fields on construction.
        return new ViewHolder(getViewByRes(R.layout.item_book_stoare_lable_list));

    }

    @Override
    public void onHolder(final ViewHolder holder, final BaseLabelBean labelBean, final int position) {

        // Resets the title icon to the placeholder on each bind.
        holder.itemBook_stoare_lable_image.setImageResource(R.mipmap.comic_mall_title_hold);
        ViewGroup.LayoutParams layoutParams = holder.mItemBookStoareRcy.getLayoutParams();
        // Both grids span the screen width minus 20dp. Example: on a 1080px screen where 20dp is
        // 60px, each grid is 1020px wide.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.mItemBookStoareRcy.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams3 = holder.mItemBookStoareRcyBottom.getLayoutParams();
        layoutParams3.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.mItemBookStoareRcyBottom.setLayoutParams(layoutParams3);
        // An ad_type of 0 marks a recommendation section. Any other value turns the row into an ad
        // slot.
        if (labelBean.ad_type == 0) {
            holder.itemBook_stoare_lable_layout.setVisibility(View.VISIBLE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            Typeface iconfont = TypefaceUtils.getTypeFace(activity);
            holder.mItemBookStoareLableTitle.setTypeface(iconfont);
            holder.mItemBookStoareLableTitle.setText(labelBean.getLabel());
            // A null or empty list skips filling, so the grids keep their previous content and
            // visibility.
            if (labelBean.getList() != null && !labelBean.getList().isEmpty()) {

                // Style 10 adds 10dp of top padding to the third grid and hides the title bar.
                // Every other style shows the title bar.
                if (labelBean.getStyle() == 10) {
                    holder.fragment_store_gridview3_gridview_fore.setPadding(0, ImageUtil.dp2px(10), 0, 0);
                    holder.itemBook_store_title.setVisibility(View.GONE);
                } else {
                    holder.itemBook_store_title.setVisibility(View.VISIBLE);
                }
                // Sections shown by this method always use the comic layouts, whatever the product
                // type.
                HuanyihuanComic(activity, labelBean.getStyle(), PRODUCT, holder.mItemBookStoareRcy, holder.mItemBookStoareRcyBottom, holder.fragment_store_gridview3_gridview_fore, labelBean);

            }
            holder.mItemBookStoareHuanYiHuanLayout.setBackground(MyShape.setMyshapeMineStroke(activity, 20 , 11));

            holder.mItemBookStoareMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the recommend id from the constructor's list at the bound position,
                    // not from labelBean.
                    Intent intent = new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 9).putExtra("PRODUCT", PRODUCT).putExtra("recommend_id", "" + list.get(position).getRecommend_id());
                    activity.startActivity(intent);
                }
            });
            holder.mItemBookStoareHuanYiHuanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spins the refresh icon once around its own center, 0 to 360 degrees over 800
                    // ms.
                    Animation mRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(800);
                    holder.mItemBookStoareHuanYiHuanImageView.startAnimation(mRotateAnimation);
                    // Passes the style of the list entry at this position, not the style of
                    // labelBean.
                    changeClickListener.onClick(position, PRODUCT, list.get(position).getStyle(), holder.mItemBookStoareRcy, holder.mItemBookStoareRcyBottom);
                }
            });

            // The more and refresh buttons are shown only when the section allows them.
            if (labelBean.isCan_more()) {
                holder.mItemBookStoareMoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareMoreLayout.setVisibility(View.GONE);
            }

            if (labelBean.isCan_refresh()) {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.GONE);
            }

            // The divider view appears only when both buttons are visible.
            if (labelBean.isCan_more() && labelBean.isCan_refresh()) {
                holder.item_book_stoare_view.setVisibility(View.VISIBLE);
            } else {
                holder.item_book_stoare_view.setVisibility(View.GONE);
            }
        } else {

            // Ad rows hide the whole section layout and hand the frame to the bean to fill.
            holder.itemBook_stoare_lable_layout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.VISIBLE);

            labelBean.setAd(activity, holder.list_ad_view_layout, 1);

        }

    }

    /**
     * Holds the views of one section row. Each field is filled by id from the row layout.
     */
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.itemBook_stoare_lable_title)
        TextView mItemBookStoareLableTitle;
        @BindView(R.id.item_Book_stoare_rcy)
        GridViewForScrollView mItemBookStoareRcy;
        @BindView(R.id.item_book_stoare_view)
        View item_book_stoare_view;
        @BindView(R.id.item_Book_stoare_more_layout)
        LinearLayout mItemBookStoareMoreLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_layout)
        LinearLayout mItemBookStoareHuanYiHuanLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_imageView)
        ImageView mItemBookStoareHuanYiHuanImageView;
        @BindView(R.id.itemBook_stoare_lable_image)
        ImageView itemBook_stoare_lable_image;
        @BindView(R.id.fragment_store_gridview3_gridview_fore)
        AdaptionGridViewNoMargin fragment_store_gridview3_gridview_fore;
        @BindView(R.id.item_Book_stoare_rcy_bottom)
        GridViewForScrollView mItemBookStoareRcyBottom;
        @BindView(R.id.itemBook_stoare_lable_layout)
        View itemBook_stoare_lable_layout;
        @BindView(R.id.itemBook_store_title)
        View itemBook_store_title;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;
        @BindView(R.id.item_book_stoare_more_huanyihuan_layout)
        LinearLayout item_book_stoare_more_huanyihuan_layout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class, failing at
            // construction if the layout lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
