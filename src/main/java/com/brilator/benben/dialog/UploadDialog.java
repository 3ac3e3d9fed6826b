package com.brilator.benben.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brilator.benben.R;

/**
 * Bottom sheet asking whether to upload a picture or a video. A choice closes the sheet after the
 * listener has run.
 */
public class UploadDialog extends Dialog implements View.OnClickListener {

    private UploadDialogListener mListener;

    public UploadDialog(Activity activity) {
        super(activity, R.style.BottomAnimDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_upload, null);
        view.findViewById(R.id.tv_picture).setOnClickListener(this);
        view.findViewById(R.id.tv_video).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public void setClickListener(UploadDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_picture) {
            if (mListener != null) {
                mListener.onPictureLitener();
            }
        } else if (id == R.id.tv_video) {
            if (mListener != null) {
                mListener.onVideoListener();
            }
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

    public interface UploadDialogListener {
        void onPictureLitener();

        void onVideoListener();
    }
}
