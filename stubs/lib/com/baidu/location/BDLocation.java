// Stand-in for the Baidu Location SDK (com.baidu.location): one location result, built by
// LocationClient from Android's LocationManager and Geocoder.
package com.baidu.location;

import java.util.List;

public final class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coorType;
    private final int locType;
    private final Address address;
    private final String addrStr;
    private final String locationDescribe;
    private final List<Poi> poiList;

    /**
     * Only LocationClient can build one in this stub, and there are no setters, whereas the Baidu
     * SDK's BDLocation has a public constructor and setters such as setLatitude and setLocType.
     */
    BDLocation(double latitude, double longitude, float radius, String coorType, int locType,
            Address address, String addrStr, String locationDescribe, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.locType = locType;
        this.address = address;
        this.addrStr = addrStr;
        this.locationDescribe = locationDescribe;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }
}
