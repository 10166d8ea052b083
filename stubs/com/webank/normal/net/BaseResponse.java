/*
 * Stand-in for the WeBank network library (not served by any registry): the JSON answer of a
 * WeBank service: a result code, a message and the payload (of type T).
 */
package com.webank.normal.net;

public class BaseResponse<T> {
    public String code;
    public String msg;
    public T result;
}
