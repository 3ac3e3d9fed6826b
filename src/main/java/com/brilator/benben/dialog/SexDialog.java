package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilator.benben.R;

/**
 * Bottom sheet for choosing the gender: hands back the chosen label ("男", "女" or "保密").
 */
public class SexDialog extends Dialog implements View.OnClickListener {

    private final setClick mClick;

    public SexDialog(Activity activity, setClick click) {
        super(activity, R.style.BottomAnimDialogStyle);
        this.mClick = click;
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_sex, null);
        view.findViewById(R.id.tv_man).setOnClickListener(this);
        view.findViewById(R.id.tv_woman).setOnClickListener(this);
        view.findViewById(R.id.tv_secrecy).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ((id == R.id.tv_man || id == R.id.tv_woman || id == R.id.tv_secrecy) && mClick != null) {
            mClick.onClickListener(((TextView) v).getText().toString());
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface setClick {
        void onClickListener(String text);
    }
}
