/*
 * Reads and writes download jobs: batch save, batch delete, lookup by URL.
 */
package com.tencent.qshareanchor.base.download;

import java.util.List;

public interface DownloadJobDao {

    void save(DownloadJob... job);

    void delete(DownloadJob... job);

    List<DownloadJob> findJobsByUrl(String url);

}
