package cn.com.elrotor.mobile.common.beans.xiangwen;

import java.io.Serializable;

/**
 * 乡问列表条目的图片
 */
public class XW_List_Img implements Serializable {
}
