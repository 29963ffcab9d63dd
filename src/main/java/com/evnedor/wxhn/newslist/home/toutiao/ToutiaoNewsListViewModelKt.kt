package com.evnedor.wxhn.newslist.home.toutiao

// 半小时，单位毫秒
const val autoRefreshIntervalMs = 30 * 60 * 1000
