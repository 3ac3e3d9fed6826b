/*
 * Exercises the qigong practice screen with its bound MainService, and the settings screen that
 * writes the Setting preferences. The practice tests build the service themselves and register its
 * binder with the shadow application, so QiGongMasterActivity's bind receives it. run sleeps and
 * advances the Robolectric clock together, so the service's clock thread and the screen's refresh
 * both move. The static MainService.isNotPlay is read to see play and pause. The settings test
 * checks that only in-range values are stored and that back reports RESULT_OK and starts the
 * service after a change, or RESULT_CANCELED when nothing changed.
 */
package com.brilator.benben.ui.user.activity.qigong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.ui.user.activity.qigong.service.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Qigong practice and its settings. */
@RunWith(RobolectricTestRunner.class)
public class QiGongJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the service's clock thread and the screen's 100 ms refresh run for millis. */
    private static void run(int millis) throws InterruptedException {
        // Steps in 100 ms slices, so 500 gives five steps, 300 three, and any remainder under 100
        // is dropped.
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            TestEnv.advance(100);
        }
    }

    @Test
    public void practiceShowsDefaultsPlaysPausesOnRingingAndStopsServiceOnLeave() throws Exception {
        MainService service = Robolectric.buildService(MainService.class).create().startCommand(0, 1).get();
        // Without this, bindService in the activity would not connect to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class), service.onBind(null));
        ActivityController<QiGongMasterActivity> controller =
                Robolectric.buildActivity(QiGongMasterActivity.class, new Intent(app, QiGongMasterActivity.class)).setup();
        QiGongMasterActivity qigong = controller.get();
        TestEnv.idle();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The screen holds a wake lock while it is up; it is released on destroy, as checked at
        // the end.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals("气功大师", text(qigong, R.id.center_title));
        assertEquals("1.5", text(qigong, R.id.tv_inhale));
        assertEquals("3.0", text(qigong, R.id.tv_exhale));
        // 1.5 s in plus 3.0 s out is 4.5 s a breath, and 60 / 4.5 = 13.33, shown as 13.3次/分钟.
        assertEquals("13.3次/分钟", text(qigong, R.id.tv_speed));
        assertEquals(com.example.framwork.utils.StringUtils.timeToString(1200), text(qigong, R.id.tv_total));

        ProgressBar bar = qigong.findViewById(R.id.pb_show);
        qigong.findViewById(R.id.ib_tnplay).performClick();
        assertFalse(MainService.isNotPlay);
        run(500);
        // Half a second of playing moves the progress bar past 5.
        assertTrue(bar.getProgress() > 5);

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses play, after which 300 ms more leaves the progress unchanged.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        TestEnv.idle();
        assertTrue(MainService.isNotPlay);
        int paused = bar.getProgress();
        run(300);
        assertEquals(paused, bar.getProgress());

        qigong.findViewById(R.id.ib_setting).performClick();
        // Settings is started for a result, which the settings test shows is RESULT_OK only after
        // a change.
        assertEquals(QiGongSettingActivity.class.getName(), shadowOf(qigong).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Leaving the screen stops the service and releases the wake lock.
        controller.pause().stop().destroy();
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void playTappedBeforeTheServiceConnectsWaitsForIt() {
        MainService service = Robolectric.buildService(MainService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class), service.onBind(null));
        ActivityController<QiGongMasterActivity> controller =
                Robolectric.buildActivity(QiGongMasterActivity.class, new Intent(app, QiGongMasterActivity.class)).create();
        QiGongMasterActivity qigong = controller.get();
        qigong.findViewById(R.id.ib_tnplay).performClick();
        assertTrue(MainService.isNotPlay);
        controller.start().resume().visible();
        TestEnv.idle();

        // After resume and idle the connection has come in, and the same tap now starts play.
        qigong.findViewById(R.id.ib_tnplay).performClick();
        assertFalse(MainService.isNotPlay);
        controller.pause().stop().destroy();
    }

    private static void done(EditText field, String value) {
        field.setText(value);
        // Sends the IME done action, which is what makes the settings screen check and store the
        // value.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void settingsStoreValidValuesAndReportChangesOnBack() {
        SharedPreferences setting = app.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        QiGongSettingActivity unchanged = TestEnv.launch(new Intent(app, QiGongSettingActivity.class));
        unchanged.findViewById(R.id.img_back).performClick();
        TestEnv.idle(); // lets butterknife's debounced clicks through again
        // Leaving without a change reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());
        assertTrue(unchanged.isFinishing());

        QiGongSettingActivity settings = TestEnv.launch(new Intent(app, QiGongSettingActivity.class));
        assertEquals("设置", text(settings, R.id.center_title));
        EditText inhale = settings.findViewById(R.id.et_inhale);
        done(inhale, "2.5");
        // 2.5 is outside 0.7–2, so it is rejected with a toast and inhaleF is not written; 1.8 is
        // then stored.
        assertEquals("请输入0.7-2之间的数值", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.contains("inhaleF"));
        done(inhale, "1.8");
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1.8f, setting.getFloat("inhaleF", 0), 0.001);

        settings.findViewById(R.id.tv_sound).performClick();
        TestEnv.idle();
        android.app.Dialog sound = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) sound.findViewById(R.id.rb_audio3)).setChecked(true);
        sound.findViewById(R.id.tv_confirm).performClick();
        settings.findViewById(R.id.tv_time).performClick();
        TestEnv.idle();
        android.app.Dialog time = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) time.findViewById(R.id.rb_time4)).setChecked(true);
        time.findViewById(R.id.tv_confirm).performClick();
        // rb_audio3 stores musicSelect 0, shown as 关闭; rb_time4 stores timeSelect 60, shown as
        // 60分钟.
        assertEquals(0, setting.getInt("musicSelect", 1));
        assertEquals(60, setting.getInt("timeSelect", 20));
        assertEquals("关闭", text(settings, R.id.tv_sound));
        assertEquals("60分钟", text(settings, R.id.tv_time));

        // Clears earlier service starts, so the next one seen comes from this back tap.
        shadowOf(app).clearStartedServices();
        settings.findViewById(R.id.img_back).performClick();
        TestEnv.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
