package cn.com.elrotor.mobile.common.router.newslist;

public interface INewsListModelFactory {
    void reset();

    void setListType(int type);

    void refresh();
}
