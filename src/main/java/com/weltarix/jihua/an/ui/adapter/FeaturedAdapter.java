/*
 * Shows a list of recommendation labels as RecyclerView rows, each with a title block and one of
 * several book layouts chosen by the label's style number. onCreateHolder inflates a row, and its
 * ViewHolder records the fore grid's original top padding. onHolder fills titles, fonts and the
 * optional change and more buttons, then passes the label's books to HuanyihuanBook, which shows
 * the grid or horizontal list the style needs and hides the other containers. The change button
 * hands the row's views to an externally set listener whose parameters match HuanyihuanBook's.
 * Tile sizes come from the screen width, measured once in the constructor.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.TypefaceUtils;

import java.util.List;

/**
 * BaseRecAdapter drives onCreateHolder and onHolder. list keeps the caller's List reference, and
 * onHolder reads labels from it by position instead of using its data argument.
 */
@Instrumented
public class FeaturedAdapter extends BaseRecAdapter {
    private List<BaseLabelBean> list;
    private Activity activity;
    /**
     * Overwritten by every onHolder call. Click listeners capture their own holder copy rather
     * than reading this field later.
     */
    private ViewHolder viewHolder;
    /**
     * Screen width in pixels, also used directly for the style 5 tile size.
     */
    public int WIDTHH;
    public int WIDTH;
    public int HEIGHT;
    /**
     * Read when a change button is clicked and not checked for null there, so it must be set
     * whenever showChangeButton is true.
     */
    onChangeClickLisenter changeClickListener;
    /**
     * Stays false unless the four-argument constructor passes true.
     */
    boolean showChangeButton;
    int productId;
    /**
     * Comic count from the latest HuanyihuanBook call on any row. It is shared by all rows, so it
     * reflects whichever row was drawn last.
     */
    int itemCount;

    /**
     * Builds an adapter without the change button. The tile sizes computed here are fixed for the
     * adapter's life and do not follow later changes in screen width.
     */
    public FeaturedAdapter(final Activity activity, List<BaseLabelBean> data, int productId) {
        super(data, activity);
        this.list = data;
        this.productId=productId;
        this.activity = activity;
        WIDTHH = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // A quarter of the width left after 70dp, with a 3:4 tile height. Example: 1080px at
        // density 3 gives (1080 - 210) / 4 = 217, and HEIGHT = 4 * 217 / 3 = 289.
        WIDTH = (WIDTHH - ImageUtil.dp2px(activity, 70)) / 4;
        HEIGHT = (int) (4.f * WIDTH / 3.f);
    }



    /**
     * Uses the position as the item id, so ids shift when labels are inserted or removed.
     */
    @Override
    public long getItemId(int p1) {
        return p1;
    }


