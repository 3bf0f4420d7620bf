/*
 * ListView that measures all of its rows and takes their full height, for use inside a scrolling
 * container.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NestedListView extends ListView
{

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// The size is shifted so it fits the measure spec's size bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public NestedListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}
