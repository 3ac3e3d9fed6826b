// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that configures and creates popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private boolean autoOpenSoftInput;
        private boolean enableDrag = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** The popup opens next to this view. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * The six settings are copied straight onto the popup's public fields, whereas the library
         * hands the popup the builder's PopupInfo object.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            popupView.hasShadowBg = hasShadowBg;
            popupView.autoOpenSoftInput = autoOpenSoftInput;
            popupView.enableDrag = enableDrag;
            popupView.atView = atView;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            asCustom(popupView);
            return popupView;
        }
    }
}
