/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): an upload of a local file
 * as one PUT of its bytes to the app's server stand-in (see COSXMLTask), with progress reported
 * while the body is written.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask extends COSXMLTask {
    private final String srcPath;
    private final String uploadId;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath, String uploadId) {
        super(service, bucket, cosPath);
        this.srcPath = srcPath;
        this.uploadId = uploadId;
    }

    /** The id of a multipart upload this task resumes; null for a single PUT. */
    public String getUploadId() {
        return uploadId;
    }

    @Override
    void prepare(Request.Builder builder) throws CosXmlClientException {
        final File file = srcPath != null ? new File(srcPath) : null;
        if (file == null || !file.isFile()) {
            throw new CosXmlClientException("source file not found: " + srcPath);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        final MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        builder.put(new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        done += n;
                        progress(done, total);
                    }
                }
            }
        });
    }

    @Override
    void handle(Response response) {
    }
}
