package com.tencent.qshareanchor.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A mutable share payload. Only userName is checked for null, in the constructor and its setter,
 * so every other string may be null.
 */
public class ShareContentEntity {
    private String description;
    private int miniProgramType;
    private String path;
    private String thumbImg;
    private String title;
    private String txt;
    private String webPageUrl;
    private String userName;
    private String imageUrl;

    public ShareContentEntity(String title, String imageUrl, String description, String txt, String thumbImg, String webPageUrl, String path, String userName, int miniProgramType) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.txt = txt;
        this.thumbImg = thumbImg;
        this.webPageUrl = webPageUrl;
        this.path = path;
        this.userName = userName;
        this.miniProgramType = miniProgramType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public final String getTxt() {
        return this.txt;
    }

    public final void setTxt(String txt) {
        this.txt = txt;
    }

    public String getThumbImg() {
        return this.thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getWebPageUrl() {
        return this.webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        // Rejects null in the same way the constructor does.
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public ShareContentEntity(String title, String imageUrl, String description, String txt, String thumbImg, String webPageUrl, String path, String userName, int miniProgramType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 (bits 1 and 2) replaces title and imageUrl with empty strings and
        // keeps the rest. Bit 256 resets miniProgramType to 0.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : imageUrl, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? "" : txt, (mask & 16) != 0 ? "" : thumbImg, (mask & 32) != 0 ? "" : webPageUrl, (mask & 64) != 0 ? "" : path, (mask & 128) != 0 ? "" : userName, (mask & 256) != 0 ? 0 : miniProgramType);
    }

    public final int getMiniProgramType() {
        return this.miniProgramType;
    }

    public final void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public ShareContentEntity() {
        // 511 sets all nine bits, so every argument is defaulted. The null userName therefore
        // becomes an empty string before the null check runs.
        this(null, null, null, null, null, null, null, null, 0, 511, null);
    }
}
