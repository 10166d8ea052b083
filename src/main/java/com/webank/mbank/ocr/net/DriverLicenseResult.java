/*
 * Holds a driver's license recognition result as public string fields and serves as the payload
 * type of OcrBizUploadApi's response. clear sets the fields it names back to null, and toString
 * builds a one-line text view with a StringBuffer.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

/**
 * OCR 驾驶证结构
 */
public class DriverLicenseResult implements Serializable {
    public String orderNo;
    public String ocrId;

    public String name;
    public String sex;
    public String nationality;
    /**
     * birth, fetchDate and the validity range are kept as strings exactly as received; nothing
     * here parses them or checks their format.
     */
    public String birth;
    public String address;
    public String licenseNo;
    public String driveClass;
    public String fetchDate;
    public String validDateFrom;
    public String validDateTo;
    public String licenseStamp;
    public String remark;
    public String idCardNo;

    /**
     * clear only assigns null and returns nothing, so calling it again leaves the same state and
     * it cannot fail.
     */
    public void clear() {
        this.ocrId = null;
        this.orderNo = null;

        this.name = null;
        this.sex = null;

        this.nationality = null;

        this.birth = null;
        this.address = null;
        this.fetchDate = null;
        this.driveClass = null;
        this.validDateFrom = null;
        this.validDateTo = null;
        this.licenseStamp = null;
        this.licenseNo = null;

        this.remark = null;
    }

    @Override
    public String toString() {
        // StringBuffer.append writes a null field as the text null, so toString does not throw on
        // missing values.
        return  new StringBuffer("ResultOfDriverLicense{").append("ocrId='").append(ocrId).append('\'').append(", orderNo='").append(orderNo).append('\'')
                .append(", name='").append(name).append('\'').append(", sex='").append(sex).append('\'')
                .append(", nationality='").append(nationality).append('\'').append(", birth='").append(birth).append('\'')
                .append(", address='").append(address).append('\'').append(", fetchDate='").append(fetchDate).append('\'')
                .append(", driveClass='").append(driveClass).append('\'').append(", validDateFrom='").append(validDateFrom).append('\'')
                .append(", validDateTo='").append(validDateTo).append('\'').append(", licenseStamp='").append(licenseStamp).append('\'')
                .append(", licenseNo='").append(licenseNo).append('\'').append('}').toString();
    }
}
