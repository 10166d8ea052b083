/*
 * Pairs one set of capture control values with an array of extended entries.
 */
package com.webank.mbank.ocr.net;

import java.io.Serializable;

public class MultiOcrResult implements Serializable {
    public PhoneControlInfo controlInfo;
    public PhoneControlInfoExt[] items;
}
