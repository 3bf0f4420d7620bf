package com.weltarix.jihua.an.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.ui.adapter.DownMangerAdapter;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Novel download list: every stored download option (Downoption), grouped by book. The first row
 * of each book carries the book header (showHead); deleting it removes the whole book's entries.
 * Options being downloaded by DownDialog are followed through EventBus.
 */
public class DownMangerBookFragment extends BaseFragment {

    @BindView(R.id.fragment_Bookshelf_go_shelf)
    Button mFragmentBookshelfGoShelf;
    @BindView(R.id.mFragmentBookshelfNoresult)
    LinearLayout mFragmentBookshelfNoresult;
    @BindView(R.id.mActivityDownmangerList)
    ListView mActivityDownmangerList;

    /**
     * The adapter holds this same list and removes deleted books from it in place.
     */
    List<Downoption> downoptions = new ArrayList<>();
    DownMangerAdapter adapter;

    @Override
    public int initContentView() {
        eventBusRegistered = true;
        return R.layout.fragment_downmanger;
    }

    @Override
    public void initView() {
        View head = LayoutInflater.from(activity).inflate(R.layout.item_list_head, null);
        // The header is not selectable and takes list position 0.
        mActivityDownmangerList.addHeaderView(head, null, false);
        mActivityDownmangerList.setHeaderDividersEnabled(true);
        List<Downoption> stored = ObjectBoxUtils.getAllData(Downoption.class);
        downoptions.clear();
        downoptions.addAll(groupByBook(stored));
        adapter = new DownMangerAdapter(downoptions, activity, mFragmentBookshelfNoresult);
        mActivityDownmangerList.setAdapter(adapter);
        showEmpty(downoptions.isEmpty());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Keeps the stored order of books and of the options within a book, and marks the first
     * option of each book with showHead.
     */
    private List<Downoption> groupByBook(List<Downoption> options) {
        Map<Long, List<Downoption>> byBook = new LinkedHashMap<>();
        for (Downoption option : options) {
            List<Downoption> group = byBook.get(option.book_id);
            if (group == null) {
                group = new ArrayList<>();
                byBook.put(option.book_id, group);
            }
            group.add(option);
        }
        List<Downoption> result = new ArrayList<>();
        for (List<Downoption> group : byBook.values()) {
            for (int i = 0; i < group.size(); i++) {
                group.get(i).showHead = i == 0;
            }
            result.addAll(group);
        }
        return result;
    }

    private void showEmpty(boolean empty) {
        mFragmentBookshelfNoresult.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * DownDialog posts an option when it starts and when its chapters are stored; the row of the
     * same option (by file_name) is updated, a new one is added to its book's group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProcess(Downoption eventBean) {
        if (adapter == null) {
            return;
        }
        boolean found = false;
        for (int i = 0; i < downoptions.size(); i++) {
            Downoption option = downoptions.get(i);
            if (option.file_name != null && option.file_name.equals(eventBean.file_name)) {
                eventBean.showHead = option.showHead;
                downoptions.set(i, eventBean);
                found = true;
                break;
            }
        }
        if (!found) {
            List<Downoption> all = new ArrayList<>(downoptions);
            all.add(eventBean);
            downoptions.clear();
            downoptions.addAll(groupByBook(all));
        }
        adapter.notifyDataSetChanged();
        showEmpty(downoptions.isEmpty());
    }
}
