package com.weltarix.jihua.an.ui.read.dialog;

import java.util.LinkedList;

/**
 * FIFO of tasks for ProgressTaskManager's worker. The worker waits on this object's monitor when
 * the queue is empty; adding a task or quitting wakes it.
 */
public class ProgressTaskQueue {
    /**
     * Set by quit(); the worker loop ends once it sees it.
     */
    volatile boolean mQuiting = false;
    private final LinkedList<ProgressTask> mTasks = new LinkedList<>();

    public synchronized void addTask(ProgressTask task) {
        if (task == null || mQuiting) {
            return;
        }
        mTasks.add(task);
        notifyAll();
    }

    /**
     * The oldest task, removed from the queue, or null when it is empty.
     */
    public synchronized ProgressTask nextTask() {
        return mTasks.poll();
    }

    public synchronized void quit() {
        mQuiting = true;
        notifyAll();
    }

    public synchronized void clear() {
        mTasks.clear();
    }
}
