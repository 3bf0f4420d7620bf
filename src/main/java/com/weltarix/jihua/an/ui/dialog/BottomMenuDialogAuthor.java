package com.weltarix.jihua.an.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshUserBlacklist;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Author menu with report, block toggle and cancel. The block option is hidden when the author is
 * the signed-in user.
 */
@Instrumented
public class BottomMenuDialogAuthor extends BaseMenuDialogFragment {
    private static final String TAG = "BottomMenuDialogSelf";

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.view_divider_blacklist)
    View view_divider_blacklist;
    @BindView(R.id.tv_black_list)
    TextView tv_black_list;


    /**
     * These are static, so all instances share them. Each onCreate overwrites them, and the block
     * response also rewrites mBlacklist.
     */
    private static String mAuthorUid;
    private static String mAuthorName;
    private static int mBlacklist;

    /**
     * blacklist is 0 when not blocked and 1 when blocked. Any other value leaves the layout's
     * default label.
     */
    public static BottomMenuDialogAuthor newInstance(String authorUid, String authorName, int blacklist) {
        Bundle args = new Bundle();
        args.putString("authorUid", authorUid);
        args.putString("authorName", authorName);
        args.putInt("blacklist", blacklist);
        BottomMenuDialogAuthor fragment = new BottomMenuDialogAuthor();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuthorUid = bundle.getString("authorUid");
            mAuthorName = bundle.getString("authorName");
            mBlacklist = bundle.getInt("blacklist");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.dialog_bottom_menu_author, container, false) : inflater.inflate(R.layout.dialog_bottom_menu_author, container, false);
        ButterKnife.bind(this, view);
        // The label names the action: block for 0, undo for 1.
        switch (mBlacklist) {
            case 0:
                tv_black_list.setText(R.string.profile_black_list);
                break;
            case 1:
                tv_black_list.setText(R.string.profile_black_list_undo);
                break;
        }
        // authorUid must be non-null here, or equals cannot be called on it.
        if(mAuthorUid.equals(UserUtils.getUID(getActivity()))){
            tv_black_list.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_black_list, View.GONE);
            view_divider_blacklist.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view_divider_blacklist, View.GONE);
        }else {
            tv_black_list.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_black_list, View.VISIBLE);
            view_divider_blacklist.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view_divider_blacklist, View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.tv_report, R.id.tv_black_list, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report://举报
                report();
                // The report dialog is shown through the activity's manager, so dismissing this
                // menu does not remove it.
                dismiss();
                break;
            case R.id.tv_black_list://黑名单
                blackList(mBlacklist, mAuthorUid);
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }
    }

    //拉黑或取消拉黑该用户
    public void blackList(int blacklist, String uid) {
        ReaderParams params = new ReaderParams(getActivity());
        // The target state is sent. Example: blacklist 1 sends status 0 to unblock, and blacklist
        // 0 sends status 1 to block.
        params.putExtraParams("status", blacklist == 1 ? 0 : 1);
        params.putExtraParams("to_uid", uid);

        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/user/blacklist", paramsJson, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String jsonObject) {
                try {
                    JSONObject data = new JSONObject(jsonObject);
                    // The server's returned state replaces mBlacklist, and a missing key reads as
                    // 0. That state and its tips text are broadcast, followed by a refresh of the
                    // mine page.
                    mBlacklist = data.optInt("blacklist");
                    EventBus.getDefault().post(new RefreshUserBlacklist(mBlacklist,data.optString("tips")));
                    EventBus.getDefault().post(new RefreshMine());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored: no event is posted and mBlacklist keeps its old value.
            @Override
            public void onErrorResponse(String errorResponse) {

            }
        });
        // Tracking fires as soon as the request is sent, based on the state before the change,
        // whatever the response.
        if(blacklist == 0){
            GIOAPI.track("personal_click_lahei");
        }else {
            GIOAPI.track("personal_click_exit_lahei");
        }
    }

    public void report() {
        // Report type 1 with this author's uid and name. Its tag is this menu's class name.
        ReportDialogFragment.newInstance(1, mAuthorUid, mAuthorName, null)
                .showAllowingStateLoss(getActivity().getSupportFragmentManager(),"BottomMenuDialogAuthor");
    }
}
