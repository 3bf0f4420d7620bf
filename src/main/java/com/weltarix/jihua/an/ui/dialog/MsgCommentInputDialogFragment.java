/*
 * Provides a reply input sheet that posts a comment on a novel, comic, audio item or community
 * post. newInstance packs the target id, product type, parent comment id, reply nickname and post
 * type into arguments, and onCreate unpacks them. onCreateView binds the views, opens the
 * keyboard, and wires the send button and the keyboard send action to the same login and content
 * check before sendComment. sendComment chooses the endpoint and parameter names from the product
 * type and blocks repeat requests with a flag until a reply arrives. On success it posts an
 * EventBus event and closes the sheet, while the back key and onDismiss hide the keyboard.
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

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.PrefUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshMsgComment;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论输入
 */

@Instrumented
public class MsgCommentInputDialogFragment extends BaseInputDialogFragment {
    private static final String TAG = "MsgCommentInputDialogFragment";

    @BindView(R.id.rl_input)
    RelativeLayout rl_input;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_send)
    TextView tv_send;

    private String mContent;
    private String productId;
    /**
     * Guards sendComment against overlapping requests: it is set before the request and cleared in
     * both the error and the success callback.
     */
    private boolean isClick = false;
    private String commentId;
    private String nickname;

    private int productType;

    private String active_id_type;


    /**
     * Arguments go through a Bundle so they survive the fragment being recreated; commentId may be
     * null, in which case sendComment sends no parent id.
     */
    public static MsgCommentInputDialogFragment newInstance(String productId, int product_type, String commentId, String nickname,String  active_id_type) {
        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putInt("productType", product_type);
        args.putString("commentId", commentId);
        args.putString("nickname", nickname);
        args.putString("active_id_type", active_id_type);
        MsgCommentInputDialogFragment fragment = new MsgCommentInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null strings and productType 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString("productId");
            productType = bundle.getInt("productType");
            commentId = bundle.getString("commentId");
            nickname = bundle.getString("nickname");
            active_id_type = bundle.getString("active_id_type");

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_common_input, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_common_input, container, false);
        }

        ButterKnife.bind(this, view);
        // Delayed by 100 ms through the view's message queue so that focus and the keyboard are
        // requested after the dialog window is attached, not while the view is still being built
        // here.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_input.requestFocus();
                UIHelper.showKeyboard(getActivity(), et_input);
            }
        }, 100);
        // The hint is the reply prefix string followed by the nickname; a null nickname from
        // missing arguments appends the text "null".
        et_input.setHint(getString(R.string.commentlist_huifu) + nickname);
        et_input.setHorizontallyScrolling(false);
        et_input.setVerticalScrollBarEnabled(true);
        et_input.setMaxLines(4);
        et_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // getContext is checked because text changes can arrive after the fragment is
                // detached, when getResources would throw. Whitespace-only text such as "  " trims
                // to length 0 and gets color_7AFF71A5; any visible character switches the send
                // button to color_FF71A5.
                if (getContext() != null) {
                    if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0) {
                        tv_send.setTextColor(getResources().getColor(R.color.color_FF71A5));
                    } else {
                        tv_send.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                    }
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, MsgCommentInputDialogFragment.class);
                VdsAgent.onClick(this, view);
                // When Gotologin returns false nothing is sent; otherwise productId must be
                // non-empty and the content must be non-blank after trimming, so a press with "
                // " does nothing.
                if (MainHttpTask.getInstance().Gotologin(getActivity())) {
                    mContent = et_input.getText().toString();
                    if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(mContent) && mContent.trim().length() > 0) {
                        sendComment();
                    }
                    MethodInfo.onClickEventEnd();
                    return;
                } else {
                    MethodInfo.onClickEventEnd();
                    return;
                }
            }
        });

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEND runs the same check as the send button; returning false in
                // every branch leaves the keyboard's own handling of the action in place.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (MainHttpTask.getInstance().Gotologin(getActivity())) {
                        mContent = et_input.getText().toString();
                        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(mContent) && mContent.trim().length() > 0) {
                            sendComment();
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The preferences receive mContent as it stood before this call, that is the text from the
        // last send attempt or null if there was none; only afterwards is mContent refreshed from
        // the field.
        UIHelper.hideKeyboard(getActivity(), et_input);
        PrefUtil.putString("comment_productId", productId);
        PrefUtil.putString("comment_content", mContent);
        mContent = et_input.getText().toString();
        et_input.clearFocus();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Matching only ACTION_UP makes one back press act once, since the key also
                    // produces an ACTION_DOWN. Returning true consumes the key; the text is
                    // cleared before dismiss, so onDismiss then copies an empty string into
                    // mContent.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        UIHelper.hideKeyboard(getActivity(), et_input);
                        et_input.clearFocus();
                        et_input.setText("");
                        rl_input.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_input, View.GONE);
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

    }


    /**
     * Relies on mContent having just been set by the send button or the keyboard action; it posts
     * whatever value that field holds.
     */
    public void sendComment() {
        if (MainHttpTask.getInstance().Gotologin(getActivity())) {
            // A second press while a request is pending returns here, so only one request is in
            // flight at a time.
            if (isClick) {
                return;
            }
            isClick = true;
            ReaderParams params = new ReaderParams(getActivity());
            String apiName = "";
            // Each product type names the target id differently: book_id, comic_id or audio_id
            // with comment_id for the parent, and active_id plus active_id_type with pid for
            // community posts.
            if (productType == ProductType.NOVEL.typeVal) {
                params.putExtraParams("book_id", productId);
                if (commentId != null)
                    params.putExtraParams("comment_id", commentId);
                apiName = "/comment/post";
            } else if (productType == ProductType.COMIC.typeVal) {
                params.putExtraParams("comic_id", productId);
                if (commentId != null)
                    params.putExtraParams("comment_id", commentId);
                apiName = "/comic/post";
            } else if (productType == ProductType.AUDIO.typeVal) {
                params.putExtraParams("audio_id", productId);
                if (commentId != null)
                    params.putExtraParams("comment_id", commentId);
                apiName = "/audio/add-comment";
            } else if (productType == ProductType.ACTIVE.typeVal) {//帖子评论
                params.putExtraParams("active_id", productId);
                params.putExtraParams("active_id_type", active_id_type);
                if (commentId != null)
                    params.putExtraParams("pid", commentId);
                apiName = "/community/active-add-comment";
            }
            params.putExtraParams("content", mContent);
            HttpUtils.getInstance(getActivity()).sendRequestRequestParams(apiName, params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                @Override
                public void onErrorResponse(String error) {
                    isClick = false;
                }

                @Override
                public void onResponse(String response) {
                    // On success the text is cleared and the input row hidden before
                    // RefreshMsgComment is posted and the sheet dismissed; the target fields are
                    // then overwritten, for example productId becomes "0" and productType -1.
                    isClick = false;
                    MyToast.ToastSuccess(getActivity(), LanguageUtil.getString(getActivity(), R.string.commentlist_success));
                    UIHelper.hideKeyboard(getActivity(), et_input);
                    et_input.clearFocus();
                    et_input.setText("");
                    rl_input.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rl_input, View.GONE);
                    EventBus.getDefault().post(new RefreshMsgComment());
                    dismiss();
                    commentId = "";
                    productId = "0";
                    productType = -1;
                    nickname = "";
                }
            });
        } else {
            return;
        }
    }

}