    //换一换
    private void HuanyihuanComic(final Activity activity, final int style, final int position, AdaptionGridViewNoMargin mGridView_first, AdaptionGridViewNoMargin fragmentStoreGridview3GridviewFore, final BaseLabelBean labelBean) {

        // Lays out a label's comics in one of three arrangements. Styles 1 and 2 use only the
        // first grid, style 3 uses both grids, and any other style gets a three-column first grid
        // of up to 6 items, with no click listener set.
        final List<BaseBookComic> compics = labelBean.getList();
        MyToast.Log("HuanyihuanComic", compics.size());
        // A local count that shadows the itemCount field, which stays untouched here.
        int itemCount = compics.size();
        switch (style) {
            case 1:
            case 2:
                fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
                // Style 1 gets 2 columns of up to 4 comics and style 2 gets 3 columns of up to 6.
                // The subList end is clamped to the size, so a short list shows every comic it
                // has.
                mGridView_first.setHorizontalSpacing(ImageUtil.dp2px(activity, 3));
                BookStoareDateVerticalListviewAdapter adapter;
                if (style == 1) {
                    mGridView_first.setNumColumns(2);
                    List<BaseBookComic> itemData_1_2 = compics.subList(0, Math.min(itemCount, 4));
                    adapter = new BookStoareDateVerticalListviewAdapter(itemData_1_2, activity, style,position);
                } else {
                    mGridView_first.setNumColumns(3);
                    List<BaseBookComic> itemData_1_2 = compics.subList(0, Math.min(itemCount, 6));
                    adapter = new BookStoareDateVerticalListviewAdapter(itemData_1_2, activity, 2,position);
                }
                mGridView_first.setAdapter(adapter);
                // Both styles open the book page for the clicked position. The grid holds a prefix
                // of compics, so the position indexes compics directly.
                mGridView_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        MethodInfo.onItemClickEnter(adapterView, i, FeaturedAdapter.class);
                        VdsAgent.onItemClick(this, adapterView, view, i, l);
                        Intent intent = new Intent();
                        switch (style) {
                            case 1:
                            case 2:
                                intent.setClass(activity, BookInfoActivity.class);
                                intent.putExtra("book_id", compics.get(i).getBook_id());
                                activity.startActivity(intent);
                        }
                        MethodInfo.onItemClickEnd();
                    }
                });
                break;
            default:
                mGridView_first.setNumColumns(3);
                List<BaseBookComic> data5 = compics.subList(0, Math.min(itemCount, 6));
                BookStoareDateVerticalListviewAdapter bookAdapter5 = new BookStoareDateVerticalListviewAdapter(data5, activity, 5,position);
                mGridView_first.setAdapter(bookAdapter5);
                break;

            // Puts the first comic alone in the first grid and up to 3 more in a three-column
            // second grid. For example, 6 comics give shownCount = 4, so rowList holds items 1
            // to 3.
            case 3:
                // Shown here because styles 1 and 2 hide this grid on the same views.
                fragmentStoreGridview3GridviewFore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.VISIBLE);
                int shownCount = Math.min(compics.size(), 4);
                // Guards against an empty list, for which subList(0, 1) would throw.
                if (shownCount > 0) {
                    mGridView_first.setNumColumns(1);
                    List<BaseBookComic> leadList = compics.subList(0, 1);
                    BookStoareDateVerticalListviewAdapter leadAdapter = new BookStoareDateVerticalListviewAdapter(leadList, activity, style,position);
                    mGridView_first.setAdapter(leadAdapter);
                }
                if (shownCount > 1) {
                    fragmentStoreGridview3GridviewFore.setNumColumns(3);
                    fragmentStoreGridview3GridviewFore.setHorizontalSpacing(ImageUtil.dp2px(activity, 3));
                    List<BaseBookComic> rowList = compics.subList(1, shownCount);
                    BookStoareDateVerticalListviewAdapter rowAdapter = new BookStoareDateVerticalListviewAdapter(rowList, activity, 2,position);
                    fragmentStoreGridview3GridviewFore.setAdapter(rowAdapter);
                }

                break;
        }

    }
    //换一换 data特化版.
    public void HuanYiHuan(Activity activity, int style, String data,   AdaptionGridViewNoMargin gridView1, RecyclerView gridView2, AdaptionGridViewNoMargin gridView3,int productId) {
        // Parses data as JSON into one BaseLabelBean and redraws it. The productId parameter, not
        // the field, is passed on to HuanyihuanBook.
        Gson gson = new Gson();
        BaseLabelBean item = GsonInstrumentation.fromJson(gson, data, BaseLabelBean.class);
        HuanyihuanBook(activity,style,item,   gridView1, gridView2, gridView3,productId);
    }

    //换一换
    public void HuanyihuanBook(final Activity activity, final int style, final BaseLabelBean itemData, AdaptionGridViewNoMargin mGridView_first, RecyclerView fragmentStoreGridview3GridviewFore, AdaptionGridViewNoMargin fragment_store_gridview3_gridview_fore,int productId){
        // Draws one label's list into a row's containers by style. Style 1 fills the first grid,
        // styles 2 and 10 fill the fore grid, style 4 fills the horizontal RecyclerView, style 3
        // puts a lead item in the fore grid and the rest in the first grid, and style 5 uses a
        // two-column first grid. Note the parameter names: the RecyclerView is
        // fragmentStoreGridview3GridviewFore and the fore grid is
        // fragment_store_gridview3_gridview_fore.
        final List<BaseBookComic> comics = itemData.list;
        // A null or empty list returns before touching any view, so the row keeps whatever the
        // holder last showed.
        if (comics == null || comics.isEmpty()) {
            return;
        }
        // Hides the fore grid and the horizontal list up front. The first grid is not touched
        // here, so a style that matches no branch leaves it as it was.
        fragment_store_gridview3_gridview_fore.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.GONE);
        fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
        // Writes the shared field, not a local.
        itemCount = comics.size();
        int itemCount1;
        if (style == 1) {
            fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
            mGridView_first.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGridView_first, View.VISIBLE);
            fragment_store_gridview3_gridview_fore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.GONE);
            // Style 1 shows at most 8 items in the first grid, in the layout's 4 columns 8dp apart
            // (set again, as a recycled holder keeps what style 5 set).
            mGridView_first.setNumColumns(4);
            mGridView_first.setVerticalSpacing(ImageUtil.dp2px(activity, 8));
            // Example: 12 books give 8 tiles, and 5 books give 5.
            itemCount1 = Math.min(itemCount, 8);
            List<BaseBookComic> itemData_1 = comics.subList(0, itemCount1);
            // The cast requires the grid's parent to supply LinearLayout params. Only this style
            // zeroes the margins.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mGridView_first.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            // The fifth argument is false for first-grid adapters (style 1 and style 3's row) and
            // true for fore-grid ones (styles 2 and 10, and style 3's lead item).
            mGridView_first.setAdapter(new VerticalAdapter(activity, itemData_1, WIDTH, HEIGHT, false,productId));
            mGridView_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MethodInfo.onItemClickEnter(parent, position, FeaturedAdapter.class);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Connectivity is checked on each click. When offline, an error toast is shown
                    // instead of tracking and navigating.
                    if (InternetUtils.internet(activity)) {
                        // The tracking event carries the label's recommend_id, not the book's id.
                        GIOAPI.track("BookRecommendListClick", "BookRecommendList", "BookRecommendList_" + itemData.recommend_id);
                        Intent intent = new Intent();
                        intent.setClass(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", comics.get(position).getBook_id());
                        activity.startActivity(intent);
                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }
                    MethodInfo.onItemClickEnd();
                }
            });
        } else if (style == 2 || style == 10) {
            fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
            mGridView_first.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mGridView_first, View.GONE);
            fragment_store_gridview3_gridview_fore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.VISIBLE);
            // Passes the whole list uncapped, unlike styles 1, 3 and 5.
            fragment_store_gridview3_gridview_fore.setAdapter(new VerticalAdapter(activity, comics, WIDTH, HEIGHT, true,productId));
            fragment_store_gridview3_gridview_fore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MethodInfo.onItemClickEnter(parent, position, FeaturedAdapter.class);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    if (InternetUtils.internet(activity)) {
                        GIOAPI.track("BookRecommendListClick", "BookRecommendList", "BookRecommendList_" + itemData.recommend_id);
                        // Opens the page for the first nonzero id, in the order book, comic,
                        // audio. An item with all three ids zero does nothing. Example: book_id 0
                        // and comic_id 42 opens ComicInfoActivity with comic_id 42.
                        BaseBookComic bean = comics.get(position);
                        if (bean.getBook_id() != 0) {
                            Intent intent = new Intent(activity, BookInfoActivity.class);
                            intent.putExtra("book_id", bean.getBook_id());
                            activity.startActivity(intent);
                        } else if (bean.getComic_id() != 0) {
                            Intent intent = new Intent(activity, ComicInfoActivity.class);
                            intent.putExtra("comic_id", bean.getComic_id());
                            activity.startActivity(intent);
                        } else if (bean.getAudio_id() != 0) {
                            Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                            intent.putExtra("audio_id", bean.getAudio_id());
                            activity.startActivity(intent);
                        }
                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }
                    MethodInfo.onItemClickEnd();
                }
            });
        } else if (style == 4) {
            fragmentStoreGridview3GridviewFore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.VISIBLE);
            mGridView_first.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mGridView_first, View.GONE);
            fragment_store_gridview3_gridview_fore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.GONE);
            // The horizontal list shows every comic, and its adapter receives recommend_id
            // directly. No item click listener is set here, unlike the grid styles.
            BookHengxiangRecyclerViewAdapter adapter = new BookHengxiangRecyclerViewAdapter(activity, comics, WIDTH, HEIGHT,itemData.recommend_id);
            // A new layout manager is built on every bind, and setLayoutManager replaces any
            // earlier one on the RecyclerView.
            LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fragmentStoreGridview3GridviewFore.setLayoutManager(layoutManager);
            fragmentStoreGridview3GridviewFore.setAdapter(adapter);

        } else if (style == 3) {
            // One lead item plus up to 4 more. Example: 3 comics give itemCount1 = 3, so the lead
            // is item 0 and the row holds items 1 and 2.
            itemCount1 = Math.min(itemCount, 5);
            fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
            fragment_store_gridview3_gridview_fore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.VISIBLE);
            // The first grid is shown only when at least one comic follows the lead item.
            mGridView_first.setVisibility(1 < itemCount ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(mGridView_first, 1 < itemCount ? View.VISIBLE : View.GONE);
            // The early return above guarantees at least one comic, so subList(0, 1) cannot throw.
            List<BaseBookComic> leadList = comics.subList(0, 1);
            VerticalAdapter leadAdapter = new VerticalAdapter(activity, leadList, WIDTH, HEIGHT, true,productId);
            fragment_store_gridview3_gridview_fore.setNumColumns(1);
            fragment_store_gridview3_gridview_fore.setAdapter(leadAdapter);
            fragment_store_gridview3_gridview_fore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MethodInfo.onItemClickEnter(parent, position, FeaturedAdapter.class);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    if (InternetUtils.internet(activity)) {
                        GIOAPI.track("BookRecommendListClick", "BookRecommendList", "BookRecommendList_" + itemData.recommend_id);
                        // Only position 0 exists in this one-item grid, so comics.get(position) is
                        // the lead comic.
                        Intent intent = new Intent(activity, BookInfoActivity.class);
                        MyToast.Log("onItemClick", "" + comics.get(position).getBook_id());
                        intent.putExtra("book_id", comics.get(position).getBook_id());
                        activity.startActivity(intent);
                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }
                    MethodInfo.onItemClickEnd();
                }
            });
            if (1 < itemCount) {
                // itemCount1 is at least 2 here. For example, 7 comics give items 1 to 4. Click
                // positions therefore index rowList, not comics.
                final List<BaseBookComic> rowList = comics.subList(1, itemCount1);
                VerticalAdapter rowAdapter = new VerticalAdapter(activity, rowList, WIDTH, HEIGHT, false,productId);
                // Four columns hold the up to 4 row items.
                mGridView_first.setNumColumns(4);
                mGridView_first.setAdapter(rowAdapter);
                mGridView_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MethodInfo.onItemClickEnter(parent, position, FeaturedAdapter.class);
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        if (InternetUtils.internet(activity)) {
                            GIOAPI.track("BookRecommendListClick", "BookRecommendList", "BookRecommendList_" + itemData.recommend_id);
                            Intent intent = new Intent(activity, BookInfoActivity.class);
                            intent.putExtra("book_id", rowList.get(position).getBook_id());
                            activity.startActivity(intent);
                        } else {
                            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        }
                        MethodInfo.onItemClickEnd();
                    }
                });
            }
        }else if (style == 5) {
            // Style 5 shows up to 10 items in 2 columns with no vertical spacing. It undoes the
            // 8dp that style 1 sets on a recycled grid.
            mGridView_first.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGridView_first, View.VISIBLE);
            fragment_store_gridview3_gridview_fore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_store_gridview3_gridview_fore, View.GONE);
            fragmentStoreGridview3GridviewFore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragmentStoreGridview3GridviewFore, View.GONE);
            mGridView_first.setNumColumns(2);
            mGridView_first.setVerticalSpacing(0);
            itemCount1 = Math.min(itemCount, 10);
            List<BaseBookComic> data_second = comics.subList(0, itemCount1);
            // Uses another VerticalAdapter constructor that takes the style. Tiles are 1/7 of the
            // screen wide with a 3:4 height, so 1080px gives 154 by 205.
            mGridView_first.setAdapter(new VerticalAdapter(activity, data_second, WIDTHH / 7, WIDTHH * 4 / 21, style));
            mGridView_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MethodInfo.onItemClickEnter(parent, position, FeaturedAdapter.class);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Unlike the other grid styles, no tracking event is sent before opening the
                    // book.
                    if (InternetUtils.internet(activity)) {
                        Intent intent = new Intent(activity, BookInfoActivity.class);
                        MyToast.Log("onItemClick", "" + comics.get(position).getBook_id());
                        intent.putExtra("book_id", comics.get(position).getBook_id());
                        activity.startActivity(intent);
                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }
                    MethodInfo.onItemClickEnd();
                }
            });
        }


    }

    /**
     * Replaces any earlier listener. Change buttons on rows already bound read this field at click
     * time, so they pick up the new listener.
     */
    public void setOnChangeClickLisenter(onChangeClickLisenter lisenter){
        this.changeClickListener=lisenter;
    }

    /**
     * Receives the clicked row's style, its label and the same three views HuanyihuanBook takes,
     * in the same order, so an implementation can redraw that row in place.
     */
    public interface onChangeClickLisenter{
        public void onClick(final Activity activity, final int style, final BaseLabelBean itemData, AdaptionGridViewNoMargin mGridView_first, RecyclerView fragmentStoreGridview3GridviewFore, AdaptionGridViewNoMargin fragment_store_gridview3_gridview_fore,int productId);
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        // Inflates item_featured with no parent. The ViewHolder then binds its views and records
        // the fore grid's top padding.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = XMLParseInstrumentation.inflate(inflater, R.layout.item_featured, null);
        return new ViewHolder(v);
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, Object data, final int position) {
        // Reads the label from list by position and ignores the data argument.
        final BaseLabelBean labelBean = list.get(position);
        viewHolder=(ViewHolder)holder;
        viewHolder.fragmentStoreGridview3Subtitle.setText(list.get(position).getSub_title());
        viewHolder.fragmentStoreGridview3Right.setText(list.get(position).getRight_title());
        viewHolder.fragmentStoreGridview3Text.setText(list.get(position).getLabel());
        // On the book, comic and audio detail pages the title is 16sp fake bold in the default
        // face. Elsewhere it is 20sp in the face from TypefaceUtils.
        if (activity instanceof BookInfoActivity || activity instanceof ComicInfoActivity
                || activity instanceof AudioBookInfoActivity) {
            viewHolder.fragmentStoreGridview3Text.setTypeface( Typeface.DEFAULT);
            viewHolder.fragmentStoreGridview3Text.setTextSize(16);
            viewHolder.fragmentStoreGridview3Text.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.fragmentStoreGridview3Text.setTextSize(20);
            viewHolder.fragmentStoreGridview3Text.setTypeface(TypefaceUtils.getTypeFace(activity));
        }

        // With the change button enabled, the right title set above is replaced by the change
        // label.
        if (showChangeButton){
            // the listener works on the views of the holder bound for this position
            final ViewHolder boundHolder = viewHolder;
            viewHolder.fragmentStoreGridview3Right.setText(LanguageUtil.getString(activity,R.string.storeFragment_huanyihuan));
            viewHolder.fragmentStoreGridview3Right.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, FeaturedAdapter.class);
                    VdsAgent.onClick(this, v);
                    if (InternetUtils.internet(activity)) {
                        // The style is read from list at click time, while labelBean was captured
                        // when the row was bound.
                        changeClickListener.onClick(activity, list.get(position).style, labelBean, boundHolder.fragmentStoreGridview3GridviewFirst, boundHolder.fragment_store_HorizontalListView, boundHolder.fragmentStoreGridview3GridviewFore,productId);
                    }else {
                        MyToast.ToastError(activity,LanguageUtil.getString(activity,R.string.read_comment_no_net));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });

        }
        // The more button is visible for style 5 only.
        if (list.get(position).getStyle()== 5){
            viewHolder.fragmentStoreGridview1More.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.fragmentStoreGridview1More, View.VISIBLE);
        }else {
            viewHolder.fragmentStoreGridview1More.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.fragmentStoreGridview1More, View.GONE);
        }


        // Restores the fore grid's top padding from the inflated layout, which undoes the 10dp
        // that style 10 sets on a recycled holder.
        AdaptionGridViewNoMargin foreGrid = viewHolder.fragmentStoreGridview3GridviewFore;
        foreGrid.setPadding(foreGrid.getPaddingLeft(), viewHolder.foreTopPadding, foreGrid.getPaddingRight(), foreGrid.getPaddingBottom());
        // Style 9 hides item_featured_layout and is drawn as style 2. HuanyihuanBook is called
        // again below with the same arguments.
        if (list.get(position).getStyle() == 9) {
            viewHolder.item_featured_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.item_featured_layout, View.GONE);
            HuanyihuanBook(activity, 2,labelBean, viewHolder.fragmentStoreGridview3GridviewFirst, viewHolder.fragment_store_HorizontalListView, viewHolder.fragmentStoreGridview3GridviewFore,productId);
        } else if (list.get(position).getStyle() ==10){
            viewHolder.item_featured_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.item_featured_layout, View.GONE);
            viewHolder.fragmentStoreGridview3GridviewFore.setPadding(0, ImageUtil.dp2px( 10), 0, 0);
        } else {
            viewHolder.item_featured_layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.item_featured_layout, View.VISIBLE);
        }

        // Hidden on every bind, and nothing in this adapter shows it again.
        viewHolder.itemBook_stoare_lable_image.setVisibility(View.GONE);
        // Always runs after the style-specific setup above, using the label's own style, with
        // style 9 drawn as style 2.
        HuanyihuanBook(activity,labelBean.getStyle() == 9 ? 2 : labelBean.getStyle(), labelBean, viewHolder.fragmentStoreGridview3GridviewFirst, viewHolder.fragment_store_HorizontalListView, viewHolder.fragmentStoreGridview3GridviewFore,productId);
        //更多

        viewHolder.fragmentStoreGridview1More.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FeaturedAdapter.class);
                VdsAgent.onClick(this, v);

                // Style 5 opens BaseOptionActivity with OPTION 3 and the product id. Any other
                // style sends OPTION 9, the product id and recommend_id as a String.
                if (list.get(position).getStyle() == 5){
                    Intent intent = new Intent();
                    intent.putExtra("PRODUCT", productId);
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION", 3);
                    activity.startActivity(intent);
                }else{
                    Intent intent = new Intent(activity, BaseOptionActivity.class)
                            .putExtra("OPTION", 9).putExtra("PRODUCT",productId)
                            .putExtra("recommend_id",""+list.get(position).getRecommend_id());
                    activity.startActivity(intent);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    //构造方法可以传是否显示更换按钮,默认不显示
    public FeaturedAdapter(Activity activity, List<BaseLabelBean> data, int productId, boolean showChangeButton) {
        // Same setup as the three-argument constructor, plus the flag that turns on the change
        // button for every row.
        super(data, activity);
        this.list = data;
        this.productId=productId;
        this.activity = activity;
        WIDTHH = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        WIDTH = (WIDTHH - ImageUtil.dp2px(activity, 70)) / 4;
        HEIGHT = (int) (4.f * WIDTH / 3.f);
        this.showChangeButton=showChangeButton;
    }

    /**
     * The view fields are filled by FeaturedAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseRecViewHolder{

        @BindView(R.id.itemBook_stoare_lable_image)
        ImageView itemBook_stoare_lable_image;
        @BindView(R.id.fragment_store_gridview3_text)
        TextView fragmentStoreGridview3Text;
        @BindView(R.id.fragment_store_gridview3_right)
        TextView fragmentStoreGridview3Right;
        @BindView(R.id.fragment_store_gridview3_subtitle)
        TextView fragmentStoreGridview3Subtitle;
        @BindView(R.id.fragment_store_gridview1_more)
        RelativeLayout fragmentStoreGridview1More;
        @BindView(R.id.fragment_store_gridview3_gridview_first)
        AdaptionGridViewNoMargin fragmentStoreGridview3GridviewFirst;
        @BindView(R.id.fragment_store_gridview3_gridview_fore)
        AdaptionGridViewNoMargin fragmentStoreGridview3GridviewFore;
        @BindView(R.id.item_featured_layout)
        LinearLayout item_featured_layout;
        @BindView(R.id.fragment_store_HorizontalListView)
        RecyclerView fragment_store_HorizontalListView;
        /**
         * Top padding of the fore grid as inflated. onHolder restores it on each bind.
         */
        int foreTopPadding;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after ButterKnife.bind, which assigns the grid field read here.
            foreTopPadding = fragmentStoreGridview3GridviewFore.getPaddingTop();
        }
    }
}
