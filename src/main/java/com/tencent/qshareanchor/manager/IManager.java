package com.tencent.qshareanchor.manager;

import android.app.Application;

/**
 * A feature manager that is initialized and cleared together with the application.
 */

public interface IManager {
    /**
     * Takes the Application, not an Activity, so setup stays app-scoped.
     */
    void init(Application application);
    void clear(Application application);
}
