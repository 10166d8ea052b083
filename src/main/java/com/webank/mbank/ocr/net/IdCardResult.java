package com.webank.mbank.ocr.net;

import java.io.Serializable;

/**
 * 身份证正反面识别结果
 */
public class IdCardResult implements Serializable {
    /**
     * Every field is a String, dates and codes included, so callers parse them and check for null.
     */
    public String orderNo;
    public String ocrId;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String idcard;
    public String validDate;
    public String authority;

    /**
     * Quality and warning fields, kept separate from the card text above; each is a raw string.
     */
    public String clarity;
    public String sign;
    public String warning;
    public String warningCode;
    public String multiWarning;

    @Override
    public String toString() {
        return "Result{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", nation='" + nation + '\'' +
                ", birth='" + birth + '\'' +
                ", address='" + address + '\'' +
                ", idcard='" + idcard + '\'' +
                ", validDate='" + validDate + '\'' +
                ", authority='" + authority + '\'' +
                ", sign='" + sign + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", ocrId='" + ocrId + '\'' +
                ", warning='" + warning + '\'' +
                ", multiWarning='" + multiWarning + '\'' +
                ", clarity='" + clarity + '\'' +
                '}';
    }
}
