package com.weltarix.jihua.an.ui.view.banner_view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltarix.jihua.an.ui.view.banner_view.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of BannerView. With looping on and more than one item the page count is very
 * large and page n shows item n % size; subclasses only build the view of one item.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * Taps on a card: the card itself, its avatar and its follow button.
     */
    public interface OnClickItemListener {
        void onClickItem(BannerBean model);

        void onClickAvatar(BannerBean model);

        void onClickFollow(BannerBean model);
    }

    /**
     * Page count while looping; large enough that auto-advance never reaches the end.
     */
    private static final int LOOP_COUNT = Integer.MAX_VALUE / 2;

    protected final ViewPager mViewPager;
    protected final List<BannerBean> mDatas = new ArrayList<>();
    protected OnClickItemListener mOnClickItemListener;
    private boolean mCanLoop;
    private boolean mViewHolderChange;

    public BasePagerAdapter(ViewPager viewPager, List<BannerBean> datas) {
        mViewPager = viewPager;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * Builds the view of one item; it is added to the container by the adapter.
     */
    protected abstract View createItemView(ViewGroup container, int realPosition, BannerBean bean);

    /**
     * Replaces the items; null clears them.
     */
    public void setNewData(List<BannerBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        notifyDataSetChanged();
    }

    /**
     * When set, every page is rebuilt on the next data change, so changed items (such as a
     * follow state) show at once.
     */
    public void setViewHolderChange(boolean viewHolderChange) {
        mViewHolderChange = viewHolderChange;
    }

    @Override
    public int getCount() {
        if (mDatas.isEmpty()) {
            return 0;
        }
        return mCanLoop && mDatas.size() > 1 ? LOOP_COUNT : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = position % mDatas.size();
        View view = createItemView(container, realPosition, mDatas.get(realPosition));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return mViewHolderChange ? POSITION_NONE : super.getItemPosition(object);
    }
}
