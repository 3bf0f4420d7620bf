/*
 * TextView that renders strings split by ### markers, colouring one part or enlarging and bolding
 * another, depending on a style type. setMyText stores the type it is given and setMyTextColor
 * reuses it, so setMyTextColor depends on an earlier setMyText call; styleType starts at 0, which
 * shows plain text.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.weltarix.jihua.an.R;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context) {
        super(context);
    }

    public void SetText(int i) {
        this.setText("" + i);
    }

    /**
     * Concatenation turns a null argument into the text null rather than clearing the view.
     */
    public void SetText(String i) {
        this.setText("" + i);
    }

    /**
     * Like setMyText, but uses the stored type and a caller-given colour resource id; only types 8
     * and 1 are styled here, e.g. type 1 with "Total: ###5" shows "Total: 5" with 5 in that
     * colour.
     */
    public void setMyTextColor(String content, int red) {
        if (content == null) return;
        SpannableStringBuilder builder = null;
        int type = styleType;
        if (type == 8) {
            if (content.contains("###")) {
                content = content.replace("###", "");
                this.setTextColor(Color.RED);

            } else {
                this.setTextColor(Color.GRAY);
            }
            this.setText(content);
            return;
        }
        // String.split drops trailing empty parts, so "abc###" yields one part and is shown
        // unchanged, marker included.
        String[] strArray = content.split("###");
        if (strArray.length >= 2) {
            if (type == 1) {
                String totalString = strArray[0] + strArray[1];
                builder = new SpannableStringBuilder(totalString);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), red)), strArray[0].length(), totalString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                setText(builder);
            } else {
                this.setText(content);
            }
        } else {
            this.setText(content);
        }
    }

    int styleType;

    public void setMyText(String content, int type) {
        if (content == null) return;
        styleType = type;
        SpannableStringBuilder builder = null;
        // Type 8 strips every marker and uses only their presence to pick red over gray for the
        // whole text.
        if (type == 8) {
            if (content.contains("###")) {
                content = content.replace("###", "");
                this.setTextColor(Color.RED);

            } else {
                this.setTextColor(Color.GRAY);
            }
            this.setText(content);
            return;
        }
        String[] strArray = content.split("###");
        if (strArray.length >= 2) {
            if (type == 1) {
                String totalString = strArray[0] + strArray[1];
                builder = new SpannableStringBuilder(totalString);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)), strArray[0].length(), totalString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if ((type == 2 || type == 3) && strArray.length >= 3) {
                // Types 2 and 3 drop the first part and show the second at double size in bold,
                // followed by the third; e.g. "x###12###km" gives a large bold 12, then km.
                String totalString = strArray[1] + strArray[2];
                builder = new SpannableStringBuilder(totalString);
                StyleSpan boldStyle = new StyleSpan(android.graphics.Typeface.BOLD);
                builder.setSpan(new RelativeSizeSpan(2f), 0, strArray[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(boldStyle, 0, strArray[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The builder stays null when no branch matches or type 2/3 has fewer than three
            // parts; the raw content, markers and all, is then shown.
            if (builder != null)
                setText(builder);
            else {
                this.setText(content);
            }
        } else {
            this.setText(content);
        }
    }
}
