/*
 * Holds capture control settings as strings: blur values for ID and bank cards, size percentage,
 * frame count, time limit and autofocus. toString prints all six on one line.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class PhoneControlInfo implements Serializable {
    public String idCardBlur;
    public String bankCardBlur;
    public String sizePercent;
    public String frameCount;
    public String timeLimit;
    public String autofocus;

    @Override
    public String toString() {
        return "CommonPhoneControlInfo{" +
                "idCardBlur='" + idCardBlur + '\'' +
                ", bankCardBlur='" + bankCardBlur + '\'' +
                ", sizePercent='" + sizePercent + '\'' +
                ", frameCount='" + frameCount + '\'' +
                ", timeLimit='" + timeLimit + '\'' +
                ", autofocus='" + autofocus + '\'' +
                '}';
    }
}
