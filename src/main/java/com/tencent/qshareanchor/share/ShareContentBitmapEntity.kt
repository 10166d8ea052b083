/*
 * Carries share content whose thumbnail can travel as an already decoded Bitmap in thumbBitmap.
 * The inherited ShareContentEntity fields are overridden here with empty-string defaults.
 */
package com.tencent.qshareanchor.share

import android.graphics.Bitmap

data class ShareContentBitmapEntity(override var webPageUrl: String? = "",
                                    var miniprogramType: Int? = 0,
                                    override var userName: String = "",
                                    override var path: String? = "",
                                    override var title: String? = "",
                                    override var description: String? = "",
                                    override var thumbImg: String? = "",
                                    var thumbBitmap: Bitmap? = null)
    : ShareContentEntity()
