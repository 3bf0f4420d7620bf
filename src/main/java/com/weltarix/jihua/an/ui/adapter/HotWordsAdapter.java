/*
 * Shows a ranked list of hot words. Each row gets a 1-based rank number on a colored background:
 * three distinct colors for the first three ranks and a gray color for all later ones.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;

import java.util.List;

public class HotWordsAdapter extends BaseListAdapter<String> {
    Activity hostActivity;

    public HotWordsAdapter(Activity activity, List<String> datas) {
        super(activity, datas);
        hostActivity = activity;
    }

    @Override
    public View getOwnView(int position, String data, View view, ViewGroup parent) {
        LinearLayout item_hot_word_container = view.findViewById(R.id.item_hot_word_container);
        TextView item_hot_word_index = item_hot_word_container.findViewById(R.id.item_hot_word_index);
        // Converts the position to a 1-based rank string, so position 0 shows "1".
        item_hot_word_index.setText(position + 1 + "");
        if (position == 0) {
            // Each branch passes 2dp, converted to pixels, together with the rank's color.
            item_hot_word_container.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 2.0F), "#FF3C61"));
        } else if (position == 1) {
            item_hot_word_container.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 2.0F), "#FF783C"));
        } else if (position == 2) {
            item_hot_word_container.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 2.0F), "#FFB73C"));
        } else {
            item_hot_word_container.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 2.0F), "#C3C2CC"));
        }
        // The word text is looked up from the row view itself, not from the rank container.
        TextView item_hot_word_content = view.findViewById(R.id.item_hot_word_content);
        item_hot_word_content.setText(data);
        return view;
    }



    /**
     * Names the row layout that getOwnView expects, including the container and both text ids.
     */
    @Override
    public int getViewByRes() {
        return R.layout.item_hot_words;
    }
}
