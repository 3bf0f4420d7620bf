/*
 * Input dialog for writing a comment on a community post, which keeps one unsent draft across
 * openings. newInstance packs the post id, its category id and a page tag into arguments, which
 * onCreate reads. onCreateView binds the views, opens the keyboard, restores the saved draft when
 * it belongs to the same post, and wires the send button and the keyboard send key to sendComment.
 * sendComment posts one request at a time. On success it clears the text, broadcasts a refresh
 * event with the server result and dismisses. onDismiss writes the post id, category and current
 * text to preferences, and onCreateView restores them the next time the dialog opens.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvovio.library.utils.PrefUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshCommunityComment;
import com.weltarix.jihua.an.model.CommunityAddCommentResult;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区评论输入框
 */
public class CommunityCommentInputDialogFragment extends BaseInputDialogFragment {

    @BindView(R.id.rl_input_layout)
    RelativeLayout rl_input_layout;//键盘

    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;//评论框

    @BindView(R.id.send_comment)
    TextView send_comment;//发布

    /*** 页面标签，如 CommunitySuggestFragment、CommunityFollowFragment **/
    public String mWhichPage;

    private String mActiveId;// 文章id
    /**
     * May be replaced in onCreateView by the category saved with a draft for the same post.
     */
    private String mActiveIdType;// 文章类目id
    private String mContent;//评论输入框内容

    /**
     * 防止重复提交：请求开始时 isClick=true，请求结束（成功或失败）时 isClick=false，期间忽略新的发送
     */
    private boolean isClick = false;



