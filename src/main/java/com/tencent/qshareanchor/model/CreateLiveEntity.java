/*
 * Immutable value object holding a client IP string, an int code and four long values (meta id,
 * msg, rt and trace id), which can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order: string, int, then the four longs.
 * Creator.createFromParcel reads them back in that same order, so both methods must change
 * together.
 */
package com.tencent.qshareanchor.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public final class CreateLiveEntity implements Parcelable {
    /**
     * Android finds the static field named CREATOR by reflection to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    private final String clientIp;
    private final int code;
    private final long metaId;
    private final long msg;
    private final long rt;
    private final long traceId;

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so each read lines up with the matching
            // write; swapping two long reads would silently exchange values.
            return new CreateLiveEntity(in.readString(), in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            // The elements of the new array are all null.
            return new CreateLiveEntity[size];
        }
    }

    public CreateLiveEntity(String clientIp, int code, long metaId, long msg, long rt, long traceId) {
        this.clientIp = clientIp;
        this.code = code;
        this.metaId = metaId;
        this.msg = msg;
        this.rt = rt;
        this.traceId = traceId;
    }

    public final String getClientIp() {
        return this.clientIp;
    }


    public final int getCode() {
        return this.code;
    }


    public final long getMetaId() {
        return this.metaId;
    }


    public final long getMsg() {
        return this.msg;
    }


    public final long getRt() {
        return this.rt;
    }


    public final long getTraceId() {
        return this.traceId;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.clientIp);
        parcel.writeInt(this.code);
        parcel.writeLong(this.metaId);
        parcel.writeLong(this.msg);
        parcel.writeLong(this.rt);
        parcel.writeLong(this.traceId);
    }
}
