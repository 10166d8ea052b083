/*
 * Carries a chosen image back to the caller as an Intent extra: its file path, its URI and whether
 * cropping was enabled. writeToParcel writes string, parcelable, int, and Creator must read them
 * in that same order, or fields receive the wrong data.
 */
package com.tencent.qshareanchor.widget.portrait;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PortraitBean implements Parcelable {
    /**
     * Static CREATOR field that Parcelable requires to rebuild instances.
     */
    public static final Parcelable.Creator CREATOR = new PortraitBean.Creator();
    private String path;
    private Uri uri;
    private boolean isCut;

    public final String getPath() {
        return this.path;
    }

    public final void setPath( String path) {
        this.path = path;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setUri( Uri uri) {
        this.uri = uri;
    }

    public final boolean isCut() {
        return this.isCut;
    }

    public final void setCut(boolean isCut) {
        this.isCut = isCut;
    }

    public PortraitBean(String path, Uri uri, boolean isCut) {
        this.path = path;
        this.uri = uri;
        this.isCut = isCut;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public PortraitBean( String path, Uri uri,  boolean isCut, int mask, DefaultConstructorMarker marker) {
        // For example, mask 7 (1|2|4) defaults all three fields: path "", uri null, isCut false.
        this((mask & 1) != 0 ? "" : path, (mask & 2) != 0 ? (Uri) null : uri, (mask & 4) != 0 ? false : isCut);
    }

    public PortraitBean() {
        this((String)null, (Uri)null, false, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.path);
        parcel.writeParcelable(this.uri, flags);
        // The boolean is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(this.isCut ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads follow the write order.
            // PortraitBean's class loader is used to resolve the Uri.
            return new PortraitBean(in.readString(), (Uri) in.readParcelable(PortraitBean.class.getClassLoader()),
                    in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PortraitBean[size];
        }
    }
}
