/*
 * Lets the user pick a community circle from a paged list fetched from "/community/circle",
 * optionally filtered by a typed keyword. The choice is reported as an EventBus SelectCircleEvent,
 * and then the screen closes. initData requests the unfiltered list, while gotoSearch sends a
 * keyword request with its own response handler that also switches between the no-result and
 * no-circle views. Both response paths merge results into the single list that backs
 * circleAdapter: page 1 replaces its contents and later pages append. The lifecycle overrides
 * surround each super call with ActivityInfo trace calls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.SelectCircleEvent;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.model.CircleResultItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CircleAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class CommunityCircleSelectActivity extends BaseActivity implements CircleAdapter.CircleItemClickListener {

  @BindView(R.id.public_recycleview)
  SCRecyclerView publicRecycleview;
  @BindView(R.id.fragment_option_noresult)
  LinearLayout fragment_option_noresult;
  @BindView(R.id.iv_no_result_bg)
  ImageView iv_no_result_bg;
  @BindView(R.id.fragment_option_noresult_text)
  TextView fragment_option_noresult_text;
  @BindView(R.id.ll_no_circle)
  public LinearLayout ll_no_circle;
  @BindView(R.id.activity_search_delete)
  public ImageView activity_search_delete;
  @BindView(R.id.activity_serach_serach_layout)
  public LinearLayout activity_serach_serach_layout;
  @BindView(R.id.activity_search_keywords)
  public EditText activity_search_keywords;
  private CircleAdapter circleAdapter;
  /**
   * Created once in initView and changed only in place, because circleAdapter was built over this
   * same instance and only sees changes made to it.
   */
  public List<CircleItem> list;
  /**
   * Set only when a circle item is tapped. A tap on ll_no_circle records a different tracking
   * event depending on whether it holds a value.
   */
  private String mCircleId;
  /**
   * Null or empty means no filter is active. It also decides the flag carried in the
   * SelectCircleEvent of an item tap.
   */
  private String mKeyword;

  @Override
  public int initContentView() {
    showTitle = true;
    titleResId = R.string.community_select_circle;
    return R.layout.activity_community_circle_select;
  }

  @Override
  public void initData() {
    ReaderParams readerParams = new ReaderParams(context);
    // The keyword is sent only when present, so a request made after the search is cleared returns
    // the unfiltered list.
    if (!TextUtils.isEmpty(mKeyword)) {
      readerParams.putExtraParams("keyword", mKeyword);
    }
    readerParams.putExtraParams("page_num", pageNum + "");
    String paramsJson = readerParams.generateParamsJson();
    httpUtils = HttpUtils.getInstance(context);
    httpUtils.sendRequestRequestParams("/community/circle", paramsJson, false,
            responseListener);

    // The no-circle option is shown again whenever the unfiltered list is requested.
    ll_no_circle.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(ll_no_circle, View.VISIBLE);
  }

  @Override
  public void initInfo(String data) {
    // When gson is a Gson instance, parsing goes through GsonInstrumentation. Otherwise gson's own
    // fromJson is used. Either way the result is a CircleResultItem.
    CircleResultItem circleResultItem = (CircleResultItem) (!(gson instanceof Gson)
            ? gson.fromJson(data, CircleResultItem.class)
            : GsonInstrumentation.fromJson(gson, data, CircleResultItem.class));

    List<CircleItem> childrens = new ArrayList<>();
    if (null != circleResultItem) {
      childrens = circleResultItem.getList();
      // Worked example: with total_page 3, a page 2 response holding 10 circles is appended. A
      // page 4 response is ignored. A page 1 response with no circles empties the list so stale
      // results disappear. A null result leaves the list unchanged.
      if (pageNum <= circleResultItem.total_page && circleResultItem.list.size() != 0) {
        if (pageNum == 1) {
          list.clear();
        }
        list.addAll(childrens);
        circleAdapter.notifyDataSetChanged();
      } else if (pageNum == 1 && circleResultItem.list.size() == 0) {
        list.clear();
        circleAdapter.notifyDataSetChanged();
      }
    }

    // Unlike the search handler, this path always hides the no-result view, even when the list
    // ended up empty.
    fragment_option_noresult.setVisibility(View.GONE);
    VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
  }

  @Override
  public void initView() {
    setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
    publicRecycleview.setPullRefreshEnabled(true);
    publicRecycleview.setLoadingMoreEnabled(true);
    
    // The list and adapter must exist before either response handler runs, since both write into
    // them.
    list = new ArrayList<>();
    circleAdapter = new CircleAdapter(list,context);
    circleAdapter.setCircleItemClickListener(this);
    publicRecycleview.setAdapter(circleAdapter);

    activity_search_keywords.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon is visible only while the box holds text, so it can never clear an
        // already empty box.
        if (s.length() == 0) {
          activity_search_delete.setVisibility(View.GONE);
        } else {
          activity_search_delete.setVisibility(View.VISIBLE);
        }

      }
    });
    // Drops focus at setup, so the focus listener below records its event only when the user moves
    // into the box.
    activity_search_keywords.clearFocus();
    activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 按下搜索键时从第一页开始搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keyword = activity_search_keywords.getText().toString() + "";
          // A blank entry such as "   " becomes "" and counts as no keyword. Any other text is
          // kept as typed, including its surrounding spaces.
          if (TextUtils.isEmpty(keyword.trim())) {
            if (Pattern.matches("\\s*", keyword)) {
              mKeyword = "";
            } else {
              mKeyword = keyword;
            }
          } else {
            mKeyword = keyword;
          }
          // The search restarts at page 1. gotoSearch returns early for an empty keyword, so an
          // empty search reloads the unfiltered list through initData instead.
          pageNum = 1;
          if (TextUtils.isEmpty(mKeyword)) {
            initData();
          }
          gotoSearch(mKeyword);
          // Returning true consumes the search action, so the keyboard does not also treat it as a
          // plain enter key.
          return true;
        }
        return false;
      }
    });
    activity_search_keywords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @com.growingio.android.sdk.instrumentation.Instrumented
      public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        // Only gaining focus is tracked. Losing focus does nothing.
        if (hasFocus) {
          GIOAPI.track("send_search_click");
        }
      }
    });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // A touch outside the search box hides the keyboard, and the touch is still passed to super so
    // the touched view reacts normally.
    List<View> excludeViews = new ArrayList<>();
    excludeViews.add(activity_search_keywords);
    UIHelper.hideInputWhenTouchOtherView(this, ev, excludeViews);
    return super.dispatchTouchEvent(ev);
  }

  public void gotoSearch(String keyword) {
    // An empty keyword sends nothing and leaves every view as it was. The editor-action handler
    // relies on this for its reload case.
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    readerParams = new ReaderParams(this);
    if (!TextUtils.isEmpty(keyword)) {
      readerParams.putExtraParams("keyword", keyword);
    }
    readerParams.putExtraParams("page_num", pageNum);
    httpUtils = HttpUtils.getInstance(context);
    // This request has its own listener, so its results bypass initInfo and also update the
    // empty-state views.
    httpUtils.sendRequestRequestParams("/community/circle", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
      @Override
      public void onResponse(String data) {
        CircleResultItem circleResultItem = (CircleResultItem) (!(gson instanceof Gson)
                ? gson.fromJson(data, CircleResultItem.class)
                : GsonInstrumentation.fromJson(gson, data, CircleResultItem.class));

        List<CircleItem> childrens = new ArrayList<>();
        if (null != circleResultItem) {
          childrens = circleResultItem.getList();
          if (pageNum <= circleResultItem.total_page && circleResultItem.list.size() != 0) {
            if (pageNum == 1) {
              list.clear();
            }
            list.addAll(childrens);
            circleAdapter.notifyDataSetChanged();
          } else if (pageNum == 1 && circleResultItem.list.size() == 0) {
            list.clear();
            circleAdapter.notifyDataSetChanged();
          }
        }
        // The empty check runs after the merge, so a later page that returns nothing does not show
        // the no-result view while earlier results are still listed.
        if (list.isEmpty()) {
          iv_no_result_bg.setBackgroundResource(R.mipmap.iv_no_result);
          // The top padding places the image about a quarter of the way down the usable height.
          // For example, a 2000px screen with an 80px status bar gives 1920 / 4 = 480, which
          // becomes 330 if dp2px(50) returns 150.
          fragment_option_noresult.setPadding(0, (ScreenSizeUtils.getScreenHeight(CommunityCircleSelectActivity.this) - ImmersionBar.getStatusBarHeight(CommunityCircleSelectActivity.this)) / 4 - ImageUtil.dp2px(50.0F), 0, 0);
          fragment_option_noresult.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
          ll_no_circle.setVisibility(View.GONE);
          VdsAgent.onSetViewVisibility(ll_no_circle, View.GONE);
          GIOAPI.track("choice_noword_number");
        } else {
          fragment_option_noresult.setVisibility(View.GONE);
          VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
          ll_no_circle.setVisibility(View.VISIBLE);
          VdsAgent.onSetViewVisibility(ll_no_circle, View.VISIBLE);
        }
      }

      // A failed request leaves the list and the no-result view as they were, and shows the
      // no-circle option again.
      @Override
      public void onErrorResponse(String error) {
        ll_no_circle.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_no_circle, View.VISIBLE);
      }
    });
    // These steps run as soon as the request is sent, before any response. The no-circle option
    // stays hidden until the response or the error handler decides whether to show it.
    UIHelper.hideKeyboard(this, activity_search_keywords);
    ll_no_circle.setVisibility(View.GONE);
    VdsAgent.onSetViewVisibility(ll_no_circle, View.GONE);
    GIOAPI.track("choice_search_number");
  }

  @OnClick({R.id.activity_search_delete, R.id.ll_no_circle})
  public void onViewClick(View v) {
    switch (v.getId()) {
      //清除关键字
      case R.id.activity_search_delete:
        // Clearing resets the keyword to null and reloads the unfiltered list through initData,
        // which also shows the no-circle option again.
        mKeyword = null;
        searchPageNum = 0;
        activity_search_keywords.setText("");
        fragment_option_noresult.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
        initData();
        break;
      case R.id.ll_no_circle:
        // An event with an empty id and name means the user chose no circle.
        EventBus.getDefault().post(new SelectCircleEvent("",""));
        GIOAPI.track("send_click_quanzi_number");
        if (!TextUtils.isEmpty(mCircleId)){
          GIOAPI.track("send_already_choice_click");
        }else {
          GIOAPI.track("send_nochoice_click");
        }
        finish();
        break;
    }

  }

  @Override
  public void onCircleItemClick(String circleId, String name) {
    mCircleId = circleId;
    if (TextUtils.isEmpty(mKeyword)){
      // The third argument is true when the list was unfiltered and false when the item was found
      // through a keyword search.
      EventBus.getDefault().post(new SelectCircleEvent(circleId, name,true));
    }else {
      EventBus.getDefault().post(new SelectCircleEvent(circleId, name,false));
    }
    finish();

  }

  @Override
  public void finish() {
    super.finish();
    // Records the close only after super.finish() has run.
    ActivityInfo.finishActivity(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Each lifecycle override records a start mark before the super call and an end mark after it,
    // so the trace covers the base activity's own work.
    ActivityInfo.startTraceActivity(CommunityCircleSelectActivity.class.getName());
    super.onCreate(bundle);
    ActivityInfo.endTraceActivity(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onPause() {
    ActivityInfo.pauseActivity(CommunityCircleSelectActivity.class.getName());
    super.onPause();
    ActivityInfo.endPauseActivity(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onRestart() {
    ActivityInfo.onReStartTrace(CommunityCircleSelectActivity.class.getName());
    super.onRestart();
    ActivityInfo.endReStartTrace(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onResume() {
    ActivityInfo.resumeActivity(CommunityCircleSelectActivity.class.getName());
    super.onResume();
    ActivityInfo.endResumeTrace(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onStart() {
    ActivityInfo.onStartTrace(CommunityCircleSelectActivity.class.getName());
    super.onStart();
    ActivityInfo.endStartTrace(CommunityCircleSelectActivity.class.getName());
  }

  @Override
  public void onStop() {
    // Unlike the other lifecycle overrides, stop is recorded once, after super.onStop(), and
    // without the class name.
    super.onStop();
    ActivityInfo.stopActivity();
  }
}
