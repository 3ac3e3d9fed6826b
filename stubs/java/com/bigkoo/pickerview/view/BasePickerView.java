// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the bottom dialog that holds a picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the dialog: either the caller's layout (setLayoutRes, handed to its CustomListener)
 * or a top bar (btnCancel, tvTitle, btnSubmit in rv_topbar) over a row of wheels. The wheels of a
 * custom layout are the WheelViews in it, in layout order (missing ones are added below it).
 */
public class BasePickerView {

    protected final PickerOptions mOptions;
    protected final Context mContext;
    protected final LinearLayout mContent;
    protected final List<WheelView> mWheels = new ArrayList<>();
    protected View mClickView;
    private Dialog mDialog;

    public BasePickerView(PickerOptions options) {
        mOptions = options;
        mContext = options.context;
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(options.bgColorWheel);
    }

    /** Builds the content with {@code wheelCount} wheels; called by the subclass constructors. */
    protected void initViews(int wheelCount) {
        if (mOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(mOptions.layoutRes, mContent, false);
            mContent.addView(custom);
            // The wheels of a custom layout are taken in layout order, whatever their ids; the
            // library instead finds its wheels in the custom layout by their ids.
            collectWheels(custom);
            if (mOptions.customListener != null) {
                mOptions.customListener.customLayout(custom);
            }
        } else {
            mContent.addView(createTopBar());
        }
        if (mWheels.size() < wheelCount) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = mWheels.size(); i < wheelCount; i++) {
                WheelView wheel = new WheelView(mContext);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mWheels.add(wheel);
            }
            mContent.addView(row);
        }
        // Only text size and divider color reach the wheels here, and this stub's WheelView only
        // stores the divider color without drawing it; textColorOut, textColorCenter and
        // isCenterLabel are never applied, while the library styles its wheels with all of them.
        for (WheelView wheel : mWheels) {
            wheel.setTextSize(mOptions.textSizeContent);
            wheel.setDividerColor(mOptions.dividerColor);
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    private View createTopBar() {
        RelativeLayout bar = new RelativeLayout(mContext);
        bar.setId(idOf("rv_topbar"));
        bar.setBackgroundColor(mOptions.bgColorTitle);
        int height = dp(44);
        TextView cancel = createBarText("btnCancel", "取消", mOptions.textColorCancel);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lp);
        TextView title = createBarText("tvTitle", mOptions.textContentTitle, mOptions.textColorTitle);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lp);
        TextView submit = createBarText("btnSubmit", "确定", mOptions.textColorConfirm);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lp);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            mClickView = v;
            returnData();
            dismiss();
        });
        return bar;
    }

    private TextView createBarText(String idName, String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setId(idOf(idName));
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int idOf(String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }

    protected int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /** Text a wheel shows for an item. */
    protected static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    /** Hands the current choice to the builder's listener. */
    public void returnData() {
    }

    public <T extends View> T findViewById(int id) {
        return mContent.findViewById(id);
    }

    /**
     * The content is shown as a bottom Dialog, with the outside dimmed by the alpha of
     * outSideColor; by default the library adds its picker to the activity's decor view, uses a
     * dialog only when isDialog is set, and paints outSideColor as the backdrop.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContent);
            mDialog.setCanceledOnTouchOutside(mOptions.cancelable);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(Color.alpha(mOptions.outSideColor) / 255f);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
