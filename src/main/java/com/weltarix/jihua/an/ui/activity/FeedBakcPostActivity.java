/*
 * Lets the user write feedback, choose a contact kind, enter contact details and attach photos,
 * then posts it all to /answer/post-feedback. A counter shows how many of 140 characters remain.
 * FeedBackPhotoBean events received on the main thread are added to list, which
 * FeedBackPhotoAdapter shows in the grid. Tapping the add cell opens the album, and album results
 * are handed to MyOpenCameraAlbum in onActivityResult. Submitting disables the button until the
 * request answers. Success sets isCommentSuccess and finishes, and Back with photos attached goes
 * to AwayFeedBackDialog instead of leaving.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.model.FeedBackPhotoBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.FeedBackPhotoAdapter;
import com.weltarix.jihua.an.ui.dialog.AwayFeedBackDialog;
import com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class FeedBakcPostActivity extends BaseActivity {

    @BindView(R.id.rb_phone)
    RadioButton rb_phone;
    @BindView(R.id.rb_qq)
    RadioButton rb_qq;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.rg_contact)
    RadioGroup rg_contact;


    /**
     * Sent as contact_type on submit. It starts at 2, the value the rb_wx branch sets; rb_qq sets
     * 1 and rb_phone sets 3.
     */
    private int contact_type = 2;
    /**
     * 反馈图片列表
     */
    public List<FeedBackPhotoBean> list;
    @BindView(R.id.activity_feedback_content)
    EditText activityFeedbackContent;
    @BindView(R.id.activity_feedback_percentage)
    TextView activity_feedback_percentage;
    @BindView(R.id.activity_edit_photoNumber)
    EditText activityEditPhotoNumber;
    @BindView(R.id.activity_feed_back_submit)
    RelativeLayout activityFeedBackSubmit;
    private FeedBackPhotoAdapter feedBackPhotoAdapter;
    @BindView(R.id.activity_feedback_photo)
    GridViewForScrollView activityFeedbackPhoto;
    @BindView(R.id.activitySubmit)
    TextView activitySubmit;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragmentComicinfoMuluLayout;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragmentComicinfoMuluXu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragmentComicinfoMuluXuImg;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout publicSnsTopbarLayout;
    @BindView(R.id.public_sns_topbar_right)
    LinearLayout publicSnsTopbarRight;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView publicSnsTopbarRightImg;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.public_sns_topbar_title)
    TextView publicSnsTopbarTitle;
    /**
     * Static, so it outlives this screen. It is set to true when a post succeeds, and this class
     * never sets it back to false.
     */
    public static boolean isCommentSuccess = false;


    /*
     *收到选择的图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(FeedBackPhotoBean event) {
        if (event != null) {
            // A photo is added only while list holds at most two items, so the third is the last
            // one accepted. Example: with three attached, size is 3, so the event is dropped and
            // the maxthree toast is shown. The adapter is refreshed for every non-null event.
            if (list.size() <= 2) {
                list.add(event);
            } else if (list.size() == 2) {
                feedBackPhotoAdapter.imageView.setVisibility(View.GONE);
                feedBackPhotoAdapter.imageViewadd.setVisibility(View.GONE);
            } else {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.maxthree));
            }

            feedBackPhotoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every touch is first passed, with the two text fields, to
     * UIHelper.hideInputWhenTouchOtherView, and is then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        List<View> views = new ArrayList<View>();
        views.add(activityFeedbackContent);
        views.add(activityEditPhotoNumber);
        UIHelper.hideInputWhenTouchOtherView(this, ev, views);


        return super.dispatchTouchEvent(ev);

    }


    /**
     * Besides the top-bar flags, sets the window to pan for the keyboard and keep it visible while
     * this screen is open.
     */
    @Override
    public int initContentView() {
        showTopBar = true;
        hasBackButton = true;
        titleResId = R.string.mine_newfragment_fankui;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return R.layout.activity_new_feed_bakc;
    }

    /**
     * Nothing is loaded when the screen opens, so initInfo and initData are left empty.
     */
    @Override
    public void initInfo(String str) {

    }

    @Override
    public void initView() {
        // Created before FeedBackPhotoAdapter is built with it below. RefreshMineListItem,
        // onItemClick, submit and onKeyDown all read it afterwards.
        list = new ArrayList<>();

        activityFeedbackContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                // Shows characters remaining, not typed. Example: 25 characters typed gives 140 -
                // 25 = 115 and the label 115/140.
                int max = 140;
                int typedCount = s.length();
                int remainingCount = max - typedCount;
                String textString = remainingCount + "";
                activity_feedback_percentage.setText(String.format("%s/140", textString));
            }
        });

        activityFeedbackPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, FeedBakcPostActivity.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The cell right after the photos is the add cell. With two photos, position 2
                // equals list.size() and opens the album, and position 3 also opens it. Lower
                // positions are photos and open LookBigImageActivity with that photo's show_img.
                if ((position == 3 || position == list.size())) {
                    MyOpenCameraAlbum.openPhotoAlbum(activity, MyOpenCameraAlbum.FeedBackCAMERA);
                } else {
                    FeedBackPhotoBean feedBackPhotoBean = list.get(position);
                    Intent intent = new Intent(activity, LookBigImageActivity.class);
                    intent.putExtra("snsShowPictures", feedBackPhotoBean.show_img);
                    startActivity(intent);
                }
                MethodInfo.onItemClickEnd();
            }
        });

        feedBackPhotoAdapter = new FeedBackPhotoAdapter(activity, list);
        activityFeedbackPhoto.setAdapter(feedBackPhotoAdapter);

        rg_contact.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Each choice sets contact_type plus the contact field's hint and keyboard: a
                // phone keypad for rb_phone, digits for rb_qq and plain text for rb_wx.
                switch (checkedId) {
                    case R.id.rb_phone:
                        contact_type = 3;
                        activityEditPhotoNumber.setHint(R.string.contact_phone_hint);
                        activityEditPhotoNumber.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case R.id.rb_qq:
                        activityEditPhotoNumber.setHint(R.string.contact_qq_hint);
                        activityEditPhotoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        contact_type = 1;
                        break;
                    case R.id.rb_wx:
                        contact_type = 2;
                        activityEditPhotoNumber.setHint(R.string.contact_wx_hint);
                        activityEditPhotoNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the feedback album request code is passed on to MyOpenCameraAlbum.resultCramera.
        // Other results stop after the super call.
        if (requestCode == MyOpenCameraAlbum.FeedBackCAMERA) {
            MyOpenCameraAlbum.resultCramera(activity, requestCode, resultCode, data, null, null);
        }
    }


    @OnClick(2131230906)
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both texts are read on every tap, although only the submit case uses them.
        String content = activityFeedbackContent.getText().toString();
        String contact = activityEditPhotoNumber.getText().toString();
        switch (v.getId()) {
            case R.id.activity_feedback_content:
                // Tapping either text field focuses it and keeps the soft keyboard visible,
                // through showSoftInputFromWindow.
                showSoftInputFromWindow(activity, activityFeedbackContent);
                break;
            case R.id.activity_edit_photoNumber:
                showSoftInputFromWindow(activity, activityEditPhotoNumber);
                break;
            case R.id.activity_feed_back_submit:
                // Content and contact must both be non-empty; otherwise the numbercontent toast is
                // shown and nothing is sent.
                if (!content.isEmpty() && !contact.isEmpty()) {
                    // The button is disabled first so it cannot be pressed again while the request
                    // is pending. Both callbacks enable it again.
                    activityFeedBackSubmit.setEnabled(false);
                    params = new ReaderParams(activity);
                    params.putExtraParams("content", content);
                    params.putExtraParams("contact_type",contact_type);
                    params.putExtraParams("contact", contact);
                    if (list != null && !list.isEmpty()) {
                        // img values are joined with || and the leading separator is cut off.
                        // Example: for values a and b the loop builds ||a||b, and substring(2)
                        // sends a||b. imgs is left out when no photo is attached.
                        String images = "";
                        for (FeedBackPhotoBean entity : list) {
                            images += "||" + entity.img;
                        }
                        params.putExtraParams("imgs", images.substring(2));
                    }
                    // The request uses its own listener rather than the shared responseListener.
                    // On error only the button is re-enabled, so the text and photos stay for
                    // another try. On success the flag is set and the screen closes.
                    HttpUtils.getInstance(activity).sendRequestRequestParams("/answer/post-feedback",
                            params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                                @Override
                                public void onErrorResponse(String error) {
                                    activityFeedBackSubmit.setEnabled(true);
                                }

                                @Override
                                public void onResponse(String response) {
                                    isCommentSuccess = true;
                                    activityFeedBackSubmit.setEnabled(true);
                                    finish();
                                }
                            });
                } else {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.numbercontent));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With photos attached, Back opens the dialog instead of leaving. Back is consumed here;
        // other keys get the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (list != null && !list.isEmpty()) {
                AwayFeedBackDialog.askIsNeedToAddShelf(activity, list);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the field focusable, focuses it and sets the window to keep the soft keyboard visible.
     * It is static and takes the activity and field as arguments, using no instance state.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * The finish is reported to ActivityInfo after the platform finish has run.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(FeedBakcPostActivity.class.getName());
    }

    /**
     * Each lifecycle override brackets its super call with ActivityInfo start and end calls under
     * this class name.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(FeedBakcPostActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(FeedBakcPostActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(FeedBakcPostActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(FeedBakcPostActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(FeedBakcPostActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(FeedBakcPostActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(FeedBakcPostActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(FeedBakcPostActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(FeedBakcPostActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(FeedBakcPostActivity.class.getName());
    }

    /**
     * onStop reports after super returns and passes no class name.
     */
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
