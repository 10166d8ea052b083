/*
 * Declares operations an implementer must supply: a message with arguments and a callback name,
 * login, action bar colors and title, opening and closing windows, and toggling the native bar and
 * loading indicator.
 */
package com.tencent.qshareanchor.webview;

import org.json.JSONException;

public interface JsApiHandler {
    public void message(String result, String args, String callback) throws JSONException ;
    public void login(String success) ;
    public void setActionBar(String backgroundColorHex, String foregroundColor) ;
    public void setTitle(String title);
    public void closeWindow();
    public void openWindow(String url, int animation, String backgroundColor, int backMethod) ;

    public void showNativeBar(boolean shown) ;
    public void showLoading(boolean shown) ;
}
