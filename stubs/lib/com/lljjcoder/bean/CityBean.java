// Stand-in for CityPickerView's CityBean: a city chosen in the CityPickerView.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) { this.name = name; }

    public String getName() { return name; }
}
