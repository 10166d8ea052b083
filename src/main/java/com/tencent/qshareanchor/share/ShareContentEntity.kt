/*
 * Share content whose fields default to empty; subclasses may override the open ones, such as
 * title, description and path.
 */
package com.tencent.qshareanchor.share

open class ShareContentEntity(
    open var title: String? = "",
    var imageUrl: String? = "",
    open var description: String? = "",
    var txt: String? = "",
    open var thumbImg: String? = "",
    open var webPageUrl: String? = "",
    open var path: String? = "",
    open var userName: String = "",
    var miniProgramType: Int = 0
)
