/*
 * Holds a full vehicle license result as public strings: the registration fields, the extra fields
 * for load, mass, dimensions, file number and inspection, plus side, sign and retry. It is the
 * payload type of both vehicle license upload responses. toString prints the data fields on one
 * line.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

/**
 * Unlike VehicleLicenseOriginal and VehicleLicenseTranscript, it has no clear method and no
 * hasWarning flag, so a caller that reuses an instance must overwrite the fields itself.
 */
public class VehicleLicenseResult implements Serializable {
    public String orderNo;
    public String ocrId;
    public String plateNo;
    public String vehicleType;
    public String owner;
    public String address;
    public String useCharacter;
    public String model;
    public String vin;
    public String engineNo;
    public String registeDate;
    public String issueDate;
    public String licenseStamp;

    public String vehicleLicenseSide;
    public String authorizedCarryCapacity; //核定载人载质量
    /**
     * Mass and size values such as authorizedLoadQuality, total and curbWeight stay strings, so
     * units and number formats are whatever the response carries.
     */
    public String authorizedLoadQuality;
    public String fileNumber; //档案编号
    public String total; //总质量
    public String inspectionRecord;
    public String externalDimensions; //外廓尺寸
    public String totalQuasiTractionMass; //准牵引总质量
    public String curbWeight; //整备质量
    public String licensePlateNum;
    public String sign;
    /**
     * sign and retry are kept as opaque strings; nothing in this class interprets them.
     */
    public String retry;

    @Override
    public String toString() {
        // StringBuffer.append writes null for an unset field, so toString does not throw on a
        // partial result.
        return new StringBuffer("VehicleLicenseResult{")
                .append("orderNo='").append(orderNo).append('\'')
                .append(", ocrId='").append(ocrId).append('\'')
                .append(", plateNo='").append(plateNo).append('\'')
                .append(", vehicleType='").append(vehicleType).append('\'')
                .append(", owner='").append(owner).append('\'')
                .append(", address='").append(address).append('\'')
                .append(", useCharacter='").append(useCharacter).append('\'')
                .append(", model='").append(model).append('\'')
                .append(", vin='").append(vin).append('\'')
                .append(", engineNo='").append(engineNo).append('\'')
                .append(", registeDate='").append(registeDate).append('\'')
                .append(", issueDate='").append(issueDate).append('\'')
                .append(", licenseStamp='").append(licenseStamp).append('\'')
                .append(", vehicleLicenseSide='").append(vehicleLicenseSide).append('\'')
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
