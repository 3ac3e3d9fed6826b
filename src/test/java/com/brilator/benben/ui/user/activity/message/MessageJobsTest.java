/*
 * Exercises the message centre, category message lists, platform notices and IM chat under
 * Robolectric against the stub server. The tall-screen qualifier lets lists lay out every row as a
 * child view, so tests can count children. Every test starts and ends logged out of the IM SDK.
 * Most log in to the stub server with TestEnv.login, which leaves IM logged out so that sends are
 * refused; only the chat test logs in through the LoginActivity form and then waits for IM login.
 * Screens are reached by skipping started intents until the wanted class appears. Results are read
 * from texts, visibilities and the server's tables, locking the server object while reading them.
 */
package com.brilator.benben.ui.user.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.me.FeedbackActivity;
import com.brilator.benben.ui.user.activity.message.adapter.NoticeListAdapter;
import com.brilator.benben.ui.user.activity.message.bean.NoticeMessageBean;
import com.google.gson.JsonElement;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The message centre, category messages, platform notices and chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Logging out first means no test begins with an IM session left behind by an earlier one.
        server = TestEnv.server();
        logOutOfIm();
    }

    @After
    public void tearDown() {
        logOutOfIm();
        server.stop();
    }

    private static void logOutOfIm() {
        // Both outcomes are ignored; the idle afterwards only lets the logout call complete.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        TestEnv.idle();
    }

    private void logIn() {
        TestEnv.login(server, "1");
    }

    /** The next started screen of that class, skipping others. */
    private static Intent started(Class<?> cls) {
        Intent next;
        // Discards every started intent whose component is not cls, returning the first match.
        // Those screens are dropped without being launched.
        do {
            next = TestEnv.nextStarted();
        } while (!next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Long-presses the row and confirms the delete dialog with its "确定" button. */
    private static void deleteRow(View row) {
        // The long press on ll_view is what opens the delete dialog.
        row.findViewById(R.id.ll_view).performLongClick();
        TestEnv.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定删除该消息吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // This dialog puts its cancel label on the positive button, so the negative button is the
        // one that confirms the delete.
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEnv.idle();
    }

    private static View findText(View view, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals the
        // string, or null if none does. contentEquals compares content, so a spanned text still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void send(ChatLayout chat, String text) {
        ((EditText) chat.getInputLayout()).setText(text);
        // The send button is found by its label. If no view carries it, findText returns null and
        // performClick throws a NullPointerException.
        findText(chat, "发送").performClick();
        TestEnv.idle();
    }

    private static int history(ChatLayout chat) {
        // Number of messages the chat's adapter currently holds; used as the history length.
        return chat.getMessageLayout().getAdapter().getCount();
    }

    private static String last(ChatLayout chat) {
        // Reads the item at index count minus one as a TIMMessage, so it needs at least one
        // message in the history.
        return ((TIMMessage) chat.getMessageLayout().getAdapter().getItem(history(chat) - 1)).getText();
    }

    private static RecyclerView conversations(MessageListActivity list) {
        // The conversation list is a RecyclerView nested inside the ConversationLayout, not the
        // category list rv_message.
        return ((ConversationLayout) list.findViewById(R.id.messageLayout)).getConversationList();
    }

    @Test
    public void messageCentreFromMeTab() {
        logIn();
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        TextView badge = main.findViewById(R.id.tv_message_num);
        // The badge appears only after the unread count loads; the stub data gives 3.
        TestEnv.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        main.findViewById(R.id.ll_my_message).performClick();
        MessageListActivity list = TestEnv.launch(started(MessageListActivity.class));
        assertEquals("我的消息", text(list, R.id.center_title));

        RecyclerView rv = list.findViewById(R.id.rv_message);
        // Waits both for the four category rows and for the notice header to show its latest
        // notice, since they load separately.
        TestEnv.waitFor(() -> rv.getChildCount() == 4 && "直播功能上线".equals(text(list, R.id.tv_sys_content)));
        List<String> rows = TestEnv.texts(rv);
        assertTrue(rows.toString(), rows.containsAll(List.of("系统消息", "订单消息", "活动消息", "互动消息")));
        assertEquals("您的订单有新的进展。", text(rv.getChildAt(0), R.id.tv_sys_content));
        assertEquals("2026-03-03 12:00", text(rv.getChildAt(0), R.id.tv_sys_time));
        // The third category has no message, so its content line is empty.
        assertEquals("", text(rv.getChildAt(2), R.id.tv_sys_content));
        assertEquals("2026-02-01 08:00", text(list, R.id.tv_sys_time));
        assertEquals(View.GONE, list.findViewById(R.id.tv_sys_new_num).getVisibility());
        // Opening the centre marks every message of user 1 as read on the server. The check locks
        // the server because those writes happen off the test thread.
        TestEnv.waitFor(() -> {
            synchronized (server) {
                for (JsonElement m : server.where("messages", "user_id", "1")) {
                    if (m.getAsJsonObject().get("is_read").getAsInt() != 1) return false;
                }
                return true;
            }
        });

        rv.getChildAt(0).performClick();
        Intent order = started(OrderMessageListActivity.class);
        // A category row passes its type and display name as extras; the first row carries type 1.
        assertEquals(1, order.getIntExtra("msgType", 0));
        assertEquals("系统消息", order.getStringExtra("name"));
        TestEnv.idle();
        // The notice header is a separate view from the category list and opens NoticeActivity.
        list.findViewById(R.id.rl_sys_msg).performClick();
        started(NoticeActivity.class);

        // next visit: nothing unread
        MessageListActivity again = TestEnv.launch(intent(MessageListActivity.class));
        RecyclerView rv2 = again.findViewById(R.id.rv_message);
        TestEnv.waitFor(() -> rv2.getChildCount() == 4);
        // On the second visit, no row's new-message count is shown.
        for (int i = 0; i < 4; i++) {
            assertFalse(rv2.getChildAt(i).findViewById(R.id.tv_sys_new_num).isShown());
        }
    }

    @Test
    public void categoryMessagesShowAndDelete() {
        logIn();
        // Type 1 with its display name, as the message centre would pass them.
        Intent intent = intent(OrderMessageListActivity.class).putExtra("msgType", 1).putExtra("name", "系统消息");
        OrderMessageListActivity list = TestEnv.launch(intent);
        assertEquals("系统消息", text(list, R.id.center_title));
        RecyclerView rv = list.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> rv.getChildCount() == 4);
        // newest first; the three unread rows carry the dot, the read one its cover
        View first = rv.getChildAt(0);
        assertTrue(TestEnv.texts(first).containsAll(List.of("订单消息3", "2026-03-03 12:00", "您的订单有新的进展。", "系统")));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.iv_read).getVisibility());
            assertEquals(View.GONE, rv.getChildAt(i).findViewById(R.id.iv_cover).getVisibility());
        }
        // The fourth, already-read row shows its status label and cover, and its dot is INVISIBLE
        // rather than GONE.
        assertEquals("系统通知", text(rv.getChildAt(3), R.id.tv_order_status));
        assertEquals(View.INVISIBLE, rv.getChildAt(3).findViewById(R.id.iv_read).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(3).findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.llyt_no_data).getVisibility());

        deleteRow(first);
        // The row disappears only after the server confirms, so the wait covers both the toast and
        // the row count.
        TestEnv.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getChildCount() == 3);
        assertFalse(TestEnv.texts(rv).contains("订单消息3"));
        synchronized (server) {
            // Deleting a category message removes it from the server's messages table.
            assertNull(server.find("messages", "id", "3"));
        }

        // Type 3 has no messages in the stub data, so the empty view must appear.
        OrderMessageListActivity empty = TestEnv.launch(intent(OrderMessageListActivity.class).putExtra("msgType", 3).putExtra("name", "活动消息"));
        TestEnv.waitFor(() -> empty.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertTrue(TestEnv.texts(empty.findViewById(R.id.llyt_no_data)).contains("暂无消息"));
    }

    @Test
    public void noticesOpenAndDelete() {
        logIn();
        NoticeActivity list = TestEnv.launch(intent(NoticeActivity.class));
        assertEquals("平台公告", text(list, R.id.center_title));
        RecyclerView rv = list.findViewById(R.id.rcv_notice);
        // Two notices are shown, with 104 listed before 103.
        TestEnv.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("直播功能上线", text(rv.getChildAt(0), R.id.tv_notice_title));
        assertEquals("2026-02-01 08:00", text(rv.getChildAt(0), R.id.tv_notice_time));
        // Only the second notice shows an image.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.img_notice_content).getVisibility());
        assertEquals("平台公告", text(rv.getChildAt(1), R.id.tv_notice_title));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.img_notice_content).getVisibility());

        rv.getChildAt(0).findViewById(R.id.ll_view).performClick();
        Intent open = started(NoticeDetailActivity.class);
        // The notice id is passed as a String extra, not an int.
        assertEquals("104", open.getStringExtra("NoticeId"));
        NoticeDetailActivity detail = TestEnv.launch(open);
        TestEnv.waitFor(() -> "直播功能上线".equals(text(detail, R.id.tv_notice_title)));
        assertEquals("消息详情", text(detail, R.id.center_title));
        assertEquals("2026-02-01 08:00", text(detail, R.id.tv_notice_time));
        WebView web = detail.findViewById(R.id.wb_notice_content);
        // The body is loaded as HTML data with a base URL, at a text zoom of 85.
        assertEquals("<p>大师直播与精彩回放现已上线，欢迎观看。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(85, web.getSettings().getTextZoom());

        deleteRow(rv.getChildAt(0));
        TestEnv.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getChildCount() == 1);
        List<NoticeMessageBean> left = ((NoticeListAdapter) rv.getAdapter()).getData();
        assertEquals(1, left.size());
        assertEquals(103, left.get(0).id);
        synchronized (server) {
            // Deleting a notice hides it for user 1 by recording the user in hidden_for, while the
            // notice itself stays on the server.
            assertTrue(server.find("notices", "id", "104").getAsJsonArray("hidden_for").toString().contains("1"));
        }
    }

    @Test
    public void noticeDetailFailureToasts() {
        logIn();
        NoticeDetailActivity detail = TestEnv.launch(intent(NoticeDetailActivity.class).putExtra("NoticeId", "999"));
        // An unknown id only toasts the server's message; the screen stays open with its
        // placeholder title.
        TestEnv.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals("标题", text(detail, R.id.tv_notice_title));
    }

    @Test
    public void chatAfterLogInListsTheConversation() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("abc123");
        login.findViewById(R.id.tv_login).performClick();
        TestEnv.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        TestEnv.launch(started(UserMainActivity.class));
        // Waits until the IM SDK reports logged in; login status 1 is what the send below relies
        // on.
        TestEnv.waitFor(() -> TIMManager.getInstance().getLoginStatus() == 1);

        Intent intent = intent(ChatActivity.class).putExtra("type", 1).putExtra("userId", "2").putExtra("nickName", "大师A");
        ChatActivity chatActivity = TestEnv.launch(intent);
        ChatLayout chat = chatActivity.findViewById(R.id.chat_layout);
        assertTrue(TestEnv.texts(chat.getTitleBar()).contains("大师A"));
        // Counts the existing history first, so the check holds even if earlier messages are
        // shown.
        int before = history(chat);
        send(chat, "你好");
        TestEnv.waitFor(() -> history(chat) == before + 1);
        assertEquals("你好", last(chat));
        // The title bar's right group opens FeedbackActivity.
        chat.getTitleBar().getRightGroup().performClick();
        started(FeedbackActivity.class);

        MessageListActivity list = TestEnv.launch(intent(MessageListActivity.class));
        RecyclerView rows = conversations(list);
        TestEnv.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        // The conversation row shows the peer's nickname and the last sent text.
        assertTrue(TestEnv.texts(row).containsAll(List.of("大师A", "你好")));
        row.performClick();
        Intent reopen = started(ChatActivity.class);
        assertEquals("2", reopen.getStringExtra("userId"));
        assertEquals("大师A", reopen.getStringExtra("nickName"));
        // Reopening from the list rebuilds the same userId, nickName and type extras that first
        // opened the chat.
        assertEquals(1, reopen.getIntExtra("type", 0));
        ChatLayout again = TestEnv.launch(reopen).findViewById(R.id.chat_layout);
        // The reopened chat loads the message sent earlier.
        assertEquals(before + 1, history(again));
        assertEquals("你好", last(again));

        // a group chat from an order: no such IM group, so the order's nickName stays
        Intent group = intent(ChatActivity.class).putExtra("type", 2).putExtra("userId", "order_g1").putExtra("nickName", "咨询订单");
        ChatLayout groupChat = TestEnv.launch(group).findViewById(R.id.chat_layout);
        TestEnv.waitFor(() -> TestEnv.texts(groupChat.getTitleBar()).contains("咨询订单"));
    }

    @Test
    public void withoutImLogInTheSendIsRefused() {
        logIn();
        Intent intent = intent(ChatActivity.class).putExtra("type", 1).putExtra("userId", "2").putExtra("nickName", "大师A");
        ChatLayout chat = TestEnv.launch(intent).findViewById(R.id.chat_layout);
        send(chat, "你好");
        // String.valueOf turns a missing toast into "null", so polling before any toast cannot
        // throw.
        TestEnv.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发送失败"));
        assertEquals(0, history(chat));
        MessageListActivity list = TestEnv.launch(intent(MessageListActivity.class));
        // Waiting for the four category rows shows the screen has loaded before the empty
        // conversation list is checked.
        TestEnv.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_message)).getChildCount() == 4);
        assertEquals(0, conversations(list).getChildCount());
    }
}
