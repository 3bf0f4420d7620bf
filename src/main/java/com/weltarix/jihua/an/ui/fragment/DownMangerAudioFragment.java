/*
 * Lists downloaded audio books read from ObjectBox and keeps their chapter and download counts
 * current from main-thread bus events. initView reads the stored list once and either shows it
 * through DownMangerAudioAdapter or reveals the empty-result view. refreshProcess then updates a
 * matching entry in that same list, or starts the list when it is empty. initData and initInfo are
 * empty, so no request is made.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.ui.adapter.DownMangerAudioAdapter;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownMangerAudioFragment extends BaseFragment {

    @BindView(R.id.fragment_Bookshelf_go_shelf)
    Button mFragmentBookshelfGoShelf;
    @BindView(R.id.mFragmentBookshelfNoresult)
    LinearLayout mFragmentBookshelfNoresult;
    @BindView(R.id.mActivityDownmangerList)
    ListView mActivityDownmangerList;
    /**
     * Set to true when the view is built; nothing in this class sets it back.
     */
    public static boolean DownMangerAudioFragment;
    DownMangerAudioAdapter adapter;
    List<AudioBook> audioBooks;
    @Override
    public int initContentView() {
        eventBusRegistered = true;//表明使用了eventBus
        return R.layout.fragment_downmanger;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        DownMangerAudioFragment = true;
        //添加顶部占位按钮
        View head_LinearLayout= LayoutInflater.from(activity).inflate(R.layout.item_list_head, null);
        // Passing false for isSelectable keeps taps on the spacer header from counting as item
        // clicks.
        mActivityDownmangerList.addHeaderView(head_LinearLayout,null, false);
        mActivityDownmangerList.setHeaderDividersEnabled(true);
        audioBooks = ObjectBoxUtils.getYetDownAudioList();
        if (!audioBooks.isEmpty()){
            adapter = new DownMangerAudioAdapter(activity, audioBooks, mFragmentBookshelfNoresult);
            mActivityDownmangerList.setAdapter(adapter);
        }else mFragmentBookshelfNoresult.setVisibility(View.VISIBLE);


    }

    @Override
    public void initInfo(String s) {

    }
    /**
     * The first entry with the same audio id takes the event's chapter and download values, and
     * the list redraws. A non-empty list with no match drops the event. An empty list takes the
     * event object as its first entry and gets a new adapter, which also covers initView having
     * created none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProcess(AudioBook eventBean) {
        if (!audioBooks.isEmpty()){
            for (AudioBook bean:audioBooks) {
                if (bean.getAudio_id() == eventBean.getAudio_id()){
                    bean.setCurrent_chapter_id(eventBean.getCurrent_chapter_id());
                    bean.setCurrent_chapter_displayOrder(eventBean.getCurrent_chapter_displayOrder());
                    bean.setDown_chapters(eventBean.getDown_chapters());
                    bean.setTotal_chapter(eventBean.getTotal_chapter());
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }else {
            audioBooks.add(eventBean);
            adapter = new DownMangerAudioAdapter(activity, audioBooks, mFragmentBookshelfNoresult);
            mActivityDownmangerList.setAdapter(adapter);
        }

    }

}
