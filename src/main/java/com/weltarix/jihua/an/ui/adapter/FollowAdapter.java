/*
 * Shows a list of users with their follow state and lets the user follow or unfollow them from
 * each row. onCreateHolder inflates a row, and onHolder fills it from a FollowItem: the avatar,
 * nickname, description and uid, one of three follow-button frames chosen by followed status, and
 * a badge chosen by contract status. The holder's onClick either opens ProfileActivity or starts
 * the follow flow, and unfollowing asks for confirmation first. follow sends the request; on a
 * response it updates matching items in the shared list and the row's buttons, then posts
 * RefreshMine. The row's uid text view is the source of the uid for both navigation and requests.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.FollowItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class FollowAdapter extends BaseRecAdapter<FollowItem, FollowAdapter.ViewHolder> {
    /**
     * This is the list passed to the constructor. The response handler in follow edits its items
     * directly, so a changed status is still there when rows are rebound.
     */
    public List<FollowItem> list;
    /**
     * The activity is used to inflate views, load images, start ProfileActivity, build request
     * params and create the dialog; the inner holder reaches it through the adapter instance.
     */
    public Activity activity;

    public FollowAdapter(List<FollowItem> list, Activity activity) {
        super(list, activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;
        if (inflater instanceof LayoutInflater) {
            // The row is inflated with no parent, so at this point its root takes no layout params
            // from the list.
            view = XMLParseInstrumentation.inflate(inflater, R.layout.item_follow, null);
        } else {
            view = inflater.inflate(R.layout.item_follow, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, FollowItem data, int position) {
        // A null item returns early and leaves a recycled row showing whatever it held before.
        if (data == null) {
            return;
        }
        MyGlide.GlideCicleHead(activity, data.getAvatar(), holder.item_user_img);
        holder.item_user_nickname.setText(data.getNickname());
        holder.item_user_sign.setText(data.getDesc());
        // The description line collapses when the text is empty: "" gives GONE, which takes no
        // space, and any other text shows it. getDesc() must not be null here, because its length
        // is read.
        if (data.getDesc().length() == 0) {
            holder.item_user_sign.setVisibility(View.GONE);
            // Each VdsAgent call mirrors the setVisibility call just before it; the author badge
            // changes below have no such call.
            VdsAgent.onSetViewVisibility(holder.item_user_sign, View.GONE);
        } else {
            holder.item_user_sign.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.item_user_sign, View.VISIBLE);
        }
        // The uid is written as text because the holder reads it back from this view later; %s
        // turns a numeric uid such as 1024 into "1024".
        holder.item_uid.setText(String.format("%s", data.getTo_uid()));
        // The values -1, 0 and 1 each show exactly one of the three button frames. Any other
        // status leaves the frames as the recycled row last had them.
        switch (data.getFollowed_status()) {
            case -1:  //还是非订阅状态
                holder.not_follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.not_follow_fl, View.VISIBLE);
                holder.both_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.both_follow_fl, View.GONE);
                holder.single_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.single_follow_fl, View.GONE);
                break;
            case 0:  //单向订阅
                holder.not_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.not_follow_fl, View.GONE);
                holder.both_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.both_follow_fl, View.GONE);
                holder.single_follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.single_follow_fl, View.VISIBLE);
                break;
            case 1:  //互相订阅
                holder.not_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.not_follow_fl, View.GONE);
                holder.both_follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.both_follow_fl, View.VISIBLE);
                holder.single_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.single_follow_fl, View.GONE);
                break;
            default:
                break;
        }
        // Contract statuses 0, 1 and 5 each pick their own badge image; any other value, for
        // example 3, hides the badge.
        if (data.getContract_status() == 0) {
            holder.author_sign.setImageResource(R.mipmap.iv_unsign_author);
            holder.author_sign.setVisibility(View.VISIBLE);
        } else if (data.getContract_status() == 1) {
            holder.author_sign.setImageResource(R.mipmap.iv_sign_author);
            holder.author_sign.setVisibility(View.VISIBLE);
        } else if (data.getContract_status() == 5) {
            holder.author_sign.setImageResource(R.mipmap.iv_official);
            holder.author_sign.setVisibility(View.VISIBLE);
        } else {
            holder.author_sign.setVisibility(View.GONE);
        }

    }

    /**
     * The holder is an inner class, so it uses the adapter's activity and list. ButterKnife.bind
     * fills its fields through FollowAdapter$ViewHolder_ViewBinding.
     */
    @Instrumented
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_layout)
        LinearLayout item_layout;

        @BindView(R.id.item_user_img)
        RoundImageView item_user_img;

        @BindView(R.id.item_user_nickname)
        TextView item_user_nickname;

        @BindView(R.id.item_user_sign)
        TextView item_user_sign;

        @BindView(R.id.single_follow_fl)
        FrameLayout single_follow_fl;

        @BindView(R.id.both_follow_fl)
        FrameLayout both_follow_fl;

        @BindView(R.id.not_follow_fl)
        FrameLayout not_follow_fl;

        @BindView(R.id.item_uid)
        TextView item_uid;

        @BindView(R.id.author_sign)
        RoundImageView author_sign;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.item_layout,
                R.id.not_follow_fl,
                R.id.both_follow_fl,
                R.id.single_follow_fl})
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(View view) {
            // Every click is reported to VdsAgent first and then branches on the view id.
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.item_layout:  //转入个人主页
                    Intent intent = new Intent();
                    intent.setClass(activity, ProfileActivity.class);
                    // The profile screen gets the uid and nickname as CharSequence extras read
                    // from the row's text views, not from the FollowItem.
                    intent.putExtra("uid", item_uid.getText());
                    intent.putExtra("author_name", item_user_nickname.getText());
                    activity.startActivity(intent);
                    break;
                case R.id.not_follow_fl: //未订阅
                    // The not-followed frame sends status 1 at once. Both the mutual and the
                    // one-way frames pass 2, which opens a confirmation dialog instead.
                    clickFollow(1);
                    break;
                case R.id.both_follow_fl: //互相关注
                    clickFollow(2);
                    break;
                case R.id.single_follow_fl: //单向订阅
                    clickFollow(2);
                    break;
                default:
                    break;
            }
        }

        private void clickFollow(int status) {
            // Both branches run only when Gotologin returns true.
            if (MainHttpTask.getInstance().Gotologin(activity)) {
                if (status == 2) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView;
                    if (inflater instanceof LayoutInflater) {
                        dialogView = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_unfollow_layout, null);
                    } else {
                        dialogView = inflater.inflate(R.layout.dialog_unfollow_layout, null);
                    }
                    final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // show() is called first, and the custom content and window settings below are
                    // then applied to the dialog's live window.
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                    // Padding of 45 dp on the left and right keeps the centred dialog away from
                    // the screen edges; top and bottom stay 0.
                    dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45.0F), 0,
                            ImageUtil.dp2px(45.0F), 0);
                    View left = dialogView.findViewById(R.id.left);
                    View right = dialogView.findViewById(R.id.right);
                    // The left button only dismisses. The right button sends status 2 and then
                    // dismisses without waiting for the response.
                    left.setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        dialog.dismiss();
                    });
                    right.setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        follow(2);
                        dialog.dismiss();
                    });
                } else {
                    follow(1);
                }
            }
        }

        private void follow(final int status) {
            // The uid is captured when the request starts, so the response handler can still match
            // the right user if the holder is rebound to another row in the meantime.
            final String toUid = item_uid.getText().toString();
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("status", status);
            params.putExtraParams("to_uid", toUid);
            // The status and target uid are posted to the subscribe-status endpoint, and nothing
            // on screen changes until onResponse runs.
            HttpUtils.getInstance(activity).sendRequestRequestParams(
                    "/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                        @Override
                        public void onErrorResponse(String error) {

                        }

                        @Override
                        public void onResponse(String object) {
                            // Only after a response are the item's status and, if the holder
                            // still shows that user, its buttons switched, and RefreshMine is
                            // posted so other screens can reload.
                            for (FollowItem item : list) {
                                // Every item with this uid is updated. Status 1 (follow) stores 0
                                // and status 2 (unfollow) stores -1, which are the values onHolder
                                // maps to the one-way and not-followed frames.
                                if (item != null && toUid.equals(String.format("%s", item.getTo_uid()))) {
                                    item.setFollowed_status(status == 1 ? 0 : -1);
                                }
                            }
                            if (toUid.equals(item_uid.getText().toString())) {
                                followState(status);
                            }
                            // This event is posted on every response, whatever its content.
                            EventBus.getDefault().post(new RefreshMine());
                        }
                    });
        }

        /**
         * Maps a request status to the buttons. Status 1 shows only the one-way frame, which
         * matches the stored followed_status 0. Any other value, for example 2, shows only the
         * not-followed frame. The mutual frame is never shown from here.
         */
        private void followState(int status) {
            if (status == 1) {  //已订阅
                not_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(not_follow_fl, View.GONE);
                both_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(both_follow_fl, View.GONE);
                single_follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(single_follow_fl, View.VISIBLE);
            } else { //已取消订阅
                not_follow_fl.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(not_follow_fl, View.VISIBLE);
                both_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(both_follow_fl, View.GONE);
                single_follow_fl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(single_follow_fl, View.GONE);
            }
        }
    }
}
