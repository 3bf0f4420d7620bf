/*
 * Shows the signed-in user's profile as a list of rows and routes taps on them to editing, binding
 * and logout screens. initData requests /user/info, initInfo parses the answer into UserInfoItem
 * and rebuilds infoItems, the list the adapter shares, and rowAction turns a tapped position into
 * an action code for onItemClick. Changes come back as reloads: bind-phone results through
 * onActivityResult and event-bus posts through RefreshSelf, while avatar changes go through
 * RefreshMineListItem, which replaces only the first row. WeChat binding sends an auth request
 * whose code arrives later as an event and is passed to ThirdLoginUtils.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefreshMineListItem;
import com.weltarix.jihua.an.eventbus.RefreshUserInfo;
import com.weltarix.jihua.an.eventbus.WeChatEvent;
import com.weltarix.jihua.an.eventbus.WeChatLoginRefresh;
import com.weltarix.jihua.an.model.MineUserInfoBean;
import com.weltarix.jihua.an.model.UserInfoItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.UserInfoAdapter;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.wxapi.WXhelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class UserInfoActivity extends BaseActivity {

    /**
     * Last nickname from the server, passed unchanged to the nickname edit screen.
     */
    private String nickname;
    /**
     * New nickname for modifyNickname with type 0; it has to be set before that call, since the
     * request sends it as it is.
     */
    private String mEdit;

    /**
     * Null until the first /user/info response is parsed, so the phone, WeChat and QQ taps do
     * nothing before then.
     */
    private UserInfoItem userInfoItem;

    /**
     * Holds the server description, or the sign_no placeholder text when that is blank; the
     * signature tap compares against the placeholder to send an empty string instead.
     */
    private String sign = "";

    /**
     * Avatar view handed over by the adapter's callback; onActivityResult passes it on so a picked
     * or captured image can be shown in it.
     */
    public ImageView imageView;
    private UserInfoAdapter userInfoAdapter;

    /**
     * Created once in initView and shared with the adapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    List<MineUserInfoBean> infoItems;
    /**
     * Fills the inherited title, back-button and title-bar fields, then returns the layout
     * resource for this screen.
     */
    @Override
    public int initContentView() {
        titleResId = R.string.userinfo_title;
        showBackButton = true;
        showTitleBar = true;
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        // The response goes through responseListener into initInfo, which rebuilds every row. All
        // refresh paths in this class come back through here.
        // HttpUtils answers through the screen that asked it last: ask as this screen (a reload
        // comes after an edit screen, which closes while the answer is on its way).
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/info", readerParams.generateParamsJson(), false,
                responseListener);
    }

    @Override
    public void initInfo(String response) {

        MyToast.Log("initInfo",response);
        // Clearing first keeps repeated responses from stacking duplicate rows.
        infoItems.clear();
        // Both branches parse the JSON into a UserInfoItem; the instrumentation wrapper is used
        // when gson is a Gson instance.
        userInfoItem = (UserInfoItem) (!(gson instanceof Gson) ? gson.fromJson(response, UserInfoItem.class)
                : GsonInstrumentation.fromJson(gson, response, UserInfoItem.class));

        String avatar_url = userInfoItem.getAvatar();
        userInfoItem.getGender();
        bind_list = userInfoItem.getBind_list();


        userInfoItem.getMobile();
        nickname = userInfoItem.getNickname();


        sign = userInfoItem.getDesc();

        // A null or whitespace-only description, for example "  ", becomes the localized sign_no
        // placeholder.
        if (sign == null || sign.trim().length() == 0) {
            sign = getResources().getString(R.string.sign_no);
        }
        String id = userInfoItem.getUid();

        // Index 0 of bind_list is the phone entry and index 1 is WeChat; status 1 means bound, and
        // both answers are stored through UserUtils.
        if (!CollectionUtil.isEmpty(bind_list)) {
            UserUtils.setBindPhone(bind_list.get(0).getStatus() == 1);
            if (bind_list.size() >= 2) {
                UserUtils.setBindWechat(bind_list.get(1).getStatus() == 1);
            }
        }
        // onItemClick maps each row through rowAction to: 0 avatar, 2 nickname, 3 signature, 4
        // phone, 5 WeChat, 6 logout (always the last row), 7 QQ. Adding, removing or reordering
        // rows requires updating rowAction.
        infoItems.add(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.userinfo_touxiang), "",true, true, true, avatar_url, false));
        // The ID row shows the uid and maps to action 1, which onItemClick has no case for, so
        // tapping it does nothing.
        infoItems.add(new MineUserInfoBean("ID", id,false, false, false, "", false));
        infoItems.add(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.userinfo_nicheng), nickname,true, true, false, "", false));
        infoItems.add(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.userinfo_sign), sign,false, true, false, "", false));
        // Phone, WeChat and QQ rows come from bind_list indexes 0, 1 and 2. The WeChat row needs
        // USE_WEIXIN and at least two entries, and the QQ row needs USE_QQ and at least three, so
        // with WeChat off the QQ row lands at position 5.
        if (!CollectionUtil.isEmpty(bind_list)) {
            infoItems.add(new MineUserInfoBean(LanguageUtil.formatStringI18N(activity, bind_list.get(0).getLabel()), LanguageUtil.formatStringI18N(activity, bind_list.get(0).getDisplay()),false, bind_list.get(0).getStatus() == 0, false, "", true));
            if (Constant.USE_WEIXIN) {
                if (bind_list.size() >= 2) {
                    infoItems.add(new MineUserInfoBean(LanguageUtil.formatStringI18N(activity, bind_list.get(1).getLabel()), LanguageUtil.formatStringI18N(activity, bind_list.get(1).getDisplay()),false, bind_list.get(1).getStatus() == 0, false, "", false));
                }
            }
            if (Constant.USE_QQ) {
                if (bind_list.size() >= 3) {
                    infoItems.add(new MineUserInfoBean(LanguageUtil.formatStringI18N(activity, bind_list.get(2).getLabel()), LanguageUtil.formatStringI18N(activity, bind_list.get(2).getDisplay()), false,bind_list.get(2).getStatus() == 0, false, "", false));
                }
            }
        }
        // Appended after every optional row, which is what lets rowAction find it by size alone.
        infoItems.add(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.userinfo_outuser), "",false, true, false, "", true));

        // The adapter holds this same list, so a notify is enough to redraw it.
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        loginUtils = new ThirdLoginUtils(this);

        infoItems= new ArrayList<>();

        userInfoAdapter =  new UserInfoAdapter(activity, infoItems);
        // The adapter reports the ImageView it draws the avatar into; keeping it lets
        // onActivityResult show a new image without a reload.
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void setAvatar(ImageView imageView) {
                UserInfoActivity.this.imageView = imageView;
            }
        });
        mUserInfoList.setAdapter(userInfoAdapter);

        mUserInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, UserInfoActivity.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Optional WeChat and QQ rows shift positions, so the switch works on action codes
                // rather than raw positions.
                switch (rowAction(position)) {
                    case 0://获取头像

                        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
                        bottomMenuDialog.showBottomMenuDialog(activity,
                                new String[]{LanguageUtil.getString(activity, R.string.mine_userinfo_paizhao), LanguageUtil.getString(activity, R.string.mine_userinfo_xiangce)},
                                new SCOnItemClickListener() {
                                    @Override
                                    public void OnItemClickListener(int section, int position, Object data) {

                                        // Position 0 is the camera entry and 1 the album entry,
                                        // matching the order of the two labels passed above.
                                        if (position == 0) {//拍照
                                            // If the camera permission is already held, the camera
                                            // opens directly; otherwise it is requested at
                                            // runtime, and the camera opens on grant while a
                                            // denial shows an error toast.
                                            if (AndPermission.hasPermissions(UserInfoActivity.this, new String[]{"android.permission.CAMERA"})) {//有摄像权限
                                                MyOpenCameraAlbum.openCamera(activity, MyOpenCameraAlbum.CAMERA);
                                            } else {
                                                AndPermission.with(UserInfoActivity.this)
                                                        .runtime()
                                                        .permission("android.permission.CAMERA")
                                                        .onDenied(permissions -> MyToast.ToastError(UserInfoActivity.this, "\u6ca1\u6709\u6444\u50cf\u6743\u9650"))
                                                        .onGranted(permissions -> {
                                                            MyOpenCameraAlbum.openCamera(activity, MyOpenCameraAlbum.CAMERA);
                                                        })
                                                        .start();
                                            }
                                        } else if (position == 1) {//相册
                                            MyOpenCameraAlbum.openPhotoAlbum(activity, MyOpenCameraAlbum.GALLERY);//从相册中选择
                                        }
                                    }

                                    @Override
                                    public void OnItemLongClickListener(int section, int position, Object data) {
                                    }
                                });

                        break;
                    case 2://修改昵称

                        Intent intent = new Intent(activity, UserNicknameEditActivity.class);
                        intent.putExtra("nickname_content", nickname);
                        startActivity(intent);
                        break;
                    case 3://个人签名

                        Intent intent1 = new Intent(activity, UserSignEditActivity.class);
                        // The placeholder text is not a real signature, so in that case the edit
                        // screen gets an empty string.
                        if (sign.equals(getResources().getString(R.string.sign_no))) {
                            intent1.putExtra("sign_content", "");
                        } else {
                            intent1.putExtra("sign_content", sign);
                        }
                        startActivity(intent1);

                        GIOAPI.track("MySignatureClick");
                        break;
                    case 4://绑定手机号

                        // A bound phone (status 1 at index 0) first gets a dialog showing the
                        // current number, where the right button goes on to bindPhone and the left
                        // one only closes it; an unbound phone goes straight to bindPhone.
                        if (userInfoItem != null) {
                            if (bind_list != null && bind_list.size() >= 1 && bind_list.get(0).getStatus() == 1) {
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                View modifyView = XMLParseInstrumentation.inflate(inflater,R.layout.dialog_modify_phone_layout,null);
                                TextView tvPhone = modifyView.findViewById(R.id.tv_phone);
                                tvPhone.setText(bind_list.get(0).getDisplay());
                                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                                // show comes before setContentView because AlertDialog installs
                                // its own content when it is first shown, which would replace a
                                // view set earlier.
                                alertDialog.show();
                                VdsAgent.showDialog(alertDialog);

                                alertDialog.setContentView(modifyView);
                                alertDialog.getWindow().setGravity(Gravity.CENTER);
                                alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                                // 45 dp of horizontal padding keeps the dialog narrower than the
                                // screen, and the transparent decor leaves only the custom layout
                                // visible.
                                alertDialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px( 45f), 0, ImageUtil.dp2px( 45f), 0);
                                modifyView.findViewById(R.id.left).setOnClickListener(v->{
                                    VdsAgent.lambdaOnClick(v);
                                    alertDialog.dismiss();
                                });
                                modifyView.findViewById(R.id.right).setOnClickListener(v->{
                                    VdsAgent.lambdaOnClick(v);
                                    bindPhone();
                                    alertDialog.dismiss();
                                });
                                // Leaving the switch here means the direct bindPhone call below
                                // runs only when the phone is not bound.
                                break;
                            }
                            bindPhone();
                        }
                        break;
                    case 5://绑定微信
                        if (userInfoItem != null) {
                            if (bind_list != null) {
                                if (bind_list.size() >= 2) {
                                    // Only an unbound WeChat entry (status 0) starts the auth
                                    // request; a tap on a bound one is ignored.
                                    if (bind_list.get(1).getStatus() == 0) {

                                        if (!WXhelper.getApi().isWXAppInstalled()) {
                                            MyToast.Toast(activity,activity.getResources().getString(R.string.wx_not_install));
                                            // The early return skips the onItemClickEnd at the
                                            // bottom, so it is called here to keep the enter and
                                            // end calls paired.
                                            MethodInfo.onItemClickEnd();
                                            return;
                                        }
                                        SendAuth.Req req = new SendAuth.Req();
                                        Constants.IS_WX_BIND = true;

                                        // 用户基本数据的范围。
                                        // snsapi_userinfo 获取微信用户数据
                                        req.scope = "snsapi_userinfo";
                                        WXhelper.getApi().sendReq(req);
                                    }
                                }
                            }
                        }
                        break;
                    case 6://退出登录
                        startActivity(new Intent(activity, UserOutActivity.class));
                        break;
                    case 7://绑定QQ号
                        if (userInfoItem != null) {
                            if (bind_list != null) {
                                if (bind_list.size() >= 3) {
                                    bind_list.get(2).getStatus();
                                }
                            }
                        }
                        break;
                }
                // Paired with onItemClickEnter at the top; every exit path has to reach one of the
                // end calls.
                MethodInfo.onItemClickEnd();
            }
        });
    }
    /**
     * The last index is tested first, so logout wins even when it sits at 5 or 6. Position 5
     * becomes 7 only when no WeChat row was added. Example with WeChat and QQ rows (size 8): 5
     * gives 5, 6 gives 7, 7 gives 6. With WeChat off (size 7): 5 gives 7, 6 gives 6.
     */
    private int rowAction(int position) {
        if (position == infoItems.size() - 1) {
            return 6;
        }
        if (position == 5 && !(Constant.USE_WEIXIN && bind_list != null && bind_list.size() >= 2)) {
            return 7;
        }
        if (position == 6) {
            return 7;
        }
        return position;
    }

    /**
     * Request code 111 is what onActivityResult checks to reload the profile after binding.
     */
    public void bindPhone(){

        Intent intent = new Intent(this, BindPhoneActivity.class);
        startActivityForResult(intent, 111);
    }
    /**
     * Type 0 posts mEdit to /user/set-nickname; any other value is posted as the gender number to
     * /user/set-gender. A successful answer reloads through initData, and errors are dropped
     * without a message.
     */
    public void modifyNickname(int type){
        String url="";
        if (type==0){
            url="/user/set-nickname";
        }else {
            url="/user/set-gender";
        }
        ReaderParams params = new ReaderParams(activity);
        if (type==0){

            params.putExtraParams("nickname",mEdit);
        }else {
            params.putExtraParams("gender",type+"");
        }
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams(url, paramsJson, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initData();
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the bind-phone screen, even a cancel, triggers a reload; every other
        // request code goes to the camera and album handler along with the avatar view and the
        // adapter.
        if (requestCode == 111){
            initData();
            return;
        }
        MyOpenCameraAlbum.resultCramera(activity, requestCode, resultCode, data,imageView,userInfoAdapter);
    }

    /**
     * 用户信息刷新回调，未登录时关闭页面
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSelf(RefreshUserInfo event) {
        if (UserUtils.isLogin(activity)) {
            initData();
        } else {
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(RefreshMineListItem mineListItem){
        // Only the avatar row is replaced, using the cropped image URI. This needs infoItems to
        // already hold row 0, meaning initInfo has run; on an empty list, set throws
        // IndexOutOfBoundsException.
        infoItems.set(0,new MineUserInfoBean(LanguageUtil.getString(activity, R.string.userinfo_touxiang), "",true, true, true, mineListItem.mCutUri, false));
        userInfoAdapter.notifyDataSetChanged();
    }
    /**
     * Server binding entries, read by index in initInfo, rowAction and onItemClick; null until the
     * first response.
     */
    private List<UserInfoItem.BindListBean> bind_list;//0绑定手机 1绑定微信 2绑定QQ

    private ThirdLoginUtils loginUtils;

    /**
     * Filled by the generated view-binding class, so it stays non-private.
     */
    @BindView(R.id.user_info_list)
    ListView mUserInfoList;
    public IWXAPI iwxapi;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChat(WeChatEvent event) {

        // Uses the instance made in initView, unlike isWeChatLogin, which creates a new
        // ThirdLoginUtils for each event.
        loginUtils.getWeiXinLogin(event.code);
    }

    /**
     * 微信登录回调，允许绑定微信时用返回的 code 登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(WeChatLoginRefresh event) {

        if (event.isLogin) {
            // The stored flag "BANGDINGWEIXIN" is read with true passed as its default, so the
            // code is forwarded unless the flag was saved as false.
            if (ShareUitls.getBoolean(activity, "BANGDINGWEIXIN", true)) {
                ThirdLoginUtils thirdLoginUtils = new ThirdLoginUtils(this);
                thirdLoginUtils.getWeiXinLogin(event.code);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(UserInfoActivity.class.getName());
    }

    /**
     * Each lifecycle override wraps the super call in a start and an end tracing call, so the
     * measured span covers the framework's own work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(UserInfoActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(UserInfoActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(UserInfoActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(UserInfoActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(UserInfoActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(UserInfoActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(UserInfoActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(UserInfoActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(UserInfoActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(UserInfoActivity.class.getName());
    }

    /**
     * Here stop is reported once, after super.onStop, rather than bracketing it.
     */
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
