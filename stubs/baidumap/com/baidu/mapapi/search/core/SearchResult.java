// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search, closed cloud SDK): a search result's status
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
