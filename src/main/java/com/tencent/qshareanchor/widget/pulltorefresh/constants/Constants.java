/*
 * Shared integer codes for pull-to-refresh state, mode, direction and result, plus the default
 * animation duration and two friction values. The state codes are distinct powers of two, and the
 * mode codes are grouped by base value.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.constants;

public class Constants {

    /**
     * -1 lies outside every positive state and mode code below.
     */
    public final static int NONE = -1;
    // state constants
    public final static int PULL_TO_REFRESH = 1;
    /**
     * The state codes are 1, 2, 4, 8 and 16, so no two share a bit.
     */
    public final static int RELEASE_TO_REFRESH = 2;
    public final static int REFRESHING = 4;
    public final static int MANUAL_REFRESHING = 8;
    public final static int LOAD_OVER = 16;

    // mode constants
    public final static int MODE_DISABLE = 1;
    /**
     * Pull-down modes are 16 plus a small code and pull-up modes are 32 plus one, so for example
     * 16 + 4 = 20 and 32 + 4 = 36 stay apart.
     */
    public final static int MODE_PULL_DOWN_TO_REFRESH = 16 + 1;
    public final static int MODE_PULL_DOWN = 16 + 2;
    public final static int MODE_PULL_DOWN_IMMEDIATE_TO_REFRESH = 16 + 4;
    public final static int MODE_PULL_DOWN_IMMEDIATE_TO_REFRESH_HOME = 16 + 5;

    public final static int MODE_PULL_UP_TO_REFRESH = 32 + 1;
    public final static int MODE_PULL_UP = 32 + 2;
    public final static int MODE_PULL_UP_IMMEDIATE_TO_REFRESH = 32 + 4;

    public final static int PULL_UP = 32 + 17;
    public final static int PULL_DOWN = 32 + 18;

    public final static int DIRECTION_VERTICAL = 16 + 1;
    public final static int DIRECTION_HORIZONTAL = 16 + 2;

    public final static int ERROR_CODE_OK = 0;

    public final static int DEFAULT_ANIMATION_DURATION = 300;

    public final static float LARGE_MODE_FRICTION = 1.0f;
    public final static float FRICTION = 2.0f;
}
