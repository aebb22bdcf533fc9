// Stand-in for the Baidu location SDK's BDLocation: a parcelable fix (type, coordinates, address text, city).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a location fix whose type has no setter, so it stays 0 unless read from a parcel; setAddr
 * keeps only the address's joined text and city, and writeToParcel and CREATOR must keep one field
 * order.
 */
public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    String addrStr;
    String city;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public void setAddr(Address address) {
        addrStr = address == null ? null : address.address;
        city = address == null ? null : address.city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(addrStr);
        dest.writeString(city);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation l = new BDLocation();
            l.locType = in.readInt();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.addrStr = in.readString();
            l.city = in.readString();
            return l;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
