/*
 * Shows image URLs as rounded images: one image sized to a stored aspect ratio, or several as
 * square tiles in a three-column grid. addAllPicsUrl grows a reusable pool of child views, binds
 * and loads each URL, and hides the surplus. onMeasure derives the height from the URL count, and
 * onLayout places children using the width saved there. Taps and long presses are turned into an
 * index and forwarded to the OnItemClickListener.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NinePicContainer extends ViewGroup implements View.OnClickListener,View.OnLongClickListener {
    
      /**
       * Size saved in onMeasure and reused by onLayout.
       */
      int width,height;
      /**
       * Source dimensions of a lone image, used only for its aspect ratio; the defaults are
       * portrait.
       */
      public int  single_width=368,single_height=640;
      /**
       * Gap between grid tiles, both across and down; starts at 0.
       */
      private int intervalPx;
      List<String> urls;
    List<RoundedImageView> imageViews;
      public NinePicContainer(Context context) {
          this(context, null);
      }
      
      public NinePicContainer(Context context, AttributeSet attrs) {
          this(context, attrs, 0);
      }
      
      public NinePicContainer(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          init();
      }
      
      private void init() {
          urls = new ArrayList<String>();
          imageViews=new ArrayList<RoundedImageView>();
      }
      
      
      
      /**
       * The pool only grows: views created here stay as children and are reused by later calls
       * with fewer URLs.
       */
      public void addAllPicsUrl(List<String> urls){
          this.urls=urls;
          if (imageViews.size()<this.urls.size()){
              int need_generate= this.urls.size()-imageViews.size();
             
              for (int i=0;i<need_generate;i++){
            	  RoundedImageView image = new RoundedImageView(getContext());
            	  image.setCornerRadius(UIHelper.dip2px(8.0));
                  image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                  image.setBorderWidth((float) UIHelper.dip2px(0.5));
                  image.setBorderColor(Color.parseColor("#ffe6e6ea"));
                  
                  addView(image);
                  imageViews.add(image);
              }
              
          }
          // Loading is posted to the view's queue; one URL uses the single-image loader with crop
          // flag false, several use the grid loader with true.
          for (int i=0;i<urls.size();i++){
              final String url = urls.get(i);
              final RoundedImageView imageView = imageViews.get(i);
              imageView.setVisibility(VISIBLE);
              imageView.setOnClickListener(this);
              imageView.setOnLongClickListener(this);
              post(new Runnable() {
                  @Override
                  public void run() {
                      if (urls.size()==1){
                          MyGlide.SingleRoundedCornersNoSize(8,MainActivity.activity, MyGlide.getOssCropImgUrl(url, false),imageView);
                      }else {
                          MyGlide.RoundedCornersNoSize(8,MainActivity.activity, MyGlide.getOssCropImgUrl(url, true),imageView);
                      }
                  }
              });
          }
          // Surplus pooled views are hidden and lose their click listener, so they take no space.
          for (int i=this.urls.size();i<imageViews.size();i++){
              imageViews.get(i).setVisibility(GONE);
              imageViews.get(i).setOnClickListener(null);
          }
      }
      
      public List<RoundedImageView> getImageViews(){
          return imageViews;
      }
      
      private OnItemClickListener onItemClickListener;
      
      /**
       * Finds the tapped child by reference, so the reported position equals its index in the URL
       * list.
       */
      @Override
      public void onClick(View v) {
          if (imageViews == null) return;
          for (int i=0;i<imageViews.size();i++){
              if (imageViews.get(i)==v){
                  if (onItemClickListener!=null){onItemClickListener.onItemClick(imageViews.get(i),i);}
              }
          }
      }


    @Override
    public boolean onLongClick(View v) {
        if (imageViews == null) return false;
        for (int i=0;i<imageViews.size();i++){
            if (imageViews.get(i)==v){
                if (onItemClickListener!=null){
                    onItemClickListener.onItemLongClick(imageViews.get(i),i);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
      protected void onLayout(boolean changed, int l, int t, int r, int b) {
          if (urls.size() == 1) {
              ViewGroup.LayoutParams params = imageViews.get(0).getLayoutParams();
              params.width = width;
              params.height = height;
              imageViews.get(0).setLayoutParams(params);
              imageViews.get(0).layout(0, 0, width, height);
          } else {
              // Tiles are square, and three tiles plus two gaps fill the width; e.g. width 720 and
              // gap 10 give (720-20)/3 = 233, so column 1 spans 243 to 476.
              int itemSize = (width - intervalPx * 2) / 3;
              for (int row = 0; row < 3; row++) {
                  for (int column = 0; column < 3; column++) {
                      int index = row * 3 + column;
                      // Only the first nine pooled children get grid positions.
                      if (index < imageViews.size()) {
                          ImageView iv = imageViews.get(index);
                          if (iv == null) continue;
                          iv.setLayoutParams(new LayoutParams(itemSize, itemSize));
                          iv.layout((itemSize + intervalPx) * column, (itemSize + intervalPx) * row
                                  , (itemSize + intervalPx) * column + itemSize, (itemSize + intervalPx) * row + itemSize);
                      }
                  }
              }
          }
      }
      
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          width = MeasureSpec.getSize(widthMeasureSpec);
          height =MeasureSpec.getSize(heightMeasureSpec) ;
    	  if (urls == null||urls.size()==0){
                  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          }else if(urls.size()==1){
        	       // A portrait or unknown source is shown square; otherwise the source ratio is
        	       // kept, e.g. width 720 with a 640x360 source gives 1.125 × 360 = 405.
        	       if(single_height == 0 ){
        	    	   	height = width;
        	       }else if(single_height>single_width){
        	    	   	height= width;
        	       }else{
        	    	   	double rate = width * 1.0 / single_width;
        	    		height = (int) (rate*single_height);
        	       }
        	      
          }else{
              int itemSize = (width-intervalPx*2)/3;
              int row=3;
              // Rows follow the count: 1-3 URLs make one row, 4-6 make two, more make three; e.g.
              // 5 URLs with tile 233 and gap 10 give 2*233+10 = 476.
              if (urls.size()<=3){
                  row=1;
              }else if (urls.size()<=6){
            	  row =2;
              }
              
              if (width!= 0) 
            	  height= (itemSize*row)+(row-1)*intervalPx;
          }
          // Both sizes are reported as exact, so the computed height replaces what the parent
          // offered.
          super.onMeasure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY)
         		 ,MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
      }
    
    
 
      
      public void setIntervalPx(int intervalPx) {
          // An unchanged value skips the relayout.
          if (this.intervalPx == intervalPx)return;
          this.intervalPx = intervalPx;
          requestLayout();
      }
      
      public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
          this.onItemClickListener = onItemClickListener;
      }
      
      /**
       * Both callbacks receive the tapped image view and its index in the URL list.
       */
      public interface OnItemClickListener{
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
      }

}
