/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): a download of an object
 * from the app's server stand-in (see COSXMLTask) into savePath/saveFileName, with progress
 * reported while the body is read.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class COSXMLDownloadTask extends COSXMLTask {
    private final String savePath;
    private final String saveFileName;

    COSXMLDownloadTask(CosXmlSimpleService service, String bucket, String cosPath, String savePath, String saveFileName) {
        super(service, bucket, cosPath);
        this.savePath = savePath;
        this.saveFileName = saveFileName;
    }

    @Override
    void prepare(Request.Builder builder) {
        builder.get();
    }

    @Override
    void handle(Response response) throws IOException, CosXmlClientException {
        if (response.body() == null) {
            throw new CosXmlClientException("empty answer");
        }
        File dir = new File(savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new CosXmlClientException("cannot create " + dir);
        }
        File target = new File(dir, saveFileName);
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                progress(done, total < 0 ? done : total);
            }
        }
    }
}
