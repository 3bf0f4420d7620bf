/*
 * Lists a comic's chapters as selectable rows on a download screen and keeps a selection list in
 * step with three outside views: a selected-count label, a download button and a select-all
 * button. The constructor puts chapters whose stored download status is 1 or 2 into doneList and
 * stores any chapter not yet found locally. getOwnView colours each row from its status and the
 * selection. Row clicks and selectAll change comicDownOptionListChooseDwn and then call
 * refreshBtn, so the outside views follow the selection size. When selectAllMode is true, chapter
 * status is ignored and every chapter can be chosen.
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
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

public class ComicDownOptionAdapter extends BaseListAdapter<ComicChapter> {
    /**
     * Chapters currently chosen. Lookups use contains and remove, so matching depends on
     * ComicChapter's equals.
     */
    public List<ComicChapter> comicDownOptionListChooseDwn;
    /**
     * Chapter count taken once in the constructor. selectAll compares against it, not against the
     * list's current size.
     */
    public int totalCount = 0;
    /**
     * Filled only in the constructor, so it reflects statuses as they were at that moment.
     */
    public List<ComicChapter> doneList;//已下载的列表
    List<ComicChapter> chapters;
    TextView countText;
    TextView downBtn, selectAllBtn;
    boolean selectAllMode;//全选

    public ComicDownOptionAdapter(final Activity context, List<ComicChapter> list,
                                  TextView countText,
                                  TextView downBtn, boolean selectAll, TextView btn_selectAll) {
        super(context, list);
        selectAllMode = selectAll;
        selectAllBtn = btn_selectAll;
        this.chapters = list;
        this.countText = countText;
        this.downBtn = downBtn;
        totalCount = list.size();
        comicDownOptionListChooseDwn = new ArrayList<>();
        doneList = new ArrayList<>();
        // Each chapter is checked once here: a status of 1 or 2 puts it in doneList, and a chapter
        // whose id ObjectBoxUtils cannot find is added to that store.
        for (ComicChapter chapter : list) {


            int status = ShareUitls.getComicDownStatus(context, String.valueOf(chapter.getChapter_id()), 0);

            if (status == 1 || status == 2) {
                //0未下载，1已下载，2正在下载
                doneList.add(chapter);//已下载的不能选择
            }
            //本地没有该章节时保存
            ComicChapter comicChapter = ObjectBoxUtils.getComicChapter(chapter.chapter_id);
            if (comicChapter == null) {
                ObjectBoxUtils.addData(chapter, ComicChapter.class);
            }
        }

        // Starts with nothing selected, so the download button begins grey and unclickable.
        refreshBtn(0);
    }

    /**
     * 刷新按钮显示
     */
    public void refreshBtn(int selectCount) {
        if (selectCount == 0) {
            //没有选中章节，下载按钮不可点击
            downBtn.setClickable(false);
            downBtn.setTextColor(Color.GRAY);

        } else {
            downBtn.setTextColor(Color.BLACK);
            downBtn.setClickable(true);
        }
        // The select-all button shows the cancel label once every selectable chapter is chosen.
        // Without selectAllMode that number is chapters minus doneList, so 10 chapters with 3 done
        // need 7 chosen; with selectAllMode all 10 must be chosen.
        if ((!selectAllMode && selectCount == chapters.size() - doneList.size())
                || (selectAllMode && selectCount == chapters.size())) {
            selectAllBtn.setText(R.string.cencle_select_all);
        } else {
            selectAllBtn.setText(LanguageUtil.getString(activity, R.string.select_all));
        }
        ///选中多少章
        countText.setText(String.format(LanguageUtil.getString(activity, R.string.comicdown_choosecount), selectCount));
    }

    /**
     * 全选
     */
    public void selectAll() {

        // The first branch means everything is already chosen, so the button clears the selection.
        // Example: with 10 chapters, 3 done and 7 chosen, this test fails (7 != 10) but the next
        // passes (3 + 7 == 10). Outside selectAllMode that clears the selection, which matches the
        // cancel label refreshBtn showed.
        if (totalCount == comicDownOptionListChooseDwn.size()) {
            comicDownOptionListChooseDwn.clear();
            //清空选择
            refreshBtn(0);

        } else {
            if (totalCount == (doneList.size() + comicDownOptionListChooseDwn.size())) {
                if (selectAllMode) {
                    //全选模式，全部章节加入选择
                    comicDownOptionListChooseDwn.clear();
                    comicDownOptionListChooseDwn.addAll(chapters);
                    refreshBtn(comicDownOptionListChooseDwn.size());
                } else {
                    //全选，并且 全部已下载，则清空选择数据
                    comicDownOptionListChooseDwn.clear();
                    refreshBtn(0);
                }
            } else {
                // The selection is rebuilt from scratch here. Outside selectAllMode each status is
                // read again, so a chapter whose status is now 0 or 3 is picked even if it sat in
                // doneList.
                comicDownOptionListChooseDwn.clear();
                if (!selectAllMode) {
                    //全选，不含已下载
                    for (ComicChapter chapter : chapters) {
                        int status = ShareUitls.getComicDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
                        if (status == 0 || status == 3) {//未下，或者下载失败
                            comicDownOptionListChooseDwn.add(chapter);
                        }
                    }
                } else {
                    //全选
                    comicDownOptionListChooseDwn.addAll(chapters);
                }

                refreshBtn(comicDownOptionListChooseDwn.size());
            }
        }

        // Redraws every row so its colours match the new selection.
        notifyDataSetChanged();

    }

    @Override
    public View getOwnView(final int position, final ComicChapter chapter, View convertView, ViewGroup parent) {
        // Binds the row's views anew on each call; no holder is kept on convertView.
        final ViewHolder holder = new ViewHolder(convertView);
        // A null display_label shows as empty text.
        holder.item_comicdownoption_text.setText((chapter.display_label != null ? chapter.display_label : "") + "");
        // Defaults to 1 because selectAllMode skips reading the stored status; every row then
        // takes the second branch below, with the local badge and the selection colours.
        int status = 1;
        if (!selectAllMode) {
            status = ShareUitls.getComicDownStatus(activity, String.valueOf(chapter.chapter_id), 0);
        }
        // Selectable row: a chosen chapter gets the main colour with white text and a white lock,
        // and any other gets a white background with black text and an orange lock.
        if (status == 0 || status == 3) {
//0 未下载，1已下载，2正在下载，3失败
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
            // is_preview of 0 hides the lock icon; any other value shows it.
            if (chapter.is_preview == 0) {
                holder.item_comicdownoption_vip.setVisibility(View.GONE);
            } else {
                holder.item_comicdownoption_vip.setVisibility(View.VISIBLE);
            }
            // Among selectable rows, only status 3 shows a badge, and it carries the
            // download-failed text.
            if (status == 3) {
                holder.item_comicdownoption_downstatus.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.VISIBLE);
                holder.item_comicdownoption_downstatus.setBackground(MyShape.setMyCustomizeShape(activity, 10, R.color.light_green));
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_downfail));

            } else {
                holder.item_comicdownoption_downstatus.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.GONE);
            }
        } else {
            // Any status other than 0 or 3 gets a stroked background and a badge. The badge reads
            // downloading for status 2 and local for anything else.
            holder.item_comicdownoption_text.setBackground(MyShape.setMyshapeMineStroke(activity, 8, 14));
            holder.item_comicdownoption_text.setTextColor(Color.BLACK);
            holder.item_comicdownoption_downstatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.item_comicdownoption_downstatus, View.VISIBLE);
            holder.item_comicdownoption_downstatus.setBackground(MyShape.setMyCustomizeShape(activity, 10, R.color.light_green));
            if (status == 2) {
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_downing));
            } else {
                holder.item_comicdownoption_downstatus.setText(LanguageUtil.getString(activity, R.string.comicdown_local));

            }

            // Only in selectAllMode can these rows still be chosen, so only then does the
            // selection colour replace the stroke.
            if (selectAllMode) {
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
                MethodInfo.onClickEventEnter(v, ComicDownOptionAdapter.class);
                VdsAgent.onClick(this, v);

                // The listener captures this row's chapter and holder. A tap toggles that chapter
                // and restyles the row directly, without notifyDataSetChanged.
                if (selectAllMode) {
                    //全选模式，直接点击选中，不判断免费或者vip
                    if (!comicDownOptionListChooseDwn.contains(chapter)) {
                        comicDownOptionListChooseDwn.add(chapter);
                        holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.maincolor));
                        holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                    } else {
                        comicDownOptionListChooseDwn.remove(chapter);
                        holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.white));
                        holder.item_comicdownoption_text.setTextColor(Color.BLACK);
                    }
                    refreshBtn(comicDownOptionListChooseDwn.size());

                } else {
                    // Status is read again at tap time. A tap on a chapter with status 1 or 2
                    // changes nothing and does not call refreshBtn.
                    int status = ShareUitls.getComicDownStatus(activity, String.valueOf(chapter.chapter_id), 0);
                    if (status == 0 || status == 3) {

                        if (!comicDownOptionListChooseDwn.contains(chapter)) {
                            comicDownOptionListChooseDwn.add(chapter);
                            holder.item_comicdownoption_text.setBackground(MyShape.setMyCustomizeShape(activity, 8, R.color.maincolor));
                            holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_white);
                            holder.item_comicdownoption_text.setTextColor(Color.WHITE);
                        } else {
                            comicDownOptionListChooseDwn.remove(chapter);
                            holder.item_comicdownoption_text.setBackground(MyShape.setMyshapeMineStroke(activity, 8, 8));
                            holder.item_comicdownoption_text.setTextColor(Color.BLACK);
                            holder.item_comicdownoption_vip.setImageResource(R.mipmap.lock_orange);
                        }

                        refreshBtn(comicDownOptionListChooseDwn.size());

                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_comicdownoption;
    }

    static
    class ViewHolder {
        /**
         * ButterKnife.bind fills these fields through
         * ComicDownOptionAdapter$ViewHolder_ViewBinding, so the row view must contain all three
         * ids or binding throws.
         */
        @BindView(R.id.item_comicdownoption_downstatus)
        TextView item_comicdownoption_downstatus;
        @BindView(R.id.item_comicdownoption_vip)
        ImageView item_comicdownoption_vip;
        @BindView(R.id.item_comicdownoption_text)
        TextView item_comicdownoption_text;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
