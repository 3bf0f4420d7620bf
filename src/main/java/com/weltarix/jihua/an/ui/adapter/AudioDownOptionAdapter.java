/*
 * Shows a list of audio chapters to choose for download and keeps the chosen ones in
 * comicDownOptionListChooseDwn. The constructor sorts out chapters already local or downloading
 * into doneList and stores any chapter that ObjectBox lacks. Row clicks and selectAll change the
 * chosen list, then call refreshBtn, which updates the confirm button, the select-all label and
 * the count text. In selectMode, download status is ignored and every chapter can be chosen.
 * Outside selectMode, only chapters with status 0 (not downloaded) or 3 (failed) can be chosen.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioDownOptionAdapter extends BaseListAdapter<AudioChapter> {


    /**
     * Chosen chapters. Membership is tested with List.contains and remove, so AudioChapter
     * equality decides whether a row counts as chosen.
     */
    public List<AudioChapter> comicDownOptionListChooseDwn;
    /**
     * Filled only in the constructor, so later status changes do not reach the counts that
     * refreshBtn and selectAll compare against.
     */
    public List<AudioChapter> doneList;
    /**
     * Set once from chapterList.size(), so it includes chapters that are already downloaded.
     */
    public int totalCount;//总共可以选择下载的话

    List<AudioChapter> chapterList;
    TextView confirmBtn, countText, selectAllBtn;
    /**
     * When true, every chapter is selectable and getOwnView skips the stored status entirely.
     */
    boolean selectMode;

    public AudioDownOptionAdapter(Activity activity, List<AudioChapter> chapterList, TextView countText, TextView confirmBtn,boolean selectmode,TextView selectAllBtn) {
        super(activity, chapterList);
        this.selectMode=selectmode;
        this.selectAllBtn=selectAllBtn;
        this.chapterList = chapterList;
        this.countText = countText;
        this.confirmBtn = confirmBtn;
        totalCount = chapterList.size();
        //已选下载的
        comicDownOptionListChooseDwn = new ArrayList<>();
        //已下载到本地或下载中的
        doneList = new ArrayList<>();
        for (AudioChapter chapter:chapterList) {
            // A chapter with no stored status reads as 0, which means not downloaded.
            int downStatus= ShareUitls.getAudioDownStatus(activity,String.valueOf(chapter.getChapter_id()),0);
            if ((downStatus==1)||(downStatus==2)){
                doneList.add(chapter);
            }
            // Saves the chapter by chapter_id only when ObjectBox has no entry for it yet, so
            // building the adapter again does not add duplicates.
            AudioChapter chapterSave=ObjectBoxUtils.getAudioChapter(chapter.chapter_id);
            if (chapterSave==null){
                ObjectBoxUtils.addData(chapter,AudioChapter.class);
            }
        }
        // Starts with nothing chosen: the confirm button is grey and unclickable, and the count
        // shows 0.
        refreshBtn(0);

    }

    public void refreshBtn(int chooseCount) {
        // A count of zero disables confirm, so an empty choice cannot be submitted.
        if (chooseCount == 0) {
            confirmBtn.setClickable(false);
            confirmBtn.setTextColor(Color.GRAY);
        } else {
            confirmBtn.setTextColor(Color.BLACK);
            confirmBtn.setClickable(true);
        }
        // Example: 10 chapters with 3 in doneList. Outside selectMode, choosing 7 shows the cancel
        // label; in selectMode all 10 must be chosen.
        if ((!selectMode&&(chooseCount== chapterList.size()-doneList.size()))||(selectMode&&(chooseCount==chapterList.size())))//如果选择数==全部数
        {
            selectAllBtn.setText(R.string.cencle_select_all);

        } else {
            selectAllBtn.setText(LanguageUtil.getString(activity,R.string.select_all));
        }
        // Inserts chooseCount into the localized count format string.
        countText.setText(String.format(LanguageUtil.getString(activity, R.string.audiodown_choosecount), chooseCount));
    }

    /**
     * Toggles between choosing everything eligible and choosing nothing. Example outside
     * selectMode with totalCount 10 and 3 done: the first press takes the last branch and picks
     * the 7 chapters with status 0 or 3. The second press finds 3 + 7 == 10 and clears. In
     * selectMode, the first press picks all 10 and the second matches the first branch and clears.
     */
    public void selectAll() {
        if (totalCount == comicDownOptionListChooseDwn.size()) {//选择数==folder的总数，说明需要取消全部
            comicDownOptionListChooseDwn.clear();
            refreshBtn(0);
        } else if ((totalCount) == (doneList.size() + comicDownOptionListChooseDwn.size())) {//选择数+已下载数==folder的总数，说明需要选择全部
            if (selectMode){//如果是选择模式
                comicDownOptionListChooseDwn.clear();
                comicDownOptionListChooseDwn.addAll(chapterList);
                refreshBtn(comicDownOptionListChooseDwn.size());

            }else {
                comicDownOptionListChooseDwn.clear();
                refreshBtn(0);

            }
        } else {//其他情况，选择全部未下载的
            comicDownOptionListChooseDwn.clear();
            if (!selectMode){//如果不是选择模式
                for (AudioChapter chapter : chapterList) {
                    // Status is read again here rather than taken from doneList, so chapters whose
                    // state changed since construction are judged by their current value.
                    int downStatus=ShareUitls.getAudioDownStatus(activity,String.valueOf(chapter.getChapter_id()),0);
                    if ((downStatus==0)||(downStatus==3)){//只选择未下载的。包含下载失败
                        comicDownOptionListChooseDwn.add(chapter);
                    }
                }
            }else {
                comicDownOptionListChooseDwn.addAll(chapterList);
            }
            refreshBtn(comicDownOptionListChooseDwn.size());//刷新按钮状态
        }
        // Redraws every row so highlights match the new chosen list.
        notifyDataSetChanged();
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_comicdownoption;
    }
    @Override
    public View getOwnView(int position, AudioChapter chapter, View convertView, ViewGroup parent) {
        // A holder is bound to the row view on every call; no holder is cached between calls.
        final ViewHolder holder = new ViewHolder(convertView);
        holder.item_comicdownoption_text.setText(chapter.display_label == null ? "" : chapter.display_label + "");
        // Defaults to 1 so that in selectMode each row takes the local-style branch below without
        // reading the status.
        int downStatus=1;
        if (!selectMode){
           downStatus=ShareUitls.getAudioDownStatus(activity, String.valueOf(chapter.getChapter_id()),0);
        }
        // Status 0 or 3 means the row is selectable; any other value falls through to the local or
        // downloading display.
        if ((downStatus==0)||(downStatus==3)) {//未下载到本地,或者下载失败
            holder.item_comicdownoption_downstatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.GONE);
            if (comicDownOptionListChooseDwn.contains(chapter)) {
                holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.maincolor));
                holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_white);

            } else {
                holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.white));
                holder.item_comicdownoption_text.setTextColor(Color.BLACK);
                holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_orange);
            }
            // The vip icon shows only when is_preview is nonzero.
            if (chapter.getIs_preview()==0){
                holder.item_comicdownoption_vip.setVisibility(View.GONE);
            }else {
                holder.item_comicdownoption_vip.setVisibility(View.VISIBLE);
            }
            // Failed downloads keep the status label visible with the fail text, so the user can
            // tell them apart from never-downloaded chapters.
            if (downStatus==3){
                holder.item_comicdownoption_downstatus.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.VISIBLE);
                holder.item_comicdownoption_downstatus.setBackground(MyShape.setMyCustomizeShape(activity, 10, R.color.light_green));
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_downfail));
            }else {
                holder.item_comicdownoption_downstatus.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.GONE);

            }

        } else {
            // Status 2 shows the downloading text; any other value here, including the selectMode
            // default of 1, shows the local text.
            holder.item_comicdownoption_downstatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.VISIBLE);
            holder.item_comicdownoption_text.setBackground(MyShape.setMyshapeMineStroke(activity, 8, 14));
            holder.item_comicdownoption_text.setTextColor(Color.BLACK);
            holder.item_comicdownoption_downstatus.setBackground(MyShape.setMyCustomizeShape(activity, 10, R.color.light_green));
            if (downStatus==2){
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_downing));
            }else {
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_local));
            }

            // Only selectMode highlights chosen rows in this branch, because outside it these rows
            // cannot be chosen.
            if (selectMode){
                if (comicDownOptionListChooseDwn.contains(chapter)) {
                    holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.maincolor));
                    holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                } else {
                    holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.white));
                    holder.item_comicdownoption_text.setTextColor(Color.BLACK);

                }

            }
        }
        holder.item_comicdownoption_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The two analytics hooks bracket the click handling; onClickEventEnd at the end
                // closes this enter call.
                MethodInfo.onClickEventEnter(v, AudioDownOptionAdapter.class);
                VdsAgent.onClick(this, v);
                // In selectMode, a click toggles the chapter whatever its download status.
                if (selectMode){
                    if (!comicDownOptionListChooseDwn.contains(chapter)) {
                        comicDownOptionListChooseDwn.add(chapter);
                        holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape( activity, 8, R.color.maincolor));
                        holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                    } else {
                        comicDownOptionListChooseDwn.remove(chapter);
                        holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.white));
                        holder.item_comicdownoption_text.setTextColor(Color.BLACK);
                    }
                    refreshBtn(comicDownOptionListChooseDwn.size());

                }else {
                    // Status is read at click time, so a row that became local or downloading
                    // ignores clicks even if it was drawn as selectable.
                    int downStatus=ShareUitls.getAudioDownStatus(activity,String.valueOf(chapter.getChapter_id()),0);
                    if ((downStatus==0)||(downStatus==3)) {
                        if (!comicDownOptionListChooseDwn.contains(chapter)) {
                            comicDownOptionListChooseDwn.add(chapter);
                            holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape( activity, 8, R.color.maincolor));
                            holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_white);

                            holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                        } else {
                            comicDownOptionListChooseDwn.remove(chapter);
                            holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.white));
                            holder.item_comicdownoption_text.setTextColor(Color.BLACK);
                            holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_orange);


                        }
                        // The count is refreshed only after an actual toggle; clicks on rows that
                        // cannot be chosen leave the buttons unchanged.
                        refreshBtn(comicDownOptionListChooseDwn.size());
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });


        return convertView;
    }

    /**
     * Holds the three row views; ButterKnife fills them through the generated binding on
     * construction.
     */
    static class ViewHolder {
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.item_comicdownoption_downstatus)
        TextView item_comicdownoption_downstatus;
        @BindView(R.id.item_comicdownoption_vip)
        ImageView item_comicdownoption_vip;
        @BindView(R.id.item_comicdownoption_text)
        TextView item_comicdownoption_text;

    }
}
