/*
 * Flattens a Complaint into the strings that ComplaintView displays, keeping only the first image
 * URL.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

/**
 * 投诉条目
 */
public class ComplaintViewModel extends BaseViewModel {
    public String id;
    public String title;
    public String content;
    public String typeName;
    public String statusName;
    public String time;
    public String imageUrl;

    public ComplaintViewModel(Complaint complaint) {
        id = complaint.id;
        title = complaint.title;
        content = complaint.content;
        typeName = complaint.typeName;
        statusName = complaint.statusName;
        time = complaint.time;
        // imageUrl stays null when images is null or empty, which ComplaintView treats as having
        // no picture. For example, imgs [a, b] gives a.
        if (complaint.images != null && !complaint.images.isEmpty()) {
            imageUrl = complaint.images.get(0);
        }
    }
}
