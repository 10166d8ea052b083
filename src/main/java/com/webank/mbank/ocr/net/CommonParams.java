/*
 * Keeps session-wide request values in static fields, which each request subclass in this package
 * reads through the getters. Most of these reads happen in field initializers when a request
 * object is constructed, so the setters must be called first. A getter returns null for any value
 * that was never set. The state is shared by the whole process, and the plain static fields use no
 * synchronization.
 */
package com.webank.mbank.ocr.net;

import com.webank.normal.net.BaseParam;

public abstract class CommonParams extends BaseParam {

    private static String orderNo;
    private static String appKey;
    private static String appSecret;
    private static String userId;
    private static String sessionId;
    private static String accessToken;
    private static String phoneNo;
    private static String deviceInfo;
    private static String cardType;
    private static String vehicleLicenseSide;
    private static String ocrId;

    public static String getUserId() {
        return userId;
    }

    public static void setAppKey(String appKey) {
        CommonParams.appKey = appKey;
    }

    public static String getVehicleLicenseSide() {
        return vehicleLicenseSide;
    }

    public static void setAppSecret(String appSecret) {
        CommonParams.appSecret = appSecret;
    }

    public static String getOcrId() {
        return ocrId;
    }

    public static void setUserId(String userId) {
        CommonParams.userId = userId;
    }

    public static String getCardType() {
        return cardType;
    }

    public static void setVehicleLicenseSide(String vehicleLicenseSide) {
        CommonParams.vehicleLicenseSide = vehicleLicenseSide;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setOcrId(String ocrId) {
        CommonParams.ocrId = ocrId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setCardType(String cardType) {
        CommonParams.cardType = cardType;
    }

    /**
     * Request initializers read this value, so setOrderNo must come before a request is built if
     * the new order number is to appear in it.
     */
    public static String getOrderNo() {
        return orderNo;
    }

    public static void setSessionId(String sessionId) {
        CommonParams.sessionId = sessionId;
    }

    public static String getPhoneNo() {
        return phoneNo;
    }

    public static void setAccessToken(String accessToken) {
        CommonParams.accessToken = accessToken;
    }

    /**
     * The upload methods read this value at call time, not in an initializer, but it still has to
     * be set before upload.
     */
    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setOrderNo(String orderNo) {
        CommonParams.orderNo = orderNo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        CommonParams.deviceInfo = deviceInfo;
    }
}
