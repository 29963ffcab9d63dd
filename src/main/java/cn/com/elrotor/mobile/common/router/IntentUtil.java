/*
 * Turns a BaseRouter list item into an ARouter Postcard and navigates to it. buildPostcard
 * dispatches on item.newsType first. When newsType is null, or is VIDEO_COLLECTION with no
 * collection_id, it falls back to dispatching on item.isAtlas. Many branches report a click
 * through IUmengAutoService when that service loads. A few branches act on their own (direct
 * navigation, an RxBus event, a service call or a toast) and return no postcard. jump navigates
 * whatever postcard comes back unless the shared suppressJump flag is set.
 */
package cn.com.elrotor.mobile.common.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 封装好所有跳转方法，方便调用
 */
public class IntentUtil {

	/**
	 * Static and shared by all callers. While true, jump still builds postcards and their side
	 * effects still run, including analytics, direct navigations and events, but returned
	 * postcards are not navigated.
	 */
	public static boolean suppressJump=false;
	/**
	 * Returns null when activity or item is null, and for branches that build nothing or act
	 * directly.
	 */
	private static Postcard buildPostcard(final Context activity,BaseRouter item) {
		Postcard postcard=null;
		// Loaded on each call and possibly null, so every use below is guarded.
		IUmengAutoService umengAutoService=VocServiceLoader.load(IUmengAutoService.class);
		if (activity!=null&&item!=null) {
			NewsType newsType = item.newsType;
			if (newsType!=null) {
				if (newsType == NewsType.ZHUANTI) {//专题 zhuanti
					// umeng统计一页面中某个模块的点击次数
					if (umengAutoService!=null) {
						umengAutoService.onEvent("zhuanti_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("topic_id", item.classId)));
					}

					postcard = ARouter.getInstance().build("/xhnnews/zhuanti")
							.withString("title", item.title)
							.withString("pic", item.smallPicUrl)
							.withLong("publishTime", item.publishTime)
							.withString("classCn", item.classCn)
							.withString("id", item.newsId);

				} else if (newsType == NewsType.TUJI) { //图集
					// umeng统计一页面中某个模块的点击次数
					if (umengAutoService!=null) {
						umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
					}
					postcard = ARouter.getInstance().build("/xhnnews/gallery")
							.withString("title", item.title)
							.withString("ID", item.newsId)
							.withString("classid", item.classId)
							.withString("absContent", item.absContent)
							.withString("url", item.url)
							.withString("pic", item.smallPicUrl)
							.withInt("zt", item.zt);

				} else if (newsType == NewsType.LIST_VIDEO || newsType == NewsType.SHORT_VIDEO) {  // 视频列表页  点击跳转视频新闻详情
					// Both list-video types go to the compilation page when collection_id is set,
					// and to the single video detail otherwise.
					BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
					benVideoDetailParams.setClassId(item.classId);
					benVideoDetailParams.setVideoId(item.newsId);
					//判断是否是合辑 进入单独合辑界面
					if (!TextUtils.isEmpty(item.collection_id)) {
						benVideoDetailParams.setVideoId(item.newsId);
						benVideoDetailParams.setCollectionId(item.collection_id);
						benVideoDetailParams.setCollectionTitle(item.collection_title);
						benVideoDetailParams.setCollectionUrl(item.collection_url);
						// The whole parameter object travels as one JSON string extra named
						// benVideoParams.
						String collectionParams = GsonUtils.toJson(benVideoDetailParams);
						postcard = ARouter.getInstance().build("/video/ben/compilation").withString("benVideoParams", collectionParams);
					} else {
						//单独视频详情
						benVideoDetailParams.setSingle(false);
						benVideoDetailParams.setFromNewsList(true);
						postcard = ARouter.getInstance().build("/video/ben/detail").withString("benVideoParams", GsonUtils.toJson(benVideoDetailParams));
					}

				} else if (newsType == NewsType.NORMAL_NEWS||newsType==NewsType.DETAIL_VIDEO) {  //跳原生新闻详情
					// umeng统计一页面中某个模块的点击次数
					if (umengAutoService!=null) {
						umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
					}
					//判断是否是合辑 进入单独合辑界面
					if (!TextUtils.isEmpty(item.collection_id)) {
						BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
						benVideoDetailParams.setClassId(item.classId);
						benVideoDetailParams.setVideoId(item.newsId);
						benVideoDetailParams.setCollectionId(item.collection_id);
						benVideoDetailParams.setCollectionTitle(item.collection_title);
						benVideoDetailParams.setCollectionUrl(item.collection_url);
						String collectionParams = GsonUtils.toJson(benVideoDetailParams);
						postcard = ARouter.getInstance().build("/video/ben/compilation").withString("benVideoParams", collectionParams);
					} else {
						postcard = ARouter.getInstance().build("/xhnnews/detail")
								.withString("newsID", item.newsId)
								.withString("classid", item.classId)
								.withString("channleId", String.valueOf(item.columnId))
								.withString("title", item.title)
								.withString("pic", item.smallPicUrl)
								.withString("Url", item.url)
								.withSerializable("newsType", item.newsType)
								.withInt("zt", item.zt)
								.withInt("flag", item.flag);
					}
				} else if (newsType == NewsType.VIDEO_COLLECTION) {//视频合辑
					// Without collection_id the postcard stays null here, and the isAtlas fallback
					// below picks the item up.
					if (!TextUtils.isEmpty(item.collection_id)) {
						BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
						benVideoDetailParams.setClassId(item.classId);
						benVideoDetailParams.setVideoId(item.newsId);
						benVideoDetailParams.setCollectionId(item.collection_id);
						benVideoDetailParams.setCollectionTitle(item.collection_title);
						benVideoDetailParams.setCollectionUrl(item.collection_url);
						String collectionParams = GsonUtils.toJson(benVideoDetailParams);
						postcard = ARouter.getInstance().build("/video/ben/compilation").withString("benVideoParams", collectionParams);
					}
				} else if (newsType == NewsType.ZHUANTI_QUICK) { //快速专题，交由新闻列表服务打开
					INewsListFragmentService newsListFragmentService =VocServiceLoader.load(INewsListFragmentService.class);
					// Opening is left to the news list service; returning null at once skips the
					// isAtlas fallback, so jump has nothing to navigate.
					newsListFragmentService.openZhuanti(item.newsId, item.title);
					return null;

				} else {
					// The event is only sent when newsId is exactly "-1".
					if (!TextUtils.isEmpty(item.newsId) && "-1".equals(item.newsId)) {
						if (umengAutoService!=null) {
							umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
						}
					}
					// Without a url this branch builds nothing, and because newsType is non-null
					// the isAtlas fallback does not run either.
					if (!TextUtils.isEmpty(item.url)) {
						postcard = ARouter.getInstance().build("/social_sdk_library/web").withString("id", item.newsId)
								.withString("url", item.url)
								.withString("title", item.title)
								.withString("content", item.absContent)
								.withLong("publishTime", item.publishTime)
								.withString("classCn", item.classCn)
								.withString("pic", item.smallPicUrl);
					}


				}
			}
			// 按 isAtlas 跳转规则处理；没有 collection_id 的视频合辑也走这里
			if (newsType == null || (newsType == NewsType.VIDEO_COLLECTION && postcard == null)) {
				// isAtlas selects the target here. For example, newsType null with isAtlas 1
				// builds the gallery postcard, and isAtlas 33 opens the first-column page for
				// classId.
				if (item.isAtlas == 33) {//头版
					postcard = ARouter.getInstance().build("/xhnnews/cloumn/first")
							.withBoolean("isSecondColumn", true).withString("ParentName", "党报头版")
							.withString("ParentID", String.valueOf(item.classId))
							.withString("topPic", item.toppic);
				} else if (item.isAtlas == 1) {//图集
					postcard = ARouter.getInstance().build("/xhnnews/gallery")
							.withString("title", item.title)
							.withString("ID", item.newsId)
							.withString("classid", item.classId)
							.withString("absContent", item.absContent)
							.withString("url", item.url)
							.withString("pic", item.smallPicUrl)
							.withInt("zt", item.zt)
							.withInt("IsBigPic", item.IsBigPic)
							.withString("BigPic", item.BigPic)
							.withString("serverFrom", String.valueOf(item.from));

					if (umengAutoService!=null) {
						// umeng统计一页面中某个模块的点击次数
						umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
					}
				} else if (item.isAtlas == 2) {//专题
					postcard = ARouter.getInstance().build("/xhnnews/zhuanti")
							.withString("title", item.title)
							.withString("pic", item.smallPicUrl)
							.withLong("publishTime", item.publishTime)
							.withString("classCn", item.classCn)
							.withInt("IsBigPic", item.IsBigPic)
							.withString("from", String.valueOf(item.from))
							.withString("BigPic", item.BigPic)
							.withString("id", item.newsId);

					// umeng统计一页面中某个模块的点击次数
					if (umengAutoService!=null) {
						umengAutoService.onEvent("zhuanti_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("topic_id", item.classId)));

					}
				} else if (item.isAtlas == 6||item.isAtlas == 7||item.isAtlas == 10) {//网页链接类
					if (!TextUtils.isEmpty(item.url)) {
						//链接由应用内部处理时不跳转
						postcard = SchemeUtil.isInternalScheme(item.url) ? null : ARouter.getInstance().build("/social_sdk_library/web")
								.withString("url", item.url)
								.withString("title", item.title)
								.withString("content", item.absContent)
								.withLong("publishTime", item.publishTime)
								.withString("classCn", item.classCn)
								.withString("pic", item.smallPicUrl)
								.withInt("IsBigPic", item.IsBigPic)
								.withString("BigPic", item.BigPic);
						if (!TextUtils.isEmpty(item.newsId) && "-1".equals(item.newsId)) {
							if (umengAutoService!=null) {
								umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
							}
						}
					}
				} else if(item.isAtlas==4){//视频
					// Navigates immediately and leaves postcard null, so suppressJump has no
					// effect on this case.
					ARouter.getInstance()
							.build("/xhnnews/recommended_videos_V2")
							.withString("title", "推荐视频")
							.withString("classId",item.classId)
							.withString("newsId",item.newsId)
							.withString("from",""+item.from)
							.navigation();
				}else if(item.isAtlas==9){
					// 不跳转
				} else if(item.isAtlas==11){
					// Posts an event rather than navigating; also unaffected by suppressJump.
					RxBus.getInstance().post(new JumpXiangWenEvent());
				} else if (item.isAtlas == 12 || item.isAtlas == 13) {
					// 不跳转
				} else if (item.isAtlas == 15) {//columnId 为 xhn_2736 时进入乡映栏目页
					// Calling equalsIgnoreCase on the literal keeps a null columnId out of a
					// NullPointerException; it simply takes the else branch.
					if (("xhn_2736").equalsIgnoreCase(item.columnId))
					{
						postcard = ARouter.getInstance().build("/xhnnews/xiangying/cloumn")
								.withString("ParentName", item.title)
								.withString("ParentID", String.valueOf(item.columnId));
					}else {
						// Any other columnId opens the generic first-column page keyed by classId.
						postcard = ARouter.getInstance().build("/xhnnews/cloumn/first")
								.withBoolean("isSecondColumn", true).withString("ParentName", item.title)
								.withString("ParentID", String.valueOf(item.classId))
								.withString("topPic", item.toppic);
					}

				} else if (item.isAtlas == 16) {
					postcard = ARouter.getInstance().build("/zhengwu/tousubaoliao")
							.withString("title", item.title)
							.withString("classid", String.valueOf(item.columnId));
				}else if(item.isAtlas==20){//话题
					postcard = ARouter.getInstance().build("/xhntopic/detail")
							.withString("url", item.url)
							.withString("topic_id", item.newsId);
				} else if (item.isAtlas == 17) {
					postcard = ARouter.getInstance().build("/xhnnews/xiangying/show")
							.withString("title", item.title)
							.withString("classId", item.classId)
							.withString("columnId", item.columnId);
				} else if (item.isAtlas == 18) {
					postcard = ARouter.getInstance().build("/riverchief/area");

				} else if (item.isAtlas == 21) {



					// An empty witnessJson shows an error toast instead of navigating.
					if (!TextUtils.isEmpty(item.witnessJson)) {
						Witness witness = GsonUtils.fromLocalJson(item.witnessJson, Witness.class);
						ArrayList<Witness> witnessList = new ArrayList<>();
						witnessList.add(witness);
						// Navigates directly with a one-element list only when the JSON parsed to
						// a non-null Witness.
						if(witness!=null) {
							ARouter.getInstance()
									.build("/video/witness/detail")
									.withString("witnessId", witness.id)
									.withSerializable("videoList", witnessList)
									.withBoolean("isFromNewsList", true)
									.navigation();
						}
					} else {
						MyToast.show(BaseApplication.INSTANCE, "视频数据出错");
					}
				} else if(item.isAtlas==19){//签到
					item.newsId.equals("2");
				} else{//其余情况进入新闻详情
					// Every isAtlas value not matched above, 0 included, opens the native news
					// detail with all display fields attached.
					postcard = ARouter.getInstance().build("/xhnnews/detail")
							.withString("newsID", item.newsId)
							.withString("classid", item.classId)
							.withString("channleId", String.valueOf(item.columnId))
							.withString("title", item.title)
							.withString("pic", item.smallPicUrl)
							.withString("Url", item.url)
							.withInt("zt", item.zt)
							.withInt("flag", item.flag)
							.withInt("isAtlas", item.isAtlas)
							.withInt("IsBigPic", item.IsBigPic)
							.withString("BigPic", item.BigPic)
							.withString("from", String.valueOf(item.from));

					// umeng统计一页面中某个模块的点击次数
					if (umengAutoService!=null) {
						umengAutoService.onEvent("news_detail", umengAutoService.buildParams(new Pair<String, String>("title", item.title), new Pair<String, String>("news_id", item.newsId), new Pair<String, String>("class_id", item.classId)));
					}
				}
			}



		}

		return postcard;
	}

	//跳转公共方法
	public static void jump( Context context, BaseRouter item ) {
		// Null context or item does nothing.
		if (context!=null&&item!=null) {
			Postcard postcard=buildPostcard(context,item);
			if (postcard!=null) {
				// Only postcards returned by buildPostcard are held back by this flag.
				if (!suppressJump) {
					postcard.navigation();
				}
			}
		}
	}






}
