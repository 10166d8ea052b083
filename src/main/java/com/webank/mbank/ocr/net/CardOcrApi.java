/*
 * Builds a card recognition upload request from the process-wide values in CommonParams and an
 * image file, then posts it through WeHttp. It passes CardOcrResponse as the reply type, together
 * with the callback. The request reads orderNo, cardType and ocrId from CommonParams when it is
 * constructed, so those setters must run before upload is called.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardOcrApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<CardOcrResponse> callback) {
        CardOcrRequest req = new CardOcrRequest();
        // deviceInfo has no initializer, unlike the final fields, so it is copied in here after
        // construction.
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        WeHttp.post(uploadUrl).body(req).execute(CardOcrResponse.class, callback);
    }

    public static class CardOcrRequest extends CommonParams {
        public final String orderNo = getOrderNo();
        public File imageFile;

        public final String cardType = getCardType();
        public String deviceInfo;

        public final String force = "0";
        public final String ocrId = getOcrId();

        @Override
        public String toJson() {
            // The body is built from a HashMap, so key order in the JSON text is not fixed; force
            // is always the literal "0".
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("cardType", this.cardType);
            body.put("force", this.force);
            body.put("ocrId", this.ocrId);

            return new JSONObject(body).toString();
        }
    }

    /**
     * The reply payload is typed as IdCardResult.
     */
    public static class CardOcrResponse extends BaseResponse<IdCardResult> {
    }
}
