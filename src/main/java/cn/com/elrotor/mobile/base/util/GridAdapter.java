/*
 * Backs a grid of image thumbnails from a list of image location strings, loading each one through
 * Glide. An empty string in the last position is drawn as the add-picture button instead of an
 * image, and delete icons are made visible only when the adapter was built with isShowDel.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    public static final String TAG = GridAdapter.class.getSimpleName();
    /**
     * Either constructor replaces a null list with an empty one. changeData assigns whatever it is
     * given, so getCount still guards against null.
     */
    private ArrayList<String> collection;

    private Context context;
    private LayoutInflater inflater;

    private boolean isShowDel = false;

    public GridAdapter(Context context, ArrayList<String> collection) {
        if (collection == null) {
            this.collection = new ArrayList<String>();
        } else {
            this.collection = collection;
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public GridAdapter(Activity context, ArrayList<String> collection,
                       boolean isShowDel) {
        this.context = context;
        this.isShowDel = isShowDel;
        this.inflater = LayoutInflater.from(context);
        if (collection == null) {
            this.collection = new ArrayList<String>();
        } else {
            this.collection = collection;
        }
    }

    public void changeData(ArrayList<String> data) {
        collection = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range positions and null entries both give an empty string.
        if (collection.size() > index && collection.get(index) != null) {
            return collection.get(index);
        }
        return "";
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each cell
        // starts from the layout's default state.
        ViewHolder holder = new ViewHolder();
        View view1 = inflater.inflate(R.layout.grid_adapter_item, null);
        holder.image = view1.findViewById(R.id.imageViewThumb);
        holder.ivDel = view1.findViewById(R.id.iv_del);

        // Only the final entry becomes the add button, and only when it is empty; its delete icon
        // is hidden.
        if (collection.size() - 1 == index
                && TextUtils.isEmpty(collection.get(index))) {
            holder.image.setBackgroundResource(R.mipmap.btn_add_pic);
            holder.ivDel.setVisibility(View.GONE);
        } else {
            String item = getItem(index);
            // Empty entries elsewhere leave the inflated image untouched. The delete icon is set
            // visible only when isShowDel is true; otherwise it keeps the layout's visibility.
            if (item != null && !"".equals(item)) {
                Glide.with(context).load(item).into(holder.image);
                if (isShowDel) {
                    holder.ivDel.setVisibility(View.VISIBLE);
                }
            }
        }

        return view1;
    }

    public static class ViewHolder {
        public ImageView image;
        public ImageView ivDel;
    }
}
