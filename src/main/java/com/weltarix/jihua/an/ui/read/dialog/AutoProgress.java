package com.weltarix.jihua.an.ui.read.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Auto-reading clock shared by the reader. While running, the progress bar fills over one page's
 * time (getSpeed() seconds) and then the callback is told to turn the page, and the bar starts
 * again from empty. The ticking runs as a ProgressTask on ProgressTaskManager's worker; the bar
 * and the callback are always touched on the main thread.
 *
 * States: stopped (not started, or stop()), running, paused. pause() keeps the bar where it is,
 * goStill() continues from there, restart() starts the last session again from an empty bar.
 */
public class AutoProgress {

    public interface ProgressCallback {
        /**
         * Called on the main thread each time a page's time is up.
         */
        void onPageTimeUp();
    }

    private static final int STATE_STOP = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int MAX = 1000;
    private static final int TICK_MS = 50;
    private static final int DEFAULT_SPEED = 20;
    private static final int MIN_SPEED = 1;

    private static AutoProgress instance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile int mState = STATE_STOP;
    /**
     * Bumped by every start, pause and stop, so a ticking task of an older run ends by itself.
     */
    private volatile int mGeneration;
    private volatile int mProgress;
    /**
     * Part of a step not yet added to mProgress, carried to the next tick.
     */
    private volatile double mFraction;
    private volatile int mSpeed = DEFAULT_SPEED;
    private ProgressBar mProgressBar;
    private ProgressCallback mCallback;
    /**
     * Set while the callback turns the page: the reader pauses auto-reading on every page turn,
     * and that pause must not stop the turn auto-reading made itself.
     */
    private boolean mInCallback;

    public static synchronized AutoProgress getInstance() {
        if (instance == null) {
            instance = new AutoProgress();
        }
        return instance;
    }

    private AutoProgress() {
    }

    /**
     * Starts auto-reading from an empty bar. The bar is shown and runs from 0 to its max once per
     * page.
     */
    public void start(ProgressBar progressBar, ProgressCallback callback) {
        mProgressBar = progressBar;
        mCallback = callback;
        mProgress = 0;
        mFraction = 0;
        if (mProgressBar != null) {
            mProgressBar.setMax(MAX);
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mState = STATE_RUNNING;
        schedule();
    }

    /**
     * Starts the last session again from an empty bar; does nothing if none was ever started.
     */
    public void restart() {
        if (mCallback == null) {
            return;
        }
        start(mProgressBar, mCallback);
    }

    public void pause() {
        if (mState == STATE_RUNNING && !mInCallback) {
            mState = STATE_PAUSE;
            mGeneration++;
        }
    }

    /**
     * Continues a paused session from where the bar stopped.
     */
    public void goStill() {
        if (mState == STATE_PAUSE) {
            mState = STATE_RUNNING;
            schedule();
        }
    }

    /**
     * Ends auto-reading and hides the bar.
     */
    public void stop() {
        mState = STATE_STOP;
        mGeneration++;
        mProgress = 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * True while running or paused.
     */
    public boolean isStarted() {
        return mState != STATE_STOP;
    }

    public boolean isStop() {
        return mState == STATE_STOP;
    }

    /**
     * Seconds per page; at least 1. A running page picks up the new speed on its next tick.
     */
    public void setSpeed(int speed) {
        mSpeed = Math.max(MIN_SPEED, speed);
    }

    public int getSpeed() {
        return mSpeed;
    }

    private void schedule() {
        final int generation = ++mGeneration;
        ProgressTaskManager.getInstance().addQueueTask(new ProgressTask() {
            @Override
            public void doRun() {
                while (isCurrent(generation)) {
                    try {
                        Thread.sleep(TICK_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!isCurrent(generation)) {
                        return;
                    }
                    // One page's time spread over MAX steps; e.g. 20 s per page gives 2.5 steps
                    // per 50 ms tick, the part below a whole step carried to the next tick.
                    double exact = MAX * TICK_MS / (mSpeed * 1000.0) + mFraction;
                    int step = (int) exact;
                    mFraction = exact - step;
                    int progress = mProgress + step;
                    final boolean pageEnd = progress >= MAX;
                    mProgress = pageEnd ? 0 : progress;
                    final int shown = pageEnd ? MAX : progress;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isCurrent(generation)) {
                                return;
                            }
                            if (mProgressBar != null) {
                                mProgressBar.setProgress(pageEnd ? 0 : shown);
                            }
                            if (pageEnd && mCallback != null) {
                                mInCallback = true;
                                try {
                                    mCallback.onPageTimeUp();
                                } finally {
                                    mInCallback = false;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private boolean isCurrent(int generation) {
        return generation == mGeneration && mState == STATE_RUNNING;
    }
}
