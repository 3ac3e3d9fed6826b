/*
 * Drives the invite screen for logged-in user 1 against the StubServer fixtures. It waits for the
 * invite code, which loads asynchronously, then runs copy, share and save in turn on the one
 * activity. Each step is checked through the latest toast, the clipboard or the file system.
 */
package com.brilator.benben.ui.divination.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The invite page: QR, code, copy, share and save. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    @Test
    public void inviteShowsCodeCopiesSharesAndSaves() throws Exception {
        StubServer server = TestEnv.server();
        TestEnv.login(server, "1");
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        InviteFriendsActivity invite = TestEnv.launch(new Intent(app, InviteFriendsActivity.class));
        TextView code = invite.findViewById(R.id.tv_inviteCode);
        // The code arrives from the server after launch, so the test polls until the label shows
        // the prefixed code before it reads the name and the QR image.
        TestEnv.waitFor(() -> "邀请码：BB0001".equals(code.getText().toString()));
        assertEquals("小明", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) invite.findViewById(R.id.niv_qrCode)).getDrawable());

        code.performLongClick();
        assertEquals("邀请码复制成功", ShadowToast.getTextOfLatestToast());
        // The clipboard must hold the bare code, without the label prefix that the TextView shows.
        assertEquals("BB0001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        invite.findViewById(R.id.tv_invite).performClick();

        TestEnv.idle();
        // The share dialog opens asynchronously; waiting for its tv_wx view keeps the test from
        // reading an earlier dialog or one not yet inflated.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        TestEnv.idle();
        // No such messaging client is installed in the test environment, so this share target
        // answers with a toast instead of leaving the app.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.tv_save).performClick();
        TestEnv.idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A non-empty PNG in the app's external pictures directory shows that the poster was
        // actually written, not just toasted.
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "zhouyidashi_share.png").length() > 0);
    }
}
