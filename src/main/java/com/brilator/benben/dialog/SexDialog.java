/*
 * Gender picker on BottomDialog: the constructor inflates app_dialog_sex and routes all four
 * buttons to onClick.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilator.benben.R;

/**
 * Bottom sheet for choosing the gender: hands back the chosen label ("男", "女" or "保密").
 */
public class SexDialog extends BottomDialog implements View.OnClickListener {

    private final setClick mClick;

    public SexDialog(Activity activity, setClick click) {
        super(activity);
        this.mClick = click;
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_sex, null);
        view.findViewById(R.id.tv_man).setOnClickListener(this);
        view.findViewById(R.id.tv_woman).setOnClickListener(this);
        view.findViewById(R.id.tv_secrecy).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the three options call back, and the value is the clicked view's text, so editing
        // the layout's labels changes what callers receive; UserInfo.sex holds codes instead, so a
        // label must be mapped before it can go there.
        if ((id == R.id.tv_man || id == R.id.tv_woman || id == R.id.tv_secrecy) && mClick != null) {
            mClick.onClickListener(((TextView) v).getText().toString());
        }
        // Every click, cancel included, closes the sheet.
        dismiss();
    }

    public interface setClick {
        void onClickListener(String text);
    }
}
