// Stand-in for the Baidu Location SDK (com.baidu.location): the administrative parts of a located
// address, as android.location.Geocoder gave them (null where it gave nothing).
package com.baidu.location;

public final class Address {

    public final String province;
    public final String city;
    public final String district;

    Address(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
