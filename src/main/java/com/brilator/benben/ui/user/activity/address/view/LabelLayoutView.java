/*
 * Lays out text labels as chips that wrap onto new rows and lets the user select one. Optionally
 * it offers a "+" chip that turns into an inline field for adding a label. setStringList builds
 * one TextView per LabelModel; modelArrayList and textViewList stay index-aligned, with the "+"
 * view, when present, last in textViewList. When the field loses focus, directly or via the IME
 * done action, its text becomes a new model and chip, the listener is told, and a fresh "+" is
 * appended. onMeasure and onLayout place children left to right with fixed gaps, moving to a new
 * row when a child does not fit.
 */
package com.brilator.benben.ui.user.activity.address.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilator.benben.R;

import java.util.ArrayList;
import java.util.List;

public class LabelLayoutView extends ViewGroup {

    private String TAG = LabelLayoutView.class.getSimpleName();
    /**
     * Kept in the same order as the chips in textViewList; click handlers look up both lists by
     * the index stored as the view tag.
     */
    private List<LabelModel> modelArrayList = new ArrayList<>();
    /**
     * Holds the label chips in model order, followed by the "+" chip when one exists; the edit
     * field is never put in it.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private int tVHorizontalSpace = 10;
    private int tVVerticalSpace = 20;

    //lv相关属性
    private int tViewPaddingLeft = 0, tVViewPaddingRight = 0;
    private int tVViewTextSize = 0;
    private int tVViewTextHeight = 0;
    private int tVViewDefuBackColor, tVViewClickBackColor;
    private int tVViewDefuTextColor, tVViewClickTextColor;

    private int edTextMaxInputLength = 6;   //输入最大值
    private int edTextWidth = 0;   //edtitext_宽度
    private boolean isNewAdd = false;
    private int tvAddTextWidth = 0;
    private EditText editText = null;

    public LabelLayoutView(Context context) {
        this(context, null);
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private OnInputValueListener onInputValueListener;

    public interface OnInputValueListener {
        void onInoutItem(String value);
    }

    public void setOnInputValueListener(OnInputValueListener onInputValueListener) {
        this.onInputValueListener = onInputValueListener;
    }

    private Context mContext;

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by position in the R.styleable.LabelLayoutView array. Index 1
        // supplies both the field width and the "+" width, and index 8 supplies both text colours,
        // so setting either gives both uses the same value; only the defaults differ.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelLayoutView);
        tVViewDefuBackColor = attributes.getResourceId(7, R.drawable.rectanger_co2_solid_grayf7f7f7);
        tVViewClickBackColor = attributes.getResourceId(5, R.drawable.rectanger_co2_solid_zie9e1f6);
        tVHorizontalSpace = (int) attributes.getDimensionPixelOffset(3, dip2px(8));
        tVVerticalSpace = (int) attributes.getDimensionPixelOffset(4, dip2px(0));
        tVViewDefuTextColor = (int) attributes.getColor(8, getResources().getColor(R.color.color_333333));
        tVViewClickTextColor = (int) attributes.getColor(8, getResources().getColor(R.color.color_3495E8));
        tViewPaddingLeft = (int) attributes.getDimensionPixelOffset(12, dip2px(8));
        tVViewPaddingRight = (int) attributes.getDimensionPixelOffset(9, dip2px(8));
        // The size is read in pixels and divided by scaledDensity to get sp for setTextSize; with
        // scaledDensity 3, the default of 36 px gives 12 sp and a 42 px value gives 14.
        tVViewTextSize = Math.round(attributes.getDimension(11, 12 * getResources().getDisplayMetrics().scaledDensity) / getResources().getDisplayMetrics().scaledDensity);
        tVViewTextHeight = (int) attributes.getDimensionPixelOffset(10, dip2px(20));
        edTextWidth = (int) attributes.getDimensionPixelOffset(1, dip2px(68));
        edTextMaxInputLength = (int) attributes.getInt(0, 6);
        isNewAdd = attributes.getBoolean(2, false);
        tvAddTextWidth = (int) attributes.getDimensionPixelOffset(1, dip2px(28));
        attributes.recycle();
    }

    /**
     * Returns a new list of the selected models, but the model objects are shared, so changing
     * them changes this view's state.
     */
    public List<LabelModel> getChoiceModelList() {
        List<LabelModel> modelArrayList = new ArrayList<>();
        for (LabelModel labelModel : this.modelArrayList) {
            if (labelModel.isClick())
                modelArrayList.add(labelModel);
        }
        return modelArrayList;
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public void setStringList(List<LabelModel> stringList) {
        // An empty list leaves the current chips untouched; otherwise all views and both lists are
        // rebuilt, dropping any selection and added labels.
        if (stringList.size() > 0) {
            removeAllViews();
            textViewList.clear();
            modelArrayList.clear();
            modelArrayList.addAll(stringList);
            for (int i = 0; i < stringList.size(); i++)
                addView(createTextView(i, stringList.get(i).getTextValue()));
            if (isNewAdd)
                addView(createAddTextView());
        }
    }

    private TextView createTextView(int position, String text) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tVViewTextHeight));
        tv.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        tv.setText(text);
        tv.setTextColor(tVViewDefuTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(tVViewDefuBackColor);
        tv.setTag(position);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // cleanDefuBack clears every flag first, so the isClick check below is always
                // false. A tap therefore always selects this chip, leaving exactly one selected,
                // and tapping the selected chip keeps it selected.
                cleanDefuBack();
                final Integer index = (Integer) view.getTag();
                LabelModel labelModel = modelArrayList.get(index);
                if (labelModel.isClick()) {
                    labelModel.setClick(false);
                    textViewList.get(index).setBackgroundResource(tVViewDefuBackColor);
                    textViewList.get(index).setTextColor(tVViewDefuTextColor);
                } else {
                    labelModel.setClick(true);
                    textViewList.get(index).setBackgroundResource(tVViewClickBackColor);
                    textViewList.get(index).setTextColor(tVViewClickTextColor);
                }

            }
        });
        textViewList.add(tv);
        return tv;
    }

    private TextView createAddTextView() {
        final TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(tvAddTextWidth, tVViewTextHeight));
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText("+");
        textView.setTextColor(tVViewDefuTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.rectanger_co2_solid_grayf7f7f7);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // One tap replaces this "+" with an edit field; a new "+" only returns after the
                // field commits.
                createEditText(textView);
            }
        });
        textViewList.add(textView);
        return textView;
    }

    private void createEditText(TextView tv) {
        // The "+" is removed from textViewList as well as from the layout, so the next chip
        // created lands at the index matching its new model.
        removeView(tv);
        textViewList.remove(tv);
        editText = new EditText(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(edTextWidth, tVViewTextHeight);
        editText.setLayoutParams(params);
        editText.setHint("请输入");
        editText.setMaxLines(1);
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(edTextMaxInputLength)};
        editText.setFilters(filters);
        editText.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        editText.setTextColor(tVViewDefuTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tVViewTextSize);
        editText.setGravity(Gravity.CENTER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setBackgroundResource(R.drawable.rectanger_co2_solid_grayf7f7f7);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Empty text returns at once, so losing focus with nothing typed leaves the field
                // in place and adds nothing.
                if (editText.getText().toString().length() <= 0) return;
                if (!hasFocus) {
                    // The label is only stored when a listener is set; without one, the text is
                    // discarded below but the field is still replaced with "+".
                    if (onInputValueListener != null) {
                        LabelModel model = new LabelModel();
                        model.setTextValue(editText.getText().toString());
                        model.setClick(false);
                        modelArrayList.add(model);
                        // The model is added first so that size() - 1 is the new chip's index; the
                        // chip is added before the field is removed, so child order stays labels,
                        // new label, then "+".
                        addView(createTextView(modelArrayList.size() - 1, editText.getText().toString()));
                        onInputValueListener.onInoutItem(editText.getText().toString());
                    }

                    editText.setText("");
                    removeView(editText);
                    addView(createAddTextView());
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE://完成
                        // Done clears focus, which runs the focus listener above with hasFocus
                        // false and commits the text; returning false does not consume the action.
                        cleanEditFocus();
                        break;
                }
                return false;
            }
        });
        addView(editText);
    }

    public void selectTOP() {
        // Needs at least one label, or get(0) throws; other selections are not cleared first.
        modelArrayList.get(0).setClick(true);
        textViewList.get(0).setBackgroundResource(tVViewClickBackColor);
        textViewList.get(0).setTextColor(tVViewClickTextColor);
    }

    public void cleanDefuBack() {
        for (int index = 0; index < modelArrayList.size(); index++) {
            modelArrayList.get(index).setClick(false);
            textViewList.get(index).setBackgroundResource(tVViewDefuBackColor);
            textViewList.get(index).setTextColor(tVViewDefuTextColor);
        }
    }

    public void cleanEditFocus() {
        if (editText != null)
            editText.clearFocus();
    }

    public int dip2px(float dpValue) {
        // Uses the system display density, not the context's; with density 2.75, 8 dp gives 8 ×
        // 2.75 + 0.5 = 22.5, truncated to 22 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);//父控件的宽,其实当测量模式为EXACTLY时就是实现一个填充满父View的需求
        int linesWidth = 0;
        int eachLineHeight = 0;
        int lineCount = 1;
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // Row height is the tallest child of all plus the vertical gap, not measured per row,
            // and every row is counted at that height.
            eachLineHeight = Math.max(eachLineHeight, childView.getMeasuredHeight() + tVVerticalSpace);//最高子控件的高加垂直间距
            int aloneWidth = childView.getMeasuredWidth();
            int overPicksWidth = sizeWidth - linesWidth;
            // Example with width 300, gap 8 and three 100 px chips: the first two fit with their
            // gaps (108, then 216). For the third only 84 px remain, less than 100, so a second
            // row starts at 108 and the height is two rows. A child that fits only without its
            // trailing gap is added without it.
            if (sizeWidth < linesWidth || overPicksWidth < aloneWidth + tVHorizontalSpace) {
                if (overPicksWidth >= aloneWidth) {
                    linesWidth += aloneWidth;
                } else {
                    linesWidth = 0 + aloneWidth + tVHorizontalSpace;
                    ++lineCount;
                }
            } else {
                if (overPicksWidth >= aloneWidth + tVHorizontalSpace) {
                    linesWidth += aloneWidth + tVHorizontalSpace;
                }
            }
        }
        // Width is always the spec's size whatever the mode, so the view takes all the width
        // offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), eachLineHeight * lineCount);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int width = getMeasuredWidth();//父控件的宽
        int left = 0;
        int top = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childView = getChildAt(index);
            int aloneWidth = childView.getMeasuredWidth();
            int aloneHeight = childView.getMeasuredHeight();
            // Uses the same fit tests as onMeasure: a child that fits without its gap stays on the
            // row; otherwise it starts a new row at left 0.
            if (width - left < aloneWidth + tVHorizontalSpace) {
                if (width - left >= aloneWidth) {
                    childView.layout(left, top, left + aloneWidth, top + aloneHeight);
                    left = left + aloneWidth + tVHorizontalSpace;
                } else {
                    left = 0;
                    // The next row's top moves down by this child's height plus the vertical gap,
                    // not by the tallest child in the row.
                    top = top + aloneHeight + tVVerticalSpace;
                    childView.layout(left, top, left + aloneWidth, top + aloneHeight);
                    left = left + aloneWidth + tVHorizontalSpace;
                }
            } else {
                childView.layout(left, top, left + aloneWidth, top + aloneHeight);
                left = left + aloneWidth + tVHorizontalSpace;
            }
        }
    }
}
