/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): the beauty
 * and filter settings of a pusher's video, kept as set (this device draws no video).
 */
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private Bitmap filter;
    private float filterStrength;
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;
    private int eyeScaleLevel;
    private int faceSlimLevel;
    private int noseSlimLevel;

    /** A colour lookup picture applied to the video. */
    public void setFilter(Bitmap image) {
        filter = image;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        ruddyLevel = level;
    }

    public void setEyeScaleLevel(int level) {
        eyeScaleLevel = level;
    }

    public void setFaceSlimLevel(int level) {
        faceSlimLevel = level;
    }

    public void setNoseSlimLevel(int level) {
        noseSlimLevel = level;
    }
}
