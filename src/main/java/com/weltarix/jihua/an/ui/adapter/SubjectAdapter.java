/*
 * Fills each row of a subject list from a SubjectItem and makes the row open the detail screen for
 * that item. onCreateHolder inflates an item_subject row and wraps it in a ViewHolder. onHolder
 * fills that holder for one item: cover, title, description, author, a colored tag line and a
 * click listener chosen by the item's id_type. The activity passed in serves three roles: it is
 * the inflation context, the image-loading context, and the context that starts the detail
 * activities.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.SubjectItem;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

/**
 * 专题列表adapter
 */
@Instrumented
public class SubjectAdapter extends BaseRecAdapter<SubjectItem, SubjectAdapter.ViewHolder> {

    /**
     * Kept here as well as being passed to the base class, so the image loader and the anonymous
     * click listeners below can reach the activity and the items directly.
     */
    public Activity activity;
    public List<SubjectItem> list;

    public SubjectAdapter(List<SubjectItem> list, Activity activity) {
        super(list, activity);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // No parent is passed, so the layout_ attributes on the root of item_subject are not
        // resolved against a parent when the row is inflated.
        View v = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_subject, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_subject, null);
        return new ViewHolder(v);
    }

    @Override
    public void onHolder(ViewHolder holder, final SubjectItem item, final int position) {
        // A null item returns before anything is set, so a reused holder keeps whatever the
        // previous bind put into it.
        if (item == null)
            return;
        MyGlide.GlideImage(activity, item.getCover(), holder.item_subject_img);
        holder.item_subject_title.setText(item.getName());
        holder.item_subject_content.setText(item.getDescription());
        holder.item_subject_author.setText(item.getAuthor());
        // Builds one HTML string so that all tags share a single TextView. Each tag gets two &nbsp
        // entities and a font tag in its own color. For example, color "#ff0000" and tab "new"
        // give "&nbsp&nbsp<font color='#ff0000'>new</font>". An empty tag list leaves the tag view
        // blank.
        String tagHtml = "";
        // item.tag is read without a null check, so each item must carry a tag list, even an empty
        // one.
        for (BaseTag baseTag : item.tag) {
            tagHtml += "&nbsp&nbsp<font color='" + baseTag.getColor() + "'>" + baseTag.getTab()
                    + "</font>";
        }
        // Html.fromHtml turns the entities into spaces and each font tag into a colored span.
        // Every tag then shows in its own color, two spaces after the one before.
        holder.item_subject_tag.setText(Html.fromHtml(tagHtml));
        // The destination depends on id_type, and each activity gets its own extra key (book_id,
        // comic_id or audio_id) holding item.getId(). Any other type clears the listener here.
        if ("book".equals(item.getId_type())) {
            // A fresh listener is set on every bind, replacing the one left from the row's
            // previous item. item is final so the anonymous listener can capture it.
            holder.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    // The MethodInfo and VdsAgent calls bracket the click for the agent hooks.
                    // onClickEventEnd comes after startActivity, so it is not reached if
                    // startActivity throws.
                    MethodInfo.onClickEventEnter(v, SubjectAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", item.getId());
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else if ("comic".equals(item.getId_type())) {
            holder.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SubjectAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", item.getId());
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else if ("audio".equals(item.getId_type())) {
            holder.item_subject_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SubjectAdapter.class);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", item.getId());
                    activity.startActivity(intent);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            // Without this, a reused row showing an unknown type would still open the screen of
            // the item it showed before.
            holder.item_subject_layout.setOnClickListener(null);
        }
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     * ButterKnife.bind fills them once super has received the view.
     */
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_subject_img)
        RoundImageView item_subject_img;
        @BindView(R.id.item_subject_title)
        TextView item_subject_title;
        @BindView(R.id.item_subject_content)
        TextView item_subject_content;
        @BindView(R.id.item_subject_author)
        TextView item_subject_author;
        @BindView(R.id.item_subject_tag)
        TextView item_subject_tag;
        @BindView(R.id.item_subject_layout)
        LinearLayout item_subject_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
