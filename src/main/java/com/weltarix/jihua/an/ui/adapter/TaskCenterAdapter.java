/*
 * Shows task-center tasks in a ListView that is split into two sections, each headed by a title on
 * its first row. getView reuses or inflates an item_list_taskcenter row. It shows the header block
 * only at position 0 and at secondHeaderPosition. It then fills the label, award and description,
 * and sets a status view whose text and background follow the task state. No holder is kept, so
 * every child view is found again with findViewById on each call.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.TaskCenter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.List;

/**
 * 任务中心当中的每个item，一个包含小标题和描述等信息的listview
 */
@Instrumented
public class TaskCenterAdapter extends BaseAdapter {
    private List<TaskCenter.TaskCenter2.Taskcenter> taskCenter2s;
    /**
     * Index of the first row of the second section. If the value is 0, negative, or not below the
     * list size, the second title never shows.
     */
    int secondHeaderPosition;
    String firstSectionTitle;
    String secondSectionTitle;
    Activity activity;

    public TaskCenterAdapter(List<TaskCenter.TaskCenter2.Taskcenter> taskCenter2, Activity activity, int secondHeaderPosition, String firstSectionTitle, String secondSectionTitle) {
        this.taskCenter2s = taskCenter2;
        this.secondHeaderPosition = secondHeaderPosition;
        this.firstSectionTitle = firstSectionTitle;
        this.secondSectionTitle = secondSectionTitle;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is stored as given, not copied, and must not be null. getCount and getItem read
        // it directly, so changes made by the caller appear after the adapter is notified.
        return taskCenter2s.size();
    }

    @Override
    public TaskCenter.TaskCenter2.Taskcenter getItem(int position) {
        return taskCenter2s.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever rows before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its earlier state, so each view changed below is set in every
        // branch. This covers header visibility and status text and background, so a row never
        // shows a value left from another position.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (!(inflater instanceof LayoutInflater)) {
                convertView = inflater.inflate(R.layout.item_list_taskcenter, null);
            } else {
                convertView = XMLParseInstrumentation.inflate(inflater, R.layout.item_list_taskcenter, null);
            }
        }

        TaskCenter.TaskCenter2.Taskcenter taskcenter = getItem(position);

        // 任务中心每个item，每组的第一个是带有小标题的
        LinearLayout listview_taskcenter_tasktype_layout = (LinearLayout) convertView.findViewById(R.id.listview_taskcenter_tasktype_layout);
        TextView listview_taskcenter_tasktype = (TextView) convertView.findViewById(R.id.listview_taskcenter_tasktype);
        // For example, with secondHeaderPosition 3, row 0 shows firstSectionTitle, row 3 shows
        // secondSectionTitle, and rows 1, 2, 4 and onward hide the header block.
        if (position == 0 || position == secondHeaderPosition) {
            if (position == 0) {
                listview_taskcenter_tasktype.setText(firstSectionTitle);
            } else {
                listview_taskcenter_tasktype.setText(secondSectionTitle);
            }
            listview_taskcenter_tasktype_layout.setVisibility(View.VISIBLE);
            // VdsAgent is told of every visibility change, with the same value that was just set
            // on the view.
            VdsAgent.onSetViewVisibility(listview_taskcenter_tasktype_layout, View.VISIBLE);
        } else {
            listview_taskcenter_tasktype_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listview_taskcenter_tasktype_layout, View.GONE);
        }

        TextView listview_taskcenter_task_labe = (TextView) convertView.findViewById(R.id.listview_taskcenter_task_labe);

        View shuxian = convertView.findViewById(R.id.shuxian);
        TextView listview_taskcenter_award = (TextView) convertView.findViewById(R.id.listview_taskcenter_award);

        TextView listview_taskcenter_task_desc = (TextView) convertView.findViewById(R.id.listview_taskcenter_task_desc);
        TextView listview_taskcenter_status = (TextView) convertView.findViewById(R.id.listview_taskcenter_status);

        //设置数据
        listview_taskcenter_task_labe.setText(taskcenter.getTask_label());
        listview_taskcenter_award.setText(taskcenter.getTask_award());
        listview_taskcenter_task_desc.setText(taskcenter.getTask_desc());
        // 设置每一个item列表上的竖线样式
        shuxian.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10.0F), ContextCompat.getColor(activity, R.color.maincolor)));
        // 任务状态为0表示还没有完成，显示去完成
        if (taskcenter.getTask_state() == 0) {
            listview_taskcenter_status.setText(LanguageUtil.getString(activity, R.string.taskcenter_gocomplete));
            listview_taskcenter_status.setBackground(MyShape.setMyshapeMineStroke(activity, 20, 6));
        }
        // 其他状态显示已完成
        else {
            listview_taskcenter_status.setText(LanguageUtil.getString(activity, R.string.taskcenter_yetcomplete));
            listview_taskcenter_status.setBackground(MyShape.setMyshapeMineStroke(activity, 20, 20));
        }

        return convertView;
    }
}
