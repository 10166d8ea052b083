/*
 * Parcelable wrapper around a list of LiveWidgetEntity values. writeToParcel writes the element
 * count and then each widget's fields inline. The Creator reads the count, builds an ArrayList
 * with that capacity and calls LiveWidgetEntity.CREATOR once per element.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class LiveWidgetListEntity implements Parcelable {
    private final List<LiveWidgetEntity> widgets;

    public LiveWidgetListEntity(List<LiveWidgetEntity> widgets) {
        Intrinsics.checkNotNullParameter(widgets, "widgets");
        this.widgets = widgets;
    }

    /**
     * Returns the stored list itself, the same object passed to the constructor, not a copy.
     */
    public final List<LiveWidgetEntity> getWidgets() {
        return this.widgets;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<LiveWidgetEntity> list = this.widgets;
        // The count must come first, because the reader uses it to size the list and to know how
        // many widget blocks follow.
        parcel.writeInt(list.size());
        for (LiveWidgetEntity liveWidgetEntity : list) {
            liveWidgetEntity.writeToParcel(parcel, 0);
        }
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveWidgetListEntity> {

        public LiveWidgetListEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // Counts down from the stored size; for example, a count of 3 reads three widget
            // blocks and stops at 0, and a count of 0 yields an empty list.
            while (readInt != 0) {
                arrayList.add((LiveWidgetEntity) LiveWidgetEntity.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new LiveWidgetListEntity((List) arrayList);
        }

        public LiveWidgetListEntity[] newArray(int i) {
            return new LiveWidgetListEntity[i];
        }
    }
}
