/*
 * Posts a vehicle license image through WeHttp. The request reads orderNo and the default
 * vehicleLicenseSide from CommonParams when it is built, and upload fills in deviceInfo. The
 * callback gets a VehicleLicenseResponse with a VehicleLicenseResult payload. Each call builds a
 * fresh request, so CommonParams must be set before upload.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VehicleLicenseApi {

    public static void upload(String uploadUrl, File fileImage, WeReq.WeCallback<VehicleLicenseResponse> callback) {
        VehicleLicenseRequest req = new VehicleLicenseRequest();
        req.deviceInfo = CommonParams.getDeviceInfo();
        req.imageFile = fileImage;
        // upload does not assign bizScene, so requests sent through this method carry it as null.
        WeHttp.post(uploadUrl).body(req).execute(VehicleLicenseResponse.class, callback);
    }

    public static class VehicleLicenseRequest extends CommonParams {
        public final String orderNo = getOrderNo();
        public File imageFile;

        public String deviceInfo;

        /**
         * vehicleLicenseSide is not final, so code that builds its own request can replace the
         * CommonParams default before the request is posted.
         */
        public String vehicleLicenseSide = getVehicleLicenseSide(); //SDK获取默认值
        public final String channel = "0";
        public String bizScene; //业务场景

        @Override
        public String toJson() {
            Map<String, String> body = new HashMap<>();
            body.put("orderNo", this.orderNo);
            body.put("deviceInfo", this.deviceInfo);
            body.put("vehicleLicenseSide", this.vehicleLicenseSide);
            body.put("channel", this.channel);
            body.put("bizScene", this.bizScene);
            return new JSONObject(body).toString();
        }
    }

    public static class VehicleLicenseResponse extends BaseResponse<VehicleLicenseResult> {
    }
}
