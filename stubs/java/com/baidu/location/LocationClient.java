// Stand-in for the Baidu location SDK's client: it starts and stops but finds no position itself; deliverLocation hands listeners one.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private static final List<LocationClient> clients = new ArrayList<>();
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy policy not agreed");
        }
        clients.add(this);
    }

    /** Delivers one fix, as the SDK would, to the listeners of each started client. */
    public static void deliverLocation(BDLocation location) {
        for (LocationClient client : new ArrayList<>(clients)) {
            if (client.started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(client.listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        }
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        return "stand-in";
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
    }

    public boolean requestHotSpotState() {
        return false;
    }
}
