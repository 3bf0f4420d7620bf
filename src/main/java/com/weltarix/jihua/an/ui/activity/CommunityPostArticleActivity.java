/*
 * Lets a signed-in user write a community article and hand it to a background service: a title of
 * up to 15 characters, a body of up to 5000, up to nine pictures and a chosen circle. initView
 * wires the text watchers, the picture grid and its picker, then restores any draft kept in
 * preferences under keys suffixed with the user ID. The fields mTitle, mContent, mSelectImageList,
 * mCircleId and mCircleName are shared by the draft, picker, delete-broadcast and publish paths,
 * and each of these paths writes its result back into them. Leaving goes through askIfSave, which
 * saves or clears the draft. Publishing saves the draft first, then starts UploadPhotoService when
 * pictures exist or SendPostService otherwise.
 */
package com.weltarix.jihua.an.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.SelectCircleEvent;
import com.weltarix.jihua.an.ui.adapter.GridImageAdapter;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.Tasks;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.FullyGridLayoutManager;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class CommunityPostArticleActivity extends BaseActivity {
	@BindView(R.id.et_community_post_content)
	EditText et_community_post_content;
	@BindView(R.id.et_community_post_title)
	EditText et_community_post_title;
	@BindView(R.id.tv_title_counter)
	TextView tv_title_counter;
	@BindView(R.id.titlebar_back)
	LinearLayout titlebar_back;
	@BindView(R.id.tv_percentage)
	TextView tv_percentage;
	// 正文的字数长度
	private final int maxTextLength = 5000;
	@BindView(R.id.titlebar_text)
	TextView titlebar_text;

	@BindView(R.id.titlebar_publish)
	RelativeLayout titlebar_publish;
	@BindView(R.id.ll_circle)
	LinearLayout ll_circle;
	@BindView(R.id.tv_circle_name)
	TextView tv_circle_name;
	@BindView(R.id.tv_publish)
	TextView tv_publish;

	/**
	 * Copies of the two EditTexts' text, kept current by the text watchers and re-read trimmed
	 * before saving or publishing.
	 */
	private String mTitle = "";
	private String mContent = "";
	/**
	 * Circle choice, taken first from the draft, then from the launching intent's
	 * "circleId"/"circleTitle" extras, and replaced by any later SelectCircleEvent.
	 */
	private String mCircleId = "";
	private String mCircleName = "";
	/**
	 * Passed unchanged to both post services; only a SelectCircleEvent changes it from its initial
	 * true.
	 */
	private boolean mIsDirectSelectCircle = true;

	@BindView(R.id.rl_content)
	RelativeLayout rlContent;
	private WaitDialog waitDialog;

	/**
	 * Current picked pictures. The picker callback, the grid's delete listener, the preview delete
	 * broadcast and loadDraft each replace the whole list rather than edit it.
	 */
	private List<LocalMedia> mSelectImageList = new ArrayList<>();

	@BindView(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Any typed title or body text, or any picked picture, counts as unsaved work and opens the
	 * save prompt; otherwise the draft is cleared and the screen closes at once. The checks use
	 * raw lengths, so whitespace-only input still prompts.
	 */
	private void askIfSave() {
		if ((et_community_post_title.getText().toString().length() > 0 ||
			et_community_post_content.getText().toString().length() > 0) || (mSelectImageList != null && mSelectImageList.size() > 0)) {
			GIOAPI.track("send_cancel_haveword");
			LayoutInflater inflater = LayoutInflater.from(mContext);
			@SuppressLint("InflateParams")
			View v;
			// 经埋点 SDK 插桩的布局加载
			if (!(inflater instanceof LayoutInflater)) {
				v = inflater.inflate(R.layout.dialog_community_post_save_layout, null);
			} else {
				v = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_community_post_save_layout, null);
			}
			final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
			// Not cancelable, so the prompt closes only through one of its two buttons.
			dialog.setCancelable(false);
			dialog.show();
			VdsAgent.showDialog(dialog);
			// The custom layout and window styling are applied after show(). The 45 dp side
			// padding on a transparent decor view narrows the visible card.
			dialog.setContentView(v);
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
			dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45.0F), 0,
				ImageUtil.dp2px(45.0F), 0);

			View llLeft = v.findViewById(R.id.left);
			View llRight = v.findViewById(R.id.right);
			// Left button discards, wiping the stored draft before closing; the right button
			// stores the current fields through saveDraft before closing.
			llLeft.setOnClickListener(view -> {
				VdsAgent.lambdaOnClick(view);
				dialog.dismiss();
				clearDraft();
				finish();
			});
			llRight.setOnClickListener(view -> {
				VdsAgent.lambdaOnClick(view);
				dialog.dismiss();
				saveDraft();
				GIOAPI.track("send_need_save");
				finish();
			});
			return;
		}
		GIOAPI.track("send_cancel_noword");
		clearDraft();
		finish();
	}


	/**
	 * Writes empty strings rather than removing keys, and loadDraft treats an empty string as no
	 * draft for that field.
	 */
	private void clearDraft() {
		PrefUtil.putString("draft_title_article_" + UserUtils.getUID(this), "");
		PrefUtil.putString("draft_text_article_" + UserUtils.getUID(this), "");
		PrefUtil.putString("draft_images_article_" + UserUtils.getUID(this), "");
		PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(this), "");
		PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(this), "");
		finish();
	}

	/**
	 * Opens the picture picker with up to 9 images in a 3-column grid. selectionData passes the
	 * adapter's current list, so earlier picks stay checked when the picker reopens.
	 */
	private GridImageAdapter.onAddPicClickListener mAdapterListener = new GridImageAdapter
		.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			PictureSelectionModel model;
			model = PictureSelector.create(CommunityPostArticleActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.imageEngine(GlideEngine.createGlideEngine())
				.isWeChatStyle(true)
				.isUseCustomCamera(false)
				.setPictureStyle(getWeChatStyle())
				.setLanguage(!Constants.ui_isSimple ? 1 : 0)
				.maxSelectNum(9)
				.minSelectNum(1)
				.imageSpanCount(3)
				.isReturnEmpty(false)
				.setRequestedOrientation(-1)
				.isPreviewImage(true)
				.isCamera(true)
				.isZoomAnim(true)
				.imageFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : PictureMimeType.PNG)
				.isEnableCrop(false)
				.isCompress(false)
				.synOrAsy(false)
				.selectionData(mAdapter.getData())
				.cutOutQuality(90)
				.minimumCompressSize(100);
			// The result arrives through MyResultCallback, which replaces both the adapter list
			// and mSelectImageList.
			model.forResult(new CommunityPostArticleActivity.MyResultCallback(mAdapter));
			GIOAPI.track("send_choice_click");
			// mSelectImageList still holds the previous selection here, which separates a repeat
			// pick from a first pick.
			if (mSelectImageList.size() > 0)
				GIOAPI.track("send_again_photo_click");
			else
				GIOAPI.track("send_nophoto_choice_click");
		}
	};

	/**
	 * Holds the adapter only weakly, so a result that arrives after the grid is gone still updates
	 * mSelectImageList but skips the refresh.
	 */
	private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
		private WeakReference<GridImageAdapter> mAdapterWeakReference;

		public MyResultCallback(GridImageAdapter adapter) {
			super();
			this.mAdapterWeakReference = new WeakReference<>(adapter);
		}

		@Override
		public void onResult(List<LocalMedia> result) {
			// A changed selection is tracked only when the old and new lists are both non-empty
			// and not equal.
			if (CommunityPostArticleActivity.this.mSelectImageList.size() > 0 && result.size() > 0) {
				if (!CommunityPostArticleActivity.this.mSelectImageList.equals(result)) {
					GIOAPI.track("send_chance_number");
				}
			}
			CommunityPostArticleActivity.this.mSelectImageList = result;
			if (mAdapterWeakReference.get() != null) {
				mAdapterWeakReference.get().setList(result);
				mAdapterWeakReference.get().notifyDataSetChanged();
			}
		}

		/**
		 * Cancelling leaves the existing selection untouched.
		 */
		@Override
		public void onCancel() {

		}
	}

	private GridImageAdapter mAdapter;

	/**
	 * Style for the full-screen image preview opened from the grid; only image previews use it.
	 */
	private PictureParameterStyle getPreviewStyle() {
		PictureParameterStyle selectMainStyle = new PictureParameterStyle();
		selectMainStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 状态栏背景色
		selectMainStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 标题栏背景色
		selectMainStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);// 预览界面背景色
		selectMainStyle.pictureLeftBackIcon = R.mipmap.iv_preview_back;// 标题栏左侧默认图标
		selectMainStyle.pictureExternalPreviewDeleteStyle = R.mipmap.iv_preview_del;    // 标题右侧删除图标
		selectMainStyle.pictureExternalPreviewGonePreviewDelete = true; //预览图片是否显示删除按钮

		return selectMainStyle;
	}


	/**
	 * Style for the picker; any field not set here keeps the picker library's default.
	 */
	private PictureParameterStyle getWeChatStyle() {
		// 相册主题样式(不设置将会使用默认样式)
		PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
		// 是否改变状态栏字体颜色(黑白字体)
		mPictureParameterStyle.isChangeStatusBarFontColor = false;
		mPictureParameterStyle.isOpenCompletedNumStyle = false;// 是否开启右下角已完成数字样式
		mPictureParameterStyle.isOpenCheckNumStyle = true; // 是否开启选中数字样式
		// 状态栏背景色
		mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
		// 相册列表标题栏背景色
		mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
		// 相册父容器背景色
		mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
		// 相册列表标题栏右侧上拉箭头
		mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
		// 相册列表标题栏右侧下拉箭头
		mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
		// 相册文件夹列表选中图标样式
		mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
		// 相册返回箭头
		mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
		// 标题栏字体颜色
		mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);

		// 相册取消按钮字体颜色
		mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
		// 相册右侧按钮字体默认颜色
		mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
		// 相册右侧按钮字体选中颜色
		mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		// 相册右侧按钮背景样式
		mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
		// 相册右侧按钮可点击背景样式
		mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
		// 相册图片勾选样式
		mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
		// 微信样式 相册标题背景样式
		mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
		// 微信样式 单选或多选图片右边勾选图片样式
		mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
		// 微信样式 相册返回箭头
		mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
		// 相册底部背景色
		mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
		// 微信样式  选择器右上角数字底图
		mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
		// 相册预览按钮字体颜色
		mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		// 相册预览按钮字体禁用颜色
		mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
		// 相册完成按钮字体颜色
		mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);


		// 相册完成按钮字体禁用颜色
		mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
		// 预览界面底部背景色
		mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
		// 微信样式 原图按钮选中样式
		mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
		// 外部预览图片删除按钮样式
		mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.mipmap.iv_preview_del;
		// 原图按钮文字颜色
		mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
		// 外部预览界面是否显示删除按钮
		mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
		// 微信底部导航栏背景色
		mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
		return mPictureParameterStyle;
	}

	/**
	 * A touch outside the body EditText may hide the soft keyboard; the event is still dispatched
	 * normally afterward.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		List<View> ignoreView = new ArrayList<>();
		ignoreView.add(et_community_post_content);
		UIHelper.hideInputWhenTouchOtherView(this, ev, ignoreView);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Restores the five draft fields for the current user ID. Without a login it returns before
	 * touching any view. Images are stored as space-joined paths, e.g. "a.jpg b.jpg " splits into
	 * two entries because split drops trailing empty strings. Each path becomes a LocalMedia whose
	 * path and real path are equal, and mAdapter is refreshed only if initView has already built
	 * it.
	 */
	private void loadDraft() {
		if (!UserUtils.isLogin(this)) {
			return;
		}
		mTitle = PrefUtil.getString("draft_title_article_" + UserUtils.getUID(this), "");
		mContent = PrefUtil.getString("draft_text_article_" + UserUtils.getUID(this), "");
		String images = PrefUtil.getString("draft_images_article_" + UserUtils.getUID(this), "");
		mCircleId = PrefUtil.getString("draft_circle_id_article_" + UserUtils.getUID(this), "");
		mCircleName = PrefUtil.getString("draft_circle_name_article_" + UserUtils.getUID(this), "");
		et_community_post_title.setText(mTitle);
		et_community_post_title.setSelection(mTitle.length());
		// Shows characters used against the 15 limit, e.g. a 7-character title gives "7/15".
		tv_title_counter.setText(String.format("%s/15", mTitle.length()));
		et_community_post_content.setText(mContent);
		et_community_post_content.setSelection(mContent.length());
		if (TextUtils.isEmpty(mCircleName))
			tv_circle_name.setText(getString(R.string.community_select_circle_tips));
		else {
			tv_circle_name.setText(mCircleName);
		}
		List<LocalMedia> localMediaList = new ArrayList<>();
		if (images != null && images.length() > 0) {
			String[] imgs = images.split(" ");
			for (int i = 0; i < imgs.length; i++) {
				LocalMedia localMedia = new LocalMedia();
				localMedia.setPath(imgs[i]);
				localMedia.setRealPath(imgs[i]);
				localMediaList.add(localMedia);
			}
			mSelectImageList = localMediaList;
			if (mAdapter != null) {
				mAdapter.setList(localMediaList);
				mAdapter.notifyDataSetChanged();
			}
		}
		// Publish is enabled only when both title and body are non-empty; the disabled colour is
		// the same pink at lower alpha. This check uses raw lengths, while the watchers check
		// trimmed text.
		if (mTitle.length() > 0 && mContent.length() > 0) {
			titlebar_publish.setEnabled(true);
			tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
		} else {
			titlebar_publish.setEnabled(false);
			tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
		}
	}

	// 根据软键盘显示状态调整内容区底部边距
	private void onSoftKeyBoardVisible(boolean visible, int h) {
		// While the keyboard is visible, adds a bottom margin equal to its height h; when hidden,
		// resets the margin to zero. Each call gives rlContent fresh MATCH_PARENT/WRAP_CONTENT
		// params.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		if (visible) {
			params.setMargins(0, 0, 0, h);
		} else {
			params.setMargins(0, 0, 0, 0);
		}
		rlContent.setLayoutParams(params);
	}

	/**
	 * After every layout pass, waits 200 ms, then, if the body has focus, scrolls by the gap
	 * between the cursor line's top and the current scroll offset. E.g. a cursor line top of 900
	 * px with scrollY 600 scrolls down 300.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (et_community_post_content.isFocused()) {
						int line = et_community_post_content.getLayout().getLineForOffset(et_community_post_content.getSelectionEnd());
						int y = et_community_post_content.getLayout().getLineTop(line) - scrollView.getScrollY();
						scrollView.scrollBy(0, y);
					}
				}
			}, 200);
		}
	};

	/**
	 * Stores the trimmed title and body and the picked picture paths under the user-ID keys. Each
	 * path is followed by a space, the separator loadDraft splits on.
	 */
	private void saveDraft() {
		mContent = et_community_post_content.getText().toString().trim();
		mTitle = et_community_post_title.getText().toString().trim();
		StringBuilder images = new StringBuilder();
		if (mSelectImageList != null) {
			for (LocalMedia localMedia : mSelectImageList) {
				images.append(localMedia.getPath()).append(" ");
			}
			PrefUtil.putString("draft_title_article_" + UserUtils.getUID(this), mTitle);
			PrefUtil.putString("draft_text_article_" + UserUtils.getUID(this), mContent);
			PrefUtil.putString("draft_images_article_" + UserUtils.getUID(this), images.toString());
			PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(this), mCircleId);
			PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(this), mCircleName);
		}
	}

	/**
	 * Limits are checked on the untrimmed text, e.g. a 16-character title ending in spaces is
	 * refused even though its trimmed value would fit.
	 */
	private void doPublish() {
		mTitle = et_community_post_title.getText().toString().trim();
		mContent = et_community_post_content.getText().toString().trim();
		if (et_community_post_title.getText().toString().length() > 15) {
			MyToast.Toast(this, getString(R.string.community_post_title_invalid));
			return;
		}
		if (et_community_post_content.getText().toString().length() > maxTextLength) {
			MyToast.Toast(this, getString(R.string.community_post_invalid));
			return;
		}

		// DoubleUtils filters rapid repeat taps. The work runs 200 ms later on the main thread and
		// saves the draft before the service is started.
		if (!DoubleUtils.isFastDoubleClick()) {
			Tasks.postDelayed2MainThread(new Runnable() {
				@Override
				public void run() {
					saveDraft();
					// The job ID joins, as text, the millisecond clock and a random number below
					// 100000000, e.g. clock 123 and random 45 give "12345".
					String jobID = "" + System.currentTimeMillis() + (new Random().nextInt(100000000));
					startSendPostService(jobID);
				}
			}, 200);
		}

	}

	/**
	 * With pictures, their paths go to UploadPhotoService along with the text and circle;
	 * otherwise SendPostService gets only the text and circle. Both branches close the screen
	 * right after starting the service.
	 */
	private void startSendPostService(String jobID) {
		MyToast.Toast(this, getString(R.string.community_post_sending));
		if (mSelectImageList != null && mSelectImageList.size() > 0) {
			if (TextUtils.isEmpty(mContent)) {
				GIOAPI.track("send_send_onlyphoto");
			} else {
				GIOAPI.track("send_photo_and_word");
			}
			ArrayList<String> uploadPaths = new ArrayList<>();
			for (LocalMedia localMedia : mSelectImageList) {
				uploadPaths.add(localMedia.getPath());
			}
			Intent intent = new Intent(this, UploadPhotoService.class);
			// For a lone picture, inJustDecodeBounds reads only the dimensions without loading
			// pixels, and these are sent as extras; if decoding fails, BitmapFactory reports -1
			// for both.
			if (mSelectImageList.size() == 1) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactoryInstrumentation.decodeFile(mSelectImageList.get(0).getPath(), options);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				intent.putExtra("single_pic_width", imageWidth);
				intent.putExtra("single_pic_height", imageHeight);
			}
			intent.putExtra("job_id", jobID);
			intent.putExtra("content", mContent);
			intent.putExtra("uploadList", uploadPaths);
			intent.putExtra("circle_id", mCircleId);
			intent.putExtra("isDirectSelectCircle", mIsDirectSelectCircle);
			intent.putExtra("title", mTitle);
			intent.putExtra("active_id_type", "3");
			startService(intent);
			finish();
		} else {
			GIOAPI.track("send_send_onlyword");
			Intent intent = new Intent(this, SendPostService.class);
			intent.putExtra("title", mTitle);
			intent.putExtra("active_id_type", "3");
			intent.putExtra("content", mContent);
			intent.putExtra("circle_id", mCircleId);
			intent.putExtra("isDirectSelectCircle", mIsDirectSelectCircle);
			startService(intent);
			finish();
		}


	}

	@Override
	public int initContentView() {
		showTitleBar = false;
		useEventBus = true;
		titleResId = R.string.add_post_article_title;
		return R.layout.activity_community_post_article;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initView() {
		titlebar_text.setText(R.string.add_post_article_title);


		// Both editors start without focus. The watchers below keep mTitle, mContent and the
		// publish button in step with every edit.
		et_community_post_title.clearFocus();
		et_community_post_title.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mTitle = s.toString();
				if (mTitle.trim().length() > 0 && mContent.trim().length() > 0) {
					titlebar_publish.setEnabled(true);
					tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
				} else {
					titlebar_publish.setEnabled(false);
					tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
				}
				tv_title_counter.setText(String.format("%s/15", mTitle.length()));
			}
		});

		// Initial counter. mTitle is still empty here, so it shows "0/15" until loadDraft rewrites
		// it.
		tv_title_counter.setText(String.format("%s/15", mTitle.length()));

		et_community_post_content.clearFocus();
		et_community_post_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				mContent = s.toString();
				if (mTitle.trim().length() > 0 && mContent.trim().length() > 0) {
					titlebar_publish.setEnabled(true);
					tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
				} else {
					titlebar_publish.setEnabled(false);
					tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
				}
				// The remaining count goes negative past 5000, e.g. 5003 characters show -3, and
				// doPublish then refuses to send.
				int remainingCount = maxTextLength - s.length();
				tv_percentage
					.setText(String.format("" + getResources().getString(R.string.sign_text_count), remainingCount));
			}
		});

		RecyclerView mRecyclerView = findViewById(R.id.recycler);
		// Three-column grid with 8 dp spacing; setSelectMax(9) matches the picker's maxSelectNum.
		FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ImageUtil.dp2px(this, 8.0F), false));
		mAdapter = new GridImageAdapter(this, mAdapterListener);

		mAdapter.setSelectMax(9);
		mAdapter.setUseCoverHints(true);
		mRecyclerView.setAdapter(mAdapter);
		// Tapping a thumbnail previews it by media type. Images open in the external preview at
		// the tapped position, and that preview's delete button reports back through
		// broadcastReceiver.
		mAdapter.setOnItemClickListener((v, position) -> {
			List<LocalMedia> selectList = mAdapter.getData();
			if (selectList.size() > 0) {
				LocalMedia media = selectList.get(position);
				int mediaType = PictureMimeType.getMimeType(media.getMimeType());
				switch (mediaType) {
					case PictureConfig.TYPE_VIDEO:
						// 预览视频
						PictureSelector.create(this)
							.themeStyle(R.style.picture_default_style)
							.setPictureStyle(new PictureParameterStyle())
							.externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());

						break;
					case PictureConfig.TYPE_AUDIO:
						// 预览音频
						PictureSelector.create(this)
							.externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
						break;
					default:
						// 预览图片
						PictureSelector.create(this)
							.themeStyle(R.style.picture_default_style)
							.isWeChatStyle(true)
							.setPictureStyle(getPreviewStyle())
							.setRequestedOrientation(-1)
							.isNotPreviewDownload(false)
							.imageEngine(GlideEngine.createGlideEngine())
							.openExternalPreview(position, selectList);
						break;
				}
			}
		});

		// A deletion in the grid passes back the whole remaining list, which becomes the new
		// selection.
		mAdapter.setOnDeleteItemClickListener(new GridImageAdapter.onDeleteItemClickListener() {
			@Override
			public void onDeletePicClick(List<LocalMedia> list) {
				mSelectImageList = list;
			}
		});

		// Runs after the adapter exists, so restored pictures appear in the grid. The intent's
		// circle extras are used only when the draft had no circle name.
		loadDraft();
		if (TextUtils.isEmpty(mCircleName)) {
			mCircleName = getIntent().getStringExtra("circleTitle");
			mCircleId = getIntent().getStringExtra("circleId");
			if (TextUtils.isEmpty(mCircleName))
				tv_circle_name.setText(getString(R.string.community_select_circle_tips));
			else {
				tv_circle_name.setText(mCircleName);
			}
		}

		// 布局变化时滚动到光标所在行
		et_community_post_content.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initInfo(String data) {

	}

	/**
	 * Back asks about the draft, publish checks and sends, and the circle row opens the circle
	 * picker, whose choice comes back as a SelectCircleEvent.
	 */
	@OnClick({R.id.titlebar_back, R.id.ll_circle, R.id.titlebar_publish})
	@com.growingio.android.sdk.instrumentation.Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.titlebar_back:
				askIfSave();
				break;
			case R.id.titlebar_publish:
				GIOAPI.track("send_send_click");
				doPublish();
				break;
			case R.id.ll_circle:
				GIOAPI.track("send_button_click");
				Intent intent = new Intent(this, CommunityCircleSelectActivity.class);
				startActivity(intent);
				break;
		}
	}


	/**
	 * System back goes through the same save prompt as the title bar back button instead of
	 * closing directly.
	 */
	@Override
	public void onBackPressed() {
		GIOAPI.track("send_cancel_click");
		askIfSave();
	}

	/**
	 * Receives deletions made in the external preview. The adapter item at "position" is removed,
	 * mSelectImageList is re-read from the adapter, and the range from that position is refreshed
	 * so later items rebind.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) {
				return;
			}
			if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					int position = extras.getInt("position");
					// 删除图片滑动position
					mAdapter.remove(position);
					mSelectImageList = mAdapter.getData();
					mAdapter.notifyItemRemoved(position);
					mAdapter.notifyItemRangeChanged(position, mSelectImageList.size());
				}
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(CommunityPostArticleActivity.class.getName());
		// The receiver is registered here for the activity's whole lifetime and removed in
		// onDestroy with the same action string.
		super.onCreate(savedInstanceState);
		// 注册外部预览图片删除按钮回调
		BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
			"com.luck.picture.lib.action.delete_preview_position");
		ActivityInfo.endTraceActivity(CommunityPostArticleActivity.class.getName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (broadcastReceiver != null) {
			BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
				"com.luck.picture.lib.action.delete_preview_position");
		}
	}

	/**
	 * Delivered on the main thread, so it can update tv_circle_name directly; an empty name falls
	 * back to the select-circle hint.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCircleResult(SelectCircleEvent event) {
		mCircleId = event.getCircle_id();
		mCircleName = event.getCircle_name();
		mIsDirectSelectCircle = event.isDirectSelectCircle();
		if (TextUtils.isEmpty(mCircleName)) {
			tv_circle_name.setText(getString(R.string.community_select_circle_tips));
		} else {
			tv_circle_name.setText(mCircleName);
		}
	}
	/**
	 * This and the lifecycle overrides below wrap the superclass call with ActivityInfo trace
	 * calls under this class's name.
	 */
	@Override
	public void finish() {
		super.finish();
		ActivityInfo.finishActivity(CommunityPostArticleActivity.class.getName());
	}

	@Override
	public void onPause() {
		ActivityInfo.pauseActivity(CommunityPostArticleActivity.class.getName());
		super.onPause();
		ActivityInfo.endPauseActivity(CommunityPostArticleActivity.class.getName());
	}

	@Override
	public void onRestart() {
		ActivityInfo.onReStartTrace(CommunityPostArticleActivity.class.getName());
		super.onRestart();
		ActivityInfo.endReStartTrace(CommunityPostArticleActivity.class.getName());
	}

	@Override
	public void onResume() {
		ActivityInfo.resumeActivity(CommunityPostArticleActivity.class.getName());
		super.onResume();
		ActivityInfo.endResumeTrace(CommunityPostArticleActivity.class.getName());
	}

	@Override
	public void onStart() {
		ActivityInfo.onStartTrace(CommunityPostArticleActivity.class.getName());
		super.onStart();
		ActivityInfo.endStartTrace(CommunityPostArticleActivity.class.getName());
	}

	@Override
	public void onStop() {
		super.onStop();
		ActivityInfo.stopActivity();
	}
}
