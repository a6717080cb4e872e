// Stand-in for CityPickerView's CityPickerView: a bottom dialog with linked province / city (/ district)
// wheels over the app's assets/china_address.json; confirming reports the chosen names.
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityPickerView {
    /** A place and the places under it. */
    private static final class Area {
        final String name;
        final List<Area> children = new ArrayList<>();

        Area(String name) { this.name = name; }
    }

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<Area> provinces = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("china_address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            provinces = parse(new JSONArray(out.toString("UTF-8"))).children;
        } catch (IOException | JSONException e) {
            provinces = new ArrayList<>();
        }
    }

    /** Provinces carry "name" and "cityList"; a city's places below it are any array it holds. */
    private static Area parse(JSONArray array) throws JSONException {
        Area parent = new Area("");
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            if (!(item instanceof JSONObject)) {
                parent.children.add(new Area(String.valueOf(item)));
                continue;
            }
            JSONObject o = (JSONObject) item;
            Area area = new Area(o.optString("name"));
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                Object value = o.get(keys.next());
                if (value instanceof JSONArray) {
                    area.children.addAll(parse((JSONArray) value).children);
                    break;
                }
            }
            parent.children.add(area);
        }
        return parent;
    }

    public void setConfig(CityConfig config) { this.config = config; }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) { this.listener = listener; }

    public void showCityPicker() {
        if (context != null) new Picker().show();
    }

    private final class Picker extends BasePickerView {
        private final WheelView province, city, district;

        Picker() {
            super(CityPickerView.this.context);
            if (config.confirmTextColor != null) submitView.setTextColor(Color.parseColor(config.confirmTextColor));
            if (config.cancelText != null) cancelView.setText(config.cancelText);
            if (config.titleBackgroundColor != null) titleBar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
            province = addWheel();
            city = config.wheelType != CityConfig.WheelType.PRO ? addWheel() : null;
            district = config.wheelType == CityConfig.WheelType.PRO_CITY_DIS && hasDistricts() ? addWheel() : null;
            if (district != null) district.setCyclic(config.districtCyclic);
            province.setAdapter(names(provinces));
            for (int i = 0; config.defaultProvince != null && i < provinces.size(); i++) {
                String name = provinces.get(i).name;
                if (name.startsWith(config.defaultProvince) || config.defaultProvince.startsWith(name)) {
                    province.setCurrentItem(i);
                    break;
                }
            }
            province.setOnItemSelectedListener(index -> showCities());
            if (city != null) city.setOnItemSelectedListener(index -> showDistricts());
            showCities();
        }

        private boolean hasDistricts() {
            for (Area p : provinces) for (Area c : p.children) if (!c.children.isEmpty()) return true;
            return false;
        }

        private ArrayWheelAdapter<String> names(List<Area> areas) {
            List<String> names = new ArrayList<>();
            for (Area a : areas) names.add(a.name);
            return new ArrayWheelAdapter<>(names);
        }

        private Area pick(List<Area> areas, WheelView wheel) {
            return wheel == null || areas.isEmpty() ? null : areas.get(Math.min(wheel.getCurrentItem(), areas.size() - 1));
        }

        private void showCities() {
            if (city == null) return;
            Area p = pick(provinces, province);
            city.setAdapter(names(p == null ? new ArrayList<>() : p.children));
            city.setCurrentItem(0);
            showDistricts();
        }

        private void showDistricts() {
            if (district == null) return;
            Area p = pick(provinces, province);
            Area c = p == null ? null : pick(p.children, city);
            district.setAdapter(names(c == null ? new ArrayList<>() : c.children));
            district.setCurrentItem(0);
        }

        @Override
        protected void onSubmit(View v) {
            Area p = pick(provinces, province);
            Area c = p == null ? null : pick(p.children, city);
            Area d = c == null ? null : pick(c.children, district);
            if (listener != null) listener.onSelected(new ProvinceBean(p == null ? "" : p.name),
                    new CityBean(c == null ? "" : c.name), new DistrictBean(d == null ? "" : d.name));
        }

        @Override
        protected void onCancel() {
            if (listener != null) listener.onCancel();
        }
    }
}
