/*
 * Loads area rows from the local database on a background thread and opens an address picker on
 * them. onPreExecute shows a cancellable progress dialog. doInBackground copies up to three
 * preselected names into fields and builds a tree with a fixed province root, the level-0 rows as
 * its children and their direct children below them. onPostExecute dismisses the dialog and either
 * shows the picker or calls the callback's onEmptyData. The setters and setCallback must be called
 * before execute, because onPostExecute reads them on the main thread.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.com.elrotor.mobile.zhengwu.db.ZhengwuDBHelper;
import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.db.AreaTree;
import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.entity.MyAreaTree;
import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker.AddressPicker;

import java.util.ArrayList;
import java.util.List;

public class AddressPickTask extends AsyncTask<String, Void, ArrayList<MyAreaTree>> {

    private Activity activity;
    private ProgressDialog progressDialog;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private AddressPickTask.Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scans the whole list for rows whose pid, as a string, equals father's id, and wraps each
     * match in a new MyAreaTree; a null father yields an empty list. It is called once per level-0
     * row, so building the tree costs rows times level-0 rows comparisons, and the children get no
     * children of their own.
     */
    private List<MyAreaTree> findChildren(List<AreaTree> list, MyAreaTree father) {
        List<MyAreaTree> children = new ArrayList<MyAreaTree>();

        for (int i = 0; i < list.size(); i++) {

            AreaTree res = list.get(i);
            MyAreaTree myAreaTree = new MyAreaTree();
            myAreaTree.setId(res.getId() + "");
            myAreaTree.setLevel(res.getLevel());
            myAreaTree.setTitle(res.getTitle());
            myAreaTree.setPid(res.getPid() + "");

            if (father != null && father.getId().equals(myAreaTree.getPid())) {
                children.add(myAreaTree);
            }
        }
        return children;
    }

    @Override
    protected ArrayList<MyAreaTree> doInBackground(String... params) {
        // Only 1, 2 or 3 arguments are read, filling province, city and county in that order; no
        // arguments, or more than three, leave every selection at "".
        if (params != null) {
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedCounty = params[2];
                    break;
            }
        }
        ArrayList<MyAreaTree> data = new ArrayList<>();

        try {
            // Every area row is loaded into memory at once. A query failure lands in the catch
            // below and leaves data empty.
            List list = ZhengwuDBHelper.getHelper(activity).getClassDao(AreaTree.class).queryForAll();
            List<MyAreaTree> parent = new ArrayList<>();
            // The root is built here rather than read from the table, so the tree always has this
            // one province at its top.
            MyAreaTree root = new MyAreaTree();
            root.setId("1436");
            root.setTitle("湖南省");
            root.setLevel(-1 + "");
            root.setPid(-1 + "");


            for (int i = 0; i < list.size(); i++) {

                AreaTree areaTree = (AreaTree) list.get(i);
                MyAreaTree myAreaTree = new MyAreaTree();
                myAreaTree.setId(areaTree.getId() + "");
                myAreaTree.setLevel(areaTree.getLevel());
                myAreaTree.setTitle(areaTree.getTitle());
                myAreaTree.setPid(areaTree.getPid() + "");
                // Level is compared as a string, so only rows whose level is exactly "0" become
                // top-level entries; other rows appear only where findChildren picks them up.
                if (areaTree.getLevel().equals("0")) {
                    myAreaTree.setChildren(findChildren(list, myAreaTree));
                    parent.add(myAreaTree);
                }
            }
            root.setChildren(parent);
            data.add(root);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<MyAreaTree> data) {
        progressDialog.dismiss();
        // data is empty only when loading threw, because the root is added only after the loop
        // completes.
        if (data.size() > 0) {
            if (data.get(0).getChildren() == null) {
                callback.onEmptyData();
            }
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            // Weights sum to 1: two columns split 1/3 and 2/3 when the county column is hidden,
            // otherwise three columns take 1/4, 3/8 and 3/8.
            if (hideCounty) {
                picker.setColumnWeight(0.3333333333333333, 0.6666666666666666);
            } else {
                picker.setColumnWeight(0.25, 0.375, 0.375);
            }
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            callback.onEmptyData();
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    public void setHideProvince(boolean hide) {
        hideProvince = hide;
    }

    public void setHideCounty(boolean hide) {
        hideCounty = hide;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Extends the picker's listener, so the one object passed to setCallback receives both the
     * picked address and the empty-data notice.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onEmptyData();
    }

}
