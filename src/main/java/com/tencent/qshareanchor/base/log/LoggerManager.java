package com.tencent.qshareanchor.base.log;

import android.app.Application;

import c.f.b.g;
import c.f.b.k;

/**
 * Keeps the application and error file in static fields, so the most recently constructed instance
 * decides what the companion getters return.
 */
public final class LoggerManager {
    private static Application application;
    private static String errorFile;
    public static final Companion Companion = new Companion(null);

    /**
     * Must run before any companion getter is used; it also initialises LogUtil with the given
     * application.
     */
    public LoggerManager(Application context, String errorFile) {
        k.b(context, "context");
        k.b(errorFile, "errorFile");
        application = context;
        LoggerManager.errorFile = errorFile;
        LogUtil logUtil = LogUtil.INSTANCE;
        Application currentApplication = application;
        if (currentApplication == null) {
            k.b("application");
        }
        logUtil.init(currentApplication);
    }

    public static final class Companion {
        public final String getErrorFile() {
            String file = LoggerManager.errorFile;
            if (file == null) {
                k.b("errorFile");
            }
            return file;
        }

        public final Application getApplication() {
            Application application = LoggerManager.application;
            if (application == null) {
                k.b("application");
            }
            return application;
        }

        private Companion() {
        }

        public Companion(g marker) {
            this();
        }

        private final void setApplication(Application application) {
            LoggerManager.application = application;
        }

        private final void setErrorFile(String file) {
            LoggerManager.errorFile = file;
        }
    }
}
