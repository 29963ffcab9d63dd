package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

/**
 * 再次点击底部“新闻”按钮：当前新闻列表回到顶部并刷新
 */
class MainActivityBottomItemNewsButtonRefreshEvent
