/*
 * Exercises InspectionOfflineHelper, which fetches the to-inspect devices page by page from the
 * server into a local cache and reads tasks back by device number, type and keyword. The listener
 * records callback names in order, so a test can compare the whole sequence after waiting for the
 * expected count.
 */
package com.braberel.manager.ui.inspection.utils;

import static com.braberel.manager.Patrol.await;
import static com.braberel.manager.Patrol.device;
import static com.braberel.manager.Patrol.serve;
import static com.braberel.manager.Patrol.task;
import static org.junit.Assert.assertEquals;

import com.braberel.manager.ui.inspection.bean.InspectionItemBean;
import com.wi.share.xiang.yuan.Server;

import java.util.ArrayList;
import java.util.List;

import cn.com.uama.retrofitmanager.RetrofitManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline cache under the list: paged fetch, replacement, failures, and the task filters. */
@RunWith(RobolectricTestRunner.class)
public class InspectionOfflineHelperTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();
    private final InspectionOfflineHelper.DataFetchListener listener = new InspectionOfflineHelper.DataFetchListener() {
        public void onSuccess() {
            calls.add("success");
        }

        public void onError() {
            calls.add("error");
        }

        public void onCancel() {
            calls.add("cancel");
        }

        public void onFirstPageEnd() {
            calls.add("firstPageEnd");
        }
    };
    private InspectionOfflineHelper helper;

    @Before
    public void setUp() throws Exception {
        server.start();
        Server.I.setDefCommunityId("1");
        RetrofitManager.init(server.url("/").toString());
        helper = InspectionOfflineHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private List<String> sites(String inspectNum, String type, String keyword) {
        List<String> sites = new ArrayList<>();
        // Maps the cached items for one device number, type and keyword to their site names, in
        // cache order.
        for (InspectionItemBean item : helper.getInspectionItemsFromCache(inspectNum, type, keyword)) {
            sites.add(item.getInspectSite());
        }
        return sites;
    }

    @Test
    public void fetchSavesEveryPageAndReplacesTheCommunitysCache() throws Exception {
        String[] devices = new String[40];
        for (int i = 0; i < 40; i++) {
            devices[i] = device("D" + i, "2", task("t" + i, "site" + i, "2030-01-01 10:00:00", "1", ""));
        }
        serve(server, devices);
        helper.fetchDataOnline(listener);
        // Waiting for two calls covers firstPageEnd and the final success.
        await(() -> calls.size() == 2);
        assertEquals(List.of("firstPageEnd", "success"), calls);
        assertEquals(3, server.getRequestCount()); // 20, 20, then an empty page
        // An empty type and keyword filter nothing out.
        assertEquals(List.of("site39"), sites("D39", "", ""));

        // A second fetch with other data replaces the community's cache instead of adding to it.
        serve(server, device("D1", "2", task("n1", "东门", "2030-01-01 10:00:00", "1", ""),
                task("n2", "东门岗亭", "2030-01-01 10:00:00", "2", ""), task("n3", "西门", "2030-01-01 10:00:00", "2", "")));
        calls.clear();
        helper.fetchDataOnline(listener);
        await(() -> calls.size() == 2);
        assertEquals(List.of(), sites("D39", "", "")); // no longer to inspect
        // A null type and keyword act like empty ones. Type "2" drops 东门, and the keyword then
        // keeps only the type "2" site that contains 东门.
        assertEquals(List.of("东门", "东门岗亭", "西门"), sites("D1", null, null));
        assertEquals(List.of("东门岗亭", "西门"), sites("D1", "2", ""));
        assertEquals(List.of("东门岗亭"), sites("D1", "2", "东门"));

        // The cache is read per community, so switching to community "2" finds nothing for D1.
        Server.I.setDefCommunityId("2");
        assertEquals(List.of(), sites("D1", "", ""));
    }

    @Test
    public void failedStatusEndsTheFirstPageWithAnErrorAndASecondFetchMeanwhileIsCancelled() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"500\",\"msg\":\"服务器错误\"}"));
        helper.fetchDataOnline(listener);
        // The second fetch starts while the first is still running and is reported as cancelled
        // first. The first fetch then ends its failed first page with firstPageEnd, followed by
        // error.
        helper.fetchDataOnline(listener);
        await(() -> calls.size() == 3);
        assertEquals(List.of("cancel", "firstPageEnd", "error"), calls);
    }
}
