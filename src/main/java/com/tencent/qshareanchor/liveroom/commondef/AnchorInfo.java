/*
 * Holds one anchor's four strings and lets the object pass between Android components as a
 * Parcelable. The parcel constructor must read the strings in exactly the order writeToParcel
 * writes them: userID, userName, accelerateURL, userAvatar. Changing that order on one side alone
 * shifts every field. CREATOR is the hook the platform uses to rebuild instances and arrays from a
 * parcel.
 */
package com.tencent.qshareanchor.liveroom.commondef;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Module:   AnchorInfo
 * <p>
 * Function: 主播信息
 */
public class AnchorInfo implements Parcelable {

    public String userID;
    public String userName;
    public String accelerateURL;
    public String userAvatar;

    public AnchorInfo() {

    }

    /**
     * The parameter order puts userAvatar before accelerateURL, unlike the field and parcel order.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnchorInfo> CREATOR = new Parcelable.Creator<AnchorInfo>() {

        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    @Override
    public int hashCode() {
        // Hashes userID only and throws NullPointerException when it is null; equals is not
        // overridden, so hash-based collections still compare by identity.
        return userID.hashCode();
    }

    @Override
    public String toString() {
        return "AnchorInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
