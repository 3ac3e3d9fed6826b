/*
 * Shows a list of services, each with a thumbnail, name and editable price, and reports a changed
 * price through DoneListener. convert binds one row: a TextWatcher normalizes typed prices, an
 * editor action handler commits on the Done key, and a global layout listener infers keyboard
 * visibility from the window frame and commits when the keyboard closes. Both commit paths write
 * the new price into the bean before calling done, and skip empty or unchanged prices. The watcher
 * and the layout listener are kept as view tags, so a recycled row can drop the ones installed for
 * its previous item.
 */
package com.brilator.benben.ui.divination.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.ServiceBean;

public class ChangeServicePriceAdapter extends CommonQuickAdapter<ServiceBean> {
    /**
     * When null, neither the Done key nor a keyboard close commits an edit.
     */
    private DoneListener mListener;
    public ChangeServicePriceAdapter(DoneListener listener) {
        super(R.layout.item_change_service_price);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceBean bean) {
        ImageLoader.getLoader().GlideUrlImg(getContext(), bean.getThumb(), baseViewHolder.getView(R.id.niv_thumb));
        baseViewHolder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.et_price,bean.getPrice());
        EditText editText=baseViewHolder.findView(R.id.et_price);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot gets a zero in front, so ".5" becomes "0.5", and the cursor moves
                // to the end.
                if (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("")) {
                    if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                        editText.setText("0" + editText.getText().toString().trim());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
                // Input is cut to two decimals: for "12.345" the dot is at 2 and 6-1-2 = 3 > 2, so
                // the first 5 characters, "12.34", are kept. The setText call re-enters this
                // watcher, which then finds nothing left to change.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
            };
            // Rows are recycled, so the watcher from this EditText's previous bind is removed
            // before the new one is added; otherwise watchers would pile up on the same field with
            // every bind.
            Object oldWatcher = editText.getTag(R.id.et_price);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.et_price, watcher);
            ((EditText) baseViewHolder.getView(R.id.et_price)).setOnEditorActionListener((v, actionId, event) -> {
                // On Done, the field stops taking focus by touch and hides its cursor, then the
                // edit is committed if it differs from the bean's price. Returning false leaves
                // the action unconsumed, so the framework's default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(mListener!=null){
                    baseViewHolder.getView(R.id.et_price).setOnFocusChangeListener(null);
                    baseViewHolder.getView(R.id.et_price).setFocusableInTouchMode(false);
                    ((EditText) baseViewHolder.getView(R.id.et_price)).setCursorVisible(false);
                    String price=((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString();
                    // An empty field is not committed; a toast asks the user to enter a service
                    // price.
                    if (StringUtils.isEmpty(price)){
                        ToastUtil.toastShortMessage("请输入服务价格");
                    }else{
                        if (!price.equals(bean.getPrice())){
                            bean.setPrice(((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString());
                            mListener.done(bean,Double.parseDouble(((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString()));
                        }
                    }
                }
                }
                return false;
            });
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each bind replaces the itemView tag with its new listener, so a listener left
                // from an earlier bind sees it is no longer current and removes itself.
                if (baseViewHolder.itemView.getTag(R.id.et_price) != this) {
                    baseViewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                Rect r = new Rect();
                baseViewHolder.itemView.getWindowVisibleDisplayFrame(r);//获取窗口尺寸
                int h = baseViewHolder.itemView.getRootView().getHeight();//获取根布局高度
                //窗口高度减去底部区域高度，就是键盘高度
                int heightDifference = h - r.bottom;
                if (heightDifference > 200) {//当键盘高度大于200时就说明键盘显示了
                    ((EditText)baseViewHolder.getView(R.id.et_price)).setTextColor(Color.parseColor("#333333"));
                    ((EditText)baseViewHolder.getView(R.id.et_price)).setCursorVisible(true);
                        // While the keyboard is up, a soft-input listener on the top activity
                        // resets the field to the bean's price and hides the cursor when the
                        // keyboard height reaches zero. It ignores calls once this row has been
                        // rebound.
                        KeyboardUtils.registerSoftInputChangedListener(ActivityUtils.getTopActivity(),height -> {
                        if (baseViewHolder.itemView.getTag(R.id.et_price) != this)
                            return;
                        if (height == 0){
                            baseViewHolder.setText(R.id.et_price,bean.getPrice());
                            ((EditText)baseViewHolder.getView(R.id.et_price)).setCursorVisible(false);
                        }else{
                            ((EditText)baseViewHolder.getView(R.id.et_price)).setCursorVisible(true);
                        }
                    });

                } else {
                    ((EditText)baseViewHolder.getView(R.id.et_price)).setTextColor(Color.parseColor("#ffbfbfbf"));
                    ((EditText)baseViewHolder.getView(R.id.et_price)).setCursorVisible(false);
                    // With the keyboard hidden, the same commit as the Done key runs. The field is
                    // then reset to the bean's price, which is the new value if it was committed
                    // and the old one if not.
                    if(mListener!=null){
                        String price=((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString();
                        if (StringUtils.isEmpty(price)){
                            ToastUtil.toastShortMessage("请输入服务价格");
                        }else{
                            if (!price.equals(bean.getPrice())){
                                bean.setPrice(((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString());
                                mListener.done(bean,Double.parseDouble(((EditText) baseViewHolder.getView(R.id.et_price)).getText().toString()));
                            }
                        }
                    }
                    baseViewHolder.setText(R.id.et_price,bean.getPrice());
                    KeyboardUtils.unregisterSoftInputChangedListener(ActivityUtils.getTopActivity().getWindow());
                }
            }
        };
        // Tagging the itemView marks this listener as the current one for the row, which the check
        // at the top of onGlobalLayout relies on.
        baseViewHolder.itemView.setTag(R.id.et_price, layoutListener);
        baseViewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

        /**
         * Receives the bean with its price already updated, plus the same price parsed as a
         * double.
         */
        public interface DoneListener{
        void done(ServiceBean bean,double price);
    }

}
