/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): a shared file, given by its
 * bytes or by its path (or content URI).
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public byte[] fileData;
    public String filePath;

    @Override
    public boolean checkArgs() {
        return fileData != null || (filePath != null && !filePath.isEmpty());
    }
}
