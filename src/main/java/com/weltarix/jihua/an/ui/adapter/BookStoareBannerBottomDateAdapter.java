/*
 * Fills horizontal store rows from BaseBookComic items for a BaseRecAdapter. onCreateHolder
 * inflates item_stoare_date_horizontal into a ViewHolder, and onHolder binds one item to it. Items
 * whose ad_type is 0 show a cover, text and tags sized from the precomputed image dimensions.
 * Other items hide that block and let the item place an ad into the ad frame. The productType
 * fixed at construction decides whether the audio play-count views appear and which detail
 * activity a row opens, and the optional ClickListener is notified before that activity starts.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

public class BookStoareBannerBottomDateAdapter extends BaseRecAdapter<BaseBookComic, BookStoareBannerBottomDateAdapter.ViewHolder> {


    /**
     * Only the four-argument constructor sets this; the three-argument constructor leaves it 0.
     */
    int layoutMode;
    int productType;
    /**
     * Cover width in pixels, converted from 90 dp. imageHeight uses integer 4:3 math, so a width
     * of 270 gives 360 and a width of 271 gives 1084 / 3 = 361, truncated.
     */
    int imageWidth;
    int imageHeight;

    public BookStoareBannerBottomDateAdapter(Activity activity, List<BaseBookComic> data, int layoutMode, int productType) {
        super(data, activity);
        this.layoutMode = layoutMode;
        this.productType = productType;
        this.imageWidth = ImageUtil.dp2px(activity, 90);
        this.imageHeight = imageWidth * 4 / 3;
    }

    public BookStoareBannerBottomDateAdapter(Activity activity, List<BaseBookComic> data, int productType) {
        super(data, activity);
        this.productType = productType;
        this.imageWidth = ImageUtil.dp2px(activity, 90);
        this.imageHeight = imageWidth * 4 / 3;
    }



    /**
     * Called when mItemLayout is tapped on a content row. There is no null check, so set it with
     * setOnItemClick before such a row can be tapped.
     */
    OnItemClick onItemClickListener;
    public void setOnItemClick(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClick {
        void OnItemClick(int position,BaseBookComic comic);
    }


    /**
     * Optional hook that row clicks check for null before calling.
     */
    ClickListener clickListener;
    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
         void click();
    }


    @Override
    public ViewHolder onCreateHolder() {
        // If getViewByRes returns null, this returns null instead of building a holder.
        View viewByRes = getViewByRes(R.layout.item_stoare_date_horizontal, null);
        if(viewByRes ==null)return null;
        return new ViewHolder(viewByRes);
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic item, int position) {

        // ad_type 0 marks a content row and any other value marks an ad row. Both branches set the
        // visibility of both containers because holders are reused, and a recycled holder could
        // still show the other state.
        if(item.ad_type == 0){

            holder.mItemStoreLabelMaleVerticalLayout.setVisibility(View.VISIBLE);
            holder.mListAdViewLayout.setVisibility(View.GONE);

            // position and item are captured at bind time. Because this listener makes mItemLayout
            // clickable, taps inside it are handled here rather than by the itemView listener set
            // below.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyToast.Log("onBindViewHolder",position);
                    onItemClickListener.OnItemClick(position,item);
                }
            });

            // The cover's layout params are rewritten on every bind so that every cover is
            // imageWidth by imageHeight, whatever the layout declares.
            ViewGroup.LayoutParams imageparams = holder.mItemStoreLabelMaleHorizontalImg.getLayoutParams();
            imageparams.width=imageWidth;
            imageparams.height=imageHeight;
            holder.mItemStoreLabelMaleHorizontalImg.setLayoutParams(imageparams);

            MyGlide.GlideImage(activity,item.cover, holder.mItemStoreLabelMaleHorizontalImg);
            holder.mItemStoreLabelMaleHorizontalName.setText(item.name);
            holder.mItemStoreLabelMaleHorizontalDescription.setText(item.description);
            holder.mItemStoreLabelMaleHorizontalAuthor.setText(item.author);
            // Each tag adds two spaces and a font element carrying its colour and text. An empty
            // tag list leaves the string empty, which clears any tags left over from a recycled
            // holder.
            String tagHtml="";
            for(BaseTag tag:item.tag){
                tagHtml+="&nbsp&nbsp<font color='"+tag.getColor()+"'>"+tag.getTab()+"</font>";
            }
            holder.mItemStoreLabelMaleHorizontalTag.setText(Html.fromHtml(tagHtml));

            // The text column is given the cover's height so the two line up. The cast requires
            // this layout's params to be LinearLayout.LayoutParams.
            LinearLayout.LayoutParams verticalParams = (LinearLayout.LayoutParams) holder.mItemStoreLabelMaleVerticalLayout.getLayoutParams();
            verticalParams.height=imageHeight;
            holder.mItemStoreLabelMaleVerticalLayout.setLayoutParams(verticalParams);



        }else {

            holder.mItemStoreLabelMaleVerticalLayout.setVisibility(View.GONE);
            holder.mListAdViewLayout.setVisibility(View.VISIBLE);

            // The ad row hands its frame to the item, which fills it itself.
            item.setAd(activity,holder.mListAdViewLayout,1);

        }


        // The play-count and audio icons appear only for AUDIO products. Other types hide all four
        // views so a reused holder does not keep them.
        if(productType== ProductType.AUDIO.typeVal){
            holder.audioMic.setVisibility(View.VISIBLE);
            holder.audioIcon.setVisibility(View.VISIBLE);
            holder.audioPlay.setVisibility(View.VISIBLE);
            holder.playCnt.setVisibility(View.VISIBLE);
            holder.playCnt.setText(item.views);
        }else {
            holder.audioMic.setVisibility(View.GONE);
            holder.audioPlay.setVisibility(View.GONE);
            holder.playCnt.setVisibility(View.GONE);
            holder.audioIcon.setVisibility(View.GONE);
        }


        // The detail screen is chosen by productType, and each Intent carries the item's id under
        // the key for that type. For any other type no itemView listener is set here.
        if(productType== ProductType.NOVEL.typeVal){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The listener is notified before the activity is started.
                   if(clickListener != null){
                       clickListener.click();
                   }
                    Intent intent=new Intent(activity,BookInfoActivity.class);
                    intent.putExtra("book_id",item.book_id);
                    activity.startActivity(intent);
                }
            });
        }else if(productType== ProductType.COMIC.typeVal){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(clickListener != null){
                       clickListener.click();
                   }
                    Intent intent=new Intent(activity,ComicInfoActivity.class);
                    intent.putExtra("comic_id",item.comic_id);
                    activity.startActivity(intent);
                }
            });
            
        }else if(productType== ProductType.AUDIO.typeVal){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.click();
                    }
                    Intent intent=new Intent(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id",item.audio_id);
                    activity.startActivity(intent);
                }
            });
        }

    }


    /**
     * The fields are package-private so the generated _ViewBinding class in this package can
     * assign them.
     */
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_store_label_male_horizontal_img)
        RoundImageView mItemStoreLabelMaleHorizontalImg;
        @BindView(R.id.item_store_label_male_horizontal_name)
        TextView mItemStoreLabelMaleHorizontalName;
        @BindView(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.item_store_label_male_horizontal_description)
        TextView mItemStoreLabelMaleHorizontalDescription;
        @BindView(R.id.item_store_label_male_horizontal_author)
        TextView mItemStoreLabelMaleHorizontalAuthor;
        @BindView(R.id.item_store_label_male_horizontal_tag)
        TextView mItemStoreLabelMaleHorizontalTag;
        @BindView(R.id.item_store_label_male_vertical_layout)
        LinearLayout mItemStoreLabelMaleVerticalLayout;
        @BindView(R.id.list_ad_view_img)
        ImageView mListAdViewImg;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout mListAdViewLayout;
        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        @BindView(R.id.audio_icon)
        ImageView audioIcon;
        @BindView(R.id.audio_mic)
        ImageView audioMic;
        @BindView(R.id.audio_play)
        ImageView audioPlay;
        @BindView(R.id.play_cnt)
        TextView playCnt;


        ViewHolder(View view) {
            super(view);
        }
    }


}
