/*
 * Holds a pair of long identifiers, qid and roomId, as a Parcelable so the pair can be passed
 * between components. writeToParcel emits qid and then roomId, and the Creator reads two longs
 * back in that order, so position alone ties each value to its field.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveAnchorQidEntity implements Parcelable {
    private final long qid;
    private final long roomId;

    public LiveAnchorQidEntity(long qid, long roomId) {
        this.qid = qid;
        this.roomId = roomId;
    }

    public final long getQid() {
        return this.qid;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.qid);
        parcel.writeLong(this.roomId);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveAnchorQidEntity> {

        public LiveAnchorQidEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The first long becomes qid and the second roomId; because both are longs, swapping
            // the reads would not fail and would only exchange the two values.
            return new LiveAnchorQidEntity(parcel.readLong(), parcel.readLong());
        }

        public LiveAnchorQidEntity[] newArray(int i) {
            return new LiveAnchorQidEntity[i];
        }
    }
}
