/*
 * A list page that the pager adapter picks for the PushList list type. It turns off pull-up
 * load-more, groups items under sticky headers by each item's groupTag, and loads more whenever
 * the list cannot scroll down any further. Items are cast to ReWenViewModel for their tags.
 */
package com.evnedor.wxhn.newslist.newslistfragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.wxhn.newslist.newslistfragment.adapter.StickyItemDecoration;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

public class PushListFragment extends NewsListFragment {
	@Override
	public void init() {
		binding.smartRefreshLayout.setEnableLoadMore(false);
		binding.recyclerView.addItemDecoration(new StickyItemDecoration(new StickyItemDecoration.OnTagListener() {
			@Override
			public String getTag(int position) {
				// Positions past the end reuse the last item's tag.
				if (position >= adapter.getItemCount()) {
					return ((ReWenViewModel) adapter.getItem(adapter.getItemCount() - 1)).groupTag;
				}

				return ((ReWenViewModel) adapter.getItem(position)).groupTag;
			}

			@Override
			public boolean isFirstInGroup(int position) {
				if (position >= adapter.getItemCount()) {
					return false;
				}

				if (position == 0) {
					return true;
				}

				// An item starts a group when its tag differs from the previous one;
				// TextUtils.equals treats two null tags as equal.
				return !(TextUtils.equals(((ReWenViewModel) adapter.getItem(position)).groupTag, ((ReWenViewModel) adapter.getItem(position - 1)).groupTag));
			}
		}));
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// canScrollVertically(1) is false once the bottom is reached, so every scroll
				// callback at the bottom calls loadMore.
				if (!recyclerView.canScrollVertically(1)) {
					presenter.loadMore();
				}
			}
		});
	}
}
