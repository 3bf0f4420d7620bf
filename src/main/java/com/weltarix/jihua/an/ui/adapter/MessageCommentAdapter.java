/*
 * Fills message-comment rows from CommentAuthor items and handles their taps. onHolder resolves a
 * product id and name from whichever of the book, comic or audio fields is set, then fills the
 * avatar, nickname, VIP and author badges, and the comment text, where a clickable span opens the
 * replied-to user's profile. reply_info decides the row's layout: an empty value shows a product
 * card, otherwise a reply line and the work's name are shown. The holder stores each row's ids,
 * and its click handlers use them to open profile or product screens, forward reply taps to
 * mClickReplyListenerExt, or open a bottom menu through report.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.CommentAuthor;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogOther;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.NolineClickSpan;

import java.util.List;

/**
 * Rows are built by onCreateHolder and filled by onHolder. activity is kept both for starting
 * screens and for the fragment manager that report uses.
 */
@Instrumented
public class MessageCommentAdapter extends BaseRecAdapter<CommentAuthor, MessageCommentAdapter.CommentHolder> {

    public FragmentActivity activity;

    /**
     * Optional: each use checks it for null, so reply taps are dropped until
     * setClickReplyListenerExt has been called.
     */
    public BaseMenuDialogFragment.ClickReplyListenerExt mClickReplyListenerExt;


    public BaseMenuDialogFragment.ClickReplyListenerExt getClickReplyListenerExt() {
        return mClickReplyListenerExt;
    }

    public void setClickReplyListenerExt(BaseMenuDialogFragment.ClickReplyListenerExt mClickReplyListenerExt) {
        this.mClickReplyListenerExt = mClickReplyListenerExt;
    }

