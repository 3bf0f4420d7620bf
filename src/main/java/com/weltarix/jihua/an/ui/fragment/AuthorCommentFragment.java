/*
 * Shows a paged list of comments from "/user/all-comments" and lets the user post a comment or a
 * reply on a novel, comic or audio work whose id comes from the host activity's intent. initView
 * builds the adapter over the shared comments list, wires the send button, then calls init, which
 * reads the work ids and any reply target from that intent. Posting goes through the static
 * sendComment, which on success posts a RefreashComicInfoBean on EventBus; the refresh subscriber
 * here reloads when the event's id matches one of this fragment's work ids. Loaded pages reach
 * responseSuccess, which replaces the list on page 1 and appends on later pages.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.KeyboardUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.AbsBaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreashComicInfoBean;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommentItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommentAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogOther;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class AuthorCommentFragment extends AbsBaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.iv_no_result_bg)
    ImageView ivNoResultBg;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentOptionNoresult;
    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;
    @BindView(R.id.send_comment)
    TextView send_comment;
    /**
     * Host activity's intent, captured in initView; it must be set before init() and before any
     * click or long-press handler runs, since all of them read extras from it.
     */
    private Intent formIntent;
    /**
     * Starts from the "total_count" extra and is incremented once for each top-level comment
     * posted from this screen.
     */
    int totalCount;
    private BaseMenuDialogFragment baseMenuDialogFragment;
    /**
     * Reset to 0 on page 1 and then increased by page_size for each non-empty page, so two pages
     * with page_size 10 give 20.
     */
    private int OLD_SIZE;
    /**
     * Same list instance the CommentAdapter holds; it is changed in place so the adapter sees
     * updates, and it must not be reassigned after initView.
     */
    List<Comment> comments;
    private CommentAdapter mAdapter;
    String authorId = "";
    String authorName = "";
    /**
     * The three work ids use 0 for "absent"; the first non-zero one in book, comic, audio order
     * decides the product type when sending.
     */
    long bookId;
    long comicId;
    long audioId;
    /**
     * Null means a top-level comment; otherwise it is sent as comment_id. It is set from the
     * intent, from an item tap or from the long-press reply menu.
     */
    String replyCommentId;
    String replyNickname;

    public AuthorCommentFragment() {}

    /**
     * Must run after formIntent is set; it reads the work ids and reply target from the same
     * intent used by the send and long-press handlers.
     */
    private void init() {
        // Together with the next line this makes the input wrap and grow vertically instead of
        // scrolling sideways on one line.
        activity_comment_list_add_comment.setHorizontallyScrolling(false);
        activity_comment_list_add_comment.setMaxLines(Integer.MAX_VALUE);
        bookId = formIntent.getLongExtra("book_id", 0);
        comicId = formIntent.getLongExtra("comic_id", 0);
        audioId = formIntent.getLongExtra("audio_id", 0);
        replyCommentId = formIntent.getStringExtra("comment_id");
        replyNickname = formIntent.getStringExtra("nickname");

        // Only when both the comment id and nickname extras are present does the screen open in
        // reply mode, with the keyboard raised and a reply hint naming that user.
        if (replyCommentId != null && replyNickname != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            activity_comment_list_add_comment.requestFocus();
            activity_comment_list_add_comment.setHint(LanguageUtil.getString(activity, R.string.commentlist_huifu)
                    + replyNickname);
        }
    }

    /**
     * Stores the author id and name in the arguments bundle; onCreate reads them back, so they
     * survive fragment recreation.
     */
    public static AuthorCommentFragment newInstance(String uid, String authorName) {
        Bundle args = new Bundle();
        args.putString("author_id", uid);
        args.putString("author_name", authorName);
        AuthorCommentFragment fragment = new AuthorCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 发评论
     *
     * @param commentId   默认传null
     */
    public static void sendComment(final Activity activity, final int productType,
                                   final long workId, final String commentId, String content, final SendSuccess sendSuccess) {
        // When Gotologin returns false no request is built and no callback is invoked.
        if (!MainHttpTask.getInstance().Gotologin(activity))
            return;
        // If productType matches none of the three types, path stays "" and the request is still
        // sent with only content (and comment_id when given).
        String path = "";
        ReaderParams readerParams = new ReaderParams(activity);
        if (productType == ProductType.NOVEL.typeVal) {
            readerParams.putExtraParams("book_id", workId);
            path = "/comment/post";
        } else if (productType == ProductType.COMIC.typeVal) {
            readerParams.putExtraParams("comic_id", workId);
            path = "/comic/post";
        } else if (productType == ProductType.AUDIO.typeVal) {
            readerParams.putExtraParams("audio_id", workId);
            path = "/audio/add-comment";
        }
        // A non-null commentId makes the post a reply to that comment; null posts a top-level
        // comment.
        if (commentId != null) {
            readerParams.putExtraParams("comment_id", commentId);
        }
        readerParams.putExtraParams("content", content);

        HttpUtils httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(path, readerParams.generateParamsJson(), false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The refresh event is posted on every successful response, even with no
                        // callback; the response is parsed into a Comment only when a callback
                        // exists.
                        EventBus.getDefault().post(new RefreashComicInfoBean(productType, workId));
                        if (sendSuccess != null) {
                            Comment comment = HttpUtils.getGson().fromJson(response, Comment.class);
                            sendSuccess.Success(comment);
                            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.commentlist_success));
                            KeyboardUtil.hideKeyboard(activity);
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        if (sendSuccess != null)
                            sendSuccess.fail();
                    }
                }
        );
    }

    @Override
    public void initView() {
        // Page 1 shows the empty-state view before any data arrives; responseSuccess hides it once
        // a non-empty page loads.
        if (pageIndex == 1) {
            ivNoResultBg.setBackgroundResource(R.mipmap.iv_no_result);
            fragmentOptionNoresultText.setText(R.string.commentlist_nopinglun);
            fragmentOptionNoresult.setVisibility(View.VISIBLE);
        } else {
            fragmentOptionNoresult.setVisibility(View.GONE);
        }
        formIntent = getActivity().getIntent();
        totalCount = formIntent.getIntExtra("total_count", 0);
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        comments = new ArrayList<>();
        activity_comment_list_add_comment.setBackground(MyShape.setMyCustomizeShape(activity, 20, R.color.white));
        // The adapter gets the same comments list and the "author_uid" extra from the intent.
        mAdapter = new CommentAdapter(activity, comments, itemClickListener2);
        mAdapter.setAuthor_uid(formIntent.getStringExtra("author_uid"));
        publicRecycleview.setAdapter(mAdapter);

        send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainHttpTask.getInstance().Gotologin(getActivity())) {
                    return;
                }
                // isClick blocks a second send while one is in flight; both Success and fail clear
                // it.
                if (isClick) {
                    return;
                }
                isClick = true;
                GIOAPI.track("BookCommentNumber");
                final String content = activity_comment_list_add_comment.getText().toString();
                // Example: bookId 0 and comicId 42 give COMIC with work id 42; all three ids at 0
                // give AUDIO with work id 0.
                int type = bookId != 0 ? ProductType.NOVEL.typeVal : (comicId != 0 ? ProductType.COMIC.typeVal : ProductType.AUDIO.typeVal);
                long work_id = bookId == 0 ? (comicId == 0 ? audioId : comicId) : bookId;

                sendComment(activity, type, work_id, replyCommentId, content, new SendSuccess() {
                    @Override
                    public void Success(Comment comment) {
                        isClick = false;
                        // 添加评论
                        activity_comment_list_add_comment.setText("");
                        // A top-level comment is put at the head of the list and counted; a reply
                        // is not inserted locally, and the list reloads from page 1 instead.
                        if (replyCommentId == null) {
                            totalCount++;
                            comments.add(0, comment);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // 回复的话 刷新
                            pageIndex = 1;
                            loadInit();
                        }
                    }

                    @Override
                    public void fail() {
                        isClick = false;
                    }
                });
            }
        });
        // Runs last, after formIntent and the adapter are ready, because it needs the intent and
        // the input view.
        init();
    }

    private boolean isClick = false;

    /**
     * Tap makes the tapped comment the reply target. Long-press opens a menu for the user's own
     * comment or for someone else's, and a reply chosen there also becomes the reply target.
     */
    SCOnItemClickListener itemClickListener2 = new SCOnItemClickListener<Comment>() {
        @Override
        public void OnItemClickListener(int view_type, final int position, Comment comment) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            activity_comment_list_add_comment.requestFocus();
            activity_comment_list_add_comment.setHint(LanguageUtil.getString(activity, R.string.commentlist_huifu)
                    + comments.get(position).getNickname());
            replyCommentId = comment.comment_id;
        }

        @Override
        public void OnItemLongClickListener(int view_type, final int position, Comment comment) {
            if (comment == null)
                return;

            String replyUid = comment.getUid();
            final String cid = comment.getComment_id();
            // isSelf is true when the comment's uid equals the current user's uid, which picks the
            // self menu over the other-user menu.
            boolean isSelf = replyUid.equals(UserUtils.getUID(getContext()));
            final long work_id;
            final int work_type;
            // Work type 1, 2 or 3 follows the same book, comic, audio order as sending, but reads
            // the intent again instead of the fields.
            if (formIntent.getLongExtra("book_id", 0) != 0) {
                work_id = formIntent.getLongExtra("book_id", 0);
                work_type = 1;
            } else if (formIntent.getLongExtra("comic_id", 0) != 0) {
                work_id = formIntent.getLongExtra("comic_id", 0);
                work_type = 2;
            } else {
                work_id = formIntent.getLongExtra("audio_id", 0);
                work_type = 3;
            }
            String toUser = formIntent.getStringExtra("nickname");
            if (isSelf) {
                baseMenuDialogFragment = BottomMenuDialogSelf.newInstance(cid, work_type, work_id, toUser, true);
                baseMenuDialogFragment.showAllowingStateLoss(getActivity().getSupportFragmentManager(), "BottomMenuDialogSelf");
            } else {
                baseMenuDialogFragment = BottomMenuDialogOther.newInstance(cid, work_type, work_id, toUser, true);
                baseMenuDialogFragment.showAllowingStateLoss(getActivity().getSupportFragmentManager(), "BottomMenuDialogOther");
            }
            // The listener is attached after the dialog is shown. The reply target comes from the
            // menu's commentId, while the hint uses the nickname at the long-pressed position.
            baseMenuDialogFragment.setClickReplyListener(new BaseMenuDialogFragment.ClickReplyListener() {
                @Override
                public void onClickReply(String commentId, String uid) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    activity_comment_list_add_comment.requestFocus();
                    activity_comment_list_add_comment.setHint(LanguageUtil.getString(activity, R.string.commentlist_huifu)
                            + comments.get(position).getNickname());
                    replyCommentId = commentId;
                }
            });
        }
    };


    @Override
    public int setContentView() {
        // Turns on useEventBus before returning the layout id; refresh(RefreashComicInfoBean) is
        // this fragment's subscriber method.
        useEventBus = true;
        return R.layout.fragment_author_comment;
    }

    @Override
    public void loadInit() {
        // Builds fresh params carrying only page_num with the current pageIndex; refresh and
        // loadMore both come here, so pageIndex alone decides which page loads.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", pageIndex);
        requestData("/user/all-comments", readerParams);
    }

    @Override
    public void refresh() {
        loadInit();
    }

    @Override
    public void loadMore() {
        loadInit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            authorId = bundle.getString("author_id");
            authorName = bundle.getString("author_name");
        }
    }

    @Override
    public void onLoadInitSuccess(String response) {
        responseSuccess(response);
    }

    @Override
    public void onLoadMoreSuccess(String response) {
        responseSuccess(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashComicInfoBean refreashComicInfoBean) {
        // A match on any of the three ids reloads; an unset id of 0 also matches an event whose id
        // is 0.
        if (bookId == refreashComicInfoBean.id || comicId == refreashComicInfoBean.id || audioId == refreashComicInfoBean.id) {
            reserveIntA = 1;
            loadInit();
        }
    }

    /**
     * Out-of-range or empty pages leave the list unchanged. The "no more" toast appears only past
     * page 2: with total_page 3, pageIndex 4 shows it, while an empty page 2 stays silent.
     */
    public void responseSuccess(String response) {
        CommentItem item = gson.fromJson(response, CommentItem.class);
        if (pageIndex > item.total_page || item.list.isEmpty()) {
            if (pageIndex > 2) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
            }
        } else {
            if (pageIndex == 1) {
                comments.clear();
                comments.addAll(item.list);
                OLD_SIZE = 0;
                mAdapter.notifyDataSetChanged();
            } else {
                comments.addAll(item.list);
                mAdapter.notifyDataSetChanged();
            }
            OLD_SIZE += item.page_size;
            fragmentOptionNoresult.setVisibility(View.GONE);
        }
    }

    /**
     * Success receives the Comment parsed from a successful response; fail is called on an error
     * response.
     */
    interface SendSuccess {
        void Success(Comment comment);

        void fail();
    }
}
