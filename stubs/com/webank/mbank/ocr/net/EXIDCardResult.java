/*
 * Stand-in for the WeBank OCR SDK (not served by any registry): what the last ID card scan read
 * (all null until a scan has read a card).
 */
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    /** The ID number on the card. */
    public String cardNum;
    /** The holder's name on the card. */
    public String name;
    /** Where the image of the card's front side was stored. */
    public String frontFullImageSrc;
}
