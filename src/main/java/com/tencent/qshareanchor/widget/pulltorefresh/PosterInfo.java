/*
 * Plain holder for a poster's background color, tip text and its color, image URL, and an extra
 * object.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

public class PosterInfo {
    public String mBgColor = null;// 背景色
    public String mTips = "";               // 海报文案
    public String mTipsColor = null;        // 海报文字颜色
    public String mImageUrl = "";           // 海报图背景url
    public Object info = null;
}
