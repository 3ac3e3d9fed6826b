/*
 * Lets the user edit settings kept in the private SharedPreferences file "Setting": a sound option
 * and a time option chosen through dialogs, and four decimal durations typed into fields (keys
 * inhaleF, exhaleF, inhaleL, exhaleL). initView loads the stored values into the views and gives
 * each field a MyTextWatcher and a Done-key listener. Each listener checks its range, commits the
 * value and sets isChanged. The back icon and the hardware back key leave the screen the same way:
 * with isChanged set they return RESULT_OK and start MainService, otherwise RESULT_CANCELED.
 */
package com.brilator.benben.ui.user.activity.qigong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.qigong.dialog.SoundSelectDialog;
import com.brilator.benben.ui.user.activity.qigong.dialog.TimeSelectDialog;
import com.brilator.benben.ui.user.activity.qigong.service.MainService;

public class QiGongSettingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.et_inhale)
    EditText etInhale;
    @BindView(R.id.et_exhale)
    EditText etExhale;
    @BindView(R.id.et_inhalel)
    EditText etInhalel;
    @BindView(R.id.et_exhalel)
    EditText etExhalel;

    private SharedPreferences settings;
    /**
     * Created once in initView and shared by every dialog callback and field listener, so initView
     * has to run before any of them can fire.
     */
    private SharedPreferences.Editor editor;
    /**
     * Replaced in initView by the stored value (1 when none is stored) and handed to
     * SoundSelectDialog as the current choice.
     */
    private int musicSelect = 0;//音乐选择
    private int timeSelect = 20;//时间选择
    /**
     * Set by any dialog choice or any Done press on a non-empty field, and read only when leaving
     * the screen.
     */
    private boolean isChanged = false;//是否改变了设置

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qigong_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        StatusBarUtils.setTransparentForWindow(mActivity);
        initTitle("设置");
        initView();
    }

    @OnClick({R.id.img_back, R.id.tv_sound, R.id.tv_time})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Same exit logic as onKeyUp; MainService is started only when some setting was
                // touched.
                if (isChanged) { //如果有更改设置，则启动服务
                    setResult(RESULT_OK);
                    startService(new Intent(mActivity, MainService.class));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;

            case R.id.tv_sound:
                new SoundSelectDialog(mActivity, musicSelect, new SoundSelectDialog.setClick() {
                    @Override
                    public void onClickListener(int type) {
                        // commit writes synchronously before the label changes; a type other than
                        // 0, 1 or 2 is still stored but leaves the label as it was.
                        editor.putInt("musicSelect", type).commit();
                        if (type == 1) {
                            tvSound.setText("声音1（3.5/5秒）");
                        } else if (type == 2) {
                            tvSound.setText("声音2（7/10秒）");
                        } else if (type == 0) {
                            tvSound.setText("关闭");
                        }
                        isChanged = true;
                    }
                }).show();
                break;

            case R.id.tv_time:
                new TimeSelectDialog(mActivity, timeSelect, new TimeSelectDialog.setClick() {
                    @Override
                    public void onClickListener(int time) {
                        // Both branches commit the same key; 0 is stored like any other value and
                        // shown as "关闭".
                        if (time != 0) {
                            tvTime.setText(time + "分钟");
                            editor.putInt("timeSelect", time).commit();
                            isChanged = true;
                        } else {
                            tvTime.setText("关闭");
                            isChanged = true;
                            editor.putInt("timeSelect", time).commit();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * With 1, MyTextWatcher keeps a single digit after the point.
     */
    private static final int DECIMAL_DIGITS = 1;//小数点后的位数

    private void initView() {
        settings = getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // Defaults used when nothing is stored yet: sound 1 and 20 minutes.
        musicSelect = settings.getInt("musicSelect", 1);
        timeSelect = settings.getInt("timeSelect", 20);
        editor = settings.edit();
        // The watchers are attached before the setText calls below, so the loaded values also pass
        // through them; a stored 1.5 shows as "1.5" and is left alone.
        etInhale.addTextChangedListener(new MyTextWatcher(etInhale));
        etExhale.addTextChangedListener(new MyTextWatcher(etExhale));
        etInhalel.addTextChangedListener(new MyTextWatcher(etInhalel));
        etExhalel.addTextChangedListener(new MyTextWatcher(etExhalel));

        if (musicSelect == 1) {
            tvSound.setText("声音1（3.5/5秒）");
        } else if (musicSelect == 2) {
            tvSound.setText("声音2（7/10秒）");
        } else if (musicSelect == 0) {
            tvSound.setText("关闭");
        }
        if (timeSelect != 0) {
            tvTime.setText(timeSelect + "分钟");
        } else {
            tvTime.setText("关闭");
        }

        // Concatenating with "" turns the float into text, e.g. the default 1.5f becomes "1.5".
        etInhale.setText(settings.getFloat("inhaleF", 1.5f) + "");
        etInhale.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the Done action validates and saves; text edited without pressing Done is
                // never written.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etInhale.getText().toString().trim())) {
                        float v = Float.valueOf(etInhale.getText().toString());
                        // Accepts 0.7 to 2 inclusive; a value outside that shows the field's hint
                        // as a toast and is not stored, though isChanged is still set.
                        if (v >= 0.7f && v <= 2) {
                            editor.putFloat("inhaleF", v).commit();
                            toast("设置成功！");
                        } else {
                            toast(etInhale.getHint().toString());
                        }
                        isChanged = true;
                    }
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });

        etExhale.setText(settings.getFloat("exhaleF", 3f) + "");
        etExhale.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etExhale.getText().toString().trim())) {
                        float v = Float.valueOf(etExhale.getText().toString());
                        // Same pattern as the field above, with an inclusive range of 2.5 to 4.
                        if (v >= 2.5f && v <= 4) {
                            editor.putFloat("exhaleF", v).commit();
                            toast("设置成功！");
                        } else {
                            toast(etExhale.getHint().toString());
                        }
                        isChanged = true;
                    }
                }
                return false;
            }
        });

        etInhalel.setText(settings.getFloat("inhaleL", 3.5f) + "");
        etInhalel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etInhalel.getText().toString().trim())) {
                        float v = Float.valueOf(etInhalel.getText().toString());
                        // Same pattern, with an inclusive range of 3 to 10.
                        if (v >= 3 && v <= 10) {
                            editor.putFloat("inhaleL", v).commit();
                            toast("设置成功！");
                        } else {
                            toast(etInhalel.getHint().toString());
                        }
                        isChanged = true;
                    }
                }
                return false;
            }
        });

        etExhalel.setText(settings.getFloat("exhaleL", 6.5f) + "");
        etExhalel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etExhalel.getText().toString().trim())) {
                        float v = Float.valueOf(etExhalel.getText().toString());
                        // Same pattern, with an inclusive range of 5 to 20.
                        if (v >= 5 && v <= 20) {
                            editor.putFloat("exhaleL", v).commit();
                            toast("设置成功！");
                        } else {
                            toast(etExhalel.getHint().toString());
                        }
                        isChanged = true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on the key's up action and returns true, so the superclass back handling is not
        // reached for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (isChanged) { //如果有更改设置，则启动服务
                setResult(RESULT_OK);
                startService(new Intent(mActivity, MainService.class));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * Tidies one field's text while it is typed; the steps run in order, each on the text left by
     * the one before.
     */
    class MyTextWatcher implements TextWatcher {
        EditText et;

        public MyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //小数点后超出位数时截断
            if (s.toString().contains(".")) {
                // Counts the characters after the point, e.g. "1.25": length 4, point at 1, 4 - 1
                // - 1 = 2 > 1, so it is cut to subSequence(0, 3) = "1.2".
                if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                    // setText calls this watcher again, but the shortened text passes every check,
                    // so the nested pass changes nothing.
                    et.setText(s);
                    et.setSelection(s.length());
                }
            }
            //第一个字符如果是小数点，自动补零
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et.setText(s);
                et.setSelection(2);
            }
            //以0开头且后面不是小数点时，只保留0
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // A leading 0 followed by anything but a point is cut back to "0", e.g. "05"
                // becomes "0", while "0.5" is kept.
                if (!s.toString().substring(1, 2).equals(".")) {
                    et.setText(s.subSequence(0, 1));
                    et.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
