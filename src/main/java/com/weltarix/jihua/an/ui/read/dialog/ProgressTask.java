/*
 * Runnable whose final run method simply calls the subclass's doRun.
 */
package com.weltarix.jihua.an.ui.read.dialog;

public abstract class ProgressTask implements Runnable {

    @Override
    public final void run() {
        doRun();
    }

    public abstract void doRun();
}
