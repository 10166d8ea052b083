/*
 * Carries two strings, an SDK app id and a user signature, as a Parcelable so they can be passed
 * between components. Both must be non-null at construction; writeToParcel emits sdkAppId and then
 * userSig, and the Creator reads them back in that order.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveUserSignEntity implements Parcelable {
    private final String sdkAppId;
    private final String userSig;

    public LiveUserSignEntity(String sdkAppId, String userSig) {
        Intrinsics.checkNotNullParameter(sdkAppId, "sdkAppId");
        Intrinsics.checkNotNullParameter(userSig, "userSig");
        this.sdkAppId = sdkAppId;
        this.userSig = userSig;
    }

    public final String getSdkAppId() {
        return this.sdkAppId;
    }

    public final String getUserSig() {
        return this.userSig;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.sdkAppId);
        parcel.writeString(this.userSig);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveUserSignEntity> {

        public LiveUserSignEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Both values are strings, so swapping the reads would throw nothing and would quietly
            // exchange the app id and the signature.
            return new LiveUserSignEntity(parcel.readString(), parcel.readString());
        }

        public LiveUserSignEntity[] newArray(int i) {
            return new LiveUserSignEntity[i];
        }
    }
}
