/*
 * Tests requests sent by mvp.BasePresenter to an FwServer that answers four paths with fixed JSON.
 * presenter() builds a presenter for a reply class and EntityType, or for neither, and fills
 * requestInfo with the path under methodName plus a mobile field. listener() writes the parsed
 * data to got[0], and a failure's code and message to got[1] and got[2]. Replies come back off the
 * test thread, so each check waits with FwServer.waitFor, which idles the main looper. The tests
 * cover an object, a list and the raw envelope, a failure with its toast, and a CustomRequest
 * filter that holds back a -202 reply.
 */
package com.example.framwork.mvp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.example.framwork.FwServer;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;
import com.example.framwork.noHttp.OnInterfaceRespListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Requests of the app's presenters: the reply parsed per EntityType, failures and the filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterRequestTest {
    /**
     * The fields match the keys in v1/ent's data, so the parsed Item has name "a" and n 2.
     */
    public static class Item {
        String name;
        int n;
    }

    /** Like the app's ResponseBean. */
    public static class Envelope extends BaseResponseBean {
    }

    private FwServer server;
    private Activity activity;
    /**
     * got[0] holds the parsed data, got[1] the failure code and got[2] the failure message; the
     * tests reset a slot before each wait that depends on it.
     */
    private final Object[] got = new Object[3];

    @Before
    public void setUp() throws Exception {
        Map<String, String> replies = new HashMap<>();
        // Code 1 marks success, with data as an object here and as an array for v1/list. v1/fail
        // answers code 0 and v1/relog answers -202, each with a message.
        replies.put("v1/ent", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"name\":\"a\",\"n\":2}}");
        replies.put("v1/list", "{\"code\":1,\"msg\":\"ok\",\"data\":[{\"name\":\"x\"},{\"name\":\"y\"}]}");
        replies.put("v1/fail", "{\"code\":0,\"msg\":\"手机号错误\",\"data\":\"\"}");
        replies.put("v1/relog", "{\"code\":-202,\"msg\":\"账号已在其它设备登录\",\"data\":\"\"}");
        server = new FwServer(replies);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The filter listener is static, so it is reset here to keep it from reaching later tests.
        // Stopping the server frees its port.
        CustomRequest.setFilterExecuteListener(null);
        server.stop();
    }

    private BasePresenter presenter(Class<?> cls, EntityType type, String methodName) {
        // With no class given, the one-argument constructor is used, which leaves no reply type
        // set.
        BasePresenter p = cls == null ? new BasePresenter(activity) : new BasePresenter(activity, cls, type);
        p.requestInfo.put("methodName", methodName);
        p.requestInfo.put("mobile", "13800000000");
        return p;
    }

    private <T> OnInterfaceRespListener<T> listener() {
        return new OnInterfaceRespListener<T>() {
            @Override
            public void requestSuccess(T data) {
                got[0] = data;
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The inherited requestFailed still runs before the code and message are recorded.
                super.requestFailed(code, bean, e, msg);
                got[1] = code;
                got[2] = msg;
            }
        };
    }

    @Test
    public void entityAndListReplies() throws Exception {
        presenter(Item.class, EntityType.ENTITY, "v1/ent").postFrom(true, this.<Item>listener());
        FwServer.waitFor(() -> got[0] != null);
        assertEquals("a", ((Item) got[0]).name);
        assertEquals(2, ((Item) got[0]).n);
        // The server is new for each test, so received.get(0) is this test's first request. The
        // mobile value arrives decoded from the form.
        assertEquals("13800000000", server.received.get(0).get("mobile"));
        // methodName picks the path and is not itself sent as a form field.
        assertFalse(server.received.get(0).containsKey("methodName"));

        got[0] = null;
        presenter(Item.class, EntityType.LIST, "v1/list").postFrom(false, this.<List<Item>>listener());
        FwServer.waitFor(() -> got[0] != null);
        // Index 1 of v1/list's array is {"name":"y"}, parsed as an Item.
        assertEquals("y", ((List<Item>) got[0]).get(1).name);

        // No request set: the whole envelope, data as its raw JSON text, as the listener's subclass
        got[0] = null;
        presenter(null, null, "v1/ent").post("", new OnInterfaceRespListener<Envelope>() {
            @Override
            public void requestSuccess(Envelope bean) {
                got[0] = bean;
            }
        });
        FwServer.waitFor(() -> got[0] != null);
        assertEquals("{\"name\":\"a\",\"n\":2}", ((Envelope) got[0]).data);
    }

    @Test
    public void failureCodeAndFilter() throws Exception {
        presenter(Item.class, EntityType.ENTITY, "v1/fail").postFrom(true, this.<Item>listener());
        // This waits on got[1] because a failing reply reaches requestFailed, not requestSuccess.
        FwServer.waitFor(() -> got[1] != null);
        assertEquals(0, got[1]);
        assertEquals("手机号错误", got[2]);
        // The reply's msg is also shown as a toast.
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());

        int[] filtered = {0};
        // The filter is called with the reply's code. Returning true for -202 keeps that reply
        // from reaching the listener at all.
        CustomRequest.setFilterExecuteListener(new FilterExecuteLinstener() {
            @Override
            public boolean filterOperation(Context context, BaseResponseBean bean, boolean success, int code) {
                filtered[0] = code;
                // For v1/relog the code is -202, so the result is true; any other code returns
                // false.
                return code == -202;
            }

            @Override
            public boolean logoutOfDate(BaseResponseBean bean, int code) {
                return false;
            }
        });
        got[1] = null;
        presenter(Item.class, EntityType.ENTITY, "v1/relog").postFromNoToast(true, this.<Item>listener());
        // Only the v1/relog request is made after the filter is installed, so filtered[0] becomes
        // -202 once that reply has been handled.
        FwServer.waitFor(() -> filtered[0] != 0);
        assertEquals(-202, filtered[0]);
        // got[0] was never set in this test and got[1] was reset above, so both being null shows
        // the listener heard neither success nor failure.
        assertNull(got[0]);
        assertNull(got[1]);
        // A dialog was created during these requests and is no longer showing by the end, even
        // though the filtered reply reached no listener.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
