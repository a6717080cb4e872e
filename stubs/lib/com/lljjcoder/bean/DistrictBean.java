// Stand-in for CityPickerView's DistrictBean: a district chosen in the CityPickerView.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) { this.name = name; }

    public String getName() { return name; }
}
