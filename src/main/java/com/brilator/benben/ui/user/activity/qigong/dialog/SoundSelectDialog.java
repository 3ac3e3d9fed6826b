/*
 * Shows a three-option sound choice and passes the chosen code to the caller's callback only when
 * the confirm view is tapped. The constructor stores the current code, onCreate checks the
 * matching radio button, the group listener rewrites mAudio on each tap, and confirm sends mAudio
 * to setClick and then dismisses. Close, the back key and touches outside all dismiss without
 * calling the callback.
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

public class SoundSelectDialog extends AlertDialog {
    Context mContext;
    /**
     * Current choice code: 1 for rb_audio1, 2 for rb_audio2, 0 for rb_audio3; the constructor
     * replaces this default.
     */
    private int mAudio = 1;
    private setClick mSetClick;
    public interface setClick {
        void onClickListener(int MinCurrent);
    }

    public SoundSelectDialog(Context context, int mAudio, setClick mSetClick) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
        this.mAudio = mAudio;
        this.mSetClick = mSetClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sound_select);
        RadioGroup mAudioRBG = (RadioGroup) findViewById(R.id.rg_gender);

        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);


        // Preselects the button for the passed code. Any other value, such as 5, leaves nothing
        // checked, and an untouched confirm then returns 5 unchanged.
        if (mAudio == 1) {
            RadioButton mRbAudio1 = (RadioButton) findViewById(R.id.rb_audio1);
            mRbAudio1.setChecked(true);
        } else if (mAudio == 2) {
            RadioButton mRbAudio2 = (RadioButton) findViewById(R.id.rb_audio2);
            mRbAudio2.setChecked(true);
        } else if (mAudio == 0) {
            RadioButton mRbAudio3 = (RadioButton) findViewById(R.id.rb_audio3);
            mRbAudio3.setChecked(true);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last tapped choice, or the constructor value if nothing was tapped,
                // before closing.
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
                    case R.id.rb_audio1:
                        boolean ena = aRadio.isChecked();
                        mAudio = 1;
                        break;
                    case R.id.rb_audio2:
                        ena = aRadio.isChecked();
                        mAudio = 2;
                        break;

                    case R.id.rb_audio3:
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

        // Any back key event, down or up, dismisses at once and is consumed, so the dialog's own
        // cancel handling never sees it.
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
     * Only delegates to the base class; the dialog calls onCreate during its first show, so the
     * views above are built then.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Has the public void (View) shape that a layout onClick attribute needs, and only dismisses.
     */
    public void close(View view) {
        dismiss();
    }
}
