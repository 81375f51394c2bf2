// Stand-in for the Baidu location SDK's listener: receives the stand-in LocationClient's fix, or
// null when no location could be had.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
