// Stand-in for the Baidu location SDK's fix: the stand-in client makes none; a run hands one to LocationClient.deliverLocation.
package com.baidu.location;

public class BDLocation {
    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