    public MessageCommentAdapter(List<CommentAuthor> list, FragmentActivity activity) {
        super(list, activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public CommentHolder onCreateHolder() {
        // A null root inflates the row without attaching it to a parent; the holder binds its
        // views at once in its constructor.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_message_comment, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_message_comment, null);
        return new MessageCommentAdapter.CommentHolder(view);
    }

    @Override
    public void onHolder(CommentHolder holder, final CommentAuthor author, int position) {
        // The holder keeps these values because its click handlers read them later, after this
        // call has returned.
        holder.uid = author.getUid();
        holder.commentId = author.getComment_id();
        holder.book_type = author.book_type;
        // Takes the first non-null of book_id, comic_id and audio_id; for example, book_id null
        // and comic_id "42" gives "42". With all three null it becomes "0", which Long.parseLong
        // later reads as 0.
        String book_id = author.book_id;
        if (book_id == null){
            book_id = author.comic_id;
            if (book_id == null){
                book_id = author.audio_id;
                if (book_id == null){
                    book_id = "0";
                }
            }
        }
        holder.productId = book_id;
        holder.nick_name = author.nickname;
        holder.commentContent = author.content;
        // 用户头像
        MyGlide.GlideCicleHead(activity, author.getAvatar(), holder.iv_user_avatar);
        // 昵称
        holder.tv_user_nickname.setText(author.getNickname());
        // vip标志
        if (author.getIs_vip() == 1) {
            // For a VIP with a vip_type other than 1 or 2, the badge slot stays visible but has no
            // image.
            if (author.getVip_type() == 1) {
                holder.iv_is_vip.setImageResource(R.mipmap.icon_isvip);
            } else if (author.getVip_type() == 2) {
                holder.iv_is_vip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.iv_is_vip.setImageDrawable(null);
            }
            holder.iv_is_vip.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.iv_is_vip.setVisibility(View.INVISIBLE);
        }
        // 时间
        holder.tv_time.setText(author.getTime());
        // 作者标志
        if (author.getIs_author() != null) {
            // Contract status 0, 1 and 5 each pick a badge image. Any other value, or a missing
            // is_author, hides both author views.
            if (author.getIs_author().getContract_status() == 0) {
                holder.author_sign.setImageResource(R.mipmap.iv_unsign_author);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else if (author.getIs_author().getContract_status() == 1) {
                holder.author_sign.setImageResource(R.mipmap.iv_sign_author);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else if (author.getIs_author().getContract_status() == 5) {
                holder.author_sign.setImageResource(R.mipmap.iv_official);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else {
                holder.author_sign.setVisibility(View.GONE);
                holder.tv_sign_author.setVisibility(View.GONE);
                // Each visibility change in this method is also passed to
                // VdsAgent.onSetViewVisibility with the same value.
                VdsAgent.onSetViewVisibility(holder.tv_sign_author, View.GONE);
            }
        } else {
            holder.author_sign.setVisibility(View.GONE);
            holder.tv_sign_author.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_sign_author, View.GONE);
        }

        //回复内容1
        NolineClickSpan clickReplySpan = new NolineClickSpan() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(@NonNull View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("uid", author.getReply_uid());
                intent.putExtra("author_name", author.getReply_nickname());
                v.getContext().startActivity(intent);
            }
        };

        // The colour span is shared by both lines too, and always covers the same range as the
        // click span.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));

        if (!TextUtils.isEmpty(author.getContent())) {
            SpannableStringBuilder contentBuilder;

            int spanStart = 0;
            int spanEnd = 0;

            if (!TextUtils.isEmpty(author.getReply_info())) {
                // The content is prefixed with the reply_menu string and the replied-to nickname,
                // and the spans start at offset 2 and run for the nickname's length; for example,
                // the nickname "Ann" gives the range 2 to 5.
                contentBuilder = new SpannableStringBuilder(activity.getResources().getString(R.string.reply_menu) + author.getReply_nickname() + "：" + author.getContent());

                spanStart = 2;
                spanEnd = spanStart + author.getReply_nickname().length();

            } else {
                // Without reply info both offsets stay 0, so the spans cover an empty range and no
                // prefix is highlighted.
                contentBuilder = new SpannableStringBuilder(author.getContent());
            }
            contentBuilder.setSpan(clickReplySpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentBuilder.setSpan(blueSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_comment_content.setText(contentBuilder);
            // LinkMovementMethod lets the click span receive taps; without it the span would only
            // colour the text.
            holder.tv_comment_content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.tv_comment_content.setText("");
        }

        //回复内容2
        if (!TextUtils.isEmpty(author.getReply_info())) {
            SpannableStringBuilder builder;
            int indexOf;

            // When reply_info already starts with the two-character prefix and holds a full-width
            // colon, the prefix is cut and the text before the colon is spanned; for example,
            // "回复Bob：hi" becomes "Bob：hi", indexOf gives 3, and "Bob" is spanned.
            if (author.getReply_info().startsWith("回复") && author.getReply_info().contains("：")) {
                String content = author.getReply_info().substring(2);
                indexOf = content.indexOf("：");
                builder = new SpannableStringBuilder(content);
            } else {
                // Otherwise the name comes from reply_nickname and the colon is added here; for
                // example, "Ann" and "ok" give "Ann：ok" with indexOf 3.
                String content = author.getReply_nickname() + "：" + author.getReply_info();
                indexOf = content.indexOf("：");
                builder = new SpannableStringBuilder(content);
            }
            // In both branches content contains the full-width colon, so indexOf is at least 0 and
            // the range is valid.
            builder.setSpan(clickReplySpan, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, 0, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tv_reply_info.setText(builder);
            holder.tv_reply_info.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // An empty reply_info hides the reply line; the same test, below, picks between the
        // product card and the work-name label.
        int replyInfoVisibility = TextUtils.isEmpty(author.getReply_info()) ? View.GONE : View.VISIBLE;
        holder.tv_reply_info.setVisibility(replyInfoVisibility);
        VdsAgent.onSetViewVisibility(holder.tv_reply_info, replyInfoVisibility);

        // A null or zero-length reply_info counts as empty here, just as TextUtils.isEmpty treats
        // it above.
        if(author.reply_info == null || author.reply_info.length() == 0){
            holder.ll_comment_product.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.ll_comment_product, View.VISIBLE);
            MyGlide.GlideImageNoSize(activity, author.getCover(), holder.iv_product_cover);
            // The name falls back in the same order as the id above, ending in an empty string.
            String book_name = author.book_name;
            if (book_name == null){
                book_name = author.comic_name;
                if (book_name == null){
                    book_name = author.audio_name;
                    if (book_name == null){
                        book_name = "";
                    }
                }
            }
            holder.tv_product_name.setText(book_name);
            holder.tv_product_desc.setText(author.description);
            // This replaces the click listener set when the holder was bound, so on card rows a
            // tap opens the product page from the item's own id getters and does not reach the
            // holder's onClick.
            holder.ll_comment_product.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MessageCommentAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = null;
                    // The book type picks the screen and the extra key, and the id string is
                    // parsed to a long; for example, "42" gives 42L.
                    if (author.getBook_type() == ProductType.NOVEL.typeVal){
                        intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", Long.parseLong(author.getbook_id()));
                    } else if (author.getBook_type() == ProductType.COMIC.typeVal){
                        intent = new Intent(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", Long.parseLong(author.getComic_id()));
                    } else if (author.getBook_type() == ProductType.AUDIO.typeVal){
                        intent = new Intent(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", Long.parseLong(author.getAudio_id()));
                    }
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });

            // The audio icon is set on both branches because a holder can be reused for a
            // different product type.
            if (author.getBook_type() == ProductType.AUDIO.typeVal){
                View view = holder.ll_comment_product.findViewById(R.id.iv_audio_icon);
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                View view = holder.ll_comment_product.findViewById(R.id.iv_audio_icon);
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
            // On card rows the work-name label is hidden, since the card already shows the name.
            holder.tv_comment_belong_works_name.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_comment_belong_works_name, View.GONE);
        } else {
            holder.ll_comment_product.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_comment_product, View.GONE);
            String book_name = author.book_name;
            if (book_name == null){
                book_name = author.comic_name;
                if (book_name == null){
                    book_name = author.audio_name;
                    if (book_name == null){
                        book_name = "";
                    }
                }
            }
            // On reply rows the name is shown in 《》 brackets; for example, book_name "X" displays
            // "《X》".
            holder.tv_comment_belong_works_name.setText("《" + book_name + "》");
            holder.tv_comment_belong_works_name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_comment_belong_works_name, View.VISIBLE);
        }
    }

    /**
     * Views are bound in the constructor. The private fields are rewritten by onHolder for each
     * item and read by the handlers, so they always describe the item last bound to this holder.
     */
    class CommentHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.tv_reply_info)
        TextView tv_reply_info;
        @BindView(R.id.tv_user_nickname)
        TextView tv_user_nickname;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_is_vip)
        ImageView iv_is_vip;
        @BindView(R.id.author_sign)
        RoundImageView author_sign;
        @BindView(R.id.tv_sign_author)
        TextView tv_sign_author;
        @BindView(R.id.tv_comment_belong_works_name)
        TextView tv_comment_belong_works_name;
        @BindView(R.id.ll_comment_product)
        LinearLayout ll_comment_product;
        @BindView(R.id.iv_product_cover)
        RoundImageView iv_product_cover;
        @BindView(R.id.iv_audio_icon)
        ImageView iv_audio_icon;
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_desc)
        TextView tv_product_desc;
        /**
         * The resolved id string, or "0" when the item had none; report and the work-name tap
         * parse it as a long.
         */
        private String productId;
        private String uid;

        private String commentId;


        private int book_type;
        private String nick_name;
        private String commentContent;

        public CommentHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A long press on either comment text opens the same menu as a tap. The binding consumes
         * the long press, so the tap handler does not run as well.
         */
        @OnLongClick({R.id.tv_comment_content, R.id.tv_reply_info})
        public
        void onLongClick(View view) {
            switch (view.getId()) {
                case R.id.tv_comment_content:
                case R.id.tv_reply_info:
                    // Compares the commenter's uid with the value UserUtils.getUID returns for
                    // this context; the result decides which menu report shows.
                    boolean isSelf = uid.equals(UserUtils.getUID(view.getContext())) ? true : false;
                    report(productId, commentId, book_type, nick_name, isSelf, commentContent);
                    break;
            }
        }
        @OnClick({
                R.id.iv_user_avatar, R.id.tv_user_nickname, R.id.ll_reply, R.id.ll_comment_product,
                R.id.tv_comment_content, R.id.tv_reply_info, R.id.tv_comment_belong_works_name
        })
        @com.growingio.android.sdk.instrumentation.Instrumented
        public
        void onClick(View view) {
            VdsAgent.onClick(this, view);
            Intent intent = null;
            // ll_comment_product reaches this method only until onHolder replaces its listener,
            // and it has no case here.
            switch (view.getId()) {
                case R.id.ll_reply:
                    // Passes the row's product id, type, comment id and commenter nickname; "1" is
                    // the last argument on each call to onClickReply in this class.
                    if (mClickReplyListenerExt != null)
                        mClickReplyListenerExt.onClickReply(productId, book_type, commentId, nick_name, "1");
                    break;
                case R.id.tv_comment_belong_works_name:
                    // Uses the same type-to-screen mapping as the product card, but with the id
                    // resolved in onHolder.
                    if (book_type == ProductType.NOVEL.typeVal){
                        intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", Long.parseLong(productId));
                    } else if (book_type == ProductType.COMIC.typeVal){
                        intent = new Intent(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", Long.parseLong(productId));
                    } else if (book_type == ProductType.AUDIO.typeVal){
                        intent = new Intent(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", Long.parseLong(productId));
                    }
                    activity.startActivity(intent);
                    break;
                case R.id.tv_comment_content:
                case R.id.tv_reply_info:
                    boolean isSelf = uid.equals(UserUtils.getUID(view.getContext())) ? true : false;
                    report(productId, commentId, book_type, nick_name, isSelf, commentContent);
                    break;
                case R.id.iv_user_avatar:
                case R.id.tv_user_nickname:
                    // Avatar and nickname taps both open the commenter's profile, with uid as the
                    // key and the nickname as author_name.
                    Intent intent1 = new Intent(activity, ProfileActivity.class);
                    intent1.putExtra("uid", uid);
                    intent1.putExtra("author_name", nick_name);
                    activity.startActivity(intent1);
                    break;
            }
        }

        /**
         * Maps bookType to the product type the menu takes: 1 gives NOVEL.typeVal, the COMIC and
         * AUDIO type values give 2 and 3, and any other value leaves 0. It then shows either the
         * self menu or the other-user menu, each under its own tag, and attaches a reply listener.
         */
        private void report(final String productId, String commentId,
                            int bookType, String nick_name, boolean isSelf, String commentContent) {
            int productType = 0;

            // Map the book type to the product type passed to the menu dialog
            if (bookType == 1){
                productType = ProductType.NOVEL.typeVal;
            } else if (bookType == ProductType.COMIC.typeVal){
                productType = 2;
            } else if (bookType == ProductType.AUDIO.typeVal){
                productType = 3;
            }

            BaseMenuDialogFragment baseMenuDialogFragment =null;
            if (isSelf) {
                // productId is parsed before the dialog is built, so the "0" fallback becomes 0.
                baseMenuDialogFragment = BottomMenuDialogSelf.newInstance(commentId, productType, Long.parseLong(productId), nick_name, true, commentContent);

                baseMenuDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "BottomMenuDialogSelf");
            } else {
                baseMenuDialogFragment = BottomMenuDialogOther.newInstance(commentId, productType, Long.parseLong(productId), nick_name, true, commentContent);

                baseMenuDialogFragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "BottomMenuDialogOther");
            }

            // Attached after show is requested. Replies chosen in the menu go to
            // mClickReplyListenerExt together with the productId and bookType captured when report
            // was called.
            baseMenuDialogFragment.setClickReplyListener(new BaseMenuDialogFragment.ClickReplyListener() {
                @Override
                public void onClickReply(String product_id, String text) {
                    if (mClickReplyListenerExt != null)
                        mClickReplyListenerExt.onClickReply(productId, bookType, product_id, text, "1");
                }
            });
        }
    }
}
