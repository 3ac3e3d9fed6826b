package com.brilator.benben;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.brilator.benben.common.AccountManger;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** The tests' one helper: a fresh stub server per test, the main looper, and started screens. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Starts a fresh stub server, points the app at it and forgets any user held in memory. */
    public static StubServer server() throws IOException {
        dropLateReplies();
        StubServer server = new StubServer();
        System.setProperty("benben.api", server.start(0));
        AccountManger.getInstance().getUserInfo();
        resetClicks();
        return server;
    }

    /** Makes the server keep the endpoint's replies back until the returned latch is counted down. */
    public static CountDownLatch hold(StubServer server, String id) {
        CountDownLatch release = new CountDownLatch(1);
        StubServer.Endpoint endpoint = server.endpoint(id);
        server.on(id, call -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return endpoint.handle(call);
        });
        return release;
    }

    /** Waits out the previous test's requests and drops their replies, which must not reach this test. */
    private static void dropLateReplies() {
        android.os.Handler handler = (android.os.Handler) requestCore("mainHandler");
        waitForRequests();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /** Lets every request in flight come back and its reply reach the screen. */
    public static void settle() {
        waitForRequests();
        idle();
    }

    private static void waitForRequests() {
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) requestCore("client");
        long deadline = System.currentTimeMillis() + 20_000;
        try {
            while (http != null && http.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A static of the framework's request core (com.example.framwork.mvp.CustomRequest). */
    private static Object requestCore(String field) {
        try {
            java.lang.reflect.Field f = com.example.framwork.mvp.CustomRequest.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock forward, firing the delayed posts that fall due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next screen the app starts (after a reply from the server) and returns it. */
    public static Intent awaitStarted() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Launches the screen of the intent, as the platform would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Re-arms the click debounces (ButterKnife, PictureSelector) that a previous test left armed. */
    public static void resetClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // PictureSelector ignores an opening within 600 ms of the last one
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user of that id in as the app stores a user (token issued by the server); returns the user's stored record. */
    public static JsonObject login(StubServer server, String id) {
        JsonObject user = server.find("users", "id", id);
        server.login(user);
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        info.user_id = info.id;
        AccountManger.getInstance().setUserInfo(info);
        return user;
    }

    /** Answers the picker the activity started (intent pick) with one picked file of that many bytes. */
    public static void pickImage(Activity activity, Intent pick, int bytes) throws IOException {
        java.io.File file = new java.io.File(activity.getCacheDir(), "picked" + System.nanoTime() + ".png");
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
    }
}
