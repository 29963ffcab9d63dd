/*
 * Lists the columns of one category; each row shows a title and a subscribe button whose look and
 * click are both left to the listener. setData swaps the list and switches the flipper between the
 * list and an empty page. getView reuses rows through a holder kept in the view's tag.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多栏目页：一级分类下的栏目列表，每项带订阅按钮
 */
public class DingyueChildAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null after construction, because setData replaces a null list with an empty one.
     */
    private List<Dingyue_list> children = new ArrayList<>();
    private final DingyueListener listener;
    private final ViewFlipper flipper;

    public DingyueChildAdapter(Context context, List<Dingyue_list> children, DingyueListener listener, ViewFlipper flipper) {
        this.context = context;
        this.listener = listener;
        this.flipper = flipper;
        setData(children);
    }

    public void setData(List<Dingyue_list> children) {
        this.children = children == null ? new ArrayList<Dingyue_list>() : children;
        // 没有栏目时显示空白页
        if (flipper != null) {
            // Child 1 is shown only when the list is empty and the flipper has a second child;
            // otherwise it shows child 0, so a single-child flipper always stays on the list.
            flipper.setDisplayedChild(this.children.isEmpty() && flipper.getChildCount() > 1 ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Dingyue_list getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DingyueHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dingyue_more_child_item, parent, false);
            holder = new DingyueHolder();
            holder.titleText = convertView.findViewById(R.id.dingyue_child_title);
            holder.subscribeButton = convertView.findViewById(R.id.dingyue_child_subscribe);
            convertView.setTag(holder);
        } else {
            holder = (DingyueHolder) convertView.getTag();
        }
        final Dingyue_list child = children.get(position);
        holder.titleText.setText(child.getTitle());
        // The listener gets the holder and the row's item, with false when the row is drawn and
        // with true on a tap.
        listener.bindSubscribeButton(holder, child, false);
        // The click listener is set again on every bind, so a recycled row acts on its current
        // item and not on the one it was created for.
        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bindSubscribeButton(holder, child, true);
            }
        });
        return convertView;
    }

    /**
     * Filled once per inflated row and stored in the view's tag.
     */
    public static class DingyueHolder {
        public TextView titleText;
        public TextView subscribeButton;
    }
}
