/*
 * Gson mapping for a paged list response: a status envelope of statecode, message and time wraps
 * Data, which carries paging counters and a list of Datum records with name, address, contact,
 * service, status and location fields.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalPoiBean {

    @SerializedName("statecode")
    @Expose
    public Integer statecode;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("time")
    @Expose
    public Integer time;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Paging block; perPage is typed String while the other counters are Integer, so it is kept as
     * text rather than a number.
     */
    public class Data {

        @SerializedName("total")
        @Expose
        public Integer total;
        @SerializedName("per_page")
        @Expose
        public String perPage;
        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("last_page")
        @Expose
        public Integer lastPage;
        /**
         * The JSON key "data" is reused at this level for the item array; items stays null when
         * that key is absent.
         */
        @SerializedName("data")
        @Expose
        public List<Datum> items = null;

    }

    /**
     * One list entry; the JSON keys adress and moblie are mapped onto address and phone.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("adress")
        @Expose
        public String address;
        @SerializedName("pic")
        @Expose
        public String pic;
        @SerializedName("moblie")
        @Expose
        public String phone;
        @SerializedName("service_id")
        @Expose
        public Integer serviceId;
        @SerializedName("org_id")
        @Expose
        public Integer orgId;
        @SerializedName("status")
        @Expose
        public Integer status;
        @SerializedName("add_time")
        @Expose
        public String addTime;
        @SerializedName("keys")
        @Expose
        public String keys;
        /**
         * Position arrives both as Float longitude and latitude and as a separate coordinate
         * string; nothing here links the two.
         */
        @SerializedName("longitude")
        @Expose
        public Float longitude;
        @SerializedName("latitude")
        @Expose
        public Float latitude;
        @SerializedName("serviceCN")
        @Expose
        public String serviceName;
        @SerializedName("statusCn")
        @Expose
        public String statusName;
        /**
         * Primitive, so a missing score reads as 0 rather than null.
         */
        @SerializedName("score")
        @Expose
        public float score;
        @SerializedName("coordinate")
        @Expose
        public String coordinate;
    }
}
