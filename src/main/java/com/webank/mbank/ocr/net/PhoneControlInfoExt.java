/*
 * Adds two strings, extraInfo and extraValue, to the inherited control settings.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class PhoneControlInfoExt extends PhoneControlInfo implements Serializable {
    public String extraInfo;
    public String extraValue;
}
