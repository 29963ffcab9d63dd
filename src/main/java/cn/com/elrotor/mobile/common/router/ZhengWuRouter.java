/*
 * Collects the route path constants for the zhengwu pages as compile-time strings, nearly all
 * formed as "/zhengwu/" plus a page suffix. The private constructor prevents instances, so callers
 * read the constants statically.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * 政务的所有页面Router
 */

public final class ZhengWuRouter {
    private static final String zhengwuPrefix = "/zhengwu/";


    public static final String webDetailPath = zhengwuPrefix + "webdetail";
    public static final String myComplainPath = zhengwuPrefix + "mycomplain";
    public static final String myReleaseComplainPath = zhengwuPrefix + "myreleasecomplain";
    /**
     * Differs from myComplainPath by one letter and resolves to "/zhengwu/mycomplaint", a separate
     * route from "/zhengwu/mycomplain".
     */
    public static final String myComplaintPath = zhengwuPrefix + "mycomplaint";
    /**
     * The suffix does not follow the constant's name, so the resulting route is
     * "/zhengwu/tousubaoliao".
     */
    public static final String complaintSubmitPath = zhengwuPrefix + "tousubaoliao";
    public static final String wenzhengListPath = zhengwuPrefix + "wenzhenglist";
    /*信访投诉热线 */
    public static final String complainHotlinePath = zhengwuPrefix + "complain_hotline";
    public static final String poiListPath = zhengwuPrefix + "poilist";
    public static final String publishPath = zhengwuPrefix + "publish";
    public static final String deptPath = zhengwuPrefix + "dept";
    /**
     * Not built from the prefix: this path sits under "/leader/" rather than "/zhengwu/", so
     * changing the prefix leaves it untouched.
     */
    public static final String leaderCommonActivityPath = "/leader/commonactivity";
    public static final String deptDescPath = zhengwuPrefix+"dept_desc";
    /*独立活动用来展示问政的fragment*/
    public static final String wenzhengFragmentPath = zhengwuPrefix + "wenzhengfragment";

    public static final String commentPublishPath = zhengwuPrefix + "comment_publish";
    /* 详情页面的Router地址 */
    public static final String detailPath = zhengwuPrefix + "detail";

    private ZhengWuRouter() {

    }


}
