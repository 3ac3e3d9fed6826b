/*
 * Shows a five-option time choice and passes the chosen value to the caller's callback only when
 * the confirm view is tapped. The constructor stores the current value, onCreate checks the
 * matching radio button, the group listener rewrites mAudio as the user taps, and confirm sends
 * mAudio to setClick and then dismisses. Close, the back key and touches outside dismiss without a
 * callback.
 */
package com.brilator.benben.ui.user.activity.qigong.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilator.benben.R;

public class TimeSelectDialog extends AlertDialog {
    Context mContext;
    /**
     * Current choice value: 20, 30, 45, 60 or 0, matching rb_time1 to rb_time5; the constructor
     * replaces the default of 1.
     */
    private int mAudio = 1;
    private setClick mSetClick;
    public interface setClick {
        void onClickListener(int MinCurrent);
    }

    public TimeSelectDialog(Context context, int mAudio, setClick mSetClick) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.mAudio = mAudio;
        this.mSetClick = mSetClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        RadioGroup mAudioRBG = (RadioGroup) findViewById(R.id.rg_gender);

        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);


        // Preselects the button whose value equals the passed one. A value outside the five, such
        // as 25, checks nothing, and an untouched confirm sends 25 back.
        if (mAudio == 20) {
            RadioButton mRbAudio1 = (RadioButton) findViewById(R.id.rb_time1);
            mRbAudio1.setChecked(true);
        } else if (mAudio == 30) {
            RadioButton mRbAudio2 = (RadioButton) findViewById(R.id.rb_time2);
            mRbAudio2.setChecked(true);
        } else if (mAudio == 45) {
            RadioButton mRbAudio3 = (RadioButton) findViewById(R.id.rb_time3);
            mRbAudio3.setChecked(true);
        } else if (mAudio == 60) {
            RadioButton mRbAudio3 = (RadioButton) findViewById(R.id.rb_time4);
            mRbAudio3.setChecked(true);
        } else if (mAudio == 0) {
            RadioButton mRbAudio3 = (RadioButton) findViewById(R.id.rb_time5);
            mRbAudio3.setChecked(true);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last tapped value, or the constructor value if the user changed
                // nothing, and then closes.
                mSetClick.onClickListener(mAudio);
                dismiss();
            }
        });


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        mAudioRBG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton aRadio = (RadioButton) group
                        .findViewById(checkedId);
                String aText = aRadio.getText().toString();
                switch (checkedId) {
                    case R.id.rb_time1:
                        boolean ena = aRadio.isChecked();
                        mAudio = 20;
                        break;
                    case R.id.rb_time2:
                        ena = aRadio.isChecked();
                        mAudio = 30;
                        break;

                    case R.id.rb_time3:
                        ena = aRadio.isChecked();
                        mAudio = 45;
                        break;

                    case R.id.rb_time4:
                        ena = aRadio.isChecked();
                        mAudio = 60;
                        break;

                    case R.id.rb_time5:
                        ena = aRadio.isChecked();
                        mAudio = 0;
                        break;

                }

            }
        });

        //调节灰色背景透明度
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //允许对话框内弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点击外部区域，弹出框消失
        setCanceledOnTouchOutside(true);
        //返回键可取消弹出框
        setCancelable(true);

        // Handles the back key itself: both down and up events dismiss, and returning true stops
        // further handling.
        setOnKeyListener(new OnKeyListener() {//返回键关闭弹出框

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Only calls the base show; onCreate, and with it all the view setup above, runs during the
     * first show.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Fits the public void (View) signature that a layout onClick attribute requires; it simply
     * dismisses.
     */
    public void close(View view) {
        dismiss();
    }
}
