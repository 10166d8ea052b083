/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): told how many bytes of a
 * transfer are done (complete) out of how many (target).
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
