/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): the outcome of a finished
 * transfer; accessUrl is the URL the object is served from.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
