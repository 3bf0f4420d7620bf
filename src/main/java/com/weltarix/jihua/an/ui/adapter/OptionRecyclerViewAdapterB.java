/*
 * RecyclerView adapter that shows one row layout in two modes chosen by type: with type 3 it lists
 * book and comic entries as a ranked list, and with any other value it lists categories. Each mode
 * has its own constructor, data list and click callback, and each constructor sets only its own
 * pair, so getItemCount and onBindViewHolder branch on type in the same way. Rows are inflated
 * from one layout and their views are bound through ButterKnife in ViewHolder. Cover images are
 * loaded through MyGlide at screen width and a height of four thirds of it, and click handlers
 * wrap the callback in the analytics enter and end hooks.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.FenleIItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

@Instrumented
public class OptionRecyclerViewAdapterB extends RecyclerView.Adapter<OptionRecyclerViewAdapterB.ViewHolder> {
    Activity activity;
    List<BaseBookComic> bookComics;
    int type;// 3: ranked book list, otherwise: categories
    OnItemClick onItemClickListener;
    LayoutInflater layoutInflater;
    /**
     * Cover size passed to MyGlide; imageHeight is width * 4 / 3 in integer math, e.g. a
     * 1080-pixel-wide screen gives 1440.
     */
    int screenWidth, imageHeight;

    /**
     * Constructor for the ranked mode, meant to be paired with type 3; categories and
     * onItemClickFenleiListener stay null.
     */
    public OptionRecyclerViewAdapterB(Activity activity,
                                      List<BaseBookComic> bookComics,
                                      int type, LayoutInflater layoutInflater,
                                      OnItemClick onItemClickListener) {
        this.activity = activity;
        this.bookComics = bookComics;
        this.type = type;
        this.onItemClickListener = onItemClickListener;
        this.layoutInflater = layoutInflater;
        screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        imageHeight = screenWidth * 4 / 3;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor set for this mode.
        if (type == 3)
            return bookComics.size();
        else
            return categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull OptionRecyclerViewAdapterB.ViewHolder viewHolder, final int position) {
        if (type == 3) {
            final BaseBookComic bookComic = bookComics.get(position);
            // Only entries with ad_type 0 are drawn; any other value blanks the row and removes
            // its click handler, because holders are reused and would otherwise still show an
            // earlier entry.
            if (bookComic.ad_type == 0) {
                // In ranked mode the category count label is hidden, and the rank label is shown
                // instead.
                viewHolder.item_fenleipaihang_righttop_fenglei.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.item_fenleipaihang_righttop_fenglei, View.GONE);
                viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, OptionRecyclerViewAdapterB.class);
                        VdsAgent.onClick(this, v);
                        // position is the one captured at bind time, not re-read when the click
                        // happens.
                        MyToast.Log("onBindViewHolder", position);
                        onItemClickListener.OnItemClick(position, bookComic);
                        MethodInfo.onClickEventEnd();
                    }
                });
                MyGlide.GlideImage(activity, bookComic.getCover(), viewHolder.imageView, screenWidth, imageHeight);
                viewHolder.name.setText(bookComic.getName());
                String tag = "";
                // Tag texts are joined with no separator, e.g. tags "A" and "B" show as "AB"; an
                // empty tag list leaves the label blank.
                for (BaseTag baseTag : bookComic.tag) {
                    tag = tag + baseTag.tab;
                }
                viewHolder.item_fenleipaihang_tag.setText(tag);
                // Rank is one-based; positions 0 to 2 show ranks 1 to 3 in red, and every later
                // rank is grey.
                viewHolder.item_fenleipaihang_righttop_paihang.setText("" + (position + 1));
                if (position < 3) {
                    viewHolder.item_fenleipaihang_righttop_paihang.setTextColor(Color.RED);
                } else {
                    viewHolder.item_fenleipaihang_righttop_paihang.setTextColor(Color.parseColor("#A9A9A9"));
                }
                viewHolder.item_fenleipaihang_hot.setText(bookComic.heat_number + "");
            } else {
                // Clears every field the drawn branch sets, so a reused holder shows nothing from
                // its previous entry.
                viewHolder.item_layout.setOnClickListener(null);
                viewHolder.imageView.setImageDrawable(null);
                viewHolder.name.setText("");
                viewHolder.item_fenleipaihang_tag.setText("");
                viewHolder.item_fenleipaihang_righttop_paihang.setText("");
                viewHolder.item_fenleipaihang_hot.setText("");
            }
        } else {
            // Category mode reads the categories list and reports clicks through
            // onItemClickFenleiListener.
            final FenleIItem.Categories categorie = categories.get(position);
            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, OptionRecyclerViewAdapterB.class);
                    VdsAgent.onClick(this, v);
                    onItemClickFenleiListener.OnItemClick(position, categorie);
                    MethodInfo.onClickEventEnd();
                }
            });
            // The rank label is hidden here, mirroring ranked mode hiding the category label.
            viewHolder.item_fenleipaihang_righttop_paihang.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.item_fenleipaihang_righttop_paihang, View.GONE);
            // Book count followed by a fixed suffix, e.g. book_num 12 shows "12本 >".
            viewHolder.item_fenleipaihang_righttop_fenglei.setText(categorie.book_num + "本 >");
            MyGlide.GlideImage(activity, categorie.getCover(), viewHolder.imageView, screenWidth, imageHeight);
            viewHolder.name.setText(categorie.cat_name);
            viewHolder.item_fenleipaihang_tag.setText(categorie.sub_title);
        }
    }

    @NonNull
    @Override
    public OptionRecyclerViewAdapterB.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same layout; with a null parent
        // the root view gets no layout params from its XML attributes.
        View rootView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.item_fenleipaihang, null, false);
        return new OptionRecyclerViewAdapterB.ViewHolder(rootView);
    }


    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fenleipaihang_img)
        RoundImageView imageView;
        @BindView(R.id.item_fenleipaihang_name)
        TextView name;
        @BindView(R.id.item_fenleipaihang_tag)
        TextView item_fenleipaihang_tag;
        @BindView(R.id.item_fenleipaihang_righttop_paihang)
        TextView item_fenleipaihang_righttop_paihang;
        @BindView(R.id.item_fenleipaihang_righttop_fenglei)
        TextView item_fenleipaihang_righttop_fenglei;
        @BindView(R.id.item_fenleipaihang_hot)
        TextView item_fenleipaihang_hot;
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Ranked-mode callback, given the clicked row position and its entry.
     */
    public interface OnItemClick {
        void OnItemClick(int position, BaseBookComic bookComic);
    }

    /**
     * Data for category mode; null when the ranked constructor was used.
     */
    public List<FenleIItem.Categories> categories;

    /**
     * Constructor for category mode, meant for any type other than 3; bookComics and
     * onItemClickListener stay null.
     */
    public OptionRecyclerViewAdapterB(Activity activity, List<FenleIItem.Categories> categories,
                                      int type, LayoutInflater layoutInflater,
                                      OnItemClickFenlei onItemClickListener) {
        this.activity = activity;
        this.categories = categories;
        this.type = type;
        this.onItemClickFenleiListener = onItemClickListener;
        this.layoutInflater = layoutInflater;
        screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        imageHeight = screenWidth * 4 / 3;
    }

    /**
     * Set only by the category constructor.
     */
    OnItemClickFenlei onItemClickFenleiListener;

    public interface OnItemClickFenlei {
        void OnItemClick(int position, FenleIItem.Categories categories);
    }
}
