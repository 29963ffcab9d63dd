/*
 * Hosts a search screen whose results fragment depends on the intent: type 1 picks
 * XiangwenSearchFragment and any other value picks SearchFragment. The search button trims the
 * typed text, then either clears the results or passes the keyword on through SearchInterface, so
 * both fragments have to implement that interface.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchFragment;
import cn.com.elrotor.mobile.xiangwen.search.XiangwenSearchFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 搜索页：type为1（湘问列表进入）时搜索投诉，否则搜索新闻；关键字为空时清空结果
 */
@Route(path = "/xhnsearch/search")
public class SearchActivity extends BaseSlideBackActivity {
    private SearchInterface searchInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // After recreation the restored fragment is reused instead of adding a second one, and the
        // type extra is not read again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.search_fragment_container);
        if (fragment == null) {
            fragment = getIntent().getIntExtra("type", 0) == 1 ? new XiangwenSearchFragment() : new SearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.search_fragment_container, fragment).commit();
        }
        // The cast throws at once if the chosen fragment does not implement SearchInterface.
        searchInterface = (SearchInterface) fragment;
        EditText editText = findViewById(R.id.search_edit);
        findViewById(R.id.search_back).setOnClickListener(v -> finish());
        findViewById(R.id.search_button).setOnClickListener(v -> {
            String keyword = editText.getText().toString().trim();
            // Input of only spaces, such as three spaces, trims to empty and clears the results.
            if (TextUtils.isEmpty(keyword)) {
                searchInterface.clearSearch();
            } else {
                searchInterface.onSearch(keyword);
            }
        });
    }
}
