// Stand-in for CityPickerView's ProvinceBean: a province chosen in the CityPickerView.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) { this.name = name; }

    public String getName() { return name; }
}
