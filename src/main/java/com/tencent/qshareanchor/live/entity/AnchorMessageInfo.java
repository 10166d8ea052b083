/*
 * Immutable carrier of a message type code, its sender and its text that can travel as an Android
 * Parcel. The constructor rejects a null sender or text, writeToParcel flattens the three fields
 * in a fixed order, and the nested Creator rebuilds an instance by reading them back in that same
 * order.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AnchorMessageInfo implements Parcelable {
    private final int type;
    private final String from;
    private final String message;

    /**
     * Both strings must be non-null, and that includes a null string read back from a parcel,
     * which fails here as well.
     */
    public AnchorMessageInfo(int type, String from, String message) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.from = from;
        this.message = message;
    }

    public final int getType() {
        return type;
    }

    public final String getFrom() {
        return from;
    }

    public final String getMessage() {
        return message;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order int, string, string is the whole wire format; createFromParcel reads in
        // exactly this sequence, so changing one side alone misreads every later field.
        parcel.writeInt(this.type);
        parcel.writeString(this.from);
        parcel.writeString(this.message);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<AnchorMessageInfo> {

        public AnchorMessageInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new AnchorMessageInfo(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public AnchorMessageInfo[] newArray(int i) {
            return new AnchorMessageInfo[i];
        }
    }
}
