/*
 * Gives each list type an int code through getValue. The codes are not contiguous (3, 6, 7 and 9
 * are unused) and the POI types are negative, so ordinal() differs from getValue(): XiangZheng has
 * ordinal 3 but value 1.
 */
package cn.com.elrotor.mobile.common.router.newslist;

public enum NewsListType {
    News(0),
    GaodePoi(-1),
    LocalPoi(-2),
    XiangZheng(1),
    ShouChang(2),
    PushList(4),
    HuaTi(5),
    ZhuanTi(8),
    XiangxiangLeaderNews(10),
    ReadHistory(11)
    ;
    private final int value;

    NewsListType(int type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }
}
