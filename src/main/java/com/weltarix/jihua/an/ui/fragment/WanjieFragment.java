/*
 * Builds one section of book listings for a channel from the "/book/finish" endpoint. initView
 * must run first: it restores channelId from the arguments, creates the inflater and derives the
 * cover width and height from the screen width. initData sends channel_id to that endpoint with
 * responseListener. initInfo takes a JSON result and fills the container with a single
 * header-plus-grid block of at most eight books.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.adapter.VerticalAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.List;

public class WanjieFragment extends BaseFragment {

	@BindView(R.id.fragment_wanjie_layout)
	LinearLayout mContainerMale;

	/**
	 * WIDTHH is the screen width in pixels. WIDTH splits that width, less 50dp, into four columns,
	 * and HEIGHT is 4/3 of WIDTH. For example, 1080px at density 3 gives (1080 - 150) / 4 = 232
	 * and (int) 309.33 = 309.
	 */
	public int WIDTHH;
	public int WIDTH;
	public int HEIGHT;
	LayoutInflater inflater;

	String channelId;

	public WanjieFragment() {
		super();
	}

	/**
	 * Android recreates fragments with the no-argument constructor, so channelId is also kept in
	 * the arguments, which initView reads back for the request in initData.
	 */
	@SuppressLint("ValidFragment")
	public WanjieFragment(String channelId) {
		this.channelId = channelId;
		Bundle bundle = new Bundle();
		bundle.putString("channel_id", channelId);
		setArguments(bundle);
	}

	@Override
	public void initInfo(String result) {
		try {
			// The container is cleared first, so a repeated result replaces the section instead of
			// stacking a second one under it.
			mContainerMale.removeAllViews();
			BaseLabelBean labelBean = gson.fromJson(result, BaseLabelBean.class);
			// An empty list leaves the container empty. A missing list throws, and the catch below
			// handles it.
			int count = labelBean.list.size();
			if (count == 0) {

				return;
			}
			// inflater is set in initView, so this fails if a result arrives before initView has
			// run.
			View view = inflater.inflate(R.layout.item_featured, null, false);
			TextView labelText = view.findViewById(R.id.fragment_store_gridview3_text);
			ImageView icon = view.findViewById(R.id.itemBook_stoare_lable_image);
			icon.setVisibility(View.GONE);
			labelText.setText(labelBean.label);
			TextView tvMore = view.findViewById(R.id.fragment_store_gridview3_right);

			// Without can_more, tvMore keeps whatever text the layout gives it and has no click
			// handler.
			if (labelBean.can_more) {

				tvMore.setText("查看更多 >");
				tvMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, BaseOptionActivity.class);

						intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);

						intent.putExtra("OPTION", 2);
						intent.putExtra("cat", labelBean.cat);
						intent.putExtra("title", LanguageUtil.getString(activity, R.string.storeFragment_fenlei));
						startActivity(intent);
					}
				});
			}
			AdaptionGridViewNoMargin gridView = view.findViewById(R.id.fragment_store_gridview3_gridview_first);
			// Up to 8 books: one row for 4 or fewer, two rows otherwise
			int shownCount = Math.min(count, 8);
			// With 6 books, HEIGHT 309 and 40dp = 120px, the grid gets (309 + 120) * 2 = 858px.
			// With 4 or fewer books it gets 429px.
			int cellHeight = shownCount > 4 ? (HEIGHT + ImageUtil.dp2px(activity, 40)) * 2 : HEIGHT + ImageUtil.dp2px(activity, 40);

			int num = Math.min(labelBean.list.size(), 8);
			// books is a subList view of the first num items, so the adapter sees the same objects
			// as labelBean.list.
			List<BaseBookComic> books = labelBean.list.subList(0, num);
			gridView.setAdapter(new VerticalAdapter(activity, books, WIDTH, HEIGHT, false, ProductType.NOVEL.typeVal));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					Intent intent = new Intent(activity, BookInfoActivity.class);
					// position indexes the full list, and this matches the grid because the grid
					// shows that list's leading items in order.
					intent.putExtra("book_id", labelBean.list.get(position).getBook_id());
					activity.startActivity(intent);

				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// 60dp more is added for the header row, so 858px becomes 858 + 180 = 1038px at
			// density 3.
			lp.height = cellHeight + ImageUtil.dp2px(activity, 60);
			mContainerMale.addView(view, lp);
		} catch (Exception e) {
			// On any parse or layout failure the stack trace is printed and the container stays
			// cleared.
			e.printStackTrace();
		}
	}

	@Override
	public void initData() {
		ReaderParams params = new ReaderParams(activity);
		params.putExtraParams("channel_id", channelId);
		String jsonParams = params.generateParamsJson();
		httpUtils.sendRequestRequestParams("/book/finish", jsonParams, true, responseListener);
	}

	@Override
	public void initView() {
		Bundle arguments = getArguments();
		// A value set by the constructor takes precedence. The arguments fill channelId only after
		// the framework recreates the fragment with the no-argument constructor.
		if (channelId == null && arguments != null) {
			channelId = arguments.getString("channel_id");
		}
		inflater = LayoutInflater.from(activity);
		WIDTHH = ScreenSizeUtils.getInstance(activity).getScreenWidth();
		WIDTH = (WIDTHH - ImageUtil.dp2px(activity, 50)) / 4;
		HEIGHT = (int) (WIDTH * 4.0f / 3.0f);
	}

	@Override
	public int initContentView() {
		return R.layout.wanjie_layout;
	}
}
