/*
 * Stand-in for the WeBank face verification SDK (not served by any registry): why a face
 * verification (or the log-in before it) failed: the domain (e.g. WBFaceErrorDomainParams for
 * bad input), a code, a description and a reason.
 */
package com.webank.facelight.contants;

public class WbFaceError {
    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
