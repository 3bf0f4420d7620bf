/*
 * Runs queued ProgressTasks one at a time on a background thread started with the manager. Callers
 * add tasks through the shared instance. The worker takes each task from the queue under its lock,
 * waits on the queue when it is empty, and runs the task outside the lock. onDestroy asks the
 * queue to quit and drops the shared instance, so the next getInstance builds a fresh manager and
 * worker.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.os.Looper;

public class ProgressTaskManager {

    private static ProgressTaskManager mTaskManager = null;
    private ProgressTaskQueue mTaskQueue = null;

    public ProgressTaskManager() {
        mTaskQueue = new ProgressTaskQueue();
        new CountDownThread().start();
    }

    /**
     * Get an instance of ProgressTaskManager
     *
     * @return ProgressTaskManager
     */
    public static ProgressTaskManager getInstance() {
        if (mTaskManager == null) {
            mTaskManager = new ProgressTaskManager();
        }
        return mTaskManager;
    }

    public void addQueueTask(ProgressTask baseTask) {
        mTaskQueue.addTask(baseTask);
    }

    class CountDownThread extends Thread {

        @Override
        public void run() {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            try {
                while (!mTaskQueue.mQuiting) {
                    ProgressTask baseTask;
                    synchronized (mTaskQueue) {
                        baseTask = mTaskQueue.nextTask();
                        if (baseTask == null) {
                            try {
                                // wait releases the queue lock until another thread notifies the
                                // queue; the loop then rechecks the quit flag and asks for a task
                                // again.
                                mTaskQueue.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (baseTask != null) {
                        baseTask.run();
                    }
                }
                mTaskQueue.clear();
                // Nulling the queue after a normal quit keeps the finally block from starting a
                // replacement. An exception leaves the queue set and not quitting, so a new worker
                // takes over.
                mTaskQueue = null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // restart the worker if it stopped while the queue is still active
                if (mTaskQueue != null && !mTaskQueue.mQuiting) {
                    new CountDownThread().start();
                }
            }
        }

    }

    public void onDestroy() {
        if (mTaskQueue != null) {
            mTaskQueue.quit();
        }
        mTaskManager = null;

    }
}
