/*
 * Shows the full-screen popup that follows a successful sign-in, built from a JSON string.
 * getSignPop parses the string into SigninSuccess, inflates the dialog, binds it through
 * HolderSign and merges the returned books and comics into the shared products list. With no
 * products it shows a small box with one close button; otherwise it computes the cover size into
 * itemWidth/itemHeight and only then calls setGridView. The adapter built there reads products and
 * those sizes on every bind. The add-all button turns every product into a Book or Comic, stores
 * it and posts shelf refresh events; both outcomes end with the popup dismissed.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshBookSelf;
import com.weltarix.jihua.an.eventbus.RefreshComicShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.Recommend;
import com.weltarix.jihua.an.model.SigninSuccess;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务弹窗
 */

@Instrumented
public class TaskCenterPoPwindow {
    /**
     * Filled by getSignPop with the book entries first, then the comic entries; the grid's column
     * count and the adapter both read it.
     */
    List<Recommend.RecommendProduc> products = new ArrayList<>();//接口返回结果
    /**
     * Kept in step with each item's isChoose flag by the grid item click listener.
     */
    List<Recommend.RecommendProduc> selectedProducts = new ArrayList<>();//选中的产品
    /**
     * Set in getSignPop before setGridView runs. Grid items size their cover and load their image
     * from these values.
     */
    int itemWidth;
    /**
     * Always itemWidth * 4 / 3, as set in getSignPop.
     */
    int itemHeight;

    /**
     * Binds products into gridView using one column per product, so every item sits in a single
     * row. isshowcheckbox only controls whether each item's checkbox is visible; taps toggle
     * selection either way.
     */
    private void setGridView(final GridView gridView, final Activity context, boolean isshowcheckbox) {
        gridView.setNumColumns(products.size());//设置grivew的列数。
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return products.size();
            }

            @Override
            public Recommend.RecommendProduc getItem(int position) {
                return products.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled item view is reused as is; only a null convertView is inflated.
                if (convertView == null) { //复用已有的item视图
                    LayoutInflater inflater = LayoutInflater.from(context);
                    if (!(inflater instanceof LayoutInflater)) {
                        convertView = inflater.inflate(R.layout.activity_home_viewpager_classfy_gridview_item, null);
                    } else {
                        convertView = XMLParseInstrumentation.inflate(inflater, R.layout.activity_home_viewpager_classfy_gridview_item, null);

                    }
                }
                ImageView iv = (ImageView) convertView.findViewById(R.id.activity_home_viewpager_classfy_GridView_img);
                final TextView tv = (TextView) convertView.findViewById(R.id.activity_home_viewpager_classfy_GridView_tv);
                TextView flag = (TextView) convertView.findViewById(R.id.activity_home_flag);
                // Red rounded badge, shown further down only for comic entries.
                flag.setBackground(MyShape.setMyshapeStrokeMyBg(context, 5, 1, ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.red)));

