/*
 * Shows a searchable, grouped country list and returns the tapped country to the caller. onCreate
 * runs initView, initListener and initData in that order, then reads the group keys from the raw
 * asset text and connects the side index to them. initData picks a Chinese or English asset by
 * locale, keeps its text in mCountryOriginData and fills the adapter with the parsed list. Typing
 * rebuilds searchCountryBeans from that same raw text, and index taps scroll whichever list is
 * current to the matching title row. A tapped item is sent back through setResult with RESULT_OK,
 * and then the activity finishes.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.model.CountryBean;
import com.weltarix.jihua.an.ui.adapter.SelectCountryAdapter;
import com.weltarix.jihua.an.ui.utils.SelectCountryHelper;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.CountryIndexView;
import com.weltarix.jihua.an.ui.view.TitleBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Instrumented
public class SelectCountryActivity
  extends BaseActivity
{
  private SelectCountryAdapter mAdapter;
  /**
   * Full parsed list shown before any search; it stays null if the asset text came back empty.
   */
  private ArrayList<CountryBean> mCountryBeans;
  /**
   * Raw asset text with its lines joined; it stays empty if reading fails, and both the search and
   * the key list are parsed again from it.
   */
  private String mCountryOriginData = "";
  private ImageView mSelCountryClear;
  private CountryIndexView mSelCountryIndexView;
  /**
   * Bound here by ButterKnife and looked up again by the same id in initView.
   */
  @BindView(R.id.sel_country_search)
  EditText mSelCountrySearch;
  private RecyclerView mSelCountryList;
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  /**
   * Group keys, in the order the search walks them and the index view shows them; set in onCreate
   * after initData.
   */
  private List<String> keyList;
  private boolean isHideSearchLayout = false;
  /**
   * Null until the first text change, then cleared and refilled on each change; once it is
   * non-null, scrollToDesPosition searches it instead of mCountryBeans.
   */
  private ArrayList<CountryBean> searchCountryBeans;
  
  /**
   * A tap on the index and a touch moving over it both scroll the list to that key's title row;
   * keyList must be set first, which is why onCreate calls this last.
   */
  private void initIndexView()
  {
    this.mSelCountryIndexView.setListener(this.keyList, new CountryIndexView.OnIndexClickListener()
    {
      @Override
      public void onIndexClick(String index)
      {
        SelectCountryActivity.this.scrollToDesPosition(index);
      }
    }, new CountryIndexView.OnTouchItemListener()
    {
      @Override
      public void onTouchListener(String index)
      {
        SelectCountryActivity.this.scrollToDesPosition(index);
      }
    });
  }
  
  private void initListener()
  {
    // Both callbacks only pass through to the default RecyclerView handling.
    this.mSelCountryList.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState)
      {
        super.onScrollStateChanged(recyclerView, newState);
      }
      
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    // A tap turns on touch focus, takes focus and shows the cursor; gaining focus then triggers
    // the listener below, which opens the keyboard.
    this.mSelCountrySearch.setOnClickListener(new View.OnClickListener()
    {
      @Override
      @com.growingio.android.sdk.instrumentation.Instrumented
      public void onClick(View view)
      {
        // The MethodInfo enter and end calls bracket the handler body for the Bonree click trace.
        MethodInfo.onClickEventEnter(view, SelectCountryActivity.class);
        VdsAgent.onClick(this, view);
        SelectCountryActivity.this.mSelCountrySearch.setFocusableInTouchMode(true);
        SelectCountryActivity.this.mSelCountrySearch.requestFocusFromTouch();
        SelectCountryActivity.this.mSelCountrySearch.setCursorVisible(true);
        MethodInfo.onClickEventEnd();
      }
    });
    this.mSelCountrySearch.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      @com.growingio.android.sdk.instrumentation.Instrumented
      public void onFocusChange(View view, boolean hasFocus)
      {
        VdsAgent.onFocusChange(this, view, hasFocus);
        if (hasFocus) {
          UIHelper.showKeyboard(SelectCountryActivity.this, SelectCountryActivity.this.mSelCountrySearch);
        }
      }
    });
    this.mSelCountrySearch.addTextChangedListener(new TextWatcher()
    {
      // Rebuilds the result list on every edit. For each key in keyList order, it takes that group
      // from a fresh parse of mCountryOriginData and keeps the entries whose countryName contains
      // the text; String.contains is case-sensitive. A title row goes before each group that has
      // at least one match. For example, text "an" matching two entries under key "C" adds three
      // rows: the "C" title and the two entries. Groups with no match add nothing.
      @Override
      public void afterTextChanged(Editable editable)
      {
        if (editable == null)
        {
          SelectCountryActivity.this.mAdapter.setData(SelectCountryActivity.this.mCountryBeans);
        }
        else
        {
          String text = editable.toString();
          // The clear icon is shown only while the box holds text.
          if (text.length() > 0) {
            SelectCountryActivity.this.mSelCountryClear.setVisibility(View.VISIBLE);
          } else {
            SelectCountryActivity.this.mSelCountryClear.setVisibility(View.GONE);
          }
          if (SelectCountryActivity.this.searchCountryBeans == null)
          {
            SelectCountryActivity.this.searchCountryBeans = new ArrayList<>();
          }
          else
          {
            SelectCountryActivity.this.searchCountryBeans.clear();
          }
          // Parsed again on each keystroke, so the groups come from the raw text and not from
          // mCountryBeans.
          HashMap<String, ArrayList<CountryBean>> map = SelectCountryHelper.getHelper().parseDataToMap(SelectCountryActivity.this.mCountryOriginData);
          for (String key : SelectCountryActivity.this.keyList)
          {
            if (map == null) {
              return;
            }
            ArrayList<CountryBean> group = map.get(key);
            ArrayList<CountryBean> matches = new ArrayList<>();
            if (group != null)
            {
              // index 0 of each group is skipped, only the entries after it are searched
              for (int i = 1; i < group.size(); i++)
              {
                CountryBean countryBean = group.get(i);
                if ((countryBean != null) && (countryBean.countryName.contains(text))) {
                  matches.add(countryBean);
                }
              }
              if (matches.size() > 0)
              {
                CountryBean titleBean = new CountryBean();
                titleBean.countryTitle = key;
                // The new bean has a title and no countryName, which is the shape
                // scrollToDesPosition treats as a title row; countryType 1 is set for the adapter.
                titleBean.countryType = 1;
                matches.add(0, titleBean);
                SelectCountryActivity.this.searchCountryBeans.addAll(matches);
              }
            }
          }
          // Empty text matches every searched entry, because any string contains the empty string,
          // so clearing the box rebuilds the whole grouped list.
          SelectCountryActivity.this.mAdapter.setData(SelectCountryActivity.this.searchCountryBeans);
        }
      }
      
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
      
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    });
    this.mSelCountryClear.setOnClickListener(new View.OnClickListener()
    {
      @Override
      @com.growingio.android.sdk.instrumentation.Instrumented
      public void onClick(View view)
      {
        MethodInfo.onClickEventEnter(view, SelectCountryActivity.class);
        VdsAgent.onClick(this, view);
        // Setting empty text fires afterTextChanged, which hides this icon and rebuilds the full
        // list.
        SelectCountryActivity.this.mSelCountrySearch.setText("");
        MethodInfo.onClickEventEnd();
      }
    });
  }
  
  /**
   * Finds the first row in the current list whose countryTitle equals index and whose country name
   * is empty, then scrolls that row to the top; if no such row exists, nothing moves.
   */
  private void scrollToDesPosition(String index)
  {
    ArrayList<CountryBean> shown = this.searchCountryBeans != null ? this.searchCountryBeans : this.mCountryBeans;
    for (int i = 0; i < shown.size(); i++)
    {
      CountryBean countryBean = shown.get(i);
      // a title row has the index as its title and no country name
      if ((countryBean != null) && (countryBean.countryTitle.equals(index)) && (TextUtils.isEmpty(countryBean.countryName)))
      {
        try
        {
          RecyclerView.LayoutManager layoutManager = this.mSelCountryList.getLayoutManager();
          // scrollToPositionWithOffset with offset 0 puts the row at the very top of the list,
          // whereas scrollToPosition would only bring it into view.
          if ((layoutManager instanceof LinearLayoutManager)) {
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(i, 0);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // Stops at the first match, so only one scroll is issued.
        break;
      }
    }
  }
  
  /**
   * Loads the country list from assets and fills the adapter; mAdapter must already exist, so this
   * runs after initView.
   */
  @Override
  public void initData()
  {
    AssetManager assets = getAssets();
    String language = Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    InputStream stream = null;
    try
    {
      // Only zh with region CN or TW picks the Chinese file; for example, both zh_HK and en_US
      // load countrylist_en.
      if ((("zh".equals(language)) && ("CN".equals(country))) || (("zh".equals(language)) && ("TW".equals(country)))) {
        stream = assets.open("countrylist_cn");
      } else {
        stream = assets.open("countrylist_en");
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
      StringBuilder builder = new StringBuilder();
      for (;;)
      {
        String line = reader.readLine();
        if (line == null) {
          break;
        }
        // Lines are appended with no separator, so the stored text has no line breaks.
        builder.append(line);
      }
      this.mCountryOriginData = builder.toString();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Closing the underlying stream here releases the asset whether or not reading failed.
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    // If reading failed or the file was empty, mCountryBeans stays null and the adapter gets no
    // data.
    if (!TextUtils.isEmpty(this.mCountryOriginData))
    {
      this.mCountryBeans = SelectCountryHelper.getHelper().parseDataToArray(this.mCountryOriginData);
      this.mAdapter.setData(this.mCountryBeans);
    }
  }
  
  /**
   * Looks up the views and creates the adapter, whose item click ends the activity with a result.
   */
  @Override
  public void initView()
  {
    this.mSelCountrySearch = ((EditText)findViewById(R.id.sel_country_search));
    this.mSelCountryList = ((RecyclerView)findViewById(R.id.sel_country_list_layout));
    this.mSelCountryClear = ((ImageView)findViewById(R.id.select_country_search_clear));
    this.mSelCountryIndexView = ((CountryIndexView)findViewById(R.id.sel_country_index_view));
    this.mAdapter = new SelectCountryAdapter(new SelectCountryAdapter.OnItemClickListener()
    {
      @Override
      public void onItemClick(ArrayList<String> countryInfo)
      {
        if (countryInfo == null) {
          return;
        }
        Intent intent = new Intent();
        // countryInfo is read by position: name, code and id at 0 to 2, and an mcc at 3 only when
        // the list holds more than three items.
        intent.putExtra("country_name", countryInfo.get(0));
        intent.putExtra("country_code", countryInfo.get(1));
        intent.putExtra("country_id", countryInfo.get(2));
        if (countryInfo.size() > 3) {
          intent.putExtra("country_mcc", countryInfo.get(3));
        }
        // The caller receives these extras with RESULT_OK, and finish then closes this screen.
        SelectCountryActivity.this.setResult(RESULT_OK, intent);
        SelectCountryActivity.this.finish();
      }
    });
    this.mSelCountryList.setLayoutManager(new LinearLayoutManager(this));
    this.mSelCountryList.setAdapter(this.mAdapter);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    ActivityInfo.startTraceActivity(SelectCountryActivity.class.getName());
    super.onCreate(savedInstanceState);
    initView();
    initListener();
    initData();
    // Parsed here because initData has only now filled mCountryOriginData; until this point
    // keyList is null.
    this.keyList = SelectCountryHelper.getHelper().getDataKeyList(this.mCountryOriginData);
    initIndexView();
    ActivityInfo.endTraceActivity(SelectCountryActivity.class.getName());
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Hides the keyboard that the search box's focus listener may have opened.
    UIHelper.hideKeyboard(this, this.mSelCountrySearch);
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // Reports the finish to the Bonree agent after the base class has finished.
    ActivityInfo.finishActivity(SelectCountryActivity.class.getName());
  }
  
  @Override
  public int initContentView()
  {
    return R.layout.activity_select_country;
  }
  
  @Override
  public void initInfo(String info) {}
  
  @Override
  public void onPause()
  {
    // Each lifecycle override from here on wraps the super call in matching Bonree start and end
    // trace calls, except onStop, which reports only after super.
    ActivityInfo.pauseActivity(SelectCountryActivity.class.getName());
    super.onPause();
    ActivityInfo.endPauseActivity(SelectCountryActivity.class.getName());
  }
  
  @Override
  public void onRestart()
  {
    ActivityInfo.onReStartTrace(SelectCountryActivity.class.getName());
    super.onRestart();
    ActivityInfo.endReStartTrace(SelectCountryActivity.class.getName());
  }
  
  @Override
  public void onResume()
  {
    ActivityInfo.resumeActivity(SelectCountryActivity.class.getName());
    super.onResume();
    ActivityInfo.endResumeTrace(SelectCountryActivity.class.getName());
  }
  
  @Override
  public void onStart()
  {
    ActivityInfo.onStartTrace(SelectCountryActivity.class.getName());
    super.onStart();
    ActivityInfo.endStartTrace(SelectCountryActivity.class.getName());
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    ActivityInfo.stopActivity();
  }
}
