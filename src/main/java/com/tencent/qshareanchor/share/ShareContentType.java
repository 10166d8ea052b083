/*
 * Lists the five kinds of content to share: image, text, link, file and mini program.
 */
package com.tencent.qshareanchor.share;

public enum ShareContentType {
    TYPE_CONTENT_IMG,
    TYPE_CONTENT_TXT,
    TYPE_CONTENT_LINK,
    TYPE_CONTENT_FILE,
    TYPE_CONTENT_MINI_PROGRAM
}
