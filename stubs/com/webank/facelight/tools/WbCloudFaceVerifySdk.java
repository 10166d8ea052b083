/*
 * Stand-in for the WeBank face verification SDK (not served by any registry). initSdk checks the
 * order in the Bundle (a Serializable InputData under "inputData" with every field filled) and
 * answers onLoginSuccess, or onLoginFailed with domain WBFaceErrorDomainParams naming the missing
 * field. startWbFaceVeirifySdk stands for the camera step, in which the (pretend) user shows
 * their face: it reports a passed verification of the accepted order. Answers come on the main
 * looper; the app decides what to do with them.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final String DOMAIN_PARAMS = "WBFaceErrorDomainParams";
    private static WbCloudFaceVerifySdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData order;

    /** The verification order: who is verified against which face id, and the signed request. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private WbCloudFaceVerifySdk() {
    }

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner listener) {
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
                listener.onLoginFailed(new WbFaceError(DOMAIN_PARAMS, "INVALID_PARAMS",
                        "传入参数有误", missing + " is missing"));
            }
        });
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        final InputData current;
        synchronized (this) {
            current = order;
        }
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            if (current == null) {
                listener.onFinish(new WbFaceVerifyResult(false,
                        new WbFaceError(DOMAIN_PARAMS, "INVALID_PARAMS", "传入参数有误", "initSdk has not accepted an order"),
                        null, null));
            } else {
                listener.onFinish(new WbFaceVerifyResult(true, null, null, null));
            }
        });
    }

    private static String missingField(InputData in) {
        if (empty(in.faceId)) return "faceId";
        if (empty(in.agreementNo)) return "agreementNo";
        if (empty(in.openApiAppId)) return "openApiAppId";
        if (empty(in.openApiAppVersion)) return "openApiAppVersion";
        if (empty(in.openApiNonce)) return "openApiNonce";
        if (empty(in.openApiUserId)) return "openApiUserId";
        if (empty(in.openApiSign)) return "openApiSign";
        if (in.verifyMode == null) return "verifyMode";
        if (empty(in.keyLicence)) return "keyLicence";
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
