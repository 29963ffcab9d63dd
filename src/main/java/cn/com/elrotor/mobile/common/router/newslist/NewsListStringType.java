/*
 * Maps each list kind to a fixed string through getValue. Every string is the constant's name in
 * lower case, so XIANGWEN yields "xiangwen" and BEN_VIDEO_LIVE_HOME_MODEL_V2 yields
 * "ben_video_live_home_model_v2".
 */
package cn.com.elrotor.mobile.common.router.newslist;

public enum NewsListStringType {
    PAGE("page"),
    GROUP("group"),
    TUIJIAN("tuijian"),
    TOUTIAO("toutiao"),
    XIANGWEN("xiangwen"),
    XIANGYING("xiangying"),
    NORMAL("normal"),
    FAST_ZHUANTI("fast_zhuanti"),

    XHNH_RECOMMEND_PAGE("xhnh_recommend_page"),
    MY_FAVORITE("my_favorite"),

    READ_HISTORY("read_history"),
    MAIN_EDITOR_RECOMMEND("main_editor_recommend"),
    YAO_WEN_TUI_SONG("yao_wen_tui_song"),
    HOT_24_HOURS_NEWS("hot_24_hours_news"),

    LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST("leader_related_news_and_zhuanti_tag_news_list"),
    JUHE("juhe"),

    HUATI("huati"),

    XIANGXIANG_LEADER_NEWS("xiangxiang_leader_news"),

     BEN_VIDEO_LIVE_HOME_MODEL_V2("ben_video_live_home_model_v2"),

    XIN_HU_NAN_HAO_PERSONAL_PAGE_LIST("xin_hu_nan_hao_personal_page_list"),
    /**
     * The lone semicolon ends the constant list so the field and constructor can follow; new
     * constants go above it.
     */
    ;
    private final String value;

    NewsListStringType(String type) {
        this.value = type;
    }

    public String getValue() {
        return value;
    }
}
