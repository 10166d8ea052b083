/*
 * Kept data object for one hourly-ranking row: user avatar, name, sentiment value and prize count,
 * with getters and setters that reject null strings.
 */
package com.tencent.qshareanchor.statistical.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class HoursRankingModel {

    /**
     * Each string starts empty rather than null, so a freshly built model can be bound before any
     * setter runs.
     */
    public HoursRankingModel() {
        userheader = "";
        userName = "";
        sentimentValue = "";
    }

    private int prize;
    private String sentimentValue;
    private String userName;
    private String userheader;

    public final String getUserheader() {
        return userheader;
    }

    public final void setUserheader(String str) {
        // Throws on null, which keeps the three string fields non-null for the object's whole
        // life.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        userheader = str;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        userName = str;
    }

    public final String getSentimentValue() {
        return sentimentValue;
    }

    public final void setSentimentValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        sentimentValue = str;
    }

    public final int getPrize() {
        return prize;
    }

    public final void setPrize(int i) {
        prize = i;
    }
}
