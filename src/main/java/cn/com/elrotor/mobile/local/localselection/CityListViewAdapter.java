/*
 * Turns a list of view models into a list of CityView rows and gives every row the same action
 * listener, so a tap reaches the list's owner. The adapter keeps a reference to the caller's list
 * rather than a copy. The owner changes that list in place and then calls notifyDataSetChanged to
 * redraw the rows.
 */
package cn.com.elrotor.mobile.local.localselection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.local.localselection.views.CityView;

import java.util.ArrayList;

public class CityListViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Shared with the caller, so changes made elsewhere show up after a notify; a null list counts
     * as empty.
     */
    private ArrayList<BaseViewModel> viewModels;
    private IActionListener actionListener;

    public CityListViewAdapter(ArrayList<BaseViewModel> viewModels, IActionListener actionListener) {
        this.viewModels = viewModels;
        notifyDataSetChanged();
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        if (viewModels != null && viewModels.size() > 0) {
            return viewModels.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CityView cityView = new CityView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each cell fills its grid
        // column.
        cityView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        cityView.setActionListener(actionListener);
        return new BaseViewHolder(cityView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every row is a CityView, so each model at a given position is drawn by the same view
        // type.
        holder.bind(viewModels.get(position));
    }
}
