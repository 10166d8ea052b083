/*
 * Holds the additional vehicle license fields: carry capacity, load quality, file number, total
 * mass, inspection record, external dimensions, traction mass, curb weight and licensePlateNum. It
 * also holds side, sign, retry, image source and a hasWarning flag. clear sets the string fields
 * it names back to null, and toString prints the fields on one line through a StringBuffer.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class VehicleLicenseTranscript implements Serializable {
    public String orderNo;
    public String ocrId;
    public String vehicleLicenseSide;
    public String authorizedCarryCapacity; //核定载人载质量
    public String authorizedLoadQuality;
    public String fileNumber; //档案编号
    /**
     * Values such as total and curbWeight are strings, so any unit or number format is left to the
     * code that reads them.
     */
    public String total; //总质量
    public String inspectionRecord;
    public String externalDimensions; //外廓尺寸
    public String totalQuasiTractionMass; //准牵引总质量
    public String curbWeight; //整备质量
    public String sign;
    public String retry;
    public String imageSrc;
    public String licensePlateNum;
    /**
     * hasWarning starts as false and is the only boolean in this class.
     */
    public boolean hasWarning = false;

    /**
     * clear only writes nulls, so repeated calls give the same state and it cannot throw.
     */
    public void clear() {
        this.orderNo = null;
        this.ocrId = null;
        this.vehicleLicenseSide = null;
        this.authorizedCarryCapacity = null;
        this.authorizedLoadQuality = null;
        this.fileNumber = null;
        this.total = null;
        this.inspectionRecord = null;
        this.externalDimensions = null;
        this.totalQuasiTractionMass = null;
        this.curbWeight = null;
        this.licensePlateNum = null;

        this.retry = null;
        this.imageSrc = null;
    }

    @Override
    public String toString() {
        // An unset field appears as the text null, and hasWarning appears as an unquoted true or
        // false.
        return new StringBuffer("VehicleLicenseResultTranscript{")
                .append("orderNo='").append(orderNo).append('\'')
                .append(", ocrId='").append(ocrId).append('\'')
                .append(", hasWarning=").append(hasWarning)
                .append(", vehicleLicenseSide='").append(vehicleLicenseSide).append('\'')
                .append(", sign='").append(sign).append('\'')
                .append(", retry='").append(retry).append('\'')
                .append(", imageSrc='").append(imageSrc).append('\'')
                .append(", authorizedCarryCapacity='").append(authorizedCarryCapacity).append('\'')
                .append(", authorizedLoadQuality='").append(authorizedLoadQuality).append('\'')
                .append(", fileNumber='").append(fileNumber).append('\'')
                .append(", total='").append(total).append('\'')
                .append(", inspectionRecord='").append(inspectionRecord).append('\'')
                .append(", externalDimensions='").append(externalDimensions).append('\'')
                .append(", totalQuasiTractionMass='").append(totalQuasiTractionMass).append('\'')
                .append(", curbWeright='").append(curbWeight).append('\'')
                .append(", licensePlateNum='").append(licensePlateNum).append('\'')
                .append('}').toString();
    }
}
