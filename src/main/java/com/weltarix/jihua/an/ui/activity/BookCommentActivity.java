/*
 * Shows a paged list of comments for one novel, comic or audio item, and lets the signed-in user
 * post comments or replies, open a long-press menu and delete comments. initView reads the item
 * ids and reply target from the Intent and builds the adapter. initData requests a page, and
 * initInfo merges the parsed page into the comments list. The item kind is bookId if nonzero, then
 * comicId, with audio as the fallback. Reply state moves through replyCommentId,
 * mCurrSelectNickname and the pending fields, and is applied when the keyboard shows. totalCount
 * tracks posts and deletions and is returned to the caller on back.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.KeyboardUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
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
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class BookCommentActivity extends BaseActivity implements BaseMenuDialogFragment.ClickDeleteListener {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;
    @BindView(R.id.send_comment)
    TextView send_comment;
    /**
     * Top-level comments in display order, handed to CommentAdapter; each change below is followed
     * by a notify call on mAdapter that uses list index plus one as the adapter position.
     */
    List<Comment> comments;
    /**
     * Seeded from the total_count extra. It rises by one per posted top-level comment and falls by
     * one per deleted top-level comment; replies leave it unchanged. It is sent back to the caller
     * in onKeyDown.
     */
    int totalCount;

    /**
     * Guards against double sends. It is set before a post and cleared on blank input, on error,
     * and after a success response is handled or fails to parse.
     */
    private boolean isClick = false;
    private String mAuthorUid;
    private CommentAdapter mAdapter;

    /**
     * Id of the comment being replied to; null or empty means the next post is top-level.
     * replyNickname is only read from the Intent.
     */
    String replyCommentId;
    String replyNickname;
    /**
     * Reply target chosen from the long-press menu, held until the keyboard-show callback copies
     * it into replyCommentId and mCurrSelectNickname and clears it.
     */
    String pendingReplyCommentId;
    String pendingReplyNickname;
    private String mCurrSelectNickname;

    /**
     * Only one is expected to be nonzero. Each check tests bookId first, then comicId, and
     * otherwise treats the item as audio.
     */
    long bookId, comicId,audioId;
    /**
     * Last menu shown by onItemLongClick; only its visibility is read, in the keyboard log line.
     */
    private BaseMenuDialogFragment baseMenuDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls bracket super.onCreate so the monitoring SDK times the
        // base class setup.
        ActivityInfo.startTraceActivity(BookCommentActivity.class.getName());

        super.onCreate(savedInstanceState);

        ActivityInfo.endTraceActivity(BookCommentActivity.class.getName());
    }


    @Override
    public int initContentView() {
        // Requests a title bar with a back button and the comment list title, and returns the
        // layout to inflate.
        showTitleBar = true;
        showBackButton = true;
        titleResId = R.string.commentlist_title;
        return R.layout.activity_comment;
    }

    @Override
    public void initData() {
        // Builds a fresh parameter set on each call with the current pageNum. The ids must already
        // be filled by readParamsFromIntent; otherwise all three are 0 and the audio branch sends
        // audio_id 0.
        params = new ReaderParams(context);
        params.putExtraParams("page_num", pageNum);

        String url;
        // Ids are sent as strings here, while sendComment puts them as longs.
        if (bookId != 0) {
            params.putExtraParams("book_id", bookId + "");
            url = "/comment/list";
        } else if (comicId != 0) {
            params.putExtraParams("comic_id", comicId + "");
            url = "/comic/comment-list";
        }else {
            params.putExtraParams("audio_id", audioId + "");
            url = "/audio/comment";
        }

        HttpUtils.getInstance(this).sendRequestRequestParams(url, params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        // A real Gson instance is parsed through the monitoring wrapper, and any other value of
        // gson is called directly; both produce a CommentItem.
        CommentItem item = (CommentItem) (!(gson instanceof Gson) ? gson.fromJson(json, CommentItem.class)
                : GsonInstrumentation.fromJson(gson, json, CommentItem.class));

        // Stops without touching the list when the page is past the last page or empty. The toast
        // shows only beyond page 2: with total_page 2, requesting page 3 shows it, while an empty
        // first or second page stays silent.
        if (pageNum > item.total_page || item.list.isEmpty()) {
            if (pageNum > 2) {
                MyToast.ToastError(context, LanguageUtil.getString(context, R.string.nomore_loading));
            }
            return;
        }

        // Page 1 replaces the whole list and resets itemCount, so a refresh starts over; later
        // pages append.
        if (pageNum == 1) {
            comments.clear();
            comments.addAll(item.list);
            itemCount = 0;
            mAdapter.notifyDataSetChanged();
        } else {
            int start = comments.size();
            comments.addAll(item.list);
            // Example: with 10 comments shown and 10 new ones, this inserts at adapter positions
            // 11 to 20, which are list indices 10 to 19 shifted by one.
            mAdapter.notifyItemRangeInserted(start + 1, item.list.size());
        }

        // Adds the server's page_size, not the number of items received, so a short last page
        // still counts as a full page.
        itemCount += item.page_size;
    }

    @Override
    public void initView() {
        initTitleBar();

        // Must run before the adapter is created so mAuthorUid is set when it is passed to
        // setAuthor_uid.
        readParamsFromIntent();

        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);

        //设置最大行数,若超过则竖向滚动
        activity_comment_list_add_comment.setHorizontallyScrolling(false);
        activity_comment_list_add_comment.setVerticalScrollBarEnabled(true);
        activity_comment_list_add_comment.setMaxLines(4);

        // The list is created here, so initInfo and the listeners rely on initView having run
        // first.
        comments = new ArrayList<>();
        mAdapter = new CommentAdapter(this.context, comments, itemClickListener);
        mAdapter.setAuthor_uid(mAuthorUid);

        publicRecycleview.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        // The send steps run in this order: login check, double-send guard, kind and id selection,
        // blank check, then the request. Every exit path ends the click trace with
        // onClickEventEnd.
        send_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookCommentActivity.class);
                VdsAgent.onClick(this, v);
                // When Gotologin returns false, nothing is sent and isClick is left untouched.
                if (!MainHttpTask.getInstance().Gotologin(BookCommentActivity.this)) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (isClick) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                isClick = true;
                GIOAPI.track("BookCommentNumber");
                final String content = activity_comment_list_add_comment.getText().toString();
                int produce_type;
                long produce_id;
                // Same priority as initData: a nonzero bookId wins, then comicId, otherwise audio.
                if (bookId != 0) {
                    produce_type = ProductType.NOVEL.typeVal;
                    produce_id = bookId;
                } else if (comicId != 0) {
                    produce_type = ProductType.COMIC.typeVal;
                    produce_id = comicId;
                }else {
                    produce_type = ProductType.AUDIO.typeVal;
                    produce_id = audioId;
                }

                //空评论验证
                if (content.trim().length() == 0) {
                    // Blank input, including whitespace only, releases the guard without sending a
                    // request.
                    isClick = false;
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // replyCommentId is read at send time. A null value omits comment_id, but an empty
                // string is still sent by sendComment.
                BookCommentActivity.sendComment(context, produce_type, produce_id, replyCommentId, content, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String errInfo) {
                        isClick = false;
                    }

                    @Override
                    public void onResponse(String jsonInfo) {
                        MyToast.ToastSuccess(context, LanguageUtil.getString(context, R.string.commentlist_success));

                        Comment comment;
                        try {
                            // The response is parsed as the created Comment. On a parse failure
                            // the guard is released, but the typed text and reply target stay.
                            Gson gson = HttpUtils.getGson();
                            comment = (Comment) (!(gson instanceof Gson) ? gson.fromJson(jsonInfo, Comment.class)
                                    : GsonInstrumentation.fromJson(gson, jsonInfo, Comment.class));
                            KeyboardUtil.hideKeyboard(context);
                            isClick = false;
                            activity_comment_list_add_comment.setText("");
                            // Without a reply target, the new comment goes to the top of the list
                            // and counts toward totalCount; otherwise it is nested under its
                            // parent.
                            if (TextUtils.isEmpty(replyCommentId)) {
                                totalCount++;
                                comments.add(0, comment);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Runs before replyCommentId is cleared below, because
                                // addNewChildComment searches with that field.
                                addNewChildComment(comments, comment);
                            }
                            // Clears the target to an empty string rather than null; both count as
                            // no reply in the checks here.
                            replyCommentId = "";
                            mCurrSelectNickname = "";
                        } catch (Exception e) {
                            isClick = false;
                            e.printStackTrace();
                        }
                    }
                });
                MethodInfo.onClickEventEnd();
            }
        });

        activity_comment_list_add_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button gets one color for non-blank text and the other for empty or
                // whitespace-only text, matching the blank check in the click handler.
                if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0) {
                    send_comment.setTextColor(getResources().getColor(R.color.color_FF71A5));
                } else {
                    send_comment.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                }
            }
        });



        SoftInputUtils.registerToActivity(this,new SoftInputUtils.OnKeyBoardShowListener() {
            @Override
            public void onKeyboardShow(boolean keyboardShow) {
                // The tag holds the reply id stored at the end of the previous callback, and is
                // used below to detect a switch to another comment.
                String lastCommentId = (String) activity_comment_list_add_comment.getTag();

                if (keyboardShow) {//显示键盘

                    //有rid情况
                    if (!TextUtils.isEmpty(replyCommentId)) {
                        activity_comment_list_add_comment.requestFocus();
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                    }
                    //从菜单点击回复的情况
                    if (!TextUtils.isEmpty(pendingReplyCommentId)) {
                        // Promotes the reply picked from the menu and clears the pending copy, so
                        // it is applied only once.
                        replyCommentId = pendingReplyCommentId;
                        pendingReplyCommentId = "";
                        mCurrSelectNickname = pendingReplyNickname;
                        pendingReplyNickname = "";

                        activity_comment_list_add_comment.requestFocus();
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                    }
                } else {//隐藏键盘
                    // When the keyboard hides with an empty box, the reply target is dropped; any
                    // typed text keeps it.
                    if (TextUtils.isEmpty(activity_comment_list_add_comment.getText())) {
                        replyCommentId = null;
                        mCurrSelectNickname = "";
                        //恢复输入框提示为发表书评
                        activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.bookinfo_fabiaoshuping));
                    }
                }

                // 两次点击不同消息，刷新消息输入框
                if (!TextUtils.isEmpty(lastCommentId) && !TextUtils.isEmpty(replyCommentId) && !lastCommentId.equals(replyCommentId)) {
                    // Example: the tag holds comment A and replyCommentId is now B, so the draft
                    // meant for A is cleared and the hint names B's author.
                    activity_comment_list_add_comment.setText("");
                    activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + mCurrSelectNickname);
                }

                // Stored so the next callback can compare against this one; a null target stores
                // null.
                activity_comment_list_add_comment.setTag(replyCommentId);


                // Diagnostic log of the reply state on each keyboard change.
                Log.e("BookCommentActivity", "++++++++++++++onKeyboardShow: keyboardShow = " + keyboardShow + ",mCommentId = " + replyCommentId
                        + ",lastCommentId = " + lastCommentId + ", baseReportDialogFragment.isVisible() = "
                        + (baseMenuDialogFragment != null ? baseMenuDialogFragment.isVisible() : "baseReportDialogFragment 为空"));

            }
        });
    }

    /**
     * 发送评论
     *
     * @param produce_type      产品类型，对应ProductType的typeVal
     * @param produce_id        produce_type对应的产品id - 如小说为book_id
     * @param replyCommentId    要回复的评论ID,为null时不回复评论
     * @param content           评论内容
     */
    public static void sendComment(Activity context, int produce_type, long produce_id, String replyCommentId, String content, HttpUtils.ResponseListener responseListener) {
        // Static so other screens can post without this activity. It repeats the login check and
        // returns before any request when that fails, so the listener is not called in that case.
        if (!MainHttpTask.getInstance().Gotologin(context)) {
            return;
        }
        // url stays empty when produce_type matches none of the three ProductType values.
        String url = "";
        ReaderParams params = new ReaderParams(context);
        if (produce_type == ProductType.NOVEL.typeVal) {
            params.putExtraParams("book_id", produce_id);
            url = "/comment/post";
        } else if (produce_type == ProductType.COMIC.typeVal) {
            params.putExtraParams("comic_id", produce_id);
            url = "/comic/post";
        }else if (produce_type == ProductType.AUDIO.typeVal) {
            params.putExtraParams("audio_id", produce_id);
            url = "/audio/add-comment";
        }

        // Only null omits comment_id; an empty string is still added.
        if (replyCommentId != null)
            params.putExtraParams("comment_id", replyCommentId);
        params.putExtraParams("content", content);

        HttpUtils.getInstance(context).sendRequestRequestParams(url, params.generateParamsJson(), false, responseListener);
    }


    private void initTitleBar() {
        // Sets the title bar to 40 dp, converted to pixels for this screen, and requests layout so
        // the change applies.
        titleBar.getLayoutParams().height = ImageUtil.dp2px(context, 40);
        titleBar.requestLayout();
        public_sns_topbar_title.setText(LanguageUtil.getString(this, R.string.commentlist_title));
    }

    /**
     * Finds the top-level comment that is the reply target, or that already holds the target as a
     * child. The new reply goes to the front of that parent's children, so replies to replies stay
     * one level deep. Only the first match is updated, and if nothing matches the list is left as
     * is.
     */
    private void addNewChildComment(List<Comment> list, Comment comment) {
        int size = list != null ? list.size() : 0;
        for (int i = 0; i < size; i++) {
            Comment parent = list.get(i);
            if (replyCommentId.equals(parent.comment_id)) {
                parent.getChildren_comment().add(0, comment);
                // Position i + 1 redraws the parent row with its new child.
                mAdapter.notifyItemChanged(i + 1);
                break;
            } else if (parent.getChildren_comment() != null) {
                List<Comment> replyComments = parent.getChildren_comment();
                boolean find = false;
                for (Comment reply : replyComments) {
                    if (replyCommentId.equals(reply.getComment_id())) {
                        find = true;
                        break;
                    }
                }
                if (find) {
                    parent.getChildren_comment().add(0, comment);
                    mAdapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        }

    }

    /**
     * Group and child positions are ignored; both handlers act on the Comment alone.
     */
    SCOnItemClickListener<Comment> itemClickListener = new SCOnItemClickListener<Comment>() {
        @Override
        public void OnItemClickListener(int groupPosition, int childPosition, Comment comment) {
            onItemClick(comment);
        }

        @Override
        public void OnItemLongClickListener(int groupPosition, int childPosition, Comment comment) {
            onItemLongClick(comment);
        }
    };

    /**
     * Sets the reply target directly and toggles the soft keyboard. The keyboard-show callback
     * then focuses the box and writes the reply hint.
     */
    private void onItemClick(Comment comment) {
        replyCommentId = comment.comment_id;
        mCurrSelectNickname = comment.getNickname();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onItemLongClick(Comment comment) {
        // Null comments are ignored. Otherwise the self or other bottom menu opens, depending on
        // whether the comment's uid equals the signed-in user's uid.
        if (comment != null) {
            String author_uid = comment.getUid();
            String cid = comment.getComment_id();
            boolean isSelf = author_uid.equals(UserUtils.getUID(this));

            //produce_type 1小说，2漫画，3音频
            int produce_type;
            long produce_id;
            String nickname;
            // The kind comes from the Intent extras with the literal codes 1, 2 and 3, in the same
            // book, comic, audio order as the id fields.
            if (intent.getLongExtra("book_id", 0) != 0) {
                produce_type = 1;
                produce_id = intent.getLongExtra("book_id", 0);
            } else if (intent.getLongExtra("comic_id", 0) != 0){
                produce_type = 2;
                produce_id = intent.getLongExtra("comic_id", 0);
            }else {
                produce_type = 3;
                produce_id = intent.getLongExtra("audio_id", 0);
            }

            nickname = comment.getNickname();

            if (isSelf) {
                baseMenuDialogFragment = BottomMenuDialogSelf.newInstance(cid, produce_type, produce_id, nickname, true);
                baseMenuDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), BottomMenuDialogSelf.class.getSimpleName());
            } else {
                baseMenuDialogFragment = BottomMenuDialogOther.newInstance(cid, produce_type, produce_id, nickname, true);
                baseMenuDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), BottomMenuDialogOther.class.getSimpleName());
            }

            // A delete chosen from the menu reports back to onClickDelete on this activity.
            baseMenuDialogFragment.setClickDeleteListener(this);
            baseMenuDialogFragment.setClickReplyListener(new BaseMenuDialogFragment.ClickReplyListener() {
                @Override
                public void onClickReply(String commentId, String nickname) {
                    //隐藏、显示输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    activity_comment_list_add_comment.requestFocus();
                    // Sets the target both directly and as pending; the keyboard-show callback
                    // then promotes the pending pair and clears it.
                    replyCommentId = commentId;
                    mCurrSelectNickname = nickname;
                    pendingReplyCommentId = replyCommentId;
                    pendingReplyNickname = mCurrSelectNickname;
                }
            });
        }
    }

    @Override
    public void onClickDelete(String commentId, int produce_type, long produce_id) {
        try {
            removeComment(comments, commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans top-level comments from the end. A top-level match is removed and lowers totalCount. A
     * child match is removed from its parent, and only that parent row is redrawn. The first match
     * ends the search.
     */
    public void removeComment(List<Comment> commentList, String cid) {
        for (int i = commentList != null ? commentList.size() - 1 : -1; i >= 0; i--) {
            Comment comment = commentList.get(i);
            if (comment.comment_id.equals(cid)) {
                commentList.remove(i);
                totalCount--;
                mAdapter.notifyItemRemoved(i + 1);
                // Example: with 5 comments and a match at index 2, the size after removal is 4, so
                // position 3 is removed and range (3, 1) is rebound.
                mAdapter.notifyItemRangeChanged(i + 1, commentList.size() - i - 1);
                break;
            }
            if (comment.getChildren_comment() != null) {
                for (int j = comment.getChildren_comment().size() - 1; j >= 0; j--) {
                    if (comment.getChildren_comment().get(j).getComment_id().equals(cid)) {
                        comment.getChildren_comment().remove(j);
                        mAdapter.notifyItemChanged(i + 1);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press returns totalCount to the caller with result code 111 and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("total_count", totalCount);

            setResult(111, intent);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        ActivityInfo.finishActivity(BookCommentActivity.class.getName());

        super.finish();
        // Set after super.finish so the close animation replaces the default exit transition.
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * Reloads from page 1 on the main thread when the event id equals any of the three ids. An id
     * field left at 0 matches an event whose id is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashComicInfoBean refreashComicInfoBean) {
        if (bookId == refreashComicInfoBean.id || comicId == refreashComicInfoBean.id||audioId == refreashComicInfoBean.id) {
            startPage = 1;
            initData();
        }
    }

    private void readParamsFromIntent() {
        // Item ids default to 0 when absent, which the kind checks treat as not set.
        totalCount = intent.getIntExtra("total_count", 0);
        mAuthorUid = intent.getStringExtra("author_uid");
        bookId = intent.getLongExtra("book_id", 0);
        comicId = intent.getLongExtra("comic_id", 0);
        audioId = intent.getLongExtra("audio_id", 0);

        replyCommentId = intent.getStringExtra("comment_id");
        replyNickname = intent.getStringExtra("nickname");
        // Both extras are needed to open the keyboard and show the reply hint on entry. The id
        // alone is still kept as the reply target.
        if (replyCommentId != null && replyNickname != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            activity_comment_list_add_comment.requestFocus();

            activity_comment_list_add_comment.setHint(LanguageUtil.getString(context, R.string.commentlist_huifu) + replyNickname);
        }
    }



    @Override
    public void onPause() {
        // Monitoring SDK trace calls bracket the lifecycle super call here, as in onCreate.
        ActivityInfo.pauseActivity(BookCommentActivity.class.getName());

        super.onPause();

        ActivityInfo.endPauseActivity(BookCommentActivity.class.getName());
    }

    @Override
    public void onStop() {
        // The stop is reported after super.onStop, while the other hooks begin tracing before
        // their super call.
        super.onStop();

        ActivityInfo.stopActivity();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(BookCommentActivity.class.getName());

        super.onStart();

        ActivityInfo.endStartTrace(BookCommentActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(BookCommentActivity.class.getName());

        super.onResume();

        ActivityInfo.endResumeTrace(BookCommentActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(BookCommentActivity.class.getName());

        super.onRestart();

        ActivityInfo.endReStartTrace(BookCommentActivity.class.getName());
    }

}
