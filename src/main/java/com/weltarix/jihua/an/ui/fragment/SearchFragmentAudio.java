/*
 * Shows the audio search landing items in a grid and opens a detail screen when a cell is tapped.
 * initData requests the audio search index, initInfo appends the parsed items to optionBeenList,
 * and the adapter built in initView draws that list. initView must run before initInfo, because
 * initInfo notifies the adapter that initView creates. The adapter and the click handler both read
 * optionBeenList, so a grid position is an index into it.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.SerachItem;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.adapter.VerticalAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SearchFragmentAudio extends BaseFragment {
    @BindView(R.id.activity_search_book_grid)
    public AdaptionGridViewNoMargin activity_search_book_grid;
    private VerticalAdapter horizontalAdapter;

    /**
     * Created with the fragment and only appended to. It is handed to the adapter in initView and
     * indexed by position in the click handler.
     */
    private List<BaseBookComic> optionBeenList = new ArrayList<>();
    /**
     * Fixed to the audio type. It selects the request path in initData and is passed to the
     * adapter.
     */
    private int PRODUCT = ProductType.AUDIO.typeVal;

    @Override
    public int initContentView() {
        isBySC = false;
        // Sets the inherited paging field back to the first page whenever the layout is chosen.
        page = 1;
        return R.layout.fragment_search_audio;
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        String url = "";
        // Only the branch that equals PRODUCT sets the path, which here is the audio one. A value
        // matching none of them would leave url empty.
        if(PRODUCT == ProductType.NOVEL.typeVal) {
            url = "/book/search-index";
        } else if(PRODUCT == ProductType.COMIC.typeVal){
            url = "/comic/search-index";
        } else if(PRODUCT == ProductType.AUDIO.typeVal){
            url = "/audio/search-index";
        }
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        // When the gson field is a Gson instance, parsing goes through GsonInstrumentation;
        // otherwise its own fromJson is called. Either way the result is a SerachItem.
        SerachItem serachItem = (SerachItem) (!(gson instanceof Gson) ? gson.fromJson(json, SerachItem.class)
                : GsonInstrumentation.fromJson(gson, json, SerachItem.class));
        // Appends rather than replaces, so a repeated response adds its items after the existing
        // ones. A null result or null list would throw here.
        optionBeenList.addAll(serachItem.list);
        horizontalAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Each cell is a quarter of the screen width left after 70dp is taken off. For example,
        // 1080px wide with 70dp = 210px gives (1080 - 210) / 4 = 217, and the height below is
        // (int)(217 * 4 / 3) = 289, a 3:4 cell.
        final int width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 70.0F)) / 4;
        horizontalAdapter = new VerticalAdapter(activity, optionBeenList, width, (int) (width * 4.0F / 3.0F), true, PRODUCT);
        activity_search_book_grid.setAdapter(horizontalAdapter);

        activity_search_book_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, SearchFragmentAudio.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The ids are checked in the order book, comic, audio, so the first non-zero one
                // decides the screen, even in this audio list. An item with all three ids at zero
                // opens nothing.
                BaseBookComic item = optionBeenList.get(position);
                if (0 != item.getBook_id()) {
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", item.getBook_id());
                    activity.startActivity(intent);
                } else if (0 != item.getComic_id()) {
                    Intent intent = new Intent(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", item.getComic_id());
                    activity.startActivity(intent);
                }else if (0 != item.getAudio_id()) {
                    Intent intent = new Intent(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", item.getAudio_id());
                    activity.startActivity(intent);
                }
                // Closes the bracket opened by onItemClickEnter at the start of the handler.
                MethodInfo.onItemClickEnd();
            }
        });

    }

}
