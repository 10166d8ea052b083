/*
 * Describes an action by a person as a type code, a nickname and an extra string, plus a mutable
 * privateMsg flag, and can be stored as a Parcelable. All construction ends in the three-argument
 * constructor, either directly or through a mask constructor that substitutes defaults; the
 * no-argument constructor takes the mask path to produce type 0 with empty strings. Only type,
 * nick and ext are parceled, so a copy recreated from a parcel starts with privateMsg false until
 * setPrivateMsg is called.
 */
package com.tencent.qshareanchor.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveRoomPersonActionEntity implements Parcelable {
    private final int type;
    /**
     * The only non-final field, changed solely through setPrivateMsg.
     */
    private boolean privateMsg;
    private final String nick;
    private final String ext;

    public final int getType() {
        return this.type;
    }

    public final String getNick() {
        return this.nick;
    }

    public LiveRoomPersonActionEntity(int type, String nick, String ext) {
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(ext, "ext");
        this.type = type;
        this.nick = nick;
        this.ext = ext;
    }

    public final String getExt() {
        return this.ext;
    }

    public final boolean getPrivateMsg() {
        return this.privateMsg;
    }

    public final void setPrivateMsg(boolean privateMsg) {
        this.privateMsg = privateMsg;
    }

    // Bits in mask select default values for type, nick and ext
    public LiveRoomPersonActionEntity(int type, String nick, String ext, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps type and ext but replaces nick with an empty string, and mask
        // 4 replaces only ext.
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? "" : nick, (mask & 4) != 0 ? "" : ext);
    }

    public LiveRoomPersonActionEntity() {
        // Mask 7 sets all three bits, so the nulls passed here are replaced by 0, "" and "" before
        // the three-argument constructor runs its null checks.
        this(0, null, null, 7, null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // privateMsg is left out, and createFromParcel reads exactly these three values in the
        // same order.
        parcel.writeInt(this.type);
        parcel.writeString(this.nick);
        parcel.writeString(this.ext);
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<LiveRoomPersonActionEntity> {

        public LiveRoomPersonActionEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new LiveRoomPersonActionEntity(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public LiveRoomPersonActionEntity[] newArray(int i) {
            return new LiveRoomPersonActionEntity[i];
        }
    }
}
