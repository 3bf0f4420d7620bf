/*
 * Shows the ranking categories for one product type and channel, and opens a ranked list when a
 * row is tapped. newInstance packs product, option and sex into arguments, and onCreate reads them
 * back. initView picks the request path from the product type and installs the header and the
 * click handler. initData sends the request with channel_id, and initInfo parses the response into
 * rankItems and binds the adapter. initData depends on initView having set requestPath.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.RankItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.adapter.RankAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;

import java.lang.reflect.Type;
import java.util.List;

@Instrumented
public class RankIndexFragment extends BaseFragment {
	@BindView(R.id.fragment_rankindex_listview)
	ListView mFragmentRankindexListview;
	@BindView(R.id.fragment_option_noresult_text)
	TextView mFragmentOptionNoresultText;
	@BindView(R.id.fragment_option_noresult)
	LinearLayout mFragmentOptionNoresult;

	/**
	 * Holds a ProductType typeVal; it selects the request path and is passed on as PRODUCT.
	 */
	int productType;
	/**
	 * Sent as channel_id in the request and as SEX to the opened list.
	 */
	int sex;
	int option;
	String requestPath;
	RankAdapter adapter;
	List<RankItem> rankItems;
	LinearLayout headerView;
	LayoutInflater inflater;

	public static RankIndexFragment newInstance(int mProductType, int mOption, int mSex) {
		RankIndexFragment rankIndexFragment = new RankIndexFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("PRODUCT", mProductType);
		bundle.putInt("OPTION", mOption);
		bundle.putInt("SEX", mSex);
		rankIndexFragment.setArguments(bundle);
		return rankIndexFragment;
	}

	@Override
	public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, all three values stay at 0.
		if (bundle != null) {
			productType = bundle.getInt("PRODUCT");
			sex = bundle.getInt("SEX");
			option = bundle.getInt("OPTION");
		}
	}

	@Override
	public int initContentView() {
		return R.layout.fragment_rank_index;
	}

	@Override
	public void initData() {
		// requestPath stays null when productType matches none of COMIC, NOVEL or AUDIO, and then
		// no request is sent.
		if (requestPath == null) return;
		ReaderParams params = new ReaderParams(activity);
		// channel_id is sent as a string; for example, sex 2 becomes "2".
		params.putExtraParams("channel_id", sex + "");
		String allToServerParams = params.generateParamsJson();
		HttpUtils.getInstance(activity).sendRequestRequestParams(requestPath, allToServerParams, true, responseListener);
	}

	@Override
	public void initInfo(String response) {
		Type type = new TypeToken<List<RankItem>>() {
		}.getType();
		// The instanceof check picks the instrumented fromJson when gson is a Gson; the response
		// must be a JSON array of RankItem objects.
		rankItems = (List<RankItem>) (!(gson instanceof Gson) ? gson.fromJson(response, type)
				: GsonInstrumentation.fromJson(gson, response, type));
		// A null or empty list shows the no-result layout and returns before any adapter is built.
		if (rankItems == null || (rankItems.isEmpty())) {
			mFragmentOptionNoresult.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mFragmentOptionNoresult, View.VISIBLE);
			return;
		}
		MyToast.Log("mRankItemList", rankItems.size() + "");
		adapter = new RankAdapter(activity, rankItems);
		mFragmentRankindexListview.setAdapter(adapter);
	}


	@Override
	public void initView() {
		inflater = LayoutInflater.from(activity);
		// The header is inflated with no parent, so layout params from its root element are not
		// applied.
		headerView = (LinearLayout) (!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_list_head, null)
				: XMLParseInstrumentation.inflate(inflater, R.layout.item_list_head, null));

		if (productType == ProductType.COMIC.typeVal) {
			requestPath = "/rank/comic-index";
		} else if (productType == ProductType.NOVEL.typeVal) {
			requestPath = "/rank/index";
		} else if (productType == ProductType.AUDIO.typeVal) {
			requestPath = "/rank/audio-index";
		}
		// The header takes position 0, which shifts every rank row down by one.
		mFragmentRankindexListview.addHeaderView(headerView);
		mFragmentRankindexListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@com.growingio.android.sdk.instrumentation.Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MethodInfo.onItemClickEnter(parent, position, RankIndexFragment.class);
				VdsAgent.onItemClick(this, parent, view, position, id);
				Intent mIntent = new Intent(activity, BaseOptionActivity.class);
				// 减去列表头部占用的位置
				position--;
				MyToast.Log("ranking", position);
				// A tap on the header becomes -1 after the shift and opens nothing; the first rank
				// row, at position 1, becomes index 0.
				if (position == -1) {
					// Every exit path calls onItemClickEnd to pair with onItemClickEnter.
					MethodInfo.onItemClickEnd();
					return;
				}
				mIntent.putExtra("rank_type", rankItems.get(position).getRank_type());
				mIntent.putExtra("SEX", sex);
				// OPTION 103, together with rank_type, SEX and PRODUCT, tells BaseOptionActivity
				// which ranked list to open; the title comes from the same item.
				mIntent.putExtra("OPTION", 103);
				mIntent.putExtra("PRODUCT", productType);
				mIntent.putExtra("title", rankItems.get(position).getList_name());
				startActivity(mIntent);
				MethodInfo.onItemClickEnd();
			}
		});
	}

}
