/*
 * Posts a card image to an upload URL through WeHttp. The request reads its order number and card
 * type from CommonParams' static values when it is constructed, so those setters must run before
 * upload. The reply type, CardUploadResponse, carries an IdCardResult payload, which the callback
 * receives.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardUploadApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<CardUploadResponse> callback) {
        CardUploadRequest req = new CardUploadRequest();
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        WeHttp.post(uploadUrl).body(req).execute(CardUploadResponse.class, callback);
    }

    public static class CardUploadRequest extends CommonParams {
        /**
         * Final fields are fixed when the request is built, so a later change in CommonParams does
         * not reach this instance.
         */
        public final String orderNo = getOrderNo();
        public File imageFile;

        public final String cardType = getCardType();
        public String deviceInfo;

        public final String force = "0";

        @Override
        public String toJson() {
            // The JSON body has four keys; force is always "0" and deviceInfo is whatever upload
            // copied in.
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("cardType", this.cardType);
            body.put("force", this.force);
            return new JSONObject(body).toString();
        }
    }

    public static class CardUploadResponse extends BaseResponse<IdCardResult> {
    }
}
