/*
 * Follows the same flow as the plain vehicle license upload, but the request also carries ocrId
 * from CommonParams, so both orderNo and ocrId must be set before upload. The reply type,
 * VehicleLicenseBizResponse, carries a VehicleLicenseResult payload to the callback.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VehicleLicenseBizApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<VehicleLicenseBizResponse> callback) {
        VehicleLicenseBizRequest req = new VehicleLicenseBizRequest();
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        // bizScene is never assigned in upload, so this path sends it as null.
        WeHttp.post(uploadUrl).body(req).execute(VehicleLicenseBizResponse.class, callback);
    }

    public static class VehicleLicenseBizRequest extends CommonParams {
        public final String orderNo = getOrderNo();
        public File imageFile;

        public String deviceInfo;

        /**
         * vehicleLicenseSide and ocrId start from CommonParams but are not final, so a request
         * built directly can override either one before it is posted.
         */
        public String vehicleLicenseSide = getVehicleLicenseSide(); //SDK获取默认值
        public final String channel = "0";
        public String bizScene; //业务场景
        public String ocrId = getOcrId();

        @Override
        public String toJson() {
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("vehicleLicenseSide", this.vehicleLicenseSide);
            body.put("channel", this.channel);
            body.put("ocrId", this.ocrId);
            body.put("bizScene", this.bizScene);
            return new JSONObject(body).toString();
        }
    }

    public static class VehicleLicenseBizResponse extends BaseResponse<VehicleLicenseResult> {
    }
}
