/*
 * Callback for a tapped grid image, given two indexes, its URL, every URL and the view.
 */
package cn.com.elrotor.mobile.xhnnews.comment.weight;

import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片点击
 */
public interface OnItemPictureClickListener {
    void onItemPictureClick(int position, int point, String url, List<String> urlList, ImageView imageView);
}
