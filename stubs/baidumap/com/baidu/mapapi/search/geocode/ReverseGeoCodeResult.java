// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search, closed cloud SDK): point → address result
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private AddressComponent addressDetail;
    private LatLng location;

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    void set(String address, AddressComponent addressDetail, LatLng location) {
        this.address = address;
        this.addressDetail = addressDetail;
        this.location = location;
    }

    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
        public String street;
    }
}
