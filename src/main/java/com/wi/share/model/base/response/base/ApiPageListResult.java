/*
 * Types the envelope's data as PageData, so getData() gives the page's items in resultList and its
 * paging counters in pageResult.
 */
package com.wi.share.model.base.response.base;

import java.util.List;

/**
 * A paged envelope: {"status", "msg", "data": {"resultList": [...], "pageResult": {...}}}.
 */
public class ApiPageListResult<T> extends ApiDataResult<ApiPageListResult.PageData<T>> {

    public static class PageData<T> {
        private List<T> resultList;
        private PageResult pageResult;

        public List<T> getResultList() {
            return resultList;
        }

        public PageResult getPageResult() {
            return pageResult;
        }
    }

    public static class PageResult {
        /**
         * Gson leaves these at 0 when the answer omits them.
         */
        private int curPage;
        private int pageSize;
        private int totalNum;

        public int getCurPage() {
            return curPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
