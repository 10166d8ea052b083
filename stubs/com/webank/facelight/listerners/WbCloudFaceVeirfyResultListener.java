/*
 * Stand-in for the WeBank face verification SDK (not served by any registry): told the outcome
 * of a face verification.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
