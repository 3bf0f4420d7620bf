/*
 * Fills each row of a community post list from a CommunityPostItem and sends the row's taps either
 * to a ClickListener set by the host or straight to profile, detail and picture-preview
 * activities. onCreateHolder inflates the row and the ViewHolder binds its views through
 * ButterKnife. onHolder then resets every view for the current item and copies the item's ids into
 * holder fields, which the holder's onClick reads later. The type field chooses which of two sets
 * of analytics event names each tap records. When it is neither 1 nor 2, taps still act but
 * nothing is tracked.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.PicturePreviewActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.FullTextView;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.NinePicContainer;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.NolineClickSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityCircleListAdapter extends BaseRecAdapter<CommunityPostItem, CommunityCircleListAdapter.ViewHolder> {
	/**
	 * Optional. Every callback into it is guarded by a null check, so until it is set, only taps
	 * that open activities directly (avatar, nickname, content, pictures, comment spans) do
	 * anything.
	 */
	private ClickListener clickListener;
	private FragmentActivity mContext;
	/**
	 * When true, the circle row stays hidden even for items that have a circle title. It is read
	 * on each bind, so a change shows once rows are bound again.
	 */
	private boolean hideCircleView = false;

	/**
	 * Called from ViewHolder.onClick with the values stored in the holder at bind time. For
	 * onLikeClick, likeStatus is the status being requested ("0" or "1"), not the current one.
	 */
	public interface ClickListener {
		void onPostCommentClick(String active_id, String active_id_type);
		void onCommentDetailClick(String active_id, String active_id_type);
		void onLikeClick(String active_id, String likeStatus, int position, String active_id_type);
		void onCircleClick(String circleId, String active_id_type);
		void onFollowClick(String uid, int position, String active_id_type);//关注
	}

	/**
	 * 1 and 2 pick the "quanzi_" and "quanzinew_" analytics event names. Any other value tracks
	 * nothing.
	 */
	private int type;
	public void setType(int type) {this.type = type;}
	public int getType(){return type;}

	public CommunityCircleListAdapter(FragmentActivity context, List<CommunityPostItem> datas, SCOnItemClickListener listener) {
		super(datas, context, listener);
		this.mContext = context;
	}


	public ClickListener getClickListener() {
		return clickListener;
	}
	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setHideCircleView( boolean hideCircleView){
		this.hideCircleView = hideCircleView;
	}



	@Override
	public ViewHolder onCreateHolder() {
		// Each holder wraps a newly inflated item_community_post layout. The binding happens in
		// the ViewHolder constructor.
		return new ViewHolder(getViewByRes(R.layout.item_community_post));
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onHolder(final ViewHolder holder,  final CommunityPostItem item, int position) {

		MyGlide.GlideCicleHead(activity,item.getAvatar(),holder.ivAvatar);
		// Copied into the holder because onClick only receives the tapped view and reads these
		// fields to know which post and author it belongs to.
		holder.uid = item.getUid();
		holder.nickname = item.getNickname();
		holder.active_id = item.getActive_id();
		holder.active_id_type = item.getActive_id_type();
		holder.likeStatus = item.getIs_like();
		holder.circleId = item.getCircle_id();
		holder.tvNickname.setText(item.getNickname());
		// The content's top margin depends on whether a title is shown: 16dp without a title, 10dp
		// with one.
		ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) holder.tvContent.getLayoutParams();
		if(TextUtils.isEmpty(item.getTitle())){
			holder.tvTitle.setVisibility(View.GONE);
			layout.topMargin = UIHelper.dip2px(16);
		}else{
			layout.topMargin = UIHelper.dip2px(10);
			holder.tvTitle.setText(item.getTitle());
			holder.tvTitle.setVisibility(View.VISIBLE);
		}
		holder.tvContent.setLayoutParams(layout);
		// Returning true consumes every touch, so the view's own click listener from the binding
		// never fires. Tapping the content opens CommunityPostDetailActivity directly on
		// ACTION_UP, instead of calling onCommentDetailClick. Each bind replaces the previous
		// listener, so the captured item is always the current one.
		holder.tvContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					openDetail(item.getActive_id(),item.getActive_id_type());
				}
				return true;
			}
		});

		// For items with circle_top above 0, a leading space is added and the flag passed to
		// setTextStr is true.
		if(item.getCircle_top()>0){
			holder.tvContent.setTextStr(" "+item.getContent(),true);
		}else {
			holder.tvContent.setTextStr(item.getContent(),false);
		}
		// Mirrors the title rule one level down: the picture block sits 16dp below when there is
		// no content and 10dp below when there is.
		ViewGroup.MarginLayoutParams layoutpic = (ViewGroup.MarginLayoutParams) holder.ll_pics.getLayoutParams();
		if(TextUtils.isEmpty(item.getContent())){
			holder.tvContent.setVisibility(View.GONE);
			layoutpic.topMargin = UIHelper.dip2px(16);
		}else{
			layoutpic.topMargin = UIHelper.dip2px(10);
			holder.tvContent.setVisibility(View.VISIBLE);
		}
		holder.ll_pics.setLayoutParams(layoutpic);

		int is_vip =item.getIs_vip();
		// Only vip_type 1 and 2 choose an icon; other types show the view with no icon.
		if(is_vip==1){
			if(item.getVip_type()==1){//精英会员
				holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
			}else if(item.getVip_type()==2){//月会员
				holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
			}else{
				holder.ivIsVip.setImageDrawable(null);
			}
			holder.ivIsVip.setVisibility(View.VISIBLE);
		}else {
			holder.ivIsVip.setVisibility(View.GONE);
		}

		// Stored so the follow and like callbacks can report which adapter position changed.
		holder.position = position;

		// Contract status 0 or 1 shows the matching badge plus the contract text. Status 5 shows
		// the official badge, and its text only when that text is non-empty. Any other status, or
		// no author info at all, hides both views.
		if(item.getIs_author()!=null){
			if(item.getIs_author().getContract_status()==0){
				holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
				holder.authorSign.setVisibility(View.VISIBLE);
				holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
				holder.tvSignAuthor.setVisibility(View.VISIBLE);
			}else if(item.getIs_author().getContract_status()==1){
				holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
				holder.authorSign.setVisibility(View.VISIBLE);
				holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
				holder.tvSignAuthor.setVisibility(View.VISIBLE);
			}else if(item.getIs_author().getContract_status()==5){
				holder.authorSign.setImageResource(R.mipmap.iv_official);
				holder.authorSign.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(item.getIs_author().getContract_text())){
					holder.tvSignAuthor.setText(item.getIs_author().getContract_text());
					holder.tvSignAuthor.setVisibility(View.VISIBLE);
				}else{
					holder.tvSignAuthor.setVisibility(View.GONE);
				}
			}else {
				holder.authorSign.setVisibility(View.GONE);
				holder.tvSignAuthor.setVisibility(View.GONE);
			}

		}else {
			holder.authorSign.setVisibility(View.GONE);
			holder.tvSignAuthor.setVisibility(View.GONE);
		}

		//图片展示
		if (item.getImages() != null && item.getImages().size() > 0 && item.getImages().get(0).length()>0) {
			// Pictures are shown only when the list exists, is non-empty and its first entry is a
			// non-empty string. An empty first entry hides the whole block even if later entries
			// are set.
			holder.ll_pics.setVisibility(View.VISIBLE);
			// A single image, or any post whose active_id_type is "3", takes the single-picture
			// layout. For type "3" with several images, only the first is displayed, but the
			// preview list below still holds them all.
			if (item.getImages().size() == 1 || TextUtils.equals(item.getActive_id_type(), "3")){

				// When the first entry does not start with "http", all three picture views are
				// hidden, while ll_pics itself stays visible.
				if(!item.getImages().get(0).startsWith("http")){
					holder.pic_list.setVisibility(View.GONE);
					holder.iv_single_pic.setVisibility(View.GONE);
					holder.tv_long_pic.setVisibility(View.GONE);
				}else{
					holder.pic_list.setVisibility(View.GONE);
					// The placeholder is set before the async load, so a recycled holder does not
					// show the previous item's picture while loading.
					holder.iv_single_pic.setImageResource(R.mipmap.iv_pic_default);

					ViewGroup.LayoutParams layoutParams = holder.iv_single_pic.getLayoutParams();

					// The view size comes from MyGlide helpers that take the image URL, and it is
					// set before loading so the row is laid out at its final size.
					layoutParams.width = MyGlide.getSingleImgWidth(item.getImages().get(0));
					layoutParams.height = MyGlide.getSingleImgHeight(item.getImages().get(0));

					holder.iv_single_pic.setLayoutParams(layoutParams);
					holder.iv_single_pic.setVisibility(View.VISIBLE);
					MyGlide.SingleRoundedCornersNoSize(8,activity, MyGlide.getOssCropImgUrl(item.getImages().get(0),false),holder.iv_single_pic);

					if(MyGlide.isLongImg(item.getImages().get(0))){
						holder.tv_long_pic.setVisibility(View.VISIBLE);
					}else{
						holder.tv_long_pic.setVisibility(View.GONE);
					}

					// The preview list covers every image URL, each passed through
					// getOssCropImgUrl with false. The grid branch passes true. realPath holds the
					// getBigAvatarUrl form of the same URL.
					List<LocalMedia> dataList = new ArrayList<>();
					for (String imgurl : item.getImages()){
						imgurl = MyGlide.getOssCropImgUrl(imgurl,false);
						LocalMedia media= new LocalMedia();
						media.setPath(imgurl);
						media.setRealPath(MyGlide.getBigAvatarUrl(imgurl));
						media.isLongImage = MyGlide.isLongImg(imgurl);
						dataList.add(media);
					}

					// Tapping the single picture always opens the preview at index 0.
					holder.iv_single_pic.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PictureSelector.create(activity)
									.themeStyle(R.style.picture_default_style)
									.isWeChatStyle(true)
									.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
									.isNotPreviewDownload(false)
									.imageEngine(GlideEngine.createGlideEngine());
							preview(0,  dataList,item.getNickname());

						}
					});

				}


			} else {
				// Grid layout for several images, with a 5dp gap between cells. The single-picture
				// views are hidden so a recycled holder cannot show both layouts.
				holder.pic_list.setIntervalPx(ImageUtil.dp2px(5));
				holder.pic_list.addAllPicsUrl(item.getImages());
				holder.iv_single_pic.setVisibility(View.GONE);
				holder.tv_long_pic.setVisibility(View.GONE);
				holder.pic_list.setVisibility(View.VISIBLE);

				final List<LocalMedia> dataList = new ArrayList<>();
				for (String imgurl : item.getImages()){
					imgurl = MyGlide.getOssCropImgUrl(imgurl,true);
					LocalMedia media= new LocalMedia();
					media.setPath(imgurl);
					media.setRealPath(MyGlide.getBigAvatarUrl(imgurl));
					media.isLongImage = MyGlide.isLongImg(imgurl);
					dataList.add(media);
				}

				// position here is the grid cell index, so the preview opens on the tapped image.
				// Example: a tap on the third cell passes 2, matching dataList.get(2).
				holder.pic_list.setOnItemClickListener(new NinePicContainer.OnItemClickListener() {
					@Override
					public void onItemClick(View v, int position) {


						PictureSelector.create(activity)
								.themeStyle(R.style.picture_default_style)
								.isWeChatStyle(true)
								.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
								.isNotPreviewDownload(false)
								.imageEngine(GlideEngine.createGlideEngine());

						preview(position,  dataList,item.getNickname());

						if (type == 1) {
							GIOAPI.track("quanzi_look_bigphoto_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_look_bigphoto_click_number");
						}
					}

					// Long presses on grid cells are ignored.
					@Override
					public void onItemLongClick(View v, int position) { }
				});
			}
		} else {
			// No usable images: the block and all three of its children are hidden.
			holder.ll_pics.setVisibility(View.GONE);
			holder.pic_list.setVisibility(View.GONE);
			holder.iv_single_pic.setVisibility(View.GONE);
			holder.tv_long_pic.setVisibility(View.GONE);


		}

		// The circle row is shown only when the item has a circle title and hideCircleView is
		// false. The add-comment view then sits 13dp below it, otherwise 23dp, which keeps the gap
		// similar whether or not the row is present.
		ViewGroup.MarginLayoutParams add_comment = (ViewGroup.MarginLayoutParams) holder.tv_add_comment.getLayoutParams();
		// circle_id circle_title
		if(!TextUtils.isEmpty(item.getCircle_title()) && !hideCircleView){
			holder.ll_circle.setVisibility(View.VISIBLE);
			holder.tv_circle_name.setText(item.getCircle_title());
			add_comment.topMargin = UIHelper.dip2px(13);
		}else{
			holder.ll_circle.setVisibility(View.GONE);
			add_comment.topMargin = UIHelper.dip2px(23);
		}
		holder.tv_add_comment.setLayoutParams(add_comment);

		// Counts above 999 are capped for display. Example: 1200 shows "999+", 999 shows "999",
		// and 0 or below shows the plain comment label.
		if(item.getComment_num() > 0){
			if(item.getComment_num()>999){
				holder.tv_post_comment.setText("999+");
			}else{
				holder.tv_post_comment.setText(String.valueOf(item.getComment_num()));
			}
		}else{
			holder.tv_post_comment.setText(activity.getString(R.string.community_post_comment));
		}
		// At most the first two comments are shown, because the loop breaks once i reaches 2. A
		// null comment or one with an empty nickname is skipped and leaves its line hidden.
		// Example: [null, c] shows only tv_comment_two with c.
		if(item.getComment_list() != null && item.getComment_list().size()>0){
			holder.ll_comment.setVisibility(View.VISIBLE);
			// Both lines are hidden first, so only comments actually rendered on this bind become
			// visible.
			holder.tv_comment_one.setVisibility(View.GONE);
			holder.tv_comment_two.setVisibility(View.GONE);
			for (int i=0;i<item.getComment_list().size();i++){
				if(i>1){
					break;
				}
				Comment comment = item.getComment_list().get(i);
				if(comment != null && !TextUtils.isEmpty(comment.getNickname())){
					// Tapping the commenter's name opens that user's profile, using the same
					// extras as the avatar tap.
					NolineClickSpan commentNickname = new NolineClickSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							Intent intent = new Intent(activity,ProfileActivity.class);
							intent.putExtra("uid",comment.getUid());
							intent.putExtra("author_name",comment.getNickname());
							activity.startActivity(intent);
						}
						@Override
						public void updateDrawState(@NonNull TextPaint ds) {
							super.updateDrawState(ds);
							ds.setColor(Color.parseColor("#FF36354A"));
						}
					};
					// Tapping the comment body opens the post detail, not the comment author.
					NolineClickSpan content = new NolineClickSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							openDetail(item.getActive_id(),item.getActive_id_type());
						}
						@Override
						public void updateDrawState(@NonNull TextPaint ds) {
							super.updateDrawState(ds);
							ds.setColor(Color.parseColor("#FF36354A"));
						}
					};

					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
					// The text is nickname, full-width colon, then content. The spans use the
					// nickname length, so the colon is left out of both. Example: "Ann" and "hi"
					// give "Ann：hi" (length 6), with a name span over 0–3 and a content span over
					// 4–6.
					spannableStringBuilder.append(comment.getNickname()).append("：").append(comment.getContent());
					spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF36354A")),0,comment.getNickname().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableStringBuilder.setSpan(commentNickname,0,comment.getNickname().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableStringBuilder.setSpan(content,comment.getNickname().length()+1,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF636371")),comment.getNickname().length()+1,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					if(i == 0){
						holder.tv_comment_one.setVisibility(View.VISIBLE);
						holder.tv_comment_two.setVisibility(View.GONE);
						holder.tv_comment_one.setText(spannableStringBuilder);
					} else if(i == 1){
						holder.tv_comment_two.setVisibility(View.VISIBLE);
						holder.tv_comment_two.setText(spannableStringBuilder);
					}
					// LinkMovementMethod is what lets the clickable spans above receive taps.
					// Without it the spans would only color the text.
					holder.tv_comment_one.setMovementMethod(LinkMovementMethod.getInstance());
					holder.tv_comment_two.setMovementMethod(LinkMovementMethod.getInstance());

				}

			}


		}else{
			holder.ll_comment.setVisibility(View.GONE);
		}
		// Same 999+ cap as the comment count, with the plain like label when the count is 0 or
		// below.
		if (item.getLike_num() > 0){
			if(item.getLike_num()>999){
				holder.tv_post_like.setText("999+");
			}else{
				holder.tv_post_like.setText(String.valueOf(item.getLike_num()));
			}

		} else {
			holder.tv_post_like.setText(activity.getString(R.string.community_post_like));
		}
		// The icon shows "liked" only when is_like is exactly 1.
		if (item.getIs_like() == 1){
			holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_pressed);
		}else{
			holder.iv_post_like.setImageResource(R.mipmap.iv_post_like_normal);
		}

		// The follow button is hidden when the viewer already follows the author (subscribe == 1)
		// or when the post is the viewer's own.
		if( item.getSubscribe() == 1 || item.getUid().equals(UserUtils.getUID(activity))){
			holder.follow_fl.setVisibility(View.GONE);
		}else{
			holder.follow_fl.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Non-static inner class, so onClick and the item listener read the adapter's current
	 * clickListener, type and activity at tap time rather than at bind time.
	 */
	class ViewHolder extends BaseRecViewHolder {
		@BindView(R.id.iv_avatar)
		ImageView ivAvatar;
		@BindView(R.id.author_sign)
		RoundImageView authorSign;
		@BindView(R.id.tv_nickname)
		TextView tvNickname;
		@BindView(R.id.iv_is_vip)
		ImageView ivIsVip;
		@BindView(R.id.tv_sign_author)
		TextView tvSignAuthor;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_content)
		FullTextView tvContent;
		@BindView(R.id.ll_pics)
		LinearLayout ll_pics;
		@BindView(R.id.iv_single_pic)
		RoundedImageView iv_single_pic;
		@BindView(R.id.tv_long_pic)
		TextView tv_long_pic;
		@BindView(R.id.pic_list)
		NinePicContainer pic_list;

		@BindView(R.id.ll_circle)
		LinearLayout ll_circle;
		@BindView(R.id.tv_circle_name)//标签
		TextView tv_circle_name;
		@BindView(R.id.follow_fl) //关注按钮
		FrameLayout follow_fl;

		@BindView(R.id.ll_comment) //评论
		LinearLayout ll_comment;
		@BindView(R.id.tv_comment_one)
		TextView tv_comment_one;
		@BindView(R.id.tv_comment_two)
		TextView tv_comment_two;

		@BindView(R.id.tv_add_comment)
		TextView tv_add_comment;

		@BindView(R.id.iv_post_comment) //评论图标
		ImageView iv_post_comment;
		@BindView(R.id.tv_post_comment) //评论
		TextView tv_post_comment;

		@BindView(R.id.iv_post_like) //点赞图标
		ImageView iv_post_like;
		@BindView(R.id.tv_post_like) //点赞
		TextView tv_post_like;

		/**
		 * Filled in by onHolder on every bind. onClick depends on them, so a tap before the first
		 * bind would see null ids and zero position.
		 */
		public String uid;
		public String nickname;
		public String active_id;
		public String active_id_type;
		public int likeStatus;
		public int position;
		public String circleId;

		public View mItemView;

		public ViewHolder(View view) {
			super(view);
			mItemView = view;
			// Binding must happen before the fields are used. It creates the binding object that
			// finds the views and attaches their click listeners. A tap on the row outside those
			// views opens comment details through the listener below.
			ButterKnife.bind(this, mItemView);
			mItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != clickListener) {
						clickListener.onCommentDetailClick(active_id, active_id_type);
						if (type == 1) {
							GIOAPI.track("quanzi_out_remark_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_out_remark_click_number");
						}
					}
				}
			});
		}

		/**
		 * A single handler for all twelve bound views, dispatched by view id. Several ids share
		 * one action, for example all comment controls lead to onCommentDetailClick.
		 */
		@OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_content,R.id.ll_circle,
				R.id.follow_fl, R.id.tv_add_comment, R.id.tv_post_comment, R.id.iv_post_comment,
				R.id.iv_post_like, R.id.tv_post_like,R.id.ll_post_like,R.id.ll_post_comment})
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_avatar://头像
				case R.id.tv_nickname:
					// Avatar and nickname open the profile directly, so they work even when no
					// clickListener is set.
					Intent intent = new Intent(activity, ProfileActivity.class);
					intent.putExtra("uid",uid);
					intent.putExtra("author_name",nickname);
					activity.startActivity(intent);
					if (type == 1) {
						GIOAPI.track("quanzi_user_photo_number");
					} else if (type == 2) {
						GIOAPI.track("quanzinew_user_photo_click_number");
					}

					break;
				case R.id.ll_circle://标签 id
					if (null != clickListener) {
						clickListener.onCircleClick(circleId,active_id_type);
					}
					break;
				case R.id.follow_fl://关注按钮
					if (null != clickListener) {
						clickListener.onFollowClick(uid, position, active_id_type);
						if (type == 1) {
							GIOAPI.track("quanzi_focus_user_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_focus_click_number");
						}
					}
					break;
				case R.id.tv_content://详情页
				case R.id.iv_post_comment:
				case R.id.ll_post_comment:
				case R.id.tv_post_comment:
					if (null != clickListener) {
						clickListener.onCommentDetailClick(active_id, active_id_type);
						if (type == 1) {
							GIOAPI.track("quanzi_remarkphoto_click_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_remark_photo_click_number");
						}
					}
					break;
				case R.id.iv_post_like://点赞
                case R.id.ll_post_like:
				case R.id.tv_post_like:
					if (null != clickListener) {
						// The requested status is the opposite of the bound one: likeStatus 1
						// sends "0", and any other value sends "1". The value comes from the last
						// bind, so it only updates after the host refreshes the item.
						String status = likeStatus == 1 ? "0" : "1";
						clickListener.onLikeClick(active_id, status, position, active_id_type);
						if (type == 1) {
							GIOAPI.track("quanzi_dianzanphoto_click_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_goodphoto_click_number");
						}
					}
					break;
				case R.id.tv_add_comment:
					if (null != clickListener) {
						clickListener.onPostCommentClick(active_id,active_id_type);
						if (type == 1) {
							GIOAPI.track("quanzi_remark_click_number");
						} else if (type == 2) {
							GIOAPI.track("quanzinew_remark_click_number");
						}
					}
					break;
			}
		}

	}

	/**
	 * Shared by the content touch listener and the comment-body span. It passes the same two ids
	 * that the host receives in onCommentDetailClick.
	 */
	private void openDetail(String active_id,String active_id_type){
		Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
		intent.putExtra("active_id",active_id);
		intent.putExtra("active_id_type",active_id_type);
		activity.startActivity(intent);
	}

	/**
	 * Taps that come too close together, as judged by DoubleUtils.isFastDoubleClick, open nothing.
	 * The cast needs dataList to be an ArrayList, which both callers in this adapter construct.
	 * position selects the first page shown in PicturePreviewActivity.
	 */
	public void preview(int position,List<LocalMedia> dataList,String nickname) {
		if (!DoubleUtils.isFastDoubleClick()) {
			Intent intent = new Intent(activity, PicturePreviewActivity.class);
			intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) dataList);
			intent.putExtra("position", position);
			intent.putExtra("NICKNAME", nickname);

			activity.startActivity(intent);
		}

	}

}
