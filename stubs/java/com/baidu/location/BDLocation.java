// Stand-in for the Baidu location SDK's fix: the stand-in client never makes one.
package com.baidu.location;

public class BDLocation {
    public double getLongitude() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }
}
