/*
 * Process-wide LiveData holding the user's chosen city, district and the column id tied to that
 * city. getInstance lazily creates the one shared instance. getAdviceId reads the current column
 * id for news-list requests. changeCity publishes a new value that replaces the city and district
 * but keeps the previous column id.
 */
package cn.com.elrotor.mobile.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * 用户切换的城市(地区)栏目
 */
public class ChangeCityColumnLiveData extends MutableLiveData<ChangeCityColumnLiveData.CityAndDistrict> {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile ChangeCityColumnLiveData instance;

    public static ChangeCityColumnLiveData getInstance() {
        if (instance == null) {
            synchronized (ChangeCityColumnLiveData.class) {
                if (instance == null) {
                    instance = new ChangeCityColumnLiveData();
                }
            }
        }
        return instance;
    }

    /**
     * 当前城市栏目的id，未选择时为空
     */
    private static String getCityColumnId() {
        CityAndDistrict cityAndDistrict = getInstance().getValue();
        return cityAndDistrict == null ? null : cityAndDistrict.columnId;
    }

    /**
     * 请求新闻列表时带的adviceid：当前城市栏目的id，未选择时为空串
     */
    public static String getAdviceId() {
        String columnId = getCityColumnId();
        return columnId == null ? "" : columnId;
    }

    /**
     * 定位城市(地区)变化，栏目id不变
     */
    public void changeCity(String city, String district) {
        // setValue must run on the main thread. When no earlier value exists, the column id stays
        // null, so getAdviceId returns an empty string.
        setValue(new CityAndDistrict(city, district, getCityColumnId()));
    }

    public static class CityAndDistrict {
        private String city;
        private String district;
        // 城市对应的栏目id
        private String columnId;

        public CityAndDistrict(String city, String district, String columnId) {
            this.city = city;
            this.district = district;
            this.columnId = columnId;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
