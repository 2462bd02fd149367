// Stand-in for cn.com.uama.retrofitmanager.bean.SimplePagedListResp (uama's retrofit manager): the paged
// envelope {"status", "msg", "data": {"resultList": [...]}}.
package cn.com.uama.retrofitmanager.bean;

import java.util.List;

public class SimplePagedListResp<T> extends SimpleResp<SimplePagedListResp.PagedList<T>> {

    public static class PagedList<T> {
        private List<T> resultList;

        public List<T> getResultList() {
            return resultList;
        }
    }
}
