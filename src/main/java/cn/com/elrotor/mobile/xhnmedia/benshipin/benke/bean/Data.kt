/*
 * The BenKeHomeBean payload: news items in data and a list of BenKeRecItem accounts in media_rec.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean

import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class Data(var data: List<NewsListBean.NewsItem>,
           var media_rec: List<BenKeRecItem>
)
