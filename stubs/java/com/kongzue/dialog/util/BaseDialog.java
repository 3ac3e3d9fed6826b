// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog): what button listeners get to close the dialog.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    public abstract void doDismiss();
}
