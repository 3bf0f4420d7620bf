/*
 * Renders the combined search results page as one row per result category. Each row shows a title
 * and a count text, a nested RecyclerView filled by a new SearchResultAllItemAdapter, and, for
 * categories other than ACTIVE, a "more" row whose tap posts an OpenSearchResultTab event. Taps
 * inside the nested list come back through a ClickListener. Like and follow send requests and, on
 * success, post EventBus events so that other screens refresh their counts and follow state.
 * Comment, post detail and circle taps open a dialog or an activity. ACTIVE rows stack their items
 * vertically with no side gaps, while the other rows scroll sideways with padded edges.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.OpenSearchResultTab;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.SearchResult;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//搜索全部的列表
@Instrumented
public class SearchResultAllAdapter extends BaseRecAdapter {

    int resultType;
    private FragmentActivity activity;
    /**
     * onHolder reads each row's data from this list by position instead of using the object it is
     * passed.
     */
    private List<SearchResult.LabelBean> list;
    /**
     * Holds only the holder bound most recently, because every bind overwrites it.
     */
    private ViewHolder viewHolder;

    /**
     * Replaced on every bind; each nested list keeps its own adapter through setAdapter.
     */
    private SearchResultAllItemAdapter searchResultAllItemAdapter;
    private MyItemDecoration myItemDecoration;

    public SearchResultAllAdapter(FragmentActivity activity, List<SearchResult.LabelBean> data, int resultType) {
        super(data, activity);
        this.list = data;
        this.resultType = resultType;
        this.activity = activity;
    }

    /**
     * 关注用户，status 为 1
     */
    private void follow(String uid, int pos, String type) {
        // When Gotologin returns false, nothing is sent and no event is posted.
        if (!MainHttpTask.getInstance().Gotologin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("status", 1);
        params.putExtraParams("to_uid", uid);
        params.putExtraParams("active_id_type", type);
        // On success, two events are posted: the follow state for this uid set to 1, and a refresh
        // of the mine screen. Errors are ignored, so the UI keeps its earlier state.
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                //刷新关注状态
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid, 1));
                //发送刷新我的关注
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String response) {
            }
        });
    }

    /**
     * 点赞
     */
    private long elapseTime;

    public void likeOrNot(final String id, final String like, int pos, String type) {
        // Taps that come within Constants.MIN_CLICK_INTERVAL of the last accepted one are dropped.
        // For example, if the interval were 500 ms, a tap 300 ms after the previous one returns
        // here and elapseTime stays unchanged.
        if ((System.currentTimeMillis() - elapseTime) < Constants.MIN_CLICK_INTERVAL) {
            return;
        }
        // Updated before the request is sent, so the interval counts from the tap, not from the
        // response.
        elapseTime = System.currentTimeMillis();

        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("like", like);
        params.putExtraParams("active_id", id);
        params.putExtraParams("active_id_type", type);
        // device_id comes from the stored PUSH_TOKEN preference, or an empty string if none was
        // saved.
        params.putExtraParams("device_id", ShareUitls.getString(activity, "PUSH_TOKEN", ""));
        // On success, the event carries the like value the caller passed, not a value read from
        // the response.
        HttpUtils.getInstance(activity).sendRequestRequestParams("/community/active-like", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                //刷新点赞的数量
                EventBus.getDefault().post(new RefreshCommunityLikeCount(id, like));
            }

            @Override
            public void onErrorResponse(String response) {
            }
        });
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied; onHolder sets new RecyclerView.LayoutParams at the end of every bind.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ViewHolder(!(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.item_search_all, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_search_all, null));
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, Object base, int position) {
        SearchResult.LabelBean labelBean = list.get(position);
        viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(labelBean.getTitle());
        viewHolder.tv_more.setText(labelBean.getCount_text());
        //数据静态绑定
        viewHolder.productType = labelBean.getProductType();
        // getProductType is a String parsed on every bind, so a non-numeric value throws
        // NumberFormatException. ACTIVE rows hide the more row.
        if (ProductType.ACTIVE.typeVal == Integer.parseInt(labelBean.getProductType())) {
            viewHolder.rl_more.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.rl_more, View.GONE);
        } else {
            viewHolder.rl_more.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.rl_more, View.VISIBLE);
        }

        viewHolder.rv_result.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewHolder.rv_result, View.VISIBLE);
        // A new item adapter and listener are built on every bind, so a recycled holder never
        // keeps the previous row's items.
        searchResultAllItemAdapter = new SearchResultAllItemAdapter(activity, labelBean.getList());

        searchResultAllItemAdapter.setClickListener(new SearchResultAllItemAdapter.ClickListener() {
            @Override
            public void onLikeClick(String activeId, String like, int pos, String type) {
                likeOrNot(activeId, like, pos, type);
                // Tracking runs even when likeOrNot drops the tap because of the click interval.
                GIOAPI.track("search_comprehensive_goodguy");
            }

            @Override
            public void onFollowClick(String uid, int pos, String type) {
                follow(uid, pos, type);
                // Tracking runs even when follow returns early because Gotologin returned false.
                GIOAPI.track("search_comprehensive_follow");
            }

            @Override
            public void onPostCommentClick(String activeId, String activeIdType) {
                CommunityCommentInputDialogFragment.newInstance(activeId, activeIdType).showAllowingStateLoss(activity.getSupportFragmentManager(), "CommunityCommentInputDialogFragment");

                // When the host is SearchAllActivity, the search box gives up focus while the
                // comment dialog is shown.
                if (activity instanceof SearchAllActivity) {
                    ((SearchAllActivity) activity).activity_search_keywords.clearFocus();
                }
                GIOAPI.track("search_comprehensive_remarknum");
            }

            @Override
            public void onCommentDetailClick(String activeId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", activeId);
                intent.putExtra("active_id_type", activeIdType);

                activity.startActivity(intent);
            }

            @Override
            public void onCircleClick(String circleId, String activeIdType) {
                Intent intent = new Intent(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", circleId);
                activity.startActivity(intent);
                GIOAPI.track("search_comprehensive_belongcricle");
            }
        });

        //不同样式的Adapter
        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
        // Uses the same ACTIVE test as above: ACTIVE items stack vertically, and all other
        // categories scroll sideways.
        if (ProductType.ACTIVE.typeVal == Integer.parseInt(labelBean.getProductType())) {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
        } else {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }

        viewHolder.rv_result.setLayoutManager(layoutManager);
        // The inner list does not take part in nested scrolling with the outer list.
        viewHolder.rv_result.setNestedScrollingEnabled(false);
        //取消动画效果
        viewHolder.rv_result.getItemAnimator().setChangeDuration(0);
        viewHolder.rv_result.setAdapter(searchResultAllItemAdapter);

        //移除旧的IntemDecoration
        myItemDecoration = new MyItemDecoration(Integer.parseInt(labelBean.getProductType()), labelBean.getList().size());
        if (viewHolder.rv_result.getItemDecorationCount() != 0) {
            viewHolder.rv_result.removeItemDecorationAt(0);
        }
        viewHolder.rv_result.addItemDecoration(myItemDecoration);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // An empty category collapses to zero height, which hides its title and more row while the
        // row keeps its adapter position.
        if (labelBean.getList().size() == 0) {
            params.height = 0;
        }
        viewHolder.itemView.setLayoutParams(params);
    }

    //界面对应数据
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rv_result)
        RecyclerView rv_result;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        private String productType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //打开对应类型的搜索结果
        @OnClick({R.id.rl_more})
        public void OnClick(View view) {
            // Posts the productType saved by the last bind, so the tab that opens matches the row
            // this holder currently shows.
            EventBus.getDefault().post(new OpenSearchResultTab(productType));
        }
    }

    /**
     * For non-ACTIVE rows, gives each item 8dp on both sides and widens the first item's left and
     * the last item's right to 16dp. For example, size 3 gives position 0 16/8, position 1 8/8 and
     * position 2 8/16. With size 1, the first branch wins, so the single item gets 16 left and 8
     * right.
     */
    private static class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int productType;
        private int size;

        public MyItemDecoration(int productType, int size) {
            this.productType = productType;
            this.size = size;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (ProductType.ACTIVE.typeVal != productType) {

                //第一个
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ImageUtil.dp2px(16f);
                    outRect.right = ImageUtil.dp2px(8f);
                } else if (parent.getChildAdapterPosition(view) == size - 1) {
                    outRect.left = ImageUtil.dp2px(8f);
                    outRect.right = ImageUtil.dp2px(16f);
                } else {
                    outRect.left = ImageUtil.dp2px(8f);
                    outRect.right = ImageUtil.dp2px(8f);
                }
            } else {
                // ACTIVE rows get no side offsets, and top and bottom offsets are never set.
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }

    /**
     * Ids follow position, so a row that moves to another position gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
