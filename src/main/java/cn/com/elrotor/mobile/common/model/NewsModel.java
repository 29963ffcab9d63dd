/*
 * Reads two cached JSON values from SharedPreferencesTools and parses them with GsonUtils into
 * beans. getHuodong returns null when the cache is empty or parsing throws. getNewsTopBg returns a
 * default bean with isUsed set to true when the cache is empty, and otherwise the parsed bean.
 */
package cn.com.elrotor.mobile.common.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;

public class NewsModel extends BaseModel {


	/**
	 * create(context) is the BaseModel setup step; getNewsTopBg reads the inherited context field.
	 */
	public NewsModel( Context context ) {
		create( context );

	}

	/**
	 * ----------------------------------------
	 * 直取本地缓存
	 * */
	public Huodong getHuodong() {
		String huodong = SharedPreferencesTools.getHuodong();
		if ( TextUtils.isEmpty( huodong ) )
			return null;
		try {
			return GsonUtils.fromLocalJson( huodong,Huodong.class );
		} catch (Exception e) {
			return null;
		}
	}

	public NewsTopBg getNewsTopBg() {
		NewsTopBg newsTopBg = new NewsTopBg();
		// This default is only returned when nothing is cached.
		newsTopBg.isUsed = true;
		String newsTopbg = SharedPreferencesTools.getNewsTopbg(context);
		if (TextUtils.isEmpty(newsTopbg))
			return newsTopBg;
		// The parsed object replaces the default, so isUsed then comes from the JSON rather than
		// the true set above.
		newsTopBg = GsonUtils.fromLocalJson(newsTopbg, NewsTopBg.class);
		return newsTopBg;
	}
}
