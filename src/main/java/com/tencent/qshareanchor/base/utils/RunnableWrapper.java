package com.tencent.qshareanchor.base.utils;

import c.f.b.k;

final class RunnableWrapper implements Runnable {
    private final String name;
    private final Runnable runnable;

    public RunnableWrapper(String name, Runnable runnable) {
        k.b(name, "name");
        k.b(runnable, "runnable");
        this.name = name;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        k.a(thread, "Thread.currentThread()");
        // The name is not restored after run, so a reused thread keeps it until something renames
        // it.
        thread.setName(this.name);
        this.runnable.run();
    }
}
