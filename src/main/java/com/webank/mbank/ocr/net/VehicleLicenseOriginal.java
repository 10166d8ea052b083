/*
 * Holds the main vehicle license fields (plate, type, owner, address, use, model, VIN, engine
 * number, dates and stamp) together with side, sign, retry, image source and a hasWarning flag.
 * clear sets the string fields it names back to null and hasWarning back to false. toString writes
 * the fields on one line with a StringBuffer.
 */
package com.webank.mbank.ocr.net;

public class VehicleLicenseOriginal {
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
    /**
     * registeDate and issueDate are plain strings as received; nothing in this class validates
     * them.
     */
    public String registeDate;
    public String issueDate;
    public String licenseStamp;

    public String vehicleLicenseSide;
    public String sign;
    public String retry;
    public String imageSrc;
    /**
     * hasWarning is the only field that is not a string; it starts as false, the same value clear
     * restores.
     */
    public boolean hasWarning = false;

    /**
     * clear only overwrites fields with null or false, so repeated calls give the same state and
     * it cannot throw.
     */
    public void clear() {
        this.orderNo = null;
        this.ocrId = null;
        this.plateNo = null;
        this.vehicleType = null;
        this.vehicleLicenseSide = null;
        this.owner = null;
        this.address = null;
        this.useCharacter = null;
        this.model = null;
        this.vin = null;
        this.engineNo = null;
        this.registeDate = null;
        this.issueDate = null;
        this.licenseStamp = null;

        this.imageSrc = null;
        this.retry = null;

        this.hasWarning = false;
    }

    @Override
    public String toString() {
        // An unset string field shows as the text null, and hasWarning prints as true or false
        // without quotes.
        return new StringBuffer("VehicleLicenseResultOriginal{")
                .append("orderNo='").append(orderNo).append('\'')
                .append(", ocrId='").append(ocrId).append('\'')
                .append(", hasWarning=").append(hasWarning)
                .append(", vehicleLicenseSide='").append(vehicleLicenseSide).append('\'')
                .append(", imageSrc='").append(imageSrc).append('\'')
                .append(", retry='").append(retry).append('\'')
                .append(", sign='").append(sign).append('\'')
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
                .append('}').toString();
    }
}
