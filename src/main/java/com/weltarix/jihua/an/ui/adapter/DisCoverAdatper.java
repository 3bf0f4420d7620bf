/*
 * Binds BaseLabelBean sections to rows that show either a titled book grid or an ad slot, chosen
 * by ad_type. For the novel product type with style 1 or 2, the top grid gets a
 * BookStoareDateVerticalListviewAdapter over at most 3 or 6 books. Ad rows hide the label layout
 * and hand the ad container to the bean's setAd. The ViewHolder binds its fields through
 * ButterKnife.bind, which uses the ViewHolder_ViewBinding class above.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;

import java.util.List;

public class DisCoverAdatper extends BaseRecAdapter<BaseLabelBean,DisCoverAdatper.ViewHolder> {
    /**
     * Product type given at construction; it is compared with ProductType.NOVEL.typeVal on every
     * bind.
     */
    private int PRPDUCT;
   /**
    * Shared by all rows; each style 1 or 2 bind overwrites it before using it.
    */
   int visibleCount=0;
    public DisCoverAdatper(List<BaseLabelBean> values, Activity activity,int prpduct) {
        super(values, activity);
        PRPDUCT=prpduct;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_book_stoare_lable_list,null));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseLabelBean obj, int position) {
        // ad_type 0 marks a label section; any other value renders the row as an ad.
        if (obj.ad_type==0) {
            holder.itemBook_stoare_lable_layout.setVisibility(View.VISIBLE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.mItemBookStoareLableTitle.setText(obj.getLabel());
            // Clears the adapter first, so a recycled holder shows no stale books when the list is
            // empty or the product and style do not match.
            holder.mItemBookStoareRcy.setAdapter(null);
            if (obj.getList()!=null&&obj.getList().size()>0) {
                List<BaseBookComic> booklist = obj.getList();
                int styleSize=booklist.size();
                BookStoareDateVerticalListviewAdapter adapter;
                if (PRPDUCT == ProductType.NOVEL.typeVal) {
                    if (obj.getStyle()==1 || obj.getStyle()==2) {
                        holder.mItemBookStoareRcyBottom.setVisibility(View.GONE);
                        // Caps the count at the style's limit or at the list size. For example,
                        // style 1 with 5 books shows 3, and style 2 with 4 books shows 4.
                        if (obj.getStyle()==1) {
                            visibleCount=3;
                            if(styleSize<3){
                                visibleCount = styleSize;
                            }
                        } else {
                            visibleCount=6;
                            if(styleSize<6){
                                visibleCount = styleSize;
                            }
                        }
                        // visibleCount never exceeds the list size, so subList stays in bounds;
                        // the result is a view over the bean's list.
                        booklist = obj.getList().subList(0, visibleCount);
                        adapter = new BookStoareDateVerticalListviewAdapter(booklist, activity, obj.getStyle(), PRPDUCT);
                        holder.mItemBookStoareRcy.setAdapter(adapter);
                    }
                }
            }
        }else{
            holder.itemBook_stoare_lable_layout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.VISIBLE);
            // Ad rows hide the label layout and let the bean fill the FrameLayout.
            obj.setAd(activity,holder.list_ad_view_layout,1);
        }
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.itemBook_stoare_lable_title)
        TextView mItemBookStoareLableTitle;
        @BindView(R.id.item_Book_stoare_rcy)
        GridViewForScrollView mItemBookStoareRcy;
        @BindView(R.id.item_Book_stoare_more_layout)
        LinearLayout mItemBookStoareMoreLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_layout)
        LinearLayout mItemBookStoareHuanYiHuanLayout;
        @BindView(R.id.item_Book_stoare_rcy_bottom)
        GridViewForScrollView mItemBookStoareRcyBottom;
        @BindView(R.id.itemBook_stoare_lable_layout)
        View itemBook_stoare_lable_layout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;

        ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding.
            ButterKnife.bind(this,v);
        }

    }
}
