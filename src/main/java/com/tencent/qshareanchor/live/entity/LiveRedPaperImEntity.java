/*
 * Pairs an event type string with a nested LiveEventInfoImEntity and writes both into one Parcel.
 * Instead of writeParcelable, it writes the event type and then lets the nested entity write its
 * own fields inline, with no class name or null marker, which is why eventInfo must be non-null.
 * The Creator reverses this by reading the string and then calling the nested CREATOR directly at
 * the same parcel position.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveRedPaperImEntity implements Parcelable {
    private final String eventType;
    private final LiveEventInfoImEntity eventInfo;

    public LiveRedPaperImEntity(String eventType, LiveEventInfoImEntity eventInfo) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        this.eventType = eventType;
        this.eventInfo = eventInfo;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final LiveEventInfoImEntity getEventInfo() {
        return this.eventInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.eventType);
        this.eventInfo.writeToParcel(parcel, 0);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveRedPaperImEntity> {

        public LiveRedPaperImEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the event type string is consumed before
            // the nested fields, matching the write order.
            return new LiveRedPaperImEntity(parcel.readString(), (LiveEventInfoImEntity) LiveEventInfoImEntity.CREATOR.createFromParcel(parcel));
        }

        public LiveRedPaperImEntity[] newArray(int i) {
            return new LiveRedPaperImEntity[i];
        }
    }
}
