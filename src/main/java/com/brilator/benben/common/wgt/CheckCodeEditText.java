/*
 * Turns an EditText into a row of boxes, one per allowed character. The constructor takes the box
 * count from any maxLength filter, replaces plain text input with numeric input and hides the
 * cursor. onDraw paints the boxes and characters itself, and onSelectionChanged keeps the caret at
 * the end. A text watcher redraws on every edit and calls the listener when the text reaches the
 * box count.
 */
package com.brilator.benben.common.wgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code / password input drawn as one box per character (as many boxes as android:maxLength, six
 * when none is set); the typed characters of a password field show as dots. The listener hears
 * the whole text once every box is filled.
 */
public class CheckCodeEditText extends AppCompatEditText {

    private static final int DEFAULT_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mSpacing;
    private int mLength = DEFAULT_LENGTH;
    private OnInputFinishListener mListener;

    public CheckCodeEditText(Context context) {
        this(context, null);
    }

    public CheckCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mSpacing = 8 * density;
        // If several LengthFilters are set, the last one wins. setFilters below keeps only the
        // length filter, so any other filters are dropped.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                mLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        // Only plain or multi-line text input becomes numeric. A password or any other input type
        // set in XML is kept, and isPassword reads it.
        if (getInputType() == InputType.TYPE_CLASS_TEXT
                || getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        // Colour and size are copied once here, so later setTextColor or setTextSize calls do not
        // change the drawn characters.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires on every edit that leaves exactly mLength characters, e.g. when the sixth
                // digit is typed. Deleting one and typing it again fires it again.
                if (s.length() == mLength && mListener != null) {
                    mListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.mListener = listener;
    }

    private boolean isPassword() {
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the EditText's own text drawing.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The box side is the smaller of the content height and the width share. For example,
        // width 300, spacing 16 and six boxes give (300-80)/6 ≈ 36.7.
        float box = Math.min(height, (width - mSpacing * (mLength - 1)) / mLength);
        if (box <= 0) {
            return;
        }
        // The gap is recomputed so the boxes span the whole width: in the example, (300-220)/5 =
        // 16. When the height limits the box, the gaps grow instead. With a single box there is no
        // gap, which also avoids dividing by zero.
        float gap = mLength > 1 ? (width - box * mLength) / (mLength - 1) : 0;
        float top = getPaddingTop() + (height - box) / 2f;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLength; i++) {
            float left = getPaddingLeft() + i * (box + gap);
            mRect.set(left, top, left + box, top + box);
            // While focused, the box at the next input position is outlined in the text colour and
            // the others in grey. When every box is filled, none is highlighted.
            mBoxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(mRect, box / 10f, box / 10f, mBoxPaint);
            if (i < text.length()) {
                if (isPassword()) {
                    mTextPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(mRect.centerX(), mRect.centerY(), box / 8f, mTextPaint);
                } else {
                    // Ascent is negative and descent positive, so subtracting their mean puts the
                    // glyph's visual middle on the box centre.
                    float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Input always goes at the end.
        CharSequence text = getText();
        // Any selection away from the end is moved back to the end. setSelection calls this method
        // again with the end, and that call reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public interface OnInputFinishListener {
        void onInputFinish(String text);
    }
}
