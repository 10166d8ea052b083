/*
 * Describes an operation on a widget: a message id string, a long op code and the LiveWidgetEntity
 * it concerns. It writes the id and op and then has the widget write its fields inline with no
 * marker, so the widget must be non-null. The Creator reads the string and the long and then hands
 * the same parcel to LiveWidgetEntity.CREATOR.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveWidgetOpEntity implements Parcelable {
    private final String msgId;
    private final long op;
    private final LiveWidgetEntity widget;

    public LiveWidgetOpEntity(String msgId, long op, LiveWidgetEntity widget) {
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.msgId = msgId;
        this.op = op;
        this.widget = widget;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final long getOp() {
        return this.op;
    }

    public final LiveWidgetEntity getWidget() {
        return this.widget;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.msgId);
        parcel.writeLong(this.op);
        this.widget.writeToParcel(parcel, 0);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveWidgetOpEntity> {

        public LiveWidgetOpEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Left-to-right argument evaluation keeps msgId, op and the widget fields read in the
            // order they were written.
            return new LiveWidgetOpEntity(parcel.readString(), parcel.readLong(), (LiveWidgetEntity) LiveWidgetEntity.CREATOR.createFromParcel(parcel));
        }

        public LiveWidgetOpEntity[] newArray(int i) {
            return new LiveWidgetOpEntity[i];
        }
    }
}
