// Stand-in for Material's TextInputLayout, which no registry here serves. Its hint is shown on the
// edit text it holds, in the default hint colour, or the hint colour while that text has focus;
// in outline mode it draws its box stroke in the colour and width it is given.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public static final int BOX_BACKGROUND_OUTLINE = 2;

    private final Paint boxPaint = new Paint();
    private int boxBackgroundMode;
    private int boxStrokeColor;
    private int boxStrokeWidth;
    private ColorStateList defaultHintTextColor;
    private ColorStateList hintTextColor;
    private CharSequence hint;
    private EditText editText;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBoxBackgroundMode() {
        return boxBackgroundMode;
    }

    public void setBoxBackgroundMode(int boxBackgroundMode) {
        this.boxBackgroundMode = boxBackgroundMode;
        invalidate();
    }

    public void setBoxStrokeColor(int boxStrokeColor) {
        this.boxStrokeColor = boxStrokeColor;
        invalidate();
    }

    public int getBoxStrokeWidth() {
        return boxStrokeWidth;
    }

    public void setBoxStrokeWidth(int boxStrokeWidth) {
        this.boxStrokeWidth = boxStrokeWidth;
        invalidate();
    }

    public ColorStateList getDefaultHintTextColor() {
        return defaultHintTextColor;
    }

    public void setDefaultHintTextColor(ColorStateList defaultHintTextColor) {
        this.defaultHintTextColor = defaultHintTextColor;
        showHint();
    }

    public void setHintTextColor(ColorStateList hintTextColor) {
        this.hintTextColor = hintTextColor;
        showHint();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        showHint();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            editText.setOnFocusChangeListener((v, hasFocus) -> showHint());
            showHint();
        }
    }

    private void showHint() {
        if (editText == null) return;
        // The hint stays on the edit text with no floating label, while the library moves the edit
        // text's hint into a label of its own.
        editText.setHint(hint);
        ColorStateList color = editText.hasFocus() && hintTextColor != null ? hintTextColor : defaultHintTextColor;
        if (color != null) editText.setHintTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The box is square, with no gap for a label, and takes this colour whether focused or
        // not, while the library's setBoxStrokeColor sets only the focused colour.
        if (boxBackgroundMode == BOX_BACKGROUND_OUTLINE && boxStrokeWidth > 0) {
            boxPaint.setColor(boxStrokeColor);
            boxPaint.setStrokeWidth(boxStrokeWidth);
            float half = boxStrokeWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, boxPaint);
        }
    }
}
