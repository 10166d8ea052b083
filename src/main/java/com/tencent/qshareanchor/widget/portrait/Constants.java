/*
 * Shared request codes and Intent extra keys for the portrait-picking flow, held in a singleton
 * INSTANCE built in the static initializer behind a private constructor.
 */
package com.tencent.qshareanchor.widget.portrait;

public final class Constants {
    public static final int ALBUM = 2;
    public static final int CAMERA = 1;
    public static final int CROP = 19;
    public static final String CROP_HEIGHT = "crop_Height";
    public static final String CROP_WIDTH = "crop_width";
    public static final String ENABLE_CROP = "enable_crop";
    /**
     * PortraitSelectorActivity tests the literal values 17, 18 and 19 rather than these names, so
     * changing a code here requires changing it there.
     */
    public static final int GET_BY_ALBUM = 17;
    public static final int GET_BY_CAMERA = 18;
    public static final String PHOTO_SOURCE = "photo_source";
    public static final Constants INSTANCE;
    /**
     * The result bean is stored under this same key, written there as a literal string.
     */
    public static final String PICTURE_RESULT = "picture_result";
    public static final String RATIO_HEIGHT = "ratio_Height";
    public static final String RATIO_WIDTH = "ratio_Width";
    public static final int SELECTOR_PORTRAIT_REQUEST = 10001;
    public static final int SETTING_LOGIN_OUT_REQUEST = 10002;

    static {
        Constants constants = new Constants();
        INSTANCE = constants;
    }

    private Constants() {}
}
