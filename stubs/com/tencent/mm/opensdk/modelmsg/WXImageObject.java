/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): a shared picture, as the bytes of
 * an encoded image.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    @Override
    public boolean checkArgs() {
        return imageData != null;
    }
}
