/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): starts uploads and
 * downloads on a COS service. Each task starts at once; see COSXMLTask for where the bytes go.
 */
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;
    private final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Uploads the file at srcPath as object cosPath of bucket; uploadId is null for a new upload. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath, uploadId);
        task.start();
        return task;
    }

    /** Downloads object cosPath of bucket to savePath/saveFileName. */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePath, String saveFileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, bucket, cosPath, savePath, saveFileName);
        task.start();
        return task;
    }
}
