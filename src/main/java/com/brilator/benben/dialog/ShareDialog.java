/*
 * Share picker on BottomDialog: the constructor inflates app_dialog_share and routes its three
 * buttons to onClick, which branches on the view id. The listener is attached later through
 * setClickListener.
 */
package com.brilator.benben.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.brilator.benben.R;

/**
 * Bottom sheet for sharing to WeChat: friends or moments. A choice closes the sheet after the
 * listener has run.
 */
public class ShareDialog extends BottomDialog implements View.OnClickListener {

    /**
     * Not final and may stay null; with no listener a tap only closes the sheet.
     */
    private ShareDialogListener mListener;

    public ShareDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_share, null);
        view.findViewById(R.id.tv_wx).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    public void setClickListener(ShareDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_wx calls onWXistener, tv_wx_circle calls onWxCircleListener, and tv_cancel matches
        // neither branch.
        if (id == R.id.tv_wx) {
            if (mListener != null) {
                mListener.onWXistener();
            }
        } else if (id == R.id.tv_wx_circle) {
            if (mListener != null) {
                mListener.onWxCircleListener();
            }
        }
        // Runs for every button, after any listener call.
        dismiss();
    }

    public interface ShareDialogListener {
        /**
         * 微信好友
         */
        void onWXistener();

        /**
         * 朋友圈
         */
        void onWxCircleListener();
    }
}
