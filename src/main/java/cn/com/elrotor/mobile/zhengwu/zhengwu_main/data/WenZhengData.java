/*
 * A paged container of WenZheng items. Gson fills it by field name, so each field must keep the
 * exact JSON key spelling, underscores included.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.data;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWu_itemViewModel;

import java.util.List;

@NotProguard
public class WenZhengData {

    /**
     * Plain ints default to 0 when a key is absent, so a missing total reads as 0.
     */
    int current_page;
    List< ZhengWu_itemViewModel> data;
    int last_page;
    int per_page;
    int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List< ZhengWu_itemViewModel> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List< ZhengWu_itemViewModel> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
