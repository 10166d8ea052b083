/*
 * Flat, immutable record of ten event fields (two ids, an activity id, a lottery time, a prize, a
 * count, a user, a way, a command and a status) that serializes to a Parcel. LiveRedPaperImEntity
 * also embeds it, writing these fields inline right after its own event type. The constructor
 * requires non-null strings, writeToParcel lays the fields out in declaration order, and the
 * Creator reads them back by position in that same order.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveEventInfoImEntity implements Parcelable {
    private final long anchorId;
    private final long planId;
    private final String activityId;
    private final long lotteryTime;
    private final String prize;
    private final int num;
    private final String user;
    private final String way;
    private final String command;
    private final int status;

    /**
     * All five String parameters must be non-null; the numeric parameters take any value, with no
     * range checks on the count, the time or the status.
     */
    public LiveEventInfoImEntity(long anchorId, long planId, String activityId, long lotteryTime, String prize, int num, String user, String way, String command, int status) {
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(prize, "prize");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(way, "way");
        Intrinsics.checkNotNullParameter(command, "command");
        this.anchorId = anchorId;
        this.planId = planId;
        this.activityId = activityId;
        this.lotteryTime = lotteryTime;
        this.prize = prize;
        this.num = num;
        this.user = user;
        this.way = way;
        this.command = command;
        this.status = status;
    }

    public final long getAnchorId() {
        return this.anchorId;
    }

    public final long getPlanId() {
        return this.planId;
    }

    public final String getActivityId() {
        return this.activityId;
    }

    public final long getLotteryTime() {
        return this.lotteryTime;
    }

    public final String getPrize() {
        return this.prize;
    }

    public final int getNum() {
        return this.num;
    }

    public final String getUser() {
        return this.user;
    }

    public final String getWay() {
        return this.way;
    }

    public final String getCommand() {
        return this.command;
    }

    public final int getStatus() {
        return this.status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The layout is long, long, string, long, string, int, string, string, string, int.
        // LiveRedPaperImEntity calls this method directly and then keeps reading, so any field
        // added or moved here must be matched in createFromParcel or the outer reader's position
        // drifts.
        parcel.writeLong(this.anchorId);
        parcel.writeLong(this.planId);
        parcel.writeString(this.activityId);
        parcel.writeLong(this.lotteryTime);
        parcel.writeString(this.prize);
        parcel.writeInt(this.num);
        parcel.writeString(this.user);
        parcel.writeString(this.way);
        parcel.writeString(this.command);
        parcel.writeInt(this.status);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveEventInfoImEntity> {

        public LiveEventInfoImEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Each readString feeds a non-null constructor parameter, so a null string in any of
            // those five slots makes construction fail rather than yielding a partial object.
            return new LiveEventInfoImEntity(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public LiveEventInfoImEntity[] newArray(int i) {
            return new LiveEventInfoImEntity[i];
        }
    }
}
