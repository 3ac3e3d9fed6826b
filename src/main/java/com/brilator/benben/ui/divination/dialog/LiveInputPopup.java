/*
 * Bottom sheet holding a text field and a send button that hands the typed text to a SendBack
 * callback. Both the button click and the keyboard's send action call mBack.send with the current
 * text and then clear the field. Nothing happens if mBack is null, and empty text is passed on
 * unchecked.
 */
package com.brilator.benben.ui.divination.dialog;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.brilator.benben.R;

public class LiveInputPopup extends BottomPopupView {

    public LiveInputPopup(Context context, SendBack back) {
        super(context);
        mBack = back;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    public SendBack mBack;

    @Override
    protected void onShow() {
        super.onShow();
        // Listeners are attached on every show; setting them again replaces the previous ones
        // rather than stacking them.
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (mBack != null) {
                mBack.send(getComment());
                getCommentET().setText("");
            }
        });
        getCommentET().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mBack != null) {
                    mBack.send(getComment());
                    getCommentET().setText("");
                }
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the send.
            return false;
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public EditText getCommentET() {
        return findViewById(R.id.edt_input_content);
    }

    public String getComment() {
        return ((EditText) findViewById(R.id.edt_input_content)).getText().toString();
    }

    public TextView getSendBtn() {
        return ((TextView) findViewById(R.id.tv_send));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_input;  //弹窗的布局
    }

    public interface SendBack {
        void send(String text);
    }

}