                final LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.activity_home_viewpager_classfy_GridView_laiout);
                //根据父容器的宽度动态设置图片的宽度和高度，让它的宽度等于父容器第一列的宽度；
                ViewGroup.LayoutParams linearParams = iv.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = itemWidth;// 控件的宽强制设成itemWidth。
                // Same 3:4 ratio as itemHeight; with itemWidth 220 this gives 293.
                linearParams.height = itemWidth * 4 / 3;// 控件的高强制设成itemHeight
                iv.setLayoutParams(linearParams);
                final CheckBox box = (CheckBox) convertView.findViewById(R.id.activity_home_viewpager_classfy_GridView_box);
                if (isshowcheckbox) {
                    box.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(box, View.VISIBLE);
                } else {
                    box.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(box, View.GONE);

                }
                // A non-zero book_id marks a book, and a zero one marks a comic, which is the same
                // test the add-all handler uses to choose between Book and Comic.
                Recommend.RecommendProduc item = getItem(position);
                if (item.book_id != 0) {
                    flag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(flag, View.GONE);
                } else {
                    flag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(flag, View.VISIBLE);
                }
                MyGlide.GlideImage(context, item.cover, iv, itemWidth, itemHeight);
                tv.setText(item.name + "");
                // The listener is attached again on every bind, so a recycled view always toggles
                // the item it currently shows.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, TaskCenterPoPwindow.class);
                        VdsAgent.onClick(this, v);
                        // Each tap flips isChoose, the checkbox and membership in selectedProducts
                        // together, so a product is added once and removed on the next tap.
                        if (item.isChoose) {
                            item.isChoose = false;
                            box.setChecked(false);
                            selectedProducts.remove(item);
                        } else {
                            item.isChoose = true;
                            box.setChecked(true);
                            selectedProducts.add(item);

                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
                return convertView;
            }

        };
        gridView.setAdapter(adapter);
    }

    /**
     * Holds the views of the dialog_sign layout; the constructor fills the annotated fields
     * through the generated binding class.
     */
    static class HolderSign {
        @BindView(R.id.popwindow_sign_golds)
        public TextView popwindow_sign_golds;
        @BindView(R.id.popwindow_sign_golds_tomorrow)
        public TextView popwindow_sign_golds_tomorrow;
        @BindView(R.id.popwindow_sign_layout)
        public FrameLayout popwindow_sign_layout;
        @BindView(R.id.popwindow_sign_book_havebook)
        public LinearLayout popwindow_sign_book_havebook;
        @BindView(R.id.popwindow_sign_book_GridView)
        public GridView popwindow_sign_book_GridView;
        @BindView(R.id.popwindow_layout)
        LinearLayout popwindow_layout;
        @BindView(R.id.popwindow_sign_no)
        public TextView popwindow_sign_no;
        @BindView(R.id.popwindow_sign_alladd)
        public TextView popwindow_sign_alladd;
        @BindView(R.id.popwindow_sign_nobook)
        public Button popwindow_sign_nobook;

        public HolderSign(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds and shows the sign popup from the JSON in sign_pop; check_box is passed to
     * setGridView to show or hide item checkboxes. An empty string or a null parse result returns
     * at once, before the stored sign_pop value is cleared.
     */
    public void getSignPop(final Activity context, boolean check_box, String sign_pop) {
        try {
            if (TextUtils.isEmpty(sign_pop)) {
                return;
            }
            Gson gson = HttpUtils.getGson();
            // Parses sign_pop into SigninSuccess with the shared Gson; malformed JSON throws and
            // ends up in the catch below.
            SigninSuccess signinSuccess = !(gson instanceof Gson) ? gson.fromJson(sign_pop, SigninSuccess.class) : GsonInstrumentation.fromJson(gson, sign_pop, SigninSuccess.class);
            if (signinSuccess == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View view;
            if (!(inflater instanceof LayoutInflater)) {
                view = inflater.inflate(R.layout.dialog_sign, null);
            } else {
                view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_sign, null);

            }
            final HolderSign holderSign = new HolderSign(view);
            // The popup covers the whole screen; the visible box is popwindow_sign_layout, sized
            // below.
            final PopupWindow popupWindow = new PopupWindow(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Null or empty lists are skipped, so products can end up empty even when parsing
            // succeeds.
            if (signinSuccess.getBook() != null && !signinSuccess.getBook().isEmpty()) {
                products.addAll(signinSuccess.getBook());
            }
            if (signinSuccess.getComic() != null && !signinSuccess.getComic().isEmpty()) {
                products.addAll(signinSuccess.getComic());
            }
            if (products.isEmpty()) {
                // The cast requires the box's parent in dialog_sign to be a RelativeLayout; any
                // other type throws into the catch, and no popup is shown.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holderSign.popwindow_sign_layout.getLayoutParams(); //取控件当前的布局参数
                // Without products the box gets a fixed size of 160 by 200 dp, and the grid
                // container is hidden in favour of the single close button.
                linearParams.height = ImageUtil.dp2px(context, 200);
                linearParams.width = ImageUtil.dp2px(context, 160);
                holderSign.popwindow_sign_layout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                holderSign.popwindow_sign_book_havebook.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holderSign.popwindow_sign_book_havebook, View.GONE);
                holderSign.popwindow_sign_nobook.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderSign.popwindow_sign_nobook, View.VISIBLE);
                holderSign.popwindow_sign_nobook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, TaskCenterPoPwindow.class);
                        VdsAgent.onClick(this, view);
                        popupWindow.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
            } else {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holderSign.popwindow_sign_layout.getLayoutParams(); //取控件当前的布局参数
                // Box width is the screen width minus 80 dp; the three 20 dp gaps inside it leave
                // the rest for three covers. Example: on a 1080 px screen where dp2px gives 240
                // for 80 and 180 for 60, the width is 840, itemWidth is (840 - 180) / 3 = 220,
                // itemHeight is 293 and the box height is 293 + 510 = 803.
                linearParams.width = ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 80);
                itemWidth = (linearParams.width - ImageUtil.dp2px(context, 60)) / 3;
                itemHeight = itemWidth * 4 / 3;
                linearParams.height = itemHeight + ImageUtil.dp2px(context, 170);
                holderSign.popwindow_sign_layout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                // Must come after itemWidth and itemHeight are set, because getView sizes covers
                // and loads images from them.
                setGridView(holderSign.popwindow_sign_book_GridView, context, check_box);
                holderSign.popwindow_layout.setBackground(MyShape.setMyshapeStroke(context, 10, 1, ContextCompat.getColor(context, R.color.white)));
                holderSign.popwindow_sign_no.setBackground(MyShape.setMyshapeStrokeMyBg(context, 6, 1, ContextCompat.getColor(context, R.color.graybg), ContextCompat.getColor(context, R.color.graybg)));
                holderSign.popwindow_sign_alladd.setBackground(MyShape.setMyshapeMineStroke(context, 6, 23));
                holderSign.popwindow_sign_nobook.setBackground(MyShape.setMyshapeMineStroke(context, 6, 23));
                holderSign.popwindow_sign_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, TaskCenterPoPwindow.class);
                        VdsAgent.onClick(this, view);
                        popupWindow.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
                holderSign.popwindow_sign_alladd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, TaskCenterPoPwindow.class);
                        VdsAgent.onClick(this, view);
                        // Converts every entry in products, not only the ticked ones in
                        // selectedProducts, marks each as collected and stores it with
                        // ObjectBoxUtils before notifying the shelves.
                        List<Book> books = new ArrayList<>();
                        List<Comic> comics = new ArrayList<>();
                        for (Recommend.RecommendProduc recommendProduc : products) {
                            if (recommendProduc.book_id != 0) {
                                Book book = new Book();
                                book.setbook_id(recommendProduc.book_id);
                                book.setName(recommendProduc.name);
                                book.setCover(recommendProduc.cover);
                                book.setTotal_chapter(recommendProduc.total_chapter);
                                book.setDescription(recommendProduc.description);
                                book.setName(recommendProduc.name);
                                book.is_collect = 1;
                                ObjectBoxUtils.addData(book, Book.class);
                                books.add(book);
                            } else {
                                Comic comic = new Comic();
                                comic.setComic_id(recommendProduc.comic_id);
                                comic.setName(recommendProduc.name);
                                comic.setVertical_cover(recommendProduc.cover);
                                comic.setTotal_chapters(recommendProduc.total_chapter);
                                comic.setDescription(recommendProduc.description);
                                comic.is_collect = 1;
                                ObjectBoxUtils.addData(comic, Comic.class);
                                comics.add(comic);
                            }
                        }
                        // Two events are posted, one per product type, and each carries only its
                        // own list while the other slot is null; an empty list is still posted.
                        EventBus.getDefault().post(new RefreshShelf(ProductType.NOVEL.typeVal, new RefreshBookSelf(books), null));
                        EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null, new RefreshComicShelf(comics)));
                        popupWindow.dismiss();
                        MethodInfo.onClickEventEnd();

                    }
                });
            }
            // Reached on both paths, so the reward texts are shown whether or not there are
            // products.
            holderSign.popwindow_sign_golds.setText(signinSuccess.getAward());
            holderSign.popwindow_sign_golds_tomorrow.setText(signinSuccess.getTomorrow_award());
            // Focusable with outside touches off, so taps outside the box do not reach the
            // activity beneath; only the buttons dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.sign_pop_anim);
            // The activity's decor view is used as the anchor, centring the popup in the window.
            View rootview = context.getWindow().getDecorView();
            // 居中显示
            popupWindow.showAtLocation(rootview, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            VdsAgent.showAtLocation(popupWindow, rootview, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
        // Runs after the popup is shown or after a caught exception, but not after the early
        // returns, which leave the stored sign_pop value in place.
        ShareUitls.putString(context, "sign_pop", "");
    }
}
