/*
 * Singleton COS upload progress listener whose callback does nothing with progress reports.
 */
package com.tencent.qshareanchor

import com.tencent.cos.xml.listener.CosXmlProgressListener

object UploadUserHeaderProgressListener: CosXmlProgressListener {
    override fun onProgress(complete: Long, target: Long) {
    }
}
