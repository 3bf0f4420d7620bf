/*
 * Shows a bottom menu for another user's comment with an optional reply entry, an optional report
 * entry, a cancel entry and an optional preview of the comment text. A newInstance overload packs
 * the arguments into a Bundle, and onCreate copies them into static fields. onCreateView then
 * inflates and binds the layout and sets each entry's visibility from those fields, and OnClick
 * runs reply or report before dismissing. Because the fields are static, every instance reads
 * whatever the latest onCreate stored, and the reply callbacks go through inherited listener
 * fields.
 */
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
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.ui.utils.ProductType;

@Instrumented
public class BottomMenuDialogOther extends BaseMenuDialogFragment {

    /**
     * These values belong to the class rather than to one dialog, and onCreate overwrites all
     * seven of them each time a dialog is created.
     */
    private static String mCommentId;
    private static int mCommentType;
    private static long mProductId;
    private static String mNickname;
    private static boolean mShowReply;
    private static String mCommentContent;
    // 是否显示举报
    private static boolean mShowReport = true;

    /**
     * Leaves showReport and commentContent out of the Bundle, so onCreate keeps the report entry
     * visible and reads a null preview.
     */
    public static BottomMenuDialogOther newInstance(String commentId,
                                                    int commentType, long productId, String nickname,
                                                    boolean showReply) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("commentType", commentType);
        bundle.putLong("productId", productId);
        bundle.putString("nickname", nickname);
        bundle.putBoolean("showReply", showReply);
        BottomMenuDialogOther fragment = new BottomMenuDialogOther();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the five-argument form, but lets the caller hide the report entry.
     */
    public static BottomMenuDialogOther newInstance(String commentId,
                                                    int commentType, long productId, String nickname,
                                                    boolean showReply, boolean showReport) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("commentType", commentType);
        bundle.putLong("productId", productId);
        bundle.putString("nickname", nickname);
        bundle.putBoolean("showReply", showReply);
        bundle.putBoolean("showReport", showReport);
        BottomMenuDialogOther fragment = new BottomMenuDialogOther();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries the text for the preview line, and since showReport is not stored, the report entry
     * stays visible.
     */
    public static BottomMenuDialogOther newInstance(String commentId,
                                                    int commentType, long productId, String nickname,
                                                    boolean showReply, String commentContent) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putInt("commentType", commentType);
        bundle.putLong("productId", productId);
        bundle.putString("nickname", nickname);
        bundle.putBoolean("showReply", showReply);
        bundle.putString("commentContent", commentContent);
        BottomMenuDialogOther fragment = new BottomMenuDialogOther();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @BindView(R.id.tv_report)
    TextView tv_report;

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
        // The default of true covers the overloads that never put showReport into the Bundle.
        mShowReport = getArguments().getBoolean("showReport", true);
        mCommentContent = getArguments().getString("commentContent");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // Any non-null inflater passes this instanceof test, so inflation takes the
        // XMLParseInstrumentation path.
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_bottom_menu_other, container,
                    false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_bottom_menu_other, container,
                    false);
        }
        // Binding must come before the visibility code below, which dereferences the bound views.
        ButterKnife.bind(this, view);
        if (mShowReply) {
            tv_reply.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the same value, so every
            // branch makes both calls as a pair.
            VdsAgent.onSetViewVisibility(tv_reply, View.VISIBLE);
        } else {
            tv_reply.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_reply, View.GONE);
        }

        if (mShowReport) {
            tv_report.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_report, View.VISIBLE);
        } else {
            tv_report.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_report, View.GONE);
        }

        // A null or empty string hides the preview and clears its text.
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
     * Each action runs before dismiss so the dialog still has its activity while reply or report
     * executes, and cancel only dismisses. An id outside the three cases does nothing.
     */
    @OnClick({R.id.tv_reply, R.id.tv_report, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                reply();
                dismiss();
                break;
            case R.id.tv_report:
                report();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Notifies either or both reply listeners if they are set. The extended one gets the product
     * id as a string, so 42 becomes "42", along with the constant "1" as its last argument.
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

    public void report() {
        // Maps the comment type to the report dialog's type code
        int reportType;
        // The checks run in order, so type 2 yields report type 3, and a type matching none of
        // them yields 0. If ProductType.ACTIVE.typeVal equalled 1, 2 or 3, the earlier branch
        // would win.
        if (mCommentType == 1) {
            reportType = 2;
        } else if (mCommentType == 2) {
            reportType = 3;
        } else if (mCommentType == 3) {
            reportType = 7;
        } else if (mCommentType == ProductType.ACTIVE.typeVal) {
            // The tracking event fires only when this dialog was shown under the tag
            // "MessageActive".
            if ("MessageActive".equals(getTag())) {
                GIOAPI.track("message_notified_jubao_number");
            }
            reportType = 10;
        } else {
            reportType = 0;
        }
        ReportDialogFragment dialog = ReportDialogFragment.newInstance(reportType, mCommentId, null, null);
        // This uses the activity's fragment manager rather than this dialog's, so the report
        // dialog stays up after this one is dismissed.
        dialog.showAllowingStateLoss(getActivity().getSupportFragmentManager(), "ReportDialogFragment");
    }
}
