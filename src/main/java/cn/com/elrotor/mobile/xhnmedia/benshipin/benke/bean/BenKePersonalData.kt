/*
 * Holds a list of news items together with one BenKeRecItem account record in media.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean

import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class BenKePersonalData(
        var data: List<NewsListBean.NewsItem>,
        var media:BenKeRecItem
)
