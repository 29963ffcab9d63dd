/*
 * Serializable data for the bottom bar of a list item: category tags, times, read and comment
 * counts, and an optional account block. The flags derive from these fields: the class name shows
 * only when the account name is empty, the read count only when it is non-empty and not "0", and
 * the account style only when the style equals "0".
 */
package cn.com.elrotor.mobile.base.recyclerview.common;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService;

import java.io.Serializable;

public class CommonBottomViewModel implements Serializable {
    public String className; // 标签 父标签，一级标签
    public String tag; //子标签， 二级频道标签
    public String publishTimeStr;
    public String readNumber; // 阅读量
    public String commentNumber; // 评论量
    public long publishTime;
    public long pushTime;

    /////////////////号账号样式///////////////////
    public String xhnHaoAccountId; // 号账号 id
    public String xhnHaoAccountName; // 号账号 name
    public String xhnHaoAccountAvatar; // 号账号 avatar
    public String xhnHaoAccountStyle; // 号账号 样式

    //见证是否显示了底部
    public boolean isWitnessViewBottom;

    public String adTag;

    public boolean isShowClassName() {
        return TextUtils.isEmpty(xhnHaoAccountName);
    }

    public boolean isShowReadNumber() {
        return !"0".equalsIgnoreCase(readNumber) && !TextUtils.isEmpty(readNumber);
    }
    /* 是否显示关闭按钮 */
    public boolean isShowClose=true;

    public boolean isShowXhnHao() {
        return "0".equals(xhnHaoAccountStyle);
    }

    /**
     * Opens the account's personal home through the service loader, passing the id, name and
     * avatar held in this model.
     */
    public void onXhnHaoClicked() {
        Log.d("CommonBottomViewModel","onClicked");
        VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoPersonalHome(
                xhnHaoAccountId,
                xhnHaoAccountName,
                xhnHaoAccountAvatar
        );
    }
}
