/*
 * Immutable description of one widget: its anchor, saas and plan ids, a widget id, a position int,
 * a title and content text. It writes itself field by field and is reused inline by
 * LiveWidgetListEntity, which writes several in a row after a count, and by LiveWidgetOpEntity,
 * which writes one after its message id and op. The Creator reads four longs, an int and two
 * strings back in write order.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveWidgetEntity implements Parcelable {
    private final long anchorId;
    private final long saasId;
    private final long planId;
    private final long widgetId;
    private final int pos;
    private final String title;
    private final String content;

    /**
     * title and content must be non-null; the ids and pos have no range checks.
     */
    public LiveWidgetEntity(long anchorId, long saasId, long planId, long widgetId, int pos, String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.anchorId = anchorId;
        this.saasId = saasId;
        this.planId = planId;
        this.widgetId = widgetId;
        this.pos = pos;
        this.title = title;
        this.content = content;
    }

    public final long getAnchorId() {
        return this.anchorId;
    }

    public final long getSaasId() {
        return this.saasId;
    }

    public final long getPlanId() {
        return this.planId;
    }

    public final long getWidgetId() {
        return this.widgetId;
    }

    public final int getPos() {
        return this.pos;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Other entities keep reading right after this block, so any field added or moved here
        // must be matched in createFromParcel to keep their parcels aligned.
        parcel.writeLong(this.anchorId);
        parcel.writeLong(this.saasId);
        parcel.writeLong(this.planId);
        parcel.writeLong(this.widgetId);
        parcel.writeInt(this.pos);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveWidgetEntity> {

        public LiveWidgetEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new LiveWidgetEntity(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public LiveWidgetEntity[] newArray(int i) {
            return new LiveWidgetEntity[i];
        }
    }
}
