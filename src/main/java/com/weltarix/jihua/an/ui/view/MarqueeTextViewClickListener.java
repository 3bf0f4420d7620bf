/*
 * Callback for a click on a view, together with its position.
 */
package com.weltarix.jihua.an.ui.view;

import android.view.View;

public interface MarqueeTextViewClickListener {

	public void onClick(View v, int position);
}
