/*
 * Tests that mybase.BasePresenter's requestInfo works as a queue of parameters that each use
 * empties. getRequestInfo returns the queued entries and leaves requestInfo empty. postFrom takes
 * the queue the same way at the moment it is called, before any reply arrives. So the first
 * request to v1/page carries page 2, and the second, made with nothing queued, carries no page.
 * The server answers v1/page with a list of two strings.
 */
package com.example.framwork.mybase;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.TypeReference;
import com.example.framwork.FwServer;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnRequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** mybase.BasePresenter: each request takes the queued parameters and empties the queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestInfoTest {

    @Test
    public void eachRequestTakesItsOwnParameters() throws Exception {
        FwServer server = new FwServer(Collections.singletonMap("v1/page",
                "{\"code\":1,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An anonymous subclass is enough here: only onLoadData must be supplied, and the test
        // does not use it.
        BasePresenter<BaseView> presenter = new BasePresenter<BaseView>() {
            @Override
            public void onLoadData() {
            }
        };
        // The activity is given as the context before any request is made.
        presenter.setContext(activity);
        presenter.requestInfo.put("page", 1);
        // taken holds page 1 while the presenter's own map is left empty.
        HashMap<String, Object> taken = presenter.getRequestInfo();
        assertEquals(1, taken.get("page"));
        assertTrue(presenter.requestInfo.isEmpty());

        List<List<String>> got = new ArrayList<>();
        OnRequestListener<List<String>> listener = new OnRequestListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                got.add(data);
            }

            @Override
            public void onFailed(int code, BaseResponseBean bean, Exception e, String msg) {
            }
        };
        presenter.requestInfo.put("page", 2);
        presenter.postFrom(new TypeReference<List<String>>() {}, "v1/page", listener);
        // The queue is already empty straight after the call, before the reply comes back.
        assertTrue(presenter.requestInfo.isEmpty());
        FwServer.waitFor(() -> got.size() == 1);
        presenter.postFrom(new TypeReference<List<String>>() {}, "v1/page", listener);
        FwServer.waitFor(() -> got.size() == 2);
        server.stop();

        assertEquals("b", got.get(0).get(1));
        // Form fields reach the server as text, so the integer 2 is read back as "2".
        assertEquals("2", server.received.get(0).get("page"));
        // The second request was made with nothing queued, so it carries no page field.
        assertFalse(server.received.get(1).containsKey("page"));
    }
}
