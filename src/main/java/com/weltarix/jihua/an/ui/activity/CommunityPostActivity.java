/*
 * Screen for composing a community post of up to 5000 characters of text plus up to nine gallery
 * images, tagged with a circle. Text edits, image picks, grid deletions, preview deletions and
 * draft loading each recompute whether publishing is allowed from the shared fields mContent and
 * mSelectImageList, using one rule: at least three trimmed characters, or no text and at least one
 * image. Drafts live in preferences under four keys suffixed with the user's UID, and leaving with
 * content asks whether to keep or discard them. Publishing saves the draft, hands the post to
 * UploadPhotoService when images exist or to SendPostService otherwise, and closes the screen.
 */
package com.weltarix.jihua.an.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * The circle shown and sent comes from the saved draft first, then from the launching intent, and
 * is replaced whenever a SelectCircleEvent arrives.
 */
@Instrumented
public class CommunityPostActivity extends BaseActivity {
    @BindView(R.id.et_community_post_content)
    EditText et_community_post_content;
    @BindView(R.id.tv_percentage)
    TextView tv_percentage;
    @BindView(R.id.ll_circle)
    LinearLayout ll_circle;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.titlebar_back)
    LinearLayout titlebar_back;
    @BindView(R.id.titlebar_publish)
    RelativeLayout titlebar_publish;

    /**
     * Created in initView before loadDraft runs, so the draft restore and every later callback can
     * push image lists into it.
     */
    private GridImageAdapter mAdapter;
    /**
     * Limit used twice: the remaining-characters counter counts down from it, and doPublish
     * refuses text whose untrimmed length exceeds it.
     */
    private final int maxTextLength = 5000;

    /**
     * Trimmed text of the editor, kept current by the text watcher; every publish-state check
     * measures this field, not the raw editor text.
     */
    private String mContent = "";
    private String mCircleId = "";
    private String mCircleName = "";
    /**
     * Defaults to true and is only changed by selectCircleResult; it is passed unchanged to both
     * posting services.
     */
    private boolean mIsDirectSelectCircle = true;

    /**
     * Current picked images; replaced wholesale by picker results, grid deletions, preview
     * deletions and draft restore, and read by the publish-state checks, saveDraft and
     * startSendPostService.
     */
    private List<LocalMedia> mSelectImageList = new ArrayList<>();
    private WaitDialog waitDialog;
    /**
     * Builds a one-element list on every touch so the helper can hide the soft keyboard when the
     * touch lands outside the post editor; the event is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        List<View> list = new ArrayList<>();
        list.add(et_community_post_content);
        UIHelper.hideInputWhenTouchOtherView(this, ev, list);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Supplies the layout and the title string to the base class; the two layout flags are set
     * before returning so they are in place when the base class builds the screen.
     */
    @Override
    public int initContentView() {
        defaultLayoutFlag = false;
        extraLayoutFlag = true;
        titleResId = R.string.community_new_status;
        return R.layout.activity_community_post;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String s) {

    }

    /**
     * Wires the editor, the image grid and its callbacks, restores any draft, and only then falls
     * back to the intent's circle, so a drafted circle wins over the one passed in.
     */
    @Override
    public void initView() {
        // Dropping focus keeps the keyboard from opening as soon as the screen appears.
        et_community_post_content.clearFocus();
        et_community_post_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty, so "   " with one image is
                // publishable while "   " alone is not.
                mContent = s.toString().trim();
                int length = mContent.length();
                // Publish rule: 3 or more characters enables it; 1 or 2 characters disables it
                // even with images; 0 characters enables it only when at least one image is
                // picked. For example "ab" with two images stays disabled, while "" with two
                // images is enabled.
                if(length<3){//至少3个字
                    titlebar_publish.setEnabled(false);
                    tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
                    if(length==0){//如果内容都没有，那么就要有图片
                        if (mSelectImageList != null && mSelectImageList.size() > 0) {
                            titlebar_publish.setEnabled(true);
                            tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                        }
                    }
                }
                else{
                    titlebar_publish.setEnabled(true);
                    tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                }
                // Counter uses the untrimmed length: with 12 typed characters it shows 5000 - 12 =
                // 4988, formatted through the sign_text_count string.
                int currentTextCount = maxTextLength - s.length();
                String signText = getResources().getString(R.string.sign_text_count);
                tv_percentage.setText(String.format(signText, currentTextCount));
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        // Three columns, matching the three-column spacing decoration and the picker's
        // imageSpanCount(3).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, ImageUtil.dp2px(this, 8), false));

        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Nine matches the picker's maxSelectNum(9), so the grid and the gallery agree on the
        // image cap.
        mAdapter.setSelectMax(9);
        recycler.setAdapter(mAdapter);
        // Tapping a grid item opens a preview chosen by the item's MIME type; the size check
        // guards against a tap arriving after the list was emptied.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    // Videos play from the Android Q copy path when the item has one, otherwise
                    // from the original path.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(CommunityPostActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(new PictureParameterStyle())
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // For audio the choice is driven by the path: a content URI plays from the
                    // Android Q copy path, a file path plays directly.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(CommunityPostActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Images open the full-screen preview at the tapped position over the
                    // adapter's whole list; deleting there is reported back through the broadcast
                    // receiver below.
                    default:
                        // 预览图片
                        PictureSelector.create(CommunityPostActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .isWeChatStyle(true)                // 是否开启微信图片选择风格
                                .setPictureStyle(getPreviewStyle())// 动态自定义相册主题
                                .setRequestedOrientation(-1)       // 不锁定预览页方向
                                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())  // 外部传入图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        /**
         * 删除回调
         */
        mAdapter.setOnDeleteItemClickListener(new GridImageAdapter.onDeleteItemClickListener() {
            @Override
            public void onDeletePicClick(List<LocalMedia> resultList) {
                // Takes the adapter's post-delete list as the new selection, then reapplies the
                // publish rule, so removing the last image with empty text disables publishing.
                mSelectImageList = resultList;
                int length = mContent.length();
                if(length<3){//至少3个字
                    titlebar_publish.setEnabled(false);
                    tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
                    if(length==0){//如果内容都没有，那么就要有图片
                        if (mSelectImageList != null && mSelectImageList.size() > 0) {
                            titlebar_publish.setEnabled(true);
                            tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                        }
                    }
                }
                else{
                    titlebar_publish.setEnabled(true);
                    tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                }
            }
        });

        // Runs after mAdapter exists so the drafted images can be shown in the grid.
        loadDraft();

        // Only when no drafted circle name was restored does the intent's circleTitle/circleId
        // pair apply; if that is empty too, the prompt text is shown.
        if(TextUtils.isEmpty(mCircleName)){
            mCircleName = getIntent().getStringExtra("circleTitle");
            mCircleId = getIntent().getStringExtra("circleId");
            if(TextUtils.isEmpty(mCircleName)){
                tv_circle_name.setText(getString(R.string.community_select_circle_tips));
            }
            else{
                tv_circle_name.setText(mCircleName);
            }
        }
    }

    /**
     * Back in the title bar asks about the draft, the circle row opens the circle chooser, and
     * publish starts doPublish; the analytics agent is notified of every click first.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.titlebar_back, R.id.ll_circle, R.id.titlebar_publish})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.titlebar_back:
                askIfSave();
                break;
            case R.id.ll_circle:
                GIOAPI.track("send_button_click");
                Intent intent = new Intent(this, CommunityCircleSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.titlebar_publish:
                GIOAPI.track("send_send_click");
                doPublish();
                break;
        }
    }

    /**
     * Does not call the superclass, so back never closes the screen directly; askIfSave decides
     * and calls finish itself.
     */
    @Override
    public void onBackPressed() {
        GIOAPI.track("send_cancel_click");
        askIfSave();
    }

    /**
     * 退出CommunityPostActivity前询问是否保存草稿
     */
    private void askIfSave() {
        // Uses the untrimmed editor text, so typed whitespace alone is enough to trigger the
        // keep-or-discard dialog.
        if ((et_community_post_content.getText().toString().length() > 0) || (mSelectImageList != null && mSelectImageList.size() > 0)) {
            GIOAPI.track("send_cancel_haveword");
            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView;
            if (!(inflater instanceof LayoutInflater)) {
                contentView = inflater.inflate(R.layout.dialog_community_post_save_layout, null);
            } else {
                contentView = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_community_post_save_layout, null);
            }
            // The dialog is shown before setContentView so the inflated layout replaces the
            // content AlertDialog sets up on show; it cannot be cancelled, forcing a choice
            // between the two buttons.
            final Dialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCancelable(false);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setContentView(contentView);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            // Padding the decor view by 45 dp on each side narrows the visible dialog inside the
            // transparent window.
            dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45),0,ImageUtil.dp2px(45),0);
            View left = contentView.findViewById(R.id.left);
            View right = contentView.findViewById(R.id.right);
            // Left button discards: the draft keys are blanked, then the screen closes.
            left.setOnClickListener(v->{
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                clearDraft();
                finish();
            });
            // Right button keeps: the current text, images and circle are written to the draft,
            // then the screen closes.
            right.setOnClickListener(v->{
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                saveDraft();
                GIOAPI.track("send_need_save");
                finish();
            });
        }
        else {
            // Nothing typed and no images, so any earlier draft is blanked rather than left
            // behind.
            GIOAPI.track("send_cancel_noword");
            clearDraft();
            finish();
        }
    }

    /**
     * Writes empty strings to all four draft keys for the current UID, which loadDraft then reads
     * back as no text, no images and no circle, and closes the screen.
     */
    private void clearDraft(){
        PrefUtil.putString("draft_text_" + UserUtils.getUID(CommunityPostActivity.this), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(CommunityPostActivity.this), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(CommunityPostActivity.this), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(CommunityPostActivity.this), "");
        finish();
    }

    /**
     * Stores the trimmed text, the image paths joined with a trailing space each, and the circle
     * id and name; for paths a and b the image key holds "a b ".
     */
    private void saveDraft() {
        mContent = et_community_post_content.getText().toString().trim();
        StringBuilder strBuilder = new StringBuilder();
        // All four keys are written only inside this check, so a null image list leaves the stored
        // draft as it was.
        if (mSelectImageList != null) {
            for (LocalMedia media : mSelectImageList) {
                strBuilder.append(media.getPath()).append(" ");
            }
            PrefUtil.putString("draft_text_" + UserUtils.getUID(CommunityPostActivity.this), mContent);
            PrefUtil.putString("draft_images_" + UserUtils.getUID(CommunityPostActivity.this), strBuilder.toString());
            PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(CommunityPostActivity.this), mCircleId);
            PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(CommunityPostActivity.this), mCircleName);
        }
    }

    /**
     * Restores a draft only for a logged-in user, since every key is suffixed with the UID;
     * otherwise the fields keep their empty defaults.
     */
    private void loadDraft(){
        if (UserUtils.isLogin(this)) {
            mContent = PrefUtil.getString("draft_text_" +  UserUtils.getUID(CommunityPostActivity.this), "");
            String imgPathList = PrefUtil.getString("draft_images_" +  UserUtils.getUID(CommunityPostActivity.this), "");
            mCircleId = PrefUtil.getString("draft_circle_id_" +  UserUtils.getUID(CommunityPostActivity.this), "");
            mCircleName = PrefUtil.getString("draft_circle_name_" +  UserUtils.getUID(CommunityPostActivity.this), "");

            et_community_post_content.setText(mContent);
            // Puts the cursor after the restored text so typing continues at the end.
            et_community_post_content.setSelection(mContent.length());

            if (TextUtils.isEmpty(mCircleName)) {
                tv_circle_name.setText(getString(R.string.community_select_circle_tips));
            }
            else {
                tv_circle_name.setText(mCircleName);
            }
            List<LocalMedia> imgList = new ArrayList<>();
            // An empty stored string means no images, and the current selection is left untouched.
            if (imgPathList != null && imgPathList.length() > 0) {
                // Splitting "a b " on spaces yields ["a", "b"], because split drops trailing empty
                // strings; each path becomes both the path and real path of a new LocalMedia.
                String[] pathArr = imgPathList.split(" ");
                for (int t = 0; t < pathArr.length; t++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(pathArr[t]);
                    media.setRealPath(pathArr[t]);
                    imgList.add(media);
                }
                mSelectImageList = imgList;
                if (mAdapter != null) {
                    mAdapter.setList(imgList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Same publish rule as the text watcher, applied once to the restored text and images.
            int length = mContent.length();
            if(length<3){//至少3个字
                titlebar_publish.setEnabled(false);
                tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
                if(length==0){//如果内容都没有，那么就要有图片
                    if (mSelectImageList != null && mSelectImageList.size() > 0) {
                        titlebar_publish.setEnabled(true);
                        tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                    }
                }
            }
            else{
                titlebar_publish.setEnabled(true);
                tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
            }
        }
    }


    /**
     * Rejects text longer than the limit with a toast; otherwise, unless this click follows
     * another too quickly, schedules the send on the main thread after 200 ms.
     */
    private void doPublish() {
        mContent = et_community_post_content.getText().toString().trim();
        // The limit check counts the untrimmed text, while mContent above holds the trimmed
        // version that is actually sent.
        if(et_community_post_content.getText().toString().length()>maxTextLength){
            MyToast.Toast(this,getString(R.string.community_post_invalid));
            return;
        }
        if(!DoubleUtils.isFastDoubleClick()) {//防止快速点击
            Tasks.postDelayed2MainThread(new Runnable() {
                @Override
                public void run() {
                    // The draft is saved before sending, so the text and images are still stored
                    // in preferences when the screen closes.
                    saveDraft();
                    // Job id is the current time in milliseconds followed directly by a random
                    // number from 0 to 99999999; for example 1000 ms and 42 give "100042".
                    String jobID = "" + System.currentTimeMillis() + new Random().nextInt(100000000);
                    startSendPostService(jobID);
                }
            }, 200);
        }
    }

    /**
     * Shows a sending toast, then chooses the service by whether images exist; either branch
     * closes the screen after starting its service.
     */
    private void startSendPostService(String jobID) {
        MyToast.Toast(this, getString(R.string.community_post_sending));
        if (mSelectImageList != null && mSelectImageList.size() > 0) {
            // Only the analytics event differs between image-only and image-plus-text posts; both
            // go through the upload path.
            if (TextUtils.isEmpty(mContent)) {
                //发送图片+空字符
                GIOAPI.track("send_send_onlyphoto");
            } else {
                GIOAPI.track("send_photo_and_word");
            }
            List<String> uploadList = new ArrayList<>();
            for (LocalMedia media : mSelectImageList) {
                uploadList.add(media.getPath());
            }
            Intent uploadIntent = new Intent(this, UploadPhotoService.class);
            // For exactly one image, its pixel size is read without decoding the pixels, because
            // inJustDecodeBounds only fills outWidth and outHeight.
            if (mSelectImageList.size() == 1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactoryInstrumentation.decodeFile(mSelectImageList.get(0).getPath(),options);
                uploadIntent.putExtra("single_pic_width", options.outWidth);
                uploadIntent.putExtra("single_pic_height", options.outHeight);
            }
            uploadIntent.putExtra("job_id", jobID);
            uploadIntent.putExtra("content", mContent);
            // Paths are passed as an ArrayList so the intent can carry them as a serializable
            // extra.
            uploadIntent.putExtra("uploadList", (ArrayList) uploadList);
            uploadIntent.putExtra("circle_id", mCircleId);
            uploadIntent.putExtra("isDirectSelectCircle", mIsDirectSelectCircle);
            startService(uploadIntent);
            finish();
        } else {
            // Text-only posts carry no job id or image list, only the text, circle id and circle
            // flag.
            GIOAPI.track("send_send_onlyword");
            Intent sendIntent = new Intent(this, SendPostService.class);
            sendIntent.putExtra("content", mContent);
            sendIntent.putExtra("circle_id", mCircleId);
            sendIntent.putExtra("isDirectSelectCircle", mIsDirectSelectCircle);
            startService(sendIntent);
            finish();
        }
    }

    /**
     * Opens the gallery for images only, preselecting what the grid already holds, so the result
     * replaces the whole selection rather than adding to it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(CommunityPostActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())    // 外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setPictureStyle(getWeChatStyle())// 动态自定义相册主题
                    .setLanguage(Constants.ui_isSimple ? 0 : 1)// 设置语言
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .isReturnEmpty(false)
                    .setRequestedOrientation(-1)
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(Build.VERSION.SDK_INT >= 29 ? "image/png" : ".png")
                    .selectionData(mAdapter.getData())// 是否传入已选图片
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new MyResultCallback(mAdapter));

            // These analytics events fire as soon as the gallery opens, using the selection from
            // before any new pick.
            GIOAPI.track("send_choice_click");
            if (mSelectImageList.size() > 0) {
                GIOAPI.track("send_again_photo_click");
            } else {
                GIOAPI.track("send_nophoto_choice_click");
            }
        }
    };

    /**
     * Receives picker results; the adapter is held weakly so a result arriving after the grid is
     * gone does not keep it alive, and the grid update is then skipped.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Counts as a changed selection only when there were images before, the result is
            // non-empty, and the two lists differ.
            if(mSelectImageList.size() > 0 && result.size() > 0 && !mSelectImageList.equals(result)) {
                GIOAPI.track("send_chance_number");
            }

            // The result list itself becomes the shared selection and is also handed to the
            // adapter below, so both point at the same list.
            mSelectImageList = result;


            // Same publish rule as the text watcher, now applied to the new selection.
            int length = mContent.length();
            if(length<3){//至少3个字
                titlebar_publish.setEnabled(false);
                tv_publish.setTextColor(Color.parseColor("#7AFF71A5"));
                if(length==0){//如果内容都没有，那么就要有图片
                    if (mSelectImageList != null && mSelectImageList.size() > 0) {
                        titlebar_publish.setEnabled(true);
                        tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
                    }
                }
            }
            else{
                titlebar_publish.setEnabled(true);
                tv_publish.setTextColor(Color.parseColor("#ffff71a5"));
            }

            // get() is checked first because the referenced adapter may already have been
            // collected.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 主题设置
     */
    private PictureParameterStyle getWeChatStyle() {
        // 相册主题
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle =false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
         mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
         mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
         mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);

        // 相册列表标题栏右边文本Style
         mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
         // Up and down arrows beside the album title show whether the folder list is open.
         mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
         mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
         mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;

         // 标题栏字体颜色
         mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);//picture_color_white
         // 相册右侧取消按钮字体颜色
         mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
         // Right-hand text uses a gray colour until something is selected, then white.
         mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
         mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);

         // 相册列表勾选图片样式
         mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
         // Drawables for the title background, the choose checkbox and the back icon in the
         // WeChat-style layout enabled by isWeChatStyle(true).
         mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
         mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
         mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
         // 相册列表底部背景色
         mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);

         // 已选数量圆点背景样式
         mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
         // 相册列表底下预览文字色值(预览按钮可点击时的色值)
         mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);//预览 picture_color_white
         // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
         mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);//灰色 picture_color_9b
         // 相册列表已完成色值(已完成 按钮可点击时色值)
         mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);//发送picture_color_white
         // 相册列表未完成色值(请选择 按钮不可点击时色值)
         mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);//灰色 picture_color_53575e
         // 预览界面底部背景色
         mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
         // 已完成区域按钮样式
         mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
         // Background of the complete button while it cannot yet be pressed.
         mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
         // 原图按钮勾选样式
         mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
         // 原图文字颜色
         mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);

        // Delete icon for the external preview; together with the flag below it sets how deleting
        // is offered in preview.
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.mipmap.iv_preview_del;

         mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

         // Navigation bar colour matches the status and title bar colour set above.
         mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
         return mPictureParameterStyle;
    }

    /**
     * Smaller theme for previewing already-picked images from the grid: dark bars, black
     * background and its own back and delete icons.
     */
    private PictureParameterStyle getPreviewStyle(){
        // 相册主题
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.iv_preview_back;
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.mipmap.iv_preview_del;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return mPictureParameterStyle;
    }

    /**
     * Handles deletions made inside the image preview, which the picture library reports by
     * broadcast rather than through the grid adapter.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Intents without an action are ignored before any comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 预览图片删除事件
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // bundle.getInt returns 0 when the key is missing, which would remove the
                    // first image.
                    int position = bundle.getInt("position");
                    mAdapter.remove(position);
                    // The adapter's list after removal becomes the shared selection so publishing
                    // and drafts see the deletion.
                    mSelectImageList = mAdapter.getData();
                    mAdapter.notifyItemRemoved(position);
                    // Refreshes the items from the removed position onward so their positions stay
                    // correct for later taps.
                    mAdapter.notifyItemRangeChanged(position, mSelectImageList.size());
                    int length = mContent.length();
                    // Same publish rule in one expression; for example 0 characters and 2 images
                    // remaining gives true, 2 characters gives false.
                    boolean canPublish = length >= 3 || (length == 0 && mSelectImageList != null && mSelectImageList.size() > 0);
                    titlebar_publish.setEnabled(canPublish);
                    tv_publish.setTextColor(Color.parseColor(canPublish ? "#ffff71a5" : "#7AFF71A5"));
                }
            }
        }
    };

    /**
     * Registers the preview-delete receiver once per instance; the trace calls bracket the
     * superclass creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
        super.onCreate(savedInstanceState);
        // 动态注册广播
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        ActivityInfo.endTraceActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    /**
     * Unregisters the same action registered in onCreate so the receiver stops holding this
     * activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 动态注册需要销毁
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * Delivered on the main thread so the circle label can be updated directly; an empty name in
     * the event shows the selection prompt again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCircleResult(SelectCircleEvent event) {
        mCircleId = event.getCircle_id();
        mCircleName = event.getCircle_name();
        // The event decides the circle flag later passed to both posting services.
        mIsDirectSelectCircle = event.isDirectSelectCircle();
        if (TextUtils.isEmpty(mCircleName)) {
            tv_circle_name.setText(getString(R.string.community_select_circle_tips));
        } else {
            tv_circle_name.setText(mCircleName);
        }
    }

    /**
     * Reports the finish to the tracing agent after the superclass has finished the activity.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    /**
     * Lifecycle methods below only bracket the superclass call with matching start and end trace
     * calls.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
        super.onPause();
        ActivityInfo.endPauseActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
        super.onRestart();
        ActivityInfo.endReStartTrace("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
        super.onResume();
        ActivityInfo.endResumeTrace("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
        super.onStart();
        ActivityInfo.endStartTrace("com.weltarix.jihua.an.ui.activity.CommunityPostActivity");
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle methods, the stop is reported once, after the superclass
        // call.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
