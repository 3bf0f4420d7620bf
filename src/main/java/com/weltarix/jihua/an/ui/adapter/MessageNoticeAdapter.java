/*
 * Binds each MineModel notice into a row of the message centre, filling the title, content and
 * date. Each row's click action is decided when the row is bound: a notice counts as actionable
 * only when its action is all digits and its action_content is non-empty. Only such notices show
 * the "more" marker, and only they pass a tap on to PublicIntent.intentMessageTo.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.MineModel;
import com.weltarix.jihua.an.model.PublicIntent;

import java.util.List;

/**
 * System notices of the message centre: title, text and date. A notice with an action opens its
 * target through PublicIntent.intentMessageTo.
 */
public class MessageNoticeAdapter extends BaseRecAdapter<MineModel, MessageNoticeAdapter.ViewHolder> {

    public MessageNoticeAdapter(List<MineModel> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_message_notice));
    }

    @Override
    public void onHolder(ViewHolder holder, final MineModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        holder.date.setText(item.date);
        // For example, action "3" with content "x" qualifies, while "3a", an empty action, or an
        // empty action_content does not. The empty check comes first because an empty string
        // counts as digits-only.
        final boolean hasAction = !TextUtils.isEmpty(item.action) && TextUtils.isDigitsOnly(item.action)
                && !TextUtils.isEmpty(item.action_content);
        holder.more.setVisibility(hasAction ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a reused holder always acts on the item it
        // currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // intentMessageTo parses action as a number.
                if (hasAction) {
                    PublicIntent.intentMessageTo(activity, item);
                }
            }
        });
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_message_notice_layout)
        LinearLayout layout;
        @BindView(R.id.item_message_notice_title)
        TextView title;
        @BindView(R.id.item_message_notice_content)
        TextView content;
        @BindView(R.id.item_message_notice_date)
        TextView date;
        @BindView(R.id.item_message_notice_more)
        TextView more;

        ViewHolder(View view) {
            super(view);
        }
    }
}
