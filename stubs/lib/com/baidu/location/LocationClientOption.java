// Stand-in for the Baidu Location SDK (com.baidu.location): the options a LocationClient is given.
// The stand-in honours isNeedAddress, isNeedLocationPoiList, isNeedLocationDescribe and scanSpan.
// The other settings are accepted and change nothing here: the coordinates are always the WGS84
// ones Android's LocationManager holds, and there is no sensor, altitude, cache or remote process.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public boolean isNeedAddress;
    public boolean isNeedLocationPoiList;
    public boolean openGps;

    private boolean isNeedLocationDescribe;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    boolean isNeedLocationDescribe() {
        return isNeedLocationDescribe;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** Repeats the fix every scanSpan ms while started; below 1000 (the default 0) gives one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    int getScanSpan() {
        return scanSpan;
    }

    public void setCoorType(String coorType) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
    }
}
