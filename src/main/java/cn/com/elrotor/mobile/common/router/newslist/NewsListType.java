package cn.com.elrotor.mobile.common.router.newslist;

public enum NewsListType {
    News(0),
    ShouChang(2)
    ;
    private final int value;

    NewsListType(int type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }
}
