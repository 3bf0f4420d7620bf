/*
 * Shows a paged list of the comments posted by one user, whose uid and name come from the fragment
 * arguments. initData requests "/user/all-comments" with an is_first_page flag, and initInfo
 * parses the reply. On a first page it replaces the shared commentList, and on a later page it
 * appends to it; it also updates the paging state and toggles the empty view. CommentHolder draws
 * each comment with clickable nickname spans, badges, and either a product card or a work title.
 * Its clicks open profiles or detail screens, or open a menu through report. A delete in that menu
 * posts RefreshProfileComment, which refreshComment receives to reload from the first page.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshProfileComment;
import com.weltarix.jihua.an.model.CommentAuthor;
import com.weltarix.jihua.an.model.CommentAuthorItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogOther;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.dialog.ProfileCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnScrollStateChangeListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.NolineClickSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class ProfileCommentFragment extends BaseFragment {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    private long elapseTime;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.rl_show_all_tips)
    RelativeLayout rl_show_all_tips;
    /**
     * The adapter holds this same list instance. Changes made here, followed by
     * notifyDataSetChanged, are what update the screen, so the field must not be reassigned.
     */
    private List<CommentAuthor> commentList = new ArrayList<>();
    private ProfileCommentAdapter profileCommentAdapter;
    /**
     * This can turn null if the "uid" argument is absent, because Bundle.getString then returns
     * null. initData treats both null and "" as having no user to query.
     */
    private String uid = "";
    private String authorName = "";
    /**
     * 是否是第一页
     * 1表示是，0表示否
     */
    private int isFirstPage = 1;
    /**
     * Once this is false, initData stops sending requests until refreshComment sets it back to
     * true.
     */
    private boolean hasNext = true;

    /**
     * The values are passed through the arguments Bundle, so onCreate can read them again when the
     * fragment is recreated.
     */
    public static ProfileCommentFragment newInstance(String uid, String authorName) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("authorName", authorName);
        ProfileCommentFragment profileCommentFragment = new ProfileCommentFragment();
        profileCommentFragment.setArguments(bundle);
        return profileCommentFragment;
    }


    @Override
    public int initContentView() {
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_profile_comment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If either key is missing this yields null. That is why initData checks uid for null
            // as well as for an empty string.
            uid = bundle.getString("uid");
            authorName = bundle.getString("authorName");
        }
    }

    @Override
    public void initData() {
        // With no uid, or with every page already loaded, no request is made. The load-more
        // indicator is ended so it does not keep spinning, and a "no more" toast is shown instead.
        if (uid == null || uid.equals("") || !hasNext) {
            publicRecycleview.loadMoreComplete();
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.profile_active_no_more));
        } else {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("author_id", uid);
            params.putExtraParams("author_name", authorName);
            // A value of 1 asks the server to start over, and 0 asks for the page after the one
            // last returned.
            params.putExtraParams("is_first_page", isFirstPage);
            HttpUtils.getInstance(activity).sendRequestRequestParams("/user/all-comments", params.generateParamsJson(), false, responseListener);
        }
    }

    @Override
    public void initInfo(String result) {
        Gson gson = HttpUtils.getGson();
        // Either branch parses the response body into a CommentAuthorItem. The instrumentation
        // wrapper is used whenever gson is a Gson instance.
        CommentAuthorItem commentAuthorItem = (CommentAuthorItem) (!(gson instanceof Gson)
                ? gson.fromJson(result, CommentAuthorItem.class)
                : GsonInstrumentation.fromJson(gson, result, CommentAuthorItem.class));
        // A first-page response replaces the list and later pages append to it. For example, after
        // a refresh the old rows are dropped before the new batch is added.
        if (isFirstPage == 1) {
            commentList.clear();
        }
        // When comments is null nothing is appended, but has_next and the empty view below are
        // still updated from this response.
        if (commentAuthorItem.comments != null){
            commentList.addAll(commentAuthorItem.comments.list);
        }
        profileCommentAdapter.notifyDataSetChanged();
        // For example, if the first response has has_next true, isFirstPage becomes 0 and the next
        // load-more appends. If a response has has_next false, the flag returns to 1 and later
        // initData calls only show the "no more" toast.
        hasNext = commentAuthorItem.has_next;
        if (hasNext) {
            isFirstPage = 0;
        } else {
            isFirstPage = 1;
        }
        // This runs after the merge, so an empty first page shows the placeholder and an appended
        // page never hides existing rows.
        updateNoResultView(commentList);
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(true);
        // Change animations are turned off so that the full notifyDataSetChanged in initInfo
        // redraws rows in place instead of cross-fading them.
        publicRecycleview.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) publicRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        profileCommentAdapter = new ProfileCommentAdapter(commentList, activity);
        publicRecycleview.setAdapter(profileCommentAdapter);
        publicRecycleview.setStateChangeListener(new SCOnScrollStateChangeListener() {
            @Override
            public void onScrollStateChanged(int newState) {
                // The end-of-list tip is checked only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = ((LinearLayoutManager) publicRecycleview.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    // The tip shows only when no pages remain and the last fully visible position
                    // equals commentList.size() + 1. With 10 comments that position is 11, which
                    // is two past the last comment's index of 9.
                    if (!hasNext && lastPosition == commentList.size() + 1) {
                        rl_show_all_tips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rl_show_all_tips, View.VISIBLE);
                    } else {
                        rl_show_all_tips.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_show_all_tips, View.GONE);
                    }
                } else {
                    // Any scroll state other than idle hides the tip, so it never stays visible
                    // while the list moves.
                    rl_show_all_tips.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rl_show_all_tips, View.GONE);
                }
            }
        });
    }

    @Override
    public void errorInfo(String msg) {
        super.errorInfo(msg);
    }

    /**
     * An empty list also switches the recycler to its "no more" state so it stops offering
     * load-more. A non-empty list only hides the placeholder and leaves that state as it is.
     */
    private void updateNoResultView(List<CommentAuthor> list) {
        if (list.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            publicRecycleview.setNoMore(true);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComment(RefreshProfileComment event) {
        // Resetting both paging fields lets initData send a request again and makes initInfo clear
        // the old rows when the reply arrives.
        isFirstPage = 1;
        hasNext = true;
        initData();
    }

    /**
     * This is an inner class, so it uses the fragment's activity, resources, startActivity and
     * report. The view fields are filled by ButterKnife in the constructor. The plain fields cache
     * values from the latest bind for onClick to use, because each holder is reused for different
     * comments.
     */
    class CommentHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.activity_Book_info_content_comment_item_avatar)
        ImageView imageView;
        @BindView(R.id.activity_Book_info_content_comment_item_content)
        TextView content;
        @BindView(R.id.activity_Book_info_content_comment_item_reply_info)
        TextView replay;


        @BindView(R.id.activity_Book_info_content_comment_item_nickname)
        TextView nickname;


        @BindView(R.id.activity_Book_info_content_comment_item_time)
        TextView time;
        @BindView(R.id.activity_Book_info_content_comment_item_isvip)
        ImageView isVip;

        @BindView(R.id.hidden_comment_id)
        TextView hidden_comment_id;
        @BindView(R.id.hidden_user_id)
        TextView hidden_user_id;
        @BindView(R.id.author_sign)
        RoundImageView author_sign;
        @BindView(R.id.tv_sign_author)
        TextView tv_sign_author;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        /**
         * book_type, productId, nick_name and commentContent are overwritten on every bind. They
         * must stay in step with the comment currently shown in this row.
         */
        private int book_type;
        private String productId;
        private String nick_name;
        private String commentContent;


        @BindView(R.id.ll_comment_product)
        LinearLayout ll_comment_product;
        @BindView(R.id.iv_product_cover)
        RoundImageView iv_product_cover;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_desc)
        TextView tv_product_desc;
        @BindView(R.id.iv_audio_icon)
        ImageView iv_audio_icon;


        @BindView(R.id.tv_comment_belong_works_name)
        TextView tv_comment_belong_works_name;

        /**
         * 评论或者回复对象
         */
        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills every view of the row from comment, and re-sets all visibilities and listeners
         * each time, because the holder may still show a previous comment.
         */
        public void bind(final Activity activity, final CommentAuthor comment) {
            MyGlide.GlideCicleHead(activity, comment.getAvatar(), imageView);
            // One span instance serves both the content line and the reply line. Tapping it always
            // opens the profile of the replied-to user, not of the commenter.
            NolineClickSpan nolineClickSpan = new NolineClickSpan() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(@NonNull View widget) {
                    VdsAgent.onClick(this, widget);
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", comment.getReply_uid());
                    intent.putExtra("author_name", comment.getReply_nickname());
                    startActivity(intent);
                    GIOAPI.track("PersonalPageSkipClick");
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));
            //主评论
            if (!TextUtils.isEmpty(comment.getContent())) {
                SpannableStringBuilder temp;
                int startPoint = 0;
                int endPoint = 0;
                // When the comment is a reply, the line is built as the reply_menu string, then
                // the reply nickname, "：", and the content. The span starts at a fixed offset of
                // 2. For the nickname "Ann" it covers characters 2 to 5.
                if (!TextUtils.isEmpty(comment.getReply_info())) {
                    String currentContent = getResources().getString(R.string.reply_menu) + comment.getReply_nickname() + "：" + comment.getContent();
                    temp = new SpannableStringBuilder(currentContent);
                    startPoint = 2;
                    endPoint = comment.getReply_nickname().length() + startPoint;
                } else {
                    // A comment that is not a reply keeps start and end at 0, so both spans are
                    // zero-length and no text is colored or clickable.
                    temp = new SpannableStringBuilder(comment.getContent());
                }
                temp.setSpan(nolineClickSpan, startPoint, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                temp.setSpan(foregroundColorSpan, startPoint, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(temp);
                // LinkMovementMethod is required for the ClickableSpan to receive taps inside the
                // TextView.
                content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (!TextUtils.isEmpty(comment.getReply_info())) {
                // The first two characters are dropped and the span covers everything before the
                // first "：". For example, "回复Bob：hi" becomes "Bob：hi" and the span covers
                // characters 0 to 3.
                if (comment.getReply_info().startsWith("回复") && comment.getReply_info().contains("：")) {
                    String currentContent = comment.getReply_info().substring(2);
                    SpannableStringBuilder temp = new SpannableStringBuilder(currentContent);
                    int index = currentContent.indexOf("：");
                    temp.setSpan(nolineClickSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    temp.setSpan(foregroundColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replay.setText(temp);
                    replay.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // Otherwise the reply nickname and "：" are put in front of the text, and the
                    // span runs up to the first "：". For the nickname "Ann" that is characters 0
                    // to 3, unless the nickname itself contains "："
                    String currentContent = comment.getReply_nickname() + "：" + comment.getReply_info();
                    int index = currentContent.indexOf("：");
                    SpannableStringBuilder temp = new SpannableStringBuilder(currentContent);
                    temp.setSpan(nolineClickSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    temp.setSpan(foregroundColorSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replay.setText(temp);
                    replay.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            // The reply line is hidden when there is no reply_info. In that case its text was not
            // rewritten above and may still hold an earlier comment's text.
            int replayVisibility = TextUtils.isEmpty(comment.getReply_info()) ? View.GONE : View.VISIBLE;
            replay.setVisibility(replayVisibility);
            VdsAgent.onSetViewVisibility(replay, replayVisibility);
            nickname.setText(comment.getNickname());
            if (comment.getIs_vip() == 1) {
                // A vip_type other than 1 or 2 leaves the badge visible but with no image.
                if (comment.getVip_type() == 1) {
                    isVip.setImageResource(R.mipmap.icon_isvip);
                } else if (comment.getVip_type() == 2) {
                    isVip.setImageResource(R.mipmap.iv_vip_month);
                } else {
                    isVip.setImageDrawable(null);
                }
                isVip.setVisibility(View.VISIBLE);
            } else {
                //占位
                isVip.setVisibility(View.INVISIBLE);
            }
            time.setText(comment.getTime());
            hidden_comment_id.setText(comment.getComment_id());
            hidden_user_id.setText(comment.getUid());
            // contract_status 0, 1 and 5 each show their own badge. Any other value, or a missing
            // is_author, hides the badge and tv_sign_author.
            if (comment.getIs_author() != null) {
                if (comment.getIs_author().getContract_status() == 0) {
                    author_sign.setImageResource(R.mipmap.iv_unsign_author);
                    author_sign.setVisibility(View.VISIBLE);
                } else if (comment.getIs_author().getContract_status() == 1) {
                    author_sign.setImageResource(R.mipmap.iv_sign_author);
                    author_sign.setVisibility(View.VISIBLE);
                } else if (comment.getIs_author().getContract_status() == 5) {
                    //官方认证
                    author_sign.setImageResource(R.mipmap.iv_official);
                    author_sign.setVisibility(View.VISIBLE);
                } else {
                    author_sign.setVisibility(View.GONE);
                    tv_sign_author.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_sign_author, View.GONE);
                }
            } else {
                author_sign.setVisibility(View.GONE);
                tv_sign_author.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_sign_author, View.GONE);
            }

            book_type = comment.book_type;
            // The product id falls back from book_id to comic_id to audio_id, and ends at "0" when
            // all three are null. That string is later passed to Long.parseLong.
            productId = comment.book_id != null ? comment.book_id : (comment.comic_id != null ? comment.comic_id : (comment.audio_id != null ? comment.audio_id : "0"));
            nick_name = comment.nickname;
            commentContent = comment.content;
            // A reply shows only the work's title inside 《》, while an original comment shows the
            // full product card. Each branch hides the other view.
            if (!TextUtils.isEmpty(comment.reply_info)) {
                ll_comment_product.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_comment_product, View.GONE);
                tv_comment_belong_works_name.setText("《" + (comment.book_name != null ? comment.book_name : (comment.comic_name != null ? comment.comic_name : (comment.audio_name != null ? comment.audio_name : ""))) + "》");
                tv_comment_belong_works_name.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_comment_belong_works_name, View.VISIBLE);
            } else {
                ll_comment_product.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_comment_product, View.VISIBLE);
                MyGlide.GlideImageNoSize(activity, comment.getCover(), iv_product_cover);
                tv_product_name.setText(comment.book_name != null ? comment.book_name : (comment.comic_name != null ? comment.comic_name : (comment.audio_name != null ? comment.audio_name : "")));
                tv_product_desc.setText(comment.description);
                // The listener is replaced on each bind so that it captures the current comment.
                // The book_type picks the detail screen, and the matching id string is parsed to a
                // long.
                ll_comment_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, ProfileCommentFragment.class);
                        VdsAgent.onClick(this, v);
                        Intent intent = null;
                        if (comment.getBook_type() == ProductType.NOVEL.typeVal) {
                            intent = new Intent(activity, BookInfoActivity.class);
                            intent.putExtra("book_id", Long.parseLong(comment.getbook_id()));
                        } else if (comment.getBook_type() == ProductType.COMIC.typeVal) {
                            intent = new Intent(activity, ComicInfoActivity.class);
                            intent.putExtra("comic_id", Long.parseLong(comment.getComic_id()));
                        } else if (comment.getBook_type() == ProductType.AUDIO.typeVal) {
                            intent = new Intent(activity, AudioBookInfoActivity.class);
                            intent.putExtra("audio_id", Long.parseLong(comment.getAudio_id()));
                        }
                        activity.startActivity(intent);
                        MethodInfo.onClickEventEnd();
                    }
                });

                // The audio marker on the cover is shown only for audio products and hidden
                // otherwise, so a reused row does not keep it.
                if (comment.getBook_type() == ProductType.AUDIO.typeVal) {
                    View audioIcon = ll_comment_product.findViewById(R.id.iv_audio_icon);
                    audioIcon.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(audioIcon, View.VISIBLE);
                } else {
                    View audioIcon = ll_comment_product.findViewById(R.id.iv_audio_icon);
                    audioIcon.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(audioIcon, View.GONE);
                }
                tv_comment_belong_works_name.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_comment_belong_works_name, View.GONE);
            }

            // The avatar opens the commenter's own profile (uid and nickname), unlike the span,
            // which opens the replied-to user.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ProfileCommentFragment.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("uid", comment.getUid());
                    intent.putExtra("author_name", comment.getNickname());
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        /**
         * This is attached through the ButterKnife binding to five views. The content, reply and
         * more views all open the same menu, while the work title opens the product detail screen
         * using the values cached at bind time.
         */
        @OnClick({R.id.iv_more, R.id.activity_Book_info_content_comment_item_reply_info, R.id.activity_Book_info_content_comment_item_content,
                R.id.ll_comment_product, R.id.tv_comment_belong_works_name})
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // hidden_user_id holds the commenter's uid set in bind. A match with the logged-in
            // user's UID picks the own-comment menu.
            boolean mMine = hidden_user_id.getText().toString().equals(UserUtils.getUID(activity));
            switch (view.getId()) {
                case R.id.iv_more:
                    report(productId, hidden_comment_id.getText().toString(), book_type, nick_name, mMine, commentContent);
                    break;
                case R.id.activity_Book_info_content_comment_item_reply_info:
                case R.id.activity_Book_info_content_comment_item_content:
                    report(productId, hidden_comment_id.getText().toString(), book_type, nick_name, mMine, commentContent);
                    break;
                case R.id.tv_comment_belong_works_name:
                    Intent intent = null;
                    if (book_type == ProductType.NOVEL.typeVal) {
                        intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", Long.parseLong(productId));
                    } else if (book_type == ProductType.COMIC.typeVal) {
                        intent = new Intent(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", Long.parseLong(productId));
                    } else if (book_type == ProductType.AUDIO.typeVal) {
                        intent = new Intent(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", Long.parseLong(productId));
                    }
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * bookType is mapped for the dialogs as 1 to 1, 2 to 2 and 5 to 3, and any other value to 0.
     * bookId must be numeric because it is parsed to a long. The "0" fallback from bind parses to
     * 0.
     */
    private void report(String bookId, String commentId, int bookType, String nickName, boolean isMine, String content) {
        BaseMenuDialogFragment baseMenuDialogFragment;
        int type = 0;
        if (bookType == 1) {
            type = 1;
        } else if (bookType == 2) {
            type = 2;
        } else if (bookType == 5) {
            type = 3;
        }
        // The commenter's own comments get BottomMenuDialogSelf, and all others get
        // BottomMenuDialogOther. Both are shown with state loss allowed under the child fragment
        // manager.
        if (isMine) {
            baseMenuDialogFragment = BottomMenuDialogSelf.newInstance(commentId, type, Long.parseLong(bookId), nickName, true, content);
            baseMenuDialogFragment.showAllowingStateLoss(getChildFragmentManager(), "BottomMenuDialogSelf");
        } else {
            baseMenuDialogFragment = BottomMenuDialogOther.newInstance(commentId, type, Long.parseLong(bookId), nickName, true, content);
            baseMenuDialogFragment.showAllowingStateLoss(getChildFragmentManager(), "BottomMenuDialogOther");
        }
        baseMenuDialogFragment.setClickReplyListener(new BaseMenuDialogFragment.ClickReplyListener() {
            @Override
            public void onClickReply(String comment_id, String user_nick) {
                // The reply input dialog receives this fragment's uid along with the product and
                // comment being answered, and it is shown on the activity's fragment manager.
                ProfileCommentInputDialogFragment.newInstance(uid, bookId, bookType, comment_id, user_nick).showAllowingStateLoss(activity.getSupportFragmentManager(), "ProfileCommentInputDialogFragment");
            }
        });
        baseMenuDialogFragment.setClickDeleteListener(new BaseMenuDialogFragment.ClickDeleteListener() {
            @Override
            public void onClickDelete(String id, int deletetype, long bookId) {
                MyToast.ToastSuccess(getActivity(), LanguageUtil.getString(getActivity(), R.string.delete_success));
                // The posted RefreshProfileComment reaches refreshComment in this fragment, which
                // reloads the list from the first page so the deleted comment disappears.
                EventBus.getDefault().post(new RefreshProfileComment(null, 2));
            }
        });
    }

    /**
     * The adapter shares the fragment's commentList instance and reads it directly, so it reflects
     * the list's current contents whenever it is asked.
     */
    @Instrumented
    class ProfileCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity context;
        private List<CommentAuthor> commentList;

        public ProfileCommentAdapter(List<CommentAuthor> commentList, Activity context) {
            this.context = context;
            this.commentList = commentList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null root means the row layout's own layout_* attributes on its
            // root are not applied to the inflated view.
            return new CommentHolder(!(inflater instanceof LayoutInflater)
                    ? inflater.inflate(R.layout.item_author_comment, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.item_author_comment, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CommentHolder) holder).bind(context, commentList.get(position));
        }

        @Override
        public int getItemCount() {
            // There is one row per comment, and this adapter adds no header or footer rows of its
            // own.
            return commentList.size();
        }
    }
}
