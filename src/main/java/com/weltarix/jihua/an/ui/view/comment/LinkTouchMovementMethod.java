/*
 * Extends link handling on a TextView so that spans still get their taps from LinkMovementMethod.
 * Touches that no span consumes are turned into a click or long click on the TextView's parent.
 * ACTION_DOWN starts a 100 ms repeating timer on a Handler that run uses to count press time.
 * Movement, release and cancel stop the timer, and release decides whether the parent gets a
 * click.
 */
package com.weltarix.jihua.an.ui.view.comment;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod implements Runnable {

    private TextView widget;
    /**
     * Result of the superclass for the latest event; both the release branch and run check it, so
     * a press the spans took is not also forwarded to the parent.
     */
    private boolean isConsume;
    private Context mContext;
    private int longPressTime;
    private Handler handler;
    private int mDownY;

    public LinkTouchMovementMethod(Context context) {
        mContext = context;
        // Handler() binds to the looper of the constructing thread, so this must be created on a
        // thread that has one, normally the UI thread.
        handler = new Handler();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        this.widget = widget;
        isConsume = super.onTouchEvent(widget, buffer, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressTime = 0;
                mDownY = (int)event.getRawY();
                handler.postDelayed(this,100);
                break;
            case MotionEvent.ACTION_MOVE:
                int offSetY = (int)event.getRawY() - mDownY;
                Log.i("LinkTouchMovementMethod","======run: offSetY = " + offSetY);
                // A vertical drift of more than 4 px stops the timer so that scrolling does not
                // become a long press; the press time counted so far is kept.
                if (Math.abs(offSetY) > 4) {
                    handler.removeCallbacks(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(this);
                final ViewParent parent = widget.getParent();
                // A release before 800 ms clicks the parent. For example, released at 350 ms, run
                // has fired three times and longPressTime is 300. A release between 800 and 1000
                // ms sends neither a click nor a long click.
                if (!isConsume && parent instanceof ViewGroup && longPressTime < 800) {
                    ((ViewGroup) parent).performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(this);
                break;
        }
        return isConsume;
    }

    // Counts the press time in 100 ms steps and forwards a long click to the parent after 1000 ms
    @Override
    public void run() {
        if (widget == null) {
            return;
        }

        final ViewParent parent = widget.getParent();

        longPressTime += 100;
        Log.i("LinkTouchMovementMethod","======run: longPressTime = " + longPressTime);
        // The tenth tick, 1000 ms after the press, fires the long click once and stops the timer.
        if (longPressTime >= 1000) {
            if (!isConsume && parent instanceof ViewGroup) {
                try {
                    ((ViewGroup) parent).performLongClick();
                } catch (Exception e) {

                }
            }
            handler.removeCallbacks(this);
        } else {
            handler.postDelayed(this,100);
        }
    }
}
