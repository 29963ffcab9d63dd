package cn.com.elrotor.composebase.newslist.basenewslist.events.send

// 新闻列表滚动事件
class ListScrollEvent
