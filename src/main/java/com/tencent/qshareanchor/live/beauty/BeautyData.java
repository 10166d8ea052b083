package com.tencent.qshareanchor.live.beauty;

/**
 * One item of the beauty panel: its icon (a drawable id, 0 for none) and its title.
 */
public class BeautyData {
    public final int icon;
    public final String text;

    public BeautyData(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
