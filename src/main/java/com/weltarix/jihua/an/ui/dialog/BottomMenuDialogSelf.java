/*
 * Shows a bottom menu for the user's own comment with an optional reply entry, a delete entry, a
 * cancel entry and an optional preview of the comment text. newInstance packs the arguments into a
 * Bundle, and onCreate copies them into instance fields. onCreateView inflates, binds and sets
 * visibility, and OnClick runs reply or delete before dismissing. Delete posts a request, and on a
 * successful response it shows a toast and passes the comment's id, type and product id to the
 * inherited delete listener.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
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
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.LanguageUtil;

@Instrumented
public class BottomMenuDialogSelf extends BaseMenuDialogFragment {
    private static final String TAG = "BottomMenuDialogSelf";
    /**
     * Unlike BottomMenuDialogOther's static fields, these belong to each instance and are filled
     * from the arguments in onCreate.
     */
    private String mCommentId;
    private int mCommentType;
    private long mProductId;
    private String mNickname;
    private boolean mShowReply;
    private String mCommentContent;

    /**
     * Omits commentContent, so onCreate reads null and the preview stays hidden.
     */
    public static BottomMenuDialogSelf newInstance(String commentId,
                                                   int commentType, long productId, String nickname,
                                                   boolean showReply) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("commentType", commentType);
        bundle.putLong("productId", productId);
        bundle.putString("nickname", nickname);
        bundle.putBoolean("showReply", showReply);
        BottomMenuDialogSelf fragment = new BottomMenuDialogSelf();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BottomMenuDialogSelf newInstance(String commentId,
                                                   int commentType, long productId, String nickname,
                                                   boolean showReply, String commentContent) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("commentType", commentType);
        bundle.putLong("productId", productId);
        bundle.putString("nickname", nickname);
        bundle.putBoolean("showReply", showReply);
        bundle.putString("commentContent", commentContent);
        BottomMenuDialogSelf fragment = new BottomMenuDialogSelf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommentId = getArguments().getString("commentId");
        mCommentType = getArguments().getInt("commentType");
        mProductId = getArguments().getLong("productId");
        mNickname = getArguments().getString("nickname");
        mShowReply = getArguments().getBoolean("showReply");
        mCommentContent = getArguments().getString("commentContent");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // Any non-null inflater passes the instanceof test, so the XMLParseInstrumentation branch
        // is the one taken.
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_bottom_menu_self, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_bottom_menu_self, container, false);
        }
        // Must precede the visibility code, which uses the bound views.
        ButterKnife.bind(this, view);
        if (mShowReply) {
            tv_reply.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_reply, View.VISIBLE);
        } else {
            tv_reply.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_reply, View.GONE);
        }


        // Null or empty content hides the preview and clears its text, while the delete entry's
        // visibility is never changed here.
        if (mCommentContent != null && mCommentContent.length() > 0) {
            tv_content.setText(mCommentContent);
            tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
        } else {
            tv_content.setText("");
            tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_content, View.GONE);
        }
        return view;
    }

    /**
     * Actions run before dismiss so the fragment still has its activity and context, and cancel
     * only dismisses.
     */
    @OnClick({R.id.tv_reply, R.id.tv_delete, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                reply();
                dismiss();
                break;
            case R.id.tv_delete:
                delete();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Notifies either or both reply listeners if they are set, and the extended one gets the
     * product id converted to a string plus the constant "1".
     */
    public void reply() {
        if (clickReplyListener != null) {
            clickReplyListener.onClickReply(mCommentId, mNickname);
        }
        if (clickReplyListenerExt != null) {
            clickReplyListenerExt.onClickReply(mProductId + "",
                    mCommentType,
                    mCommentId, mNickname, "1");
        }
    }

    public void delete() {
        // Captured up front so the response callback can show its toast with this activity,
        // because OnClick dismisses the dialog right after the request is sent.
        final Activity activity = getActivity();
        ReaderParams reqParams = new ReaderParams(getContext());
        // The comment id and type travel as extra params and are serialized by generateParamsJson.
        reqParams.putExtraParams("comment_id", mCommentId);
        reqParams.putExtraParams("comment_type", mCommentType);
        String url;
        // Comments of ProductType.ACTIVE go to the community endpoint, and every other type uses
        // the generic comment delete path.
        if (mCommentType == ProductType.ACTIVE.typeVal) {
            url = "/community/active-delete-comment";
        } else {
            url = "/comment/delete";
        }
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams(url,
                reqParams.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // Reached only on a successful response, and the toast text is looked up
                        // through LanguageUtil for the captured activity.
                        MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.delete_success));
                        dismiss();
                        // The listener receives the same id, type and product id that were sent in
                        // the request.
                        if (clickDeleteListener != null) {
                            clickDeleteListener.onClickDelete(mCommentId, mCommentType,
                                    mProductId);
                        }
                    }
                });

    }
}
