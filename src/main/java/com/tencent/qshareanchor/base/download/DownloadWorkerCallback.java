/*
 * Reports a job's progress, success or failure, passing the DownloadJob itself.
 */
package com.tencent.qshareanchor.base.download;

public interface DownloadWorkerCallback {

    void progress(int index, DownloadJob job);

    void success(DownloadJob job);

    void fail(DownloadJob job);

}
