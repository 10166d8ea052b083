/*
 * Requests an order by posting a JSON body built from CommonParams' user and order identifiers,
 * which are captured when the request object is created. The callback receives an OrderResponse
 * whose payload type is a plain Object.
 */
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderApi {

    public static void requestOrder(String orderUrl, WeReq.WeCallback<OrderResponse> callback) {
        OrderRequest req = new OrderRequest();
        // Unlike the upload APIs, this sends the request through bodyJson rather than body, and
        // the request has no file field.
        WeHttp.post(orderUrl).bodyJson(req).execute(OrderResponse.class, callback);
    }

    /**
     * 请求的具体实现
     */
    public static class OrderRequest extends CommonParams {

        public String orderNo = getOrderNo();
        public String phoneNo = getPhoneNo();
        public String userId = getUserId();

        @Override
        public String toJson() {
            Map<String, String> body = new HashMap<>();
            body.put("userId", this.userId);
            body.put("orderNo", this.orderNo);
            return new JSONObject(body).toString();
        }
    }

    /**
     * 响应的具体实现
     */
    public static class OrderResponse extends BaseResponse<Object> {
    }
}
