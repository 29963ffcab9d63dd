/*
 * Response that carries only the status fields of posting a comment.
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class WenzhengPostCommentPackage extends BaseBean {

	/**
	 * Copies the state code, error ID and message of the given bean.
	 */
	public WenzhengPostCommentPackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}

}
