/*
 * Uploads a bank card image. The request takes orderNo and ocrId from CommonParams when it is
 * constructed, and takes deviceInfo from CommonParams inside upload. The reply type,
 * OcrUploadResponse, carries a BankCardResult payload to the callback. Each call builds a new
 * request, so the identifiers must be set in CommonParams before upload.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OcrUploadApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<OcrUploadResponse> callback) {
        OcrUploadRequest req = new OcrUploadRequest();
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        WeHttp.post(uploadUrl).body(req).execute(OcrUploadResponse.class, callback);
    }

    public static class OcrUploadRequest extends CommonParams {
        public final String orderNo = getOrderNo();
        public File imageFile;

        public String deviceInfo;

        /**
         * force is always "0"; toJson writes it with orderNo, deviceInfo and ocrId under fixed key
         * names.
         */
        public final String force = "0";
        public final String ocrId = getOcrId();

        @Override
        public String toJson() {
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("ocrId", this.ocrId);
            body.put("force", this.force);
            return new JSONObject(body).toString();
        }
    }

    public static class OcrUploadResponse extends BaseResponse<BankCardResult> {
    }
}
