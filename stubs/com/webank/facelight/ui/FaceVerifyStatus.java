/*
 * Stand-in for the WeBank face verification SDK (not served by any registry): the liveness
 * check modes a verification can run in.
 */
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION
    }
}
