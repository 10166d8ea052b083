/*
 * Runs a task after renaming the current thread to a given name, so thread dumps and logs show
 * which task is running.
 */
package com.tencent.qshareanchor.base.utils;

import kotlin.jvm.internal.Intrinsics;

final class RunnableWrapper implements Runnable {
    private final String name;
    private final Runnable runnable;

    public RunnableWrapper(String name, Runnable runnable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.name = name;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
        // The old name is not restored afterwards, so a reused thread keeps this name until
        // something renames it.
        thread.setName(this.name);
        this.runnable.run();
    }
}
