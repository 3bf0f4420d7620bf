/*
 * Renders each label section of a store list as a row: either a titled block of book or comic
 * entries, or an ad container. onHolder sizes the row's two grids to the screen width and fills
 * them through HuanyihuanBook or HuanyihuanComic, chosen by the product type given to the
 * constructor. It also wires the More and Huanyihuan buttons. The Huanyihuan button only spins its
 * icon and hands the row position, style and both grids to the listener set through
 * setOnChangeClickLisenter. Huanyihuan parses a JSON label payload and refills the grids it is
 * given, using the same layout rules.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class BookStoareAdapter extends BaseRecAdapter<BaseLabelBean, BookStoareAdapter.ViewHolder> {
    /**
     * Same list handed to the base class; the click handlers index it with the position captured
     * when the row was bound.
     */
    private List<BaseLabelBean> list;
    BookStoareDateVerticalListviewAdapter verticalAdapter;
    /**
     * Number of entries placed in the top grid by the latest HuanyihuanBook call. It is shared by
     * all rows, so it reflects only the most recent bind or refresh.
     */
    int shownCount = 0;
    /**
     * Compared against ProductType.NOVEL and ProductType.COMIC typeVal to choose between the book
     * and comic fill.
     */
    private int PRPDUCT;

    public BookStoareAdapter(List<BaseLabelBean> list, Activity activity, int PRPDUCT) {
        super(list, activity);
        this.list = list;
        this.PRPDUCT = PRPDUCT;
    }

    /**
     * 换一换样式1,2,3
     */
    private void HuanyihuanComic(Activity activiy, int style, int PRPDUCT, GridViewForScrollView gv_image1, GridViewForScrollView gv_image2, BaseLabelBean baseBook) {


        // getList() must be non-null here; onHolder checks this before calling, but Huanyihuan
        // does not.
        List<BaseBookComic> nlist = baseBook.getList();
        MyToast.Log("HuanyihuanComic", nlist.size());
        int showsize = nlist.size();
        // Lists are subList views of nlist capped with Math.min, so fewer entries only make a
        // shorter grid. For example, 3 entries in style 2 give one row of 3 columns. Any style
        // other than 1, 2 or 3 leaves both grids untouched.
        if (style == 1 || style == 2) {
            gv_image2.setVisibility(View.GONE);

            gv_image1.setHorizontalSpacing(ImageUtil.dp2px(activiy, 3));

            BookStoareDateVerticalListviewAdapter adapter;
            if (style == 1) {
                gv_image1.setNumColumns(2);
                List<BaseBookComic> baseBooks;
                baseBooks = nlist.subList(0, Math.min(showsize, 4));
                adapter = new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, style, PRPDUCT);
            } else {
                gv_image1.setNumColumns(3);
                List<BaseBookComic> baseBooks = nlist.subList(0, Math.min(showsize, 6));
                adapter = new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, 2, PRPDUCT);
            }
            gv_image1.setAdapter(adapter);
        } else if (style == 3) {

            // Style 3 splits the first entry from the rest. With 7 entries, showsize1 is 4, so
            // entry 0 goes to a one-column top grid and entries 1 to 3 go to a three-column bottom
            // grid drawn with item style 2.
            gv_image2.setVisibility(View.VISIBLE);
            int showsize1 = Math.min(showsize, 4);
            gv_image2.setVisibility(View.VISIBLE);
            List<BaseBookComic> baseBooks1;
            List<BaseBookComic> baseBooks2;
            if (showsize1 > 0) {
                gv_image1.setNumColumns(1);
                baseBooks1 = nlist.subList(0, 1);
                gv_image1.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks1, activiy, style, PRPDUCT));
            }
            if (showsize1 > 1) {
                gv_image2.setNumColumns(3);
                gv_image2.setHorizontalSpacing(ImageUtil.dp2px(activiy, 3));
                baseBooks2 = nlist.subList(1, showsize1);
                gv_image2.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks2, activiy, 2, PRPDUCT));
            }

        }
    }

    public interface onChangeClickLisenter {
        void onClick(int position, int product, int style, GridViewForScrollView topGrid, GridViewForScrollView bottomGrid);
    }

    onChangeClickLisenter changeClickListener;

    public void setOnChangeClickLisenter(onChangeClickLisenter listener) {
        this.changeClickListener = listener;
    }

    /**
     * Both branches parse the same BaseLabelBean, and only the fill method differs. Any PRPDUCT
     * other than NOVEL takes the comic path here, whereas onHolder fills nothing for a type that
     * is neither NOVEL nor COMIC.
     */
    public void Huanyihuan(Activity activiy, String data, int style, int PRPDUCT, GridViewForScrollView gv_image1, GridViewForScrollView gv_image2) {
        Gson gson = HttpUtils.getGson();
        BaseLabelBean baseBook;
        if (PRPDUCT == ProductType.NOVEL.typeVal) {
            baseBook = GsonInstrumentation.fromJson(gson, data, BaseLabelBean.class);
            HuanyihuanBook(activiy, style, PRPDUCT, gv_image1, gv_image2, baseBook);

        } else {
            baseBook = GsonInstrumentation.fromJson(gson, data, BaseLabelBean.class);
            HuanyihuanComic(activiy, style, PRPDUCT, gv_image1, gv_image2, baseBook);
        }


    }

    /**
     * Unlike HuanyihuanComic, this hides the bottom grid first and shows it again only for styles
     * 3 and 4, so styles 1, 2 and 5 leave a single grid visible.
     */
    public void HuanyihuanBook(Activity activiy, int style, int PRPDUCT, GridViewForScrollView gv_image1, GridViewForScrollView gv_image2, BaseLabelBean baseBook) {
        List<BaseBookComic> baseBooks;
        List<BaseBookComic> nlist = baseBook.getList();
        int showsize = nlist.size();
        gv_image2.setVisibility(View.GONE);
        if (style == 1 || style == 2) {
            if (style == 1) {
                // Style 1 caps at 3 entries and style 2 at 6, both in three columns, so 8 entries
                // in style 2 give two rows of 3.
                shownCount = Math.min(showsize, 3);
            } else {
                shownCount = Math.min(showsize, 6);
            }
            gv_image1.setNumColumns(3);
            baseBooks = nlist.subList(0, shownCount);

            gv_image1.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, style, PRPDUCT));

        } else if (style == 3) {
            gv_image2.setVisibility(View.VISIBLE);
            shownCount = Math.min(showsize, 3);
            baseBooks = baseBook.getList().subList(0, shownCount);
            gv_image1.setNumColumns(3);
            // The item style for the top grid comes from baseBook.getStyle() rather than the style
            // argument; the two are the same value when called from onHolder.
            gv_image1.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, baseBook.getStyle(), PRPDUCT));
            // Entries 3 to 5 go to a one-column list of horizontal items. With 8 entries, the top
            // grid gets 0 to 2, the bottom gets 3, 4 and 5, and entries 6 and 7 are not shown.
            if (showsize > 3) {
                List<BaseBookComic> baseListBeans = baseBook.getList().subList(3, Math.min(showsize, 6));
                gv_image2.setNumColumns(1);
                gv_image2.setAdapter(new BookStoareDateHorizontalListViewAdapter(activiy, baseListBeans, PRPDUCT, LayoutInflater.from(activiy)));
            }

        } else if (style == 4) {
            // Style 4 puts entry 0 as a single horizontal item on top and up to 3 more entries as
            // vertical items in three columns below. For example, 5 entries give 1 on top and 3
            // below.
            shownCount = Math.min(showsize, 4);
            gv_image2.setVisibility(View.VISIBLE);
            if (shownCount > 0) {
                gv_image1.setNumColumns(1);
                baseBooks = nlist.subList(0, 1);
                gv_image1.setAdapter(new BookStoareDateHorizontalListViewAdapter(activiy, baseBooks, PRPDUCT, LayoutInflater.from(activiy)));
            }
            if (shownCount > 1) {
                gv_image2.setNumColumns(3);
                baseBooks = nlist.subList(1, shownCount);
                gv_image2.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, style, PRPDUCT));
            }
        } else if (style == 5) {
            gv_image1.setNumColumns(2);
            // Style 5 shows up to 10 entries in two columns, so at most five rows.
            shownCount = Math.min(showsize, 10);
            baseBooks = nlist.subList(0, shownCount);
            gv_image1.setAdapter(new BookStoareDateVerticalListviewAdapter(baseBooks, activiy, style, PRPDUCT));
        }
    }

    @Override
    public BookStoareAdapter.ViewHolder onCreateHolder() {
        // Every row inflates the same layout; ad rows and label rows differ only in which child
        // onHolder makes visible.
        return new BookStoareAdapter.ViewHolder(getViewByRes(R.layout.item_book_stoare_lable_list));
    }

    @Override
    public void onHolder(BookStoareAdapter.ViewHolder holder, final BaseLabelBean baseBook, final int position) {
        // Only comic rows replace the title icon; novel rows keep whatever the layout or an
        // earlier bind of this recycled holder set.
        if (PRPDUCT == ProductType.COMIC.typeVal) {
            holder.itemBook_stoare_lable_image.setImageResource(R.mipmap.comic_mall_title_hold);
        }
        // Both grids get the screen width minus 20 dp. If dp2px turns 20 dp into 60 px, a 1080 px
        // wide screen gives each grid 1020 px.
        ViewGroup.LayoutParams layoutParams = holder.mItemBookStoareRcy.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.mItemBookStoareRcy.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParamsBottom = holder.mItemBookStoareRcyBottom.getLayoutParams();
        layoutParamsBottom.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        holder.mItemBookStoareRcyBottom.setLayoutParams(layoutParamsBottom);
        // ad_type 0 marks a content row. Any other value hides the label block and lets the bean
        // draw its ad into list_ad_view_layout.
        if (baseBook.ad_type == 0) {
            holder.itemBook_stoare_lable_layout.setVisibility(View.VISIBLE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.mItemBookStoareLableTitle.setText(baseBook.getLabel());
            // The null and empty check here guarantees getList() is usable inside both fill
            // methods on this path.
            if (baseBook.getList() != null && !baseBook.getList().isEmpty()) {
                if (PRPDUCT == ProductType.NOVEL.typeVal) {
                    HuanyihuanBook(activity, baseBook.getStyle(), PRPDUCT, holder.mItemBookStoareRcy, holder.mItemBookStoareRcyBottom, baseBook);
                } else if (PRPDUCT == ProductType.COMIC.typeVal) {
                    HuanyihuanComic(activity, baseBook.getStyle(), PRPDUCT, holder.mItemBookStoareRcy, holder.mItemBookStoareRcyBottom, baseBook);
                }
            }
            //  更多点击事件
            holder.mItemBookStoareMoreLayout.setBackground(MyShape.setMyshapeMineStroke(activity, 20, 11));
            holder.mItemBookStoareHuanYiHuanLayout.setBackground(MyShape.setMyshapeMineStroke(activity, 20, 11));
            holder.mItemBookStoareMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // recommend_id is sent as a String built by concatenation. It is read from
                    // list at the position captured when this row was bound, not from baseBook.
                    Intent intent = new Intent(activity, BaseOptionActivity.class).
                            putExtra("OPTION", 9).
                            putExtra("PRODUCT", PRPDUCT).
                            putExtra("recommend_id", "" + list.get(position).getRecommend_id());
                    activity.startActivity(intent);

                }
            });
            // =======================换一换=========================
            holder.mItemBookStoareHuanYiHuanLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 旋转动画开始点击点
                    RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,// 表示图片自身
                            // 的基准点
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // The icon makes one full turn around its own centre in 800 ms; the refresh
                    // itself is left to the listener.
                    rotateAnimation.setDuration(800);
                    holder.mItemBookStoareHuanYiHuanImageView.startAnimation(rotateAnimation);
                    // changeClickListener must be set before any click, because it is called
                    // without a null check. It receives the style read from list rather than
                    // baseBook, along with both grids of this row.
                    changeClickListener.onClick(position, PRPDUCT, list.get(position).getStyle(), holder.mItemBookStoareRcy, holder.mItemBookStoareRcyBottom);
                }
            });

            if (baseBook.isCan_more()) {
                holder.mItemBookStoareMoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareMoreLayout.setVisibility(View.GONE);
            }
            if (baseBook.isCan_refresh()) {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.GONE);
            }
            // The separator between the two buttons shows only when both buttons are visible.
            if (baseBook.isCan_more() && baseBook.isCan_refresh()) {
                holder.item_book_stoare_view.setVisibility(View.VISIBLE);
            } else {
                holder.item_book_stoare_view.setVisibility(View.GONE);
            }
        } else {
            holder.itemBook_stoare_lable_layout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.VISIBLE);
            // On the ad path the bean fills the container itself; grids and buttons are not
            // touched and stay hidden under the gone label layout.
            baseBook.setAd(activity, holder.list_ad_view_layout, 1);
        }


    }

    /**
     * Fields are package-private so that BookStoareAdapter$ViewHolder_ViewBinding can assign and
     * clear them directly.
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
        @BindView(R.id.item_Book_stoare_rcy_bottom)
        GridViewForScrollView mItemBookStoareRcyBottom;
        @BindView(R.id.itemBook_stoare_lable_layout)
        View itemBook_stoare_lable_layout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;
        @BindView(R.id.item_book_stoare_more_huanyihuan_layout)
        LinearLayout item_book_stoare_more_huanyihuan_layout;

        ViewHolder(View itemView) {
            super(itemView);
            // bind runs the binding class's lookups, so every annotated field is set before the
            // holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
