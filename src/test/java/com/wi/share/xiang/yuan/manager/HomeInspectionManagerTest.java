/*
 * Exercises the house-inspection data layer against a MockWebServer, with each test starting its
 * own server. setUp points the shared Server.I singleton at that server and gives it the token,
 * client and id that requests are expected to carry. Calls are then subscribed through await,
 * which pumps the main looper until a value or an error appears. Each test then checks the
 * recorded request or the delivered error.
 */
package com.wi.share.xiang.yuan.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wi.share.xiang.yuan.Server;
import com.wi.share.xiang.yuan.entity.HouseInfoDto;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The house-inspection data layer against a server: bare DTO answers, the server's error message,
 * network failures, lost logins and the common headers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeInspectionManagerTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own server and request
     * queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Server.I is process-wide state shared with other tests, so every field the calls read is
        // set again before each test; host1 and the API address both point at the same server.
        Server.I.setHost1(server.url("/").toString());
        Server.I.setApiAddress(server.url("/").toString());
        // The token and client values are expected back as the request headers asserted in the
        // first test.
        Server.I.setToken("tk");
        Server.I.setClient("android");
        Server.I.setId("7");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Gives up after 100 rounds of 50 ms (about 5 s) without failing, so a call that never answers
     * surfaces later as an index error on values() or errors(). Idling the main looper lets
     * results that are delivered on the main thread arrive.
     */
    private static <T> TestObserver<T> await(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        for (int i = 0; i < 100 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void bareDtoIsParsedAndCommonHeadersAreSent() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ownerName\":\"张三\",\"buildArea\":\"88.5\"}"));

        TestObserver<HouseInfoDto> observer = await(new HomeInspectionManager().getHouseInfo("12"));

        HouseInfoDto dto = observer.values().get(0);
        assertEquals("张三", dto.getOwnerName());
        assertEquals("88.5", dto.getBuildArea());
        RecordedRequest request = server.takeRequest();
        // The id travels as a query parameter on the apiHouseInfo path.
        assertEquals("/" + HomeInspectionManager.apiHouseInfo + "?id=12", request.getPath());
        assertEquals("tk", request.getHeader("token"));
        assertEquals("android", request.getHeader("client"));
    }

    @Test
    public void emptyBodyIsReadAsEmptyObject() throws Exception {
        // An empty body must still produce exactly one value and no error; the id is sent
        // form-encoded as "id=3".
        server.enqueue(new MockResponse().setBody(""));

        TestObserver<Object> observer = await(new HomeInspectionManager().apiConfirmQuestion("3"));

        observer.assertNoErrors();
        assertEquals(1, observer.valueCount());
        assertEquals("id=3", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void failuresReachOnErrorWithTheirMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"msg\":\"房屋不存在\"}"));
        // A 500 with a JSON msg field becomes an error whose message is that msg.
        assertEquals("房屋不存在", await(new HomeInspectionManager().getHouseInfo("9")).errors().get(0).getMessage());

        Server.I.setHost1("http://127.0.0.1:1/"); // nothing listens there
        // A refused connection turns into a fixed message rather than the socket exception's own
        // text.
        assertEquals("网络连接失败", await(new HomeInspectionManager().checkList("9")).errors().get(0).getMessage());
        Server.I.setHost1(server.url("/").toString());
        // host1 is restored so the next call reaches the server, and a plain network failure must
        // not log the user out.
        assertTrue(Server.I.isLogin());

        // A 401 delivers its msg as the error and clears the login state, while the configured
        // host stays set.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"msg\":\"登录已过期\"}"));
        TestObserver<Object> lost = await(new HomeInspectionManager().apiConfirmQuestion("9"));
        assertEquals("登录已过期", lost.errors().get(0).getMessage());
        assertFalse(Server.I.isLogin());
        assertNotNull(Server.I.getHost1());
    }
}