    /**
     * @param active_id      文章id
     * @param active_id_type 文章类目id
     */
    public static CommunityCommentInputDialogFragment newInstance(String active_id, String active_id_type) {
        // The page tag defaults to "CommunitySuggestFragment", so the follow-page tracking stays
        // off; the three-argument overload sets the tag.
        Bundle args = new Bundle();
        args.putString("activeId", active_id);
        args.putString("active_id_type", active_id_type);
        args.putString("whichPage", "CommunitySuggestFragment");
        CommunityCommentInputDialogFragment fragment = new CommunityCommentInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null.
        Bundle args = getArguments();
        if (args != null) {
            mActiveId = args.getString("activeId"); //文章ID
            mActiveIdType = args.getString("active_id_type");//文章ID类型
            mWhichPage = args.getString("whichPage");//表示页面标签
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            // Removes the dialog's title bar before the content view is created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.dialog_community_comment, container, false);

        ButterKnife.bind(this, view);

        // 强制自动显示键盘
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after the view is created, so the field is laid out in its window
                // before it takes focus and the keyboard is requested.
                activity_comment_list_add_comment.requestFocus();
                UIHelper.showKeyboard(getActivity(), activity_comment_list_add_comment);
            }
        }, 100);

        // Input wraps instead of scrolling sideways, grows to at most four lines, then scrolls
        // vertically.
        activity_comment_list_add_comment.setHorizontallyScrolling(false); //禁止水平滚
        activity_comment_list_add_comment.setVerticalScrollBarEnabled(true); //垂直滚
        activity_comment_list_add_comment.setMaxLines(4);//最多四行


        activity_comment_list_add_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips callbacks that arrive after the fragment is detached, when getResources
                // would throw.
                if (getContext() == null) return;
                // Blank input such as "   " counts as empty and gets the faded send colour.
                if (TextUtils.isEmpty(s) || s.toString().trim().length() <= 0) {
                    send_comment.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                } else {
                    send_comment.setTextColor(getResources().getColor(R.color.color_FF71A5));

                }
            }

        });

        // Restores the draft only when it was saved for this same post; a null mActiveId never
        // matches. The cursor is placed at the end of the restored text.
        if (PrefUtil.getString("activeId", "").equals(mActiveId)) {

            // The category saved with the draft replaces the one from the arguments, defaulting to
            // "1" when none is stored.
            mActiveIdType = PrefUtil.getString("active_id_type", "1");

            mContent = PrefUtil.getString("activeContent", "");
            activity_comment_list_add_comment.setText(mContent);
            activity_comment_list_add_comment.setSelection(activity_comment_list_add_comment.length());
        }

        send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainHttpTask mainHttpTask = MainHttpTask.getInstance();
                // Stops when Gotologin reports false; sendComment repeats the same check.
                if (!mainHttpTask.Gotologin(getActivity())) {
                    return;
                }

                String content = activity_comment_list_add_comment.getText().toString();
                // Sends nothing for blank input or a missing post id.
                if (!TextUtils.isEmpty(mActiveId) && !TextUtils.isEmpty(content) && content.trim().length() > 0) {
                    sendComment(mActiveId, content);
                }
            }
        });

        activity_comment_list_add_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 按下软键盘的发送键
                if (i == EditorInfo.IME_ACTION_SEND) {

                    MainHttpTask mainHttpTask = MainHttpTask.getInstance();
                    if (!mainHttpTask.Gotologin(getActivity())) {
                        return false;
                    }

                    String content = activity_comment_list_add_comment.getText().toString();
                    if (!TextUtils.isEmpty(mActiveId) && !TextUtils.isEmpty(content) && content.trim().length() > 0) {
                        sendComment(mActiveId, content);
                    }
                }
                // Returns false even after sending, so the action is never marked as consumed.
                return false;
            }
        });


        return view;
    }



    /**
     * A single preference slot holds the draft, so dismissing overwrites any draft saved for
     * another post. After a successful send or a back press the box has already been cleared, so
     * an empty draft is stored.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        //退回键盘隐藏
        UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);

        //缓存文章ID、文章类目和评论内容，再次打开同一文章的评论时恢复
        mContent = activity_comment_list_add_comment.getText().toString();
        PrefUtil.putString("activeId", mActiveId);
        PrefUtil.putString("active_id_type", mActiveIdType);
        PrefUtil.putString("activeContent", mContent);

        activity_comment_list_add_comment.clearFocus();
        super.onDismiss(dialog);

        // Tracks the follow-page event only when text remains. For example, closing with "hi"
        // typed counts, but closing after a send does not, because the text was cleared.
        if (mWhichPage.equals("CommunityFollowFragment")) {
            if (!TextUtils.isEmpty(mContent)) {//关注页关闭评论弹窗时，如果输入框有内容则统计事件
                GIOAPI.track("follow_click_inremark_number");
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Acts only on release of the back key and consumes that event with true; every other
            // key event returns false.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) //松开返回键时
                    {
                        // 关闭自动显示键盘
                        UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);
                        activity_comment_list_add_comment.clearFocus();
                        // Clearing the text here makes onDismiss store an empty draft, so a back
                        // press discards what was typed.
                        activity_comment_list_add_comment.setText("");

                        rl_input_layout.setVisibility(View.GONE);
                        dismiss();

                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 发送评论
     *
     * @param active_id       文章id
     * @param comment_content 评论内容
     */
    public void sendComment(String active_id, String comment_content) {

        MainHttpTask mainHttpTask = MainHttpTask.getInstance();
        // Repeats the login check so that callers of this public method are checked too.
        if (!mainHttpTask.Gotologin(getActivity())) {
            return;
        }

        if (isClick) {
            return;
        }
        isClick = true;//点击后设置为true 这样在评论期间再点击评论按钮都不会响应。


        // from_page is always sent as "1", whatever mWhichPage holds.
        ReaderParams params = new ReaderParams(getActivity());
        params.putExtraParams("active_id", active_id);
        params.putExtraParams("active_id_type", mActiveIdType);
        params.putExtraParams("content", comment_content);//评论内容
        params.putExtraParams("from_page", "1");

        // Both callbacks below reset isClick; if neither ran, every later send would be ignored.
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/community/active-add-comment", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                Gson gson = HttpUtils.getGson();
                // The parsed result is passed unchanged inside the RefreshCommunityComment event.
                CommunityAddCommentResult result = gson.fromJson(response, CommunityAddCommentResult.class);

                isClick = false;
                MyToast.ToastSuccess(getActivity(), LanguageUtil.getString(getActivity(), R.string.commentlist_success));
                UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);
                activity_comment_list_add_comment.clearFocus();
                // Clearing before dismiss means onDismiss stores an empty draft, so a sent comment
                // is not restored next time.
                activity_comment_list_add_comment.setText("");

                rl_input_layout.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshCommunityComment(result));
                dismiss();

                /*******************************统计评论埋点************************************/

                if (mWhichPage.equals("CommunityFollowFragment")) {
                    GIOAPI.track("follow_inramek_success_number");
                }
            }

            // On failure the dialog stays open with the text intact, so sending again is possible.
            @Override
            public void onErrorResponse(String errorMsg) {
                isClick = false;//请求失败后，这里也要设置isClick，因为在请求开始前设置了isClick = true
            }
        });

    }

    /**
     * Same as the two-argument form but with a caller-chosen page tag; "CommunityFollowFragment"
     * enables both follow-page tracking events.
     */
    public static CommunityCommentInputDialogFragment newInstance(String active_id, String active_id_type, String whichPage) {
        Bundle args = new Bundle();
        args.putString("activeId", active_id);
        args.putString("active_id_type", active_id_type);
        args.putString("whichPage", whichPage);
        CommunityCommentInputDialogFragment fragment = new CommunityCommentInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
