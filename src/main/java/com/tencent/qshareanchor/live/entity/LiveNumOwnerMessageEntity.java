/*
 * Immutable type, sender and text message stored as a Parcelable. It has the same shape as
 * AnchorMessageInfo but keeps the type as a long, so its parcel layout is long, string, string and
 * a parcel written by one class can't be read by the other. The Creator reads the fields back in
 * write order.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveNumOwnerMessageEntity implements Parcelable {
    private final long type;
    private final String from;
    private final String message;

    /**
     * from and message must be non-null; type has no range restriction.
     */
    public LiveNumOwnerMessageEntity(long type, String from, String message) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.from = from;
        this.message = message;
    }

    public final long getType() {
        return this.type;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getMessage() {
        return this.message;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The type is written as a long, unlike the int type in AnchorMessageInfo, so
        // createFromParcel has to use readLong to stay aligned with the two strings that follow.
        parcel.writeLong(this.type);
        parcel.writeString(this.from);
        parcel.writeString(this.message);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveNumOwnerMessageEntity> {

        public LiveNumOwnerMessageEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new LiveNumOwnerMessageEntity(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        public LiveNumOwnerMessageEntity[] newArray(int i) {
            return new LiveNumOwnerMessageEntity[i];
        }
    }
}
