/*
 * Holds an operation code and a pk identifier, both longs, as a Parcelable value. The parcel
 * layout is op and then pkId, and the Creator reads two longs back in that order; nothing in the
 * class limits which op values are allowed.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LivePkListImEntity implements Parcelable {
    private final long op;
    private final long pkId;

    public LivePkListImEntity(long op, long pkId) {
        this.op = op;
        this.pkId = pkId;
    }

    public final long getOp() {
        return this.op;
    }

    public final long getPkId() {
        return this.pkId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.op);
        parcel.writeLong(this.pkId);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LivePkListImEntity> {

        public LivePkListImEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads op first and pkId second to match writeToParcel; both are longs, so a mismatch
            // would throw nothing and would only swap the values.
            return new LivePkListImEntity(parcel.readLong(), parcel.readLong());
        }

        public LivePkListImEntity[] newArray(int i) {
            return new LivePkListImEntity[i];
        }
    }
}
