/*
 * Grid adapter for one emoji page. Each cell is a bare ImageView showing the entry's image, and
 * the item id is just the position.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 一页表情的网格适配器
 */
public class EmojiAdapter extends BaseAdapter {
	private final Context context;
	private final List<EmojiEntry> emojis;

	public EmojiAdapter(Context context, List<EmojiEntry> emojis) {
		this.context = context;
		this.emojis = emojis;
	}

	@Override
	public int getCount() {
		return emojis.size();
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is already an ImageView and creates one otherwise;
		// the image is reset on every call, so a reused cell shows the right emoji.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		imageView.setImageResource(emojis.get(position).getResId());
		return imageView;
	}
}
