// Stand-in for the ctetin ExpandableTextView library (com.ctetin.expandabletextviewlibrary), which
// no registry serves: a TextView showing its content collapsed to a few lines (ending in "…"); a
// tap expands it to full length and another tap collapses it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    /** Lines shown while collapsed. */
    public static final int DEFAULT_MAX_LINE = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    /** Shows the text, collapsed. */
    public void setContent(String content) {
        expanded = false;
        setText(content == null ? "" : content);
        applyState();
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : DEFAULT_MAX_LINE);
    }
}
