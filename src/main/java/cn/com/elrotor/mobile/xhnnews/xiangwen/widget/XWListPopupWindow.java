/*
 * Shows a full-width popup with a single-choice list of names taken from XW_type or XW_area
 * objects. The constructor loads the rows through setData, checks the row at selectedIndex, and
 * sets up two callbacks that both pass back the type given at construction. A row click closes the
 * popup and reports the clicked position, and every close reports a dismiss. setData can be called
 * again later to replace the rows.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_area;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_type;
import cn.com.elrotor.mobile.xhnnews.xiangwen.listener.IPopupWindowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 湘问列表的筛选弹窗（分类或地区）
 */
public class XWListPopupWindow extends PopupWindow {
    /**
     * Passed back to the listener on select and on dismiss, so one listener can tell several
     * popups apart.
     */
    private final int type;
    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public XWListPopupWindow(Context context, List<?> data, final int type, int selectedIndex, final IPopupWindowListener listener) {
        super(context);
        this.type = type;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        setData(data);
        // Runs after setData so that the index points at a loaded row.
        listView.setItemChecked(selectedIndex, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing here also triggers the dismiss callback set below, so a selection
                // reports both events.
                dismiss();
                listener.onItemSelected(type, position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with focusable and outside-touchable, the background lets a touch outside the
        // list close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss(type);
            }
        });
    }

    /**
     * 更新选项（XW_type 或 XW_area）
     */
    public void setData(List<?> data) {
        adapter.clear();
        for (Object item : data) {
            // Any item that is not an XW_type is cast to XW_area, so the list may hold only these
            // two kinds.
            adapter.add(item instanceof XW_type ? ((XW_type) item).name : ((XW_area) item).getName());
        }
    }
}
