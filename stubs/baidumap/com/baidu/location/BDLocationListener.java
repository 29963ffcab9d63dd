// Stand-in for the Baidu Location SDK (com.baidu.location, closed device SDK): the location callback
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
