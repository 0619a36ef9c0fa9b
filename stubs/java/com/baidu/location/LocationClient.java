// Stand-in for the Baidu location SDK's client: it starts and stops but finds no position, so listeners hear nothing.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    private static boolean agreePrivacy;
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy policy not agreed");
        }
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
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
