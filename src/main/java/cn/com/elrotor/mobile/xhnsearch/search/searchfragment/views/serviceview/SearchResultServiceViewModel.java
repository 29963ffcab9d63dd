/*
 * Service result data; it adds nothing beyond the title and router of its parent.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemViewModel;

public class SearchResultServiceViewModel extends SearchResultItemViewModel {
}
