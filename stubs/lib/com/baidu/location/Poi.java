// Stand-in for the Baidu Location SDK (com.baidu.location): a place near the located point, taken
// from one android.location.Geocoder result.
package com.baidu.location;

public final class Poi {

    private final String name;
    private final String addr;

    Poi(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
