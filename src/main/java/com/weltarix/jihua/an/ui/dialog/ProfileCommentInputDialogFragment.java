/*
 * Shows a reply box for a comment on a book, comic or audio item and posts the reply. newInstance
 * packs the target into arguments, onCreate reads them back, and onCreateView wires the input, the
 * send button and the keyboard send action. Both send paths check login and non-blank text, then
 * call sendComment. sendComment builds the request by item type. The shared isClick flag stops
 * overlapping requests. On success it clears the input, may post a profile refresh event,
 * dismisses, and resets the target fields.
 */
package com.weltarix.jihua.an.ui.dialog;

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

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshProfileComment;
import com.weltarix.jihua.an.model.BookComicAddCommentResult;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class ProfileCommentInputDialogFragment extends BaseInputDialogFragment {
    @BindView(R.id.rl_input_layout)
    RelativeLayout rl_input_layout;//根布局
    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;
    @BindView(R.id.send_comment)
    TextView send_comment;
    private String productId;
    private int book_type;
    private String mContent;
    private String uid;
    private String commentId;
    private String nickname;
    /**
     * True while a post request is pending; sendComment returns early while it is set, and both
     * response callbacks clear it so a failed send can be retried.
     */
    private boolean isClick = false;

    //创建Fragment, Activity调用方法
    public static ProfileCommentInputDialogFragment newInstance(String uid,String productId,int book_type,String commentId,String nickname) {
        Bundle args = new Bundle();
        args.putString("uid",uid);
        args.putString("productId", productId);
        args.putInt("book_type", book_type);
        args.putString("commentId",commentId);
        args.putString("nickname",nickname);
        ProfileCommentInputDialogFragment fragment = new ProfileCommentInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so productId stays null and neither
        // send path calls sendComment.
        Bundle bundle = getArguments();
        if (bundle != null){
            uid = bundle.getString("uid");
            productId = bundle.getString("productId");
            book_type = bundle.getInt("book_type");
            commentId = bundle.getString("commentId");
            nickname = bundle.getString("nickname");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requested before the view is returned, because a window feature has to be set before
            // the dialog installs its content.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_community_comment, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_community_comment, container, false);
        }
        ButterKnife.bind(this, view);
        // Posted on the view, so focus and keyboard are requested on the UI thread 100 ms later,
        // after the dialog window has had time to appear.
        view.postDelayed(() -> {
            activity_comment_list_add_comment.requestFocus();
            UIHelper.showKeyboard(getActivity(), activity_comment_list_add_comment);
        }, 100);
        // The hint is the reply prefix string followed by the nickname; a null nickname is
        // appended as the text "null".
        activity_comment_list_add_comment.setHint(

                 getString(R.string.commentlist_huifu)  + nickname

        );

        // Turning off horizontal scrolling makes long text wrap; past 4 visible lines the text
        // scrolls vertically.
        activity_comment_list_add_comment.setHorizontallyScrolling(false);
        activity_comment_list_add_comment.setVerticalScrollBarEnabled(true);
        activity_comment_list_add_comment.setMaxLines(4);

        activity_comment_list_add_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips recolouring once the fragment is detached, since getResources would then
                // throw.
                if (getContext() != null) {
                    // The send button is full colour only when the text has a non-blank character:
                    // "" and "   " give the dimmed colour, while " a" gives the strong one.
                    if (TextUtils.isEmpty(s)) {
                        send_comment.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                    } else if (s.toString().trim().length() > 0) {
                        send_comment.setTextColor(getResources().getColor(R.color.color_FF71A5));
                    } else {
                        send_comment.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                    }
                }
            }
        });
        send_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProfileCommentInputDialogFragment.class);
                VdsAgent.onClick(this, v);
                // When Gotologin returns false the click ends here, before any text is read.
                if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The text is copied into mContent because sendComment reads that field, not the
                // EditText; a missing productId or blank text sends nothing.
                mContent = activity_comment_list_add_comment.getText().toString();
                if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(mContent) && (mContent.trim().length() > 0)) {
                    sendComment();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        activity_comment_list_add_comment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action posts, and because of short-circuit evaluation the login
            // check runs only for that action; returning false lets the editor also apply its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND && MainHttpTask.getInstance().Gotologin(getActivity())) {
                mContent = activity_comment_list_add_comment.getText().toString();
                if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(mContent) && (mContent.trim().length() > 0)) {
                    sendComment();
                }
            }

            return false;
        });
        return view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // productId and mContent are written to preferences before mContent is re-read from the
        // EditText, so the stored content is the text captured at the last send attempt, or null
        // if there was none.
        UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);
        PrefUtil.putString("productId", productId);
        PrefUtil.putString("content", mContent);
        mContent = activity_comment_list_add_comment.getText().toString();//输入框的字体记录
        activity_comment_list_add_comment.clearFocus();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null){
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts on ACTION_UP only, so one back press is handled once; returning true
                    // consumes the key so the default cancel does not also run, and the text is
                    // emptied before dismiss.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_UP) {
                        UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);
                        activity_comment_list_add_comment.clearFocus();
                        activity_comment_list_add_comment.setText("");
                        rl_input_layout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_input_layout, View.GONE);
                        dismiss();
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });
        }
    }

    public void sendComment() {
        // Checked again because sendComment is public and can be called without going through the
        // click paths.
        if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
            return;
        }
        // Drops a second request while one is pending, for example a double tap on send.
        if (isClick) {
            return;
        }
        isClick = true;
        ReaderParams p = new ReaderParams(getActivity());
        String api = "";
        // The item type picks both the id parameter name and the endpoint; a type matching none of
        // the three leaves api empty and adds no id.
        if (book_type == ProductType.NOVEL.typeVal) {//普通
            p.putExtraParams("book_id",productId);
            api = "/comment/post";
        } else if (book_type == ProductType.COMIC.typeVal) {//漫画
            p.putExtraParams("comic_id",productId);
            api = "/comic/post";
        } else if (book_type == ProductType.AUDIO.typeVal) {//有声
            p.putExtraParams("audio_id",productId);
            api = "/audio/add-comment";
        }

        // A non-null commentId adds the comment being replied to.
        if (commentId != null) {
            p.putExtraParams("comment_id",commentId);
        }
        p.putExtraParams("content",mContent);

        // On error only isClick is reset, so the typed text stays and the user can send again.
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams(api, p.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String result) {
                isClick = false;
            }

            @Override
            public void onResponse(String result) {
                isClick = false;
                MyToast.ToastSuccess(getActivity(), LanguageUtil.getString(getActivity(), R.string.commentlist_success));
                UIHelper.hideKeyboard(getActivity(), activity_comment_list_add_comment);
                activity_comment_list_add_comment.clearFocus();
                activity_comment_list_add_comment.setText("");
                rl_input_layout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_input_layout, View.GONE);
                Gson gson = HttpUtils.getGson();
                BookComicAddCommentResult mPostCommentResult = !(gson instanceof Gson)
                        ? gson.fromJson(result, BookComicAddCommentResult.class)
                        : GsonInstrumentation.fromJson(gson, result, BookComicAddCommentResult.class);
                // The refresh event is posted only when the profile owner's uid equals the
                // logged-in user's uid; it carries the parsed result and the value 1.
                if (uid != null && uid.equals(UserUtils.getUID(getActivity()))){
                    EventBus.getDefault().post(new RefreshProfileComment(mPostCommentResult, 1));
                }
                dismiss();
                // Reset after dismiss, so this instance no longer holds the target it just posted
                // to.
                commentId = "";
                productId = "0";
                book_type = -1;
                nickname = "";

            }
        });

    }




}
