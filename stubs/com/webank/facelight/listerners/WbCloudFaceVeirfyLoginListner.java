/*
 * Stand-in for the WeBank face verification SDK (not served by any registry): told whether the
 * SDK accepted the verification order given to initSdk.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
