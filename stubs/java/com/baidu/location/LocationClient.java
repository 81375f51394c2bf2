// Stand-in for the Baidu location SDK's LocationClient. It asks android.location's
// LocationManager for one fix per start(): the newest last-known location of the providers that
// the option allows (GPS when setOpenGps(true) and the mode is not Battery_Saving, the network
// provider unless the mode is Device_Sensors), else the first update within 10 s. The listeners
// get it on the main thread, with the street address when one is wanted: that of the named place
// when the fix lies there (within 100 m), as Baidu's service names the places it knows. The place
// is named by the system property "phone.place" ("latitude,longitude,street address"), which the
// start sets. They get null when no location can be had. Coordinates are those the device
// reports (the requested coordinate type is not converted).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final long FIX_TIMEOUT_MS = 10_000L;
    private static final float PLACE_RADIUS_M = 100f;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            finish(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = () -> finish(null);

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void start() {
        mainHandler.post(() -> {
            if (started) {
                return;
            }
            started = true;
            request();
        });
    }

    /** Stops a pending request; its listeners get nothing more from it. */
    public void stop() {
        release();
    }

    private void request() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            finish(null);
            return;
        }
        try {
            List<String> providers = new ArrayList<>();
            for (String provider : allowedProviders()) {
                if (manager.getAllProviders().contains(provider)) {
                    providers.add(provider);
                }
            }
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                finish(best);
                return;
            }
            boolean listening = false;
            for (String provider : providers) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper());
                    listening = true;
                }
            }
            if (!listening) {
                finish(null);
                return;
            }
            mainHandler.postDelayed(timeout, FIX_TIMEOUT_MS);
        } catch (SecurityException e) {
            Log.w("LocationClient", "no location permission", e);
            finish(null);
        }
    }

    private List<String> allowedProviders() {
        List<String> providers = new ArrayList<>();
        if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void finish(Location location) {
        if (!started) {
            return;
        }
        release();
        BDLocation result = location == null ? null
                : new BDLocation(location.getLatitude(), location.getLongitude(), new Address(addressOf(location)));
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }

    private void release() {
        started = false;
        mainHandler.removeCallbacks(timeout);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(updateListener);
        }
    }

    private String addressOf(Location location) {
        String[] place = System.getProperty("phone.place", "").split(",", 3);
        if (!option.needAddress || place.length < 3) {
            return "";
        }
        float[] meters = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                Double.parseDouble(place[0].trim()), Double.parseDouble(place[1].trim()), meters);
        return meters[0] <= PLACE_RADIUS_M ? place[2].trim() : "";
    }
}
