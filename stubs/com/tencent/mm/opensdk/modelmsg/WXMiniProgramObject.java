/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): a shared mini program card:
 * the mini program's original id (userName), the page path, its version type (0 release,
 * 1 test, 2 preview) and a web page for clients without mini programs.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;

    @Override
    public boolean checkArgs() {
        return userName != null && !userName.isEmpty();
    }
}
