/*
 * NestedScrollView that takes a touch gesture away from its children once the finger has moved
 * more than 10 pixels vertically since going down. Until then, interception is left to the parent
 * class.
 */
package com.weltarix.jihua.an.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private float yDistance;//滑动y距离
    private float yLast;//上次滑动y点
    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    /* 按下 */
                    yDistance = 0.0f;
                    yLast = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    /* 移动 */
                    float y = ev.getY();
                    // Absolute steps are summed, so back-and-forth movement also reaches the
                    // threshold; for example, moves of 6 then -5 give 11 and intercept.
                    float dy = Math.abs(y - yLast);
                    yDistance += dy;
                    yLast = y;
                    if (yDistance > 10) return true;
                    break;
            }
            return super.onInterceptTouchEvent(ev);

    }


    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
