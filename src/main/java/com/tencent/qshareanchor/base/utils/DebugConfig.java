package com.tencent.qshareanchor.base.utils;

import c.f.b.g;

public final class DebugConfig {
    /**
     * Static, and false until setDebug runs. Every Companion reads and writes this one field.
     */
    private static boolean DEBUG;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(g marker) {
            this();
        }

        private final void setDEBUG(boolean debug) {
            DebugConfig.DEBUG = debug;
        }

        public final boolean getDEBUG() {
            return DebugConfig.DEBUG;
        }

        public final void setDebug(boolean debug) {
            setDEBUG(debug);
        }
    }
}
