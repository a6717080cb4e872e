// Stand-in for the Baidu Location SDK (com.baidu.location): the location client. Each start() answers
// the registered listeners, on the main thread, with the freshest fix that Android's LocationManager
// holds over its enabled providers (getLastKnownLocation; under Robolectric a test sets it through
// ShadowLocationManager), and with province, city, district, address line, description and nearby
// places from android.location.Geocoder (left null, and the place list empty, when Geocoder has
// nothing). Without a fix the listeners get a failed result (locType 62, coordinates 4.9E-324, no
// address), as the SDK reports it. Without setAgreePrivacy(true) the client does not locate.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final int TYPE_GPS = 61;
    private static final int TYPE_CRITERIA_EXCEPTION = 62;
    private static final int TYPE_NETWORK = 161;
    private static final int MAX_POIS = 10;

    private static volatile boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate(option);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (started || !agreePrivacy) return;
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private BDLocation locate(LocationClientOption option) {
        Location fix = lastKnownLocation();
        if (fix == null) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, "wgs84", TYPE_CRITERIA_EXCEPTION,
                    new Address(null, null, null), null, null,
                    option.isNeedLocationPoiList ? new ArrayList<Poi>() : null);
        }
        List<android.location.Address> found = Collections.emptyList();
        if (option.isNeedAddress || option.isNeedLocationPoiList || option.isNeedLocationDescribe()) {
            found = geocode(fix);
        }
        android.location.Address first = found.isEmpty() ? null : found.get(0);
        Address address = first != null && option.isNeedAddress
                ? new Address(first.getAdminArea(), first.getLocality(), first.getSubLocality())
                : new Address(null, null, null);
        String addrStr = first != null && option.isNeedAddress ? addressLine(first) : null;
        String describe = first != null && option.isNeedLocationDescribe() ? first.getFeatureName() : null;
        List<Poi> pois = null;
        if (option.isNeedLocationPoiList) {
            pois = new ArrayList<>();
            for (android.location.Address a : found) {
                String line = addressLine(a);
                pois.add(new Poi(a.getFeatureName() != null ? a.getFeatureName() : line, line));
            }
        }
        // Only 61 or 161 come back here, chosen by the fix's provider; the Baidu SDK can also
        // report other codes, such as 66 for an offline fix or 63 for a network failure.
        int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        // getCoorType is always wgs84 in this stub because setCoorType is ignored, while the Baidu
        // SDK returns coordinates in the requested system, such as gcj02 or bd09ll.
        return new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), "wgs84", type,
                address, addrStr, describe, pois);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    private List<android.location.Address> geocode(Location fix) {
        if (!Geocoder.isPresent()) return Collections.emptyList();
        try {
            List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), MAX_POIS);
            return found != null ? found : Collections.<android.location.Address>emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    private static String addressLine(android.location.Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
    }
}
