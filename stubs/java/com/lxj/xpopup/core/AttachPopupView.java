// Stand-in for XPopup (com.lxj.xpopup.core.AttachPopupView): a popup opened next to the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
