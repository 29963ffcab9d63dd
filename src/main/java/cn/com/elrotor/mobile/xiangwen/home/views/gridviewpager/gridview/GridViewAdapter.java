/*
 * Adapter for a grid of entry tiles: each tile is bound to its GridViewPagerItemViewModel, tagged
 * with its position and routed to one shared click handler. On click, the tile's count is set to
 * 0, and the item's type, from 1 to 8, picks the activity to start. Any other type starts nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.city.XiangWenCityTypeActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity;
import cn.com.elrotor.mobile.xiangwen.complaintbrief.ComplaintBriefActivity;
import cn.com.elrotor.mobile.xiangwen.consumerprotection.ConsumerProtectionActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.ItemGridviewBinding;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity;
import cn.com.elrotor.mobile.xiangwen.message.XiangWenMyMessageActivity;
import cn.com.elrotor.mobile.xiangwen.reporteraction.ReporterActionActivity;

import java.util.List;

public class GridViewAdapter extends BaseAdapter implements View.OnClickListener {
    private List<GridViewPagerItemViewModel> items;
    /**
     * Used only for inflating tiles; activities are started from the clicked view's context
     * instead.
     */
    private Context context;

    public GridViewAdapter(Context context, List<GridViewPagerItemViewModel> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position also serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is not used; every call inflates and binds a new tile.
        ItemGridviewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_gridview, viewGroup, false);
        binding.setViewModel(items.get(i));
        // Binds at once so the tile holds its data before it is returned, rather than waiting for
        // the next frame.
        binding.executePendingBindings();

        // The position tag is how onClick finds the item, since one listener serves every tile.
        binding.getRoot().setTag(i);
        binding.getRoot().setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        Log.d("GridViewAdapter", view.getTag() + "");
        // The tag is the Integer set in getView; unboxing it gives the index into items.
        int position = (int) view.getTag();
        // count is cleared before navigation, for every type, including types that match no case.
        items.get(position).count.set(0);
        // For example, an item of type 3 starts ConsumerProtectionActivity, while type 0 or 9
        // falls to default and does nothing. Each launch adds FLAG_ACTIVITY_NEW_TASK, which lets
        // the start succeed even when the view's context is not an Activity.
        switch (items.get(position).type) {
            case 1:
                view.getContext().startActivity(new Intent(view.getContext(),
                        XiangWenComplaintListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//投诉列表
                break;
            case 2:
                view.getContext().startActivity(new Intent(view.getContext(),
                        XiangWenCityTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//城市
                break;
            case 3:
                view.getContext().startActivity(new Intent(view.getContext(),
                        ConsumerProtectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//12365消费者维权
                break;
            case 4:
                view.getContext().startActivity(new Intent(view.getContext(),
                        ComplaintBriefActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 5:
                view.getContext().startActivity(new Intent(view.getContext(),
                        XiangWenMyMessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//我的消息
                break;
            case 6:
                view.getContext().startActivity(new Intent(view.getContext(),
                        ReporterActionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 7:
                view.getContext().startActivity(new Intent(view.getContext(),
                        XiangWenComplaintTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//我要投诉
                break;
            case 8:
                view.getContext().startActivity(new Intent(view.getContext(),
                        LatestFeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));//最新反馈
                break;
            default:
        }
    }
}
