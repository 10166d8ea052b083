/*
 * Wraps a single URL string so it can be passed as a Parcelable. The constructor requires a
 * non-null string but doesn't check its format, so an empty or malformed URL is kept as given.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LivePullUrlEntity implements Parcelable {
    private final String url;

    public LivePullUrlEntity(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.url);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LivePullUrlEntity> {

        public LivePullUrlEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A null string at this position fails the constructor's null check, so the parcel
            // must have had a string written here.
            return new LivePullUrlEntity(parcel.readString());
        }

        public LivePullUrlEntity[] newArray(int i) {
            return new LivePullUrlEntity[i];
        }
    }
}
