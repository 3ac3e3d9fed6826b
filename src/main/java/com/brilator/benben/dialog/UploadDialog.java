/*
 * Upload-type picker on BottomDialog: the constructor inflates app_dialog_upload and routes its
 * three buttons to onClick, which branches on the view id. The listener is attached later through
 * setClickListener.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.brilator.benben.R;

/**
 * Bottom sheet asking whether to upload a picture or a video. A choice closes the sheet after the
 * listener has run.
 */
public class UploadDialog extends BottomDialog implements View.OnClickListener {

    /**
     * Not final and may stay null; with no listener a tap only closes the sheet.
     */
    private UploadDialogListener mListener;

    public UploadDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_upload, null);
        view.findViewById(R.id.tv_picture).setOnClickListener(this);
        view.findViewById(R.id.tv_video).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    public void setClickListener(UploadDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_picture calls onPictureLitener, tv_video calls onVideoListener, and tv_cancel matches
        // neither branch.
        if (id == R.id.tv_picture) {
            if (mListener != null) {
                mListener.onPictureLitener();
            }
        } else if (id == R.id.tv_video) {
            if (mListener != null) {
                mListener.onVideoListener();
            }
        }
        // Runs for every button, after any listener call.
        dismiss();
    }

    public interface UploadDialogListener {
        void onPictureLitener();

        void onVideoListener();
    }
}
