/*
 * Receives a download's progress, its finished file, or a failure message.
 */
package com.tencent.qshareanchor.base.download;

import java.io.File;

public interface DownloadCallback {

    void progress(long index, long length);

    void success(File file);

    void fail(String msg);

}
