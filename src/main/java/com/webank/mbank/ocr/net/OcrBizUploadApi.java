/*
 * Posts an image for recognition in a business scene through WeHttp. The request reads orderNo and
 * ocrId from CommonParams when it is built. The callback receives an OcrBizUploadResponse whose
 * payload is a DriverLicenseResult.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OcrBizUploadApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<OcrBizUploadResponse> callback) {
        OcrBizUploadRequest req = new OcrBizUploadRequest();
        // upload sets only deviceInfo and imageFile, so bizScene stays null in requests built by
        // this method.
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        WeHttp.post(uploadUrl).body(req).execute(OcrBizUploadResponse.class, callback);
    }

    public static class OcrBizUploadRequest extends CommonParams {
        public final String orderNo = getOrderNo();
        public File imageFile;

        public String deviceInfo;

        public String bizScene; //业务场景

        /**
         * channel is the fixed literal "0" and goes into the JSON together with orderNo,
         * deviceInfo and bizScene.
         */
        public final String channel = "0";
        public final String ocrId = getOcrId();

        @Override
        public String toJson() {
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("bizScene", this.bizScene);
            body.put("channel", this.channel);

            return new JSONObject(body).toString();
        }
    }

    public static class OcrBizUploadResponse extends BaseResponse<DriverLicenseResult> {
    }
}
