/*
 * Draws a fixed number of boxes in place of the usual text and fills one with a dot per digit
 * typed. The constructor caps input at that length, asks for a numeric password keyboard, and
 * hides the cursor and the background. onTextChanged forwards each change as a String to the one
 * registered listener.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Password field drawn as getTextLength() boxes, one dot per typed character; it reports every
 * change of its text.
 */
public class PwdEditText extends EditText {
    /**
     * Both the input filter and the drawing use this value, so the box count always matches the
     * maximum number of digits.
     */
    private static final int TEXT_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // EditText's own constructor can call onTextChanged before any listener is set, and
        // callers may never set one; the null check covers both cases.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChanged(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn over the whole view, wherever the text would have scrolled to.
        canvas.translate(getScrollX(), getScrollY());
        // Each box gets an equal share of the width. With a 300-pixel view, boxWidth is 50 and the
        // second box spans 51 to 99, leaving a 2-pixel gap between neighbours.
        float boxWidth = (float) getWidth() / TEXT_LENGTH;
        int height = getHeight();
        for (int i = 0; i < TEXT_LENGTH; i++) {
            canvas.drawRect(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1, borderPaint);
        }
        for (int i = 0; i < getText().length(); i++) {
            // Dot i sits at the centre of box i, with a radius of a sixth of the smaller of box
            // width and height; a box 50 wide and 120 tall gives a radius of about 8.3.
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2f, Math.min(boxWidth, height) / 6, dotPaint);
        }
    }

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }
}
