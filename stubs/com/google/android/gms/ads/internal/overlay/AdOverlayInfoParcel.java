/*
 * Stand-in for Google Mobile Ads internals (not served), under the names the app's merged code
 * gives them: the ad overlay launch parts; no overlay is ever opened, as no ad loads.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzdfd;

/** The overlay an ad asks for: its kind (k), target (a), listeners (b, u) and host (d). */
public class AdOverlayInfoParcel implements Parcelable {
    /** The activity the overlay is opened from. */
    public interface Host {
        Activity zzi();
    }

    /** The client jar the overlay runs with. */
    public static class ClientJar {
        public boolean zzd;
    }

    public int k;
    public Object c;
    public u8.a_2 b;
    public zzdfd u;
    public Host d;
    public v8.g a;
    public Object i;
    public ClientJar m = new ClientJar();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(k);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel source) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.k = source.readInt();
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
