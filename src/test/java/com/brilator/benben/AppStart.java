package com.brilator.benben;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start command (run.sh): starts the stub server, boots the app from its
 * launcher, lets the splash timers run, agrees to the terms as a first-time user does, follows the
 * screens the app starts, then prints the screen reached with its texts and saves a screenshot.
 * Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = TestEnv.server();
        System.out.println("[start] stub server at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        TestEnv.advance(3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog: " + TestEnv.texts(dialog.getWindow().getDecorView()));
            View agree = dialog.findViewById(R.id.tv_garee);
            if (agree != null) {
                System.out.println("[start] tapping " + ((android.widget.TextView) agree).getText());
                agree.performClick();
            }
        }
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            long deadline = System.currentTimeMillis() + 5000;
            while (next == null && System.currentTimeMillis() < deadline) {
                TestEnv.advance(100);
                Thread.sleep(20);
                next = TestEnv.nextStarted();
            }
            if (next == null) break;
            screen = TestEnv.launch(next);
            TestEnv.advance(500);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("[start] screen: " + screen.getClass().getName());
        System.out.println("[start] texts: " + TestEnv.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
        server.stop();
    }
}
