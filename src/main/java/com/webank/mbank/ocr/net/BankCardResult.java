/*
 * Holds one bank card recognition result as public string fields, and OcrUploadApi's response type
 * carries it as its payload. toString gives a one-line text view of the result.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class BankCardResult implements Serializable {
    public String orderNo;
    public String ocrId;
    public String bankcardNo;
    public String bankcardValidDate;
    public String bankcardNoPhoto;

    /**
     * The fields from clarity down describe the quality of the capture and any warnings, not the
     * card data itself; like the other fields, they are strings.
     */
    public String clarity;
    public String bankcardFrontSign;
    public String warning;
    public String warningMsg;
    public String multiWarningCode;
    public String multiWarningMsg;
    public String warningCode;

    @Override
    public String toString() {
        // String concatenation with + prints a null field as the text null, so toString does not
        // throw on a result that is only partly filled.
        return "ResultOfBank{" +
                "ocrId='" + ocrId + '\'' +
                ", bankcardNo='" + bankcardNo + '\'' +
                ", bankcardValidDate='" + bankcardValidDate + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", warning='" + warning + '\'' +
                ", warningMsg='" + warningMsg + '\'' +
                ", warningCode='" + warningCode + '\'' +
                ", bankcardNoPhoto='" + bankcardNoPhoto + '\'' +
                ", multiWarningCode='" + multiWarningCode + '\'' +
                ", multiWarningMsg='" + multiWarningMsg + '\'' +
                ", clarity='" + clarity + '\'' +
                '}';
    }
}
