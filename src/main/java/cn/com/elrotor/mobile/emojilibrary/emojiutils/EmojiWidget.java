/*
 * Builds a paged emoji picker in a ViewPager: a blank page at each end surrounds one seven-column
 * GridView per emoji page, with one dot cursor per page view. Page changes are routed through the
 * caller: onPageSelected sends a message with what set to handlerWhat, arg1 set to PAGE_MESSAGE
 * and the position in obj. The caller must pass that message back into handleMessage, which
 * updates the dots and bounces off the blank end pages. Tapping a grid item either inserts the
 * emoji's spannable into the EditText or, for the delete item, removes a character or a bracketed
 * token before the cursor.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.emojilibrary.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiWidget implements AdapterView.OnItemClickListener {
	/**
	 * Tags page messages in arg1, so handleMessage can tell them from the caller's other messages
	 * that share handlerWhat.
	 */
	public static final int PAGE_MESSAGE = 4132;

	private EditText editText;
	private ViewPager viewPager;
	private LinearLayout cursorLayout;

	private Context context;
	private View rootView;

	/**
	 * Index into adapters, which is the pager position minus one because of the leading blank
	 * page.
	 */
	private int currentPage = 0;

	private ArrayList<View> pageViews;
	private ArrayList<ImageView> cursorImages;
	private List<EmojiAdapter> adapters;

	private List<List<EmojiEntry>> emojiPages;

	private Handler handler;
	private int handlerWhat;

	public EmojiWidget(View parentView, Context context, int handlerWhat,
			Handler handler, EditText editText) {
		this.handlerWhat = handlerWhat;

		this.handler = handler;

		emojiPages = EmojiConversionUtils.INSTANCE.emojiPageList;
		// Emoji data is loaded on first use, when the shared page list is missing or empty.
		if (emojiPages == null || emojiPages.size() == 0) {
			EmojiConversionUtils.INSTANCE.initEmojiData(context);
			emojiPages = EmojiConversionUtils.INSTANCE.emojiPageList;
		}

		this.editText = editText;
		rootView = parentView;
		this.context = context;

		// Order matters: views are found first, the pages define how many cursors there are, and
		// the pager needs both.
		findViews();
		setupPages();
		setupCursor();
		setupViewPager();
	}

	private void updateCursor(ArrayList<ImageView> cursors, int index) {
		// Starts at 1 because cursor 0 belongs to the hidden leading blank page.
		for (int i = 1; i < cursors.size(); i++) {
			if (index == i) {
				(cursors.get(i))
						.setBackgroundResource(R.drawable.emoji_cursor_2);
			} else {
				(cursors.get(i))
						.setBackgroundResource(R.drawable.emoji_cursor_1);
			}
		}
	}

	private void setupViewPager() {
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		// Position 1 is the first real page, matching currentPage 0.
		viewPager.setCurrentItem(1);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				sendPageMessage(PAGE_MESSAGE, position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void setupCursor() {
		cursorImages = new ArrayList<ImageView>();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView cursor = new ImageView(context);
			cursor.setBackgroundResource(R.drawable.emoji_cursor_1);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			cursorLayout.addView(cursor, layoutParams);
			// The end cursors are hidden. For example, 3 emoji pages give 5 views, cursors 0 and 4
			// hidden and cursor 1 highlighted.
			if (i == 0 || i == pageViews.size() - 1) {
				cursor.setVisibility(View.GONE);
			}
			if (i == 1) {
				cursor.setBackgroundResource(R.drawable.emoji_cursor_2);
			}
			cursorImages.add(cursor);
		}
	}

	private void findViews() {
		viewPager = (ViewPager) rootView.findViewById(R.id.emoji_viewpage);
		cursorLayout = (LinearLayout) rootView.findViewById(R.id.emoji_cursor);
	}

	private void setupPages() {
		pageViews = new ArrayList<View>();
		View blank = new View(context);
		blank.setBackgroundColor(0x00000000);
		pageViews.add(blank);

		adapters = new ArrayList<EmojiAdapter>();
		for (int i = 0; i < emojiPages.size(); i++) {
			GridView gridView = new GridView(context);
			EmojiAdapter adapter = new EmojiAdapter(context, emojiPages.get(i));
			gridView.setAdapter(adapter);
			adapters.add(adapter);
			gridView.setOnItemClickListener(this);

			gridView.setNumColumns(7);
			gridView.setBackgroundColor(0x00000000);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(0);
			gridView.setPadding(5, 0, 5, 0);
			gridView.setSelector(new ColorDrawable(0x00000000));
			gridView.setLayoutParams(new RelativeLayout.LayoutParams(-1,-2));
			gridView.setGravity(Gravity.CENTER);
			pageViews.add(gridView);
		}

		View blank2 = new View(context);
		blank2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(blank2);
	}

	private void selectPage(int index) {
		// Landing on the blank page 0 briefly sets this to -1; the setCurrentItem call below fires
		// onPageSelected again, which corrects it.
		currentPage = index - 1;

		updateCursor(cursorImages, index);

		// With 5 views, index 0 jumps to 1 and index 4 jumps back to 3, so the user never rests on
		// a blank page.
		if (index == cursorImages.size() - 1 || index == 0) {
			if (index == 0) {
				viewPager.setCurrentItem(index + 1);
				(cursorImages.get(1))
						.setBackgroundResource(R.drawable.emoji_cursor_2);
			} else {
				viewPager.setCurrentItem(index - 1);
				(cursorImages.get(currentPage))
						.setBackgroundResource(R.drawable.emoji_cursor_2);
			}
		}
	}

	private void sendPageMessage(int what, Object isShow) {
		Message msg = handler.obtainMessage();
		msg.what = handlerWhat;
		msg.arg1 = what;
		// Carries the boxed page position, which handleMessage unboxes as an Integer.
		msg.obj = isShow;
		msg.sendToTarget();
	}

	public void handleMessage(Message msg) {
		if (msg.arg1 == PAGE_MESSAGE) {
			selectPage((Integer) msg.obj);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int position, long id) {
		// Position is within the grid of the current page, so currentPage must already match the
		// visible page.
		EmojiEntry emojiEntry = (EmojiEntry) adapters.get(currentPage).getItem(position);
		if(emojiEntry.getResId() == R.drawable.emoji_item_delete)
		{

			int selectionStart = editText.getSelectionStart();// 获取光标所在位置
			String body = editText.getText().toString();
			// For example, "ab[smile]" with the cursor at the end finds "[" at 2 and deletes 2..9,
			// the whole token; any other character before the cursor is deleted alone.
			if (selectionStart > 0) {
				String tempStr = body.substring(selectionStart - 1, selectionStart);// 获取截取最后一个表情汉字或者文字

				if("]".equals(tempStr) && body.lastIndexOf("[", selectionStart - 1) >= 0)
				{
					int i = body.lastIndexOf("[", selectionStart - 1);// 获取最后一个表情的位置
					editText.getText().delete(i, selectionStart);
					return;
				} else {
					editText.getText().delete(selectionStart - 1, selectionStart);
				}
			}
		}
		// After a single-character delete, control falls through to this check, so the delete item
		// inserts nothing only if its character is empty. The emoji is appended to the end of the
		// text, not at the cursor.
		if(!TextUtils.isEmpty(emojiEntry.getCharacter())) {
			SpannableString spannableString = EmojiConversionUtils.INSTANCE
					.getEmojiSpannable(context, emojiEntry.getResId(), emojiEntry.getCharacter());
			editText.append(spannableString);
		}

	}
}
