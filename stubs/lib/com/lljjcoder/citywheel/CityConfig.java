// Stand-in for CityPickerView's CityConfig: how many levels the picker shows, the default province
// and the look of its title bar.
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public final WheelType wheelType;
    public final String confirmTextColor, cancelText, titleBackgroundColor, defaultProvince;
    public final boolean districtCyclic;

    private CityConfig(Builder b) {
        wheelType = b.wheelType;
        confirmTextColor = b.confirmTextColor;
        cancelText = b.cancelText;
        titleBackgroundColor = b.titleBackgroundColor;
        defaultProvince = b.province;
        districtCyclic = b.districtCyclic;
    }

    public static class Builder {
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String confirmTextColor, cancelText, titleBackgroundColor, province;
        private boolean districtCyclic;

        public Builder setCityWheelType(WheelType type) { wheelType = type; return this; }

        public Builder confirTextColor(String color) { confirmTextColor = color; return this; }

        public Builder cancelText(String text) { cancelText = text; return this; }

        public Builder titleBackgroundColor(String color) { titleBackgroundColor = color; return this; }

        public Builder province(String name) { province = name; return this; }

        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }

        public CityConfig build() { return new CityConfig(this); }
    }
}
