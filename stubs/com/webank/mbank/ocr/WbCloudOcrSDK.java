/*
 * Stand-in for the WeBank OCR SDK (not served by any registry): ID card recognition. init checks
 * the order in the Bundle (a Serializable InputData under "inputData" with its fields filled) and
 * answers onLoginSuccess, or onLoginFailed("-20000", ...) for bad input. startActivityForOcr
 * stands for the camera step that photographs the card; this device has no camera, so no card is
 * read and the scan ends as cancelled (onFinish with a result other than "0"), leaving
 * getResultReturn() empty. Answers come on the main looper.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {
    /** Result code of a scan that ended without reading a card. */
    private static final String RESULT_CANCELED = "-1";
    private static final String LOGIN_PARAMS_ERROR = "-20000";

    private static WbCloudOcrSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData order;
    private WBOCRTYPEMODE modeType = WBOCRTYPEMODE.WBOCRSDKTypeNormal;
    private EXIDCardResult resultReturn = new EXIDCardResult();

    /** Which side(s) of the ID card a scan reads. */
    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide
    }

    /** Told whether init accepted the order. */
    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    /** Told how a scan ended: resultCode "0" when a card was read. */
    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    /** The OCR order: the signed request and where the device is. */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final String ip;
        public final String gps;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String ip, String gps) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.ip = ip;
            this.gps = gps;
        }
    }

    private WbCloudOcrSDK() {
    }

    public static synchronized WbCloudOcrSDK getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrSDK();
        }
        return instance;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        Object input = data != null ? data.getSerializable("inputData") : null;
        final String missing = input instanceof InputData ? missingField((InputData) input) : "inputData";
        synchronized (this) {
            order = missing == null ? (InputData) input : null;
        }
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (missing == null) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(LOGIN_PARAMS_ERROR, missing + " is missing");
            }
        });
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE type) {
        final boolean accepted;
        synchronized (this) {
            modeType = type;
            resultReturn = new EXIDCardResult();
            accepted = order != null;
        }
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (accepted) {
                listener.onFinish(RESULT_CANCELED, "no camera: the ID card was not scanned");
            } else {
                listener.onFinish(LOGIN_PARAMS_ERROR, "init has not accepted an order");
            }
        });
    }

    public synchronized WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public synchronized EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    private static String missingField(InputData in) {
        if (empty(in.orderNo)) return "orderNo";
        if (empty(in.openApiAppId)) return "openApiAppId";
        if (empty(in.openApiAppVersion)) return "openApiAppVersion";
        if (empty(in.openApiNonce)) return "openApiNonce";
        if (empty(in.openApiUserId)) return "openApiUserId";
        if (empty(in.openApiSign)) return "openApiSign";
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
