/*
 * A vertical index bar that draws A to Z and # in equal-height rows and reports the letter under
 * the finger. onTouchEvent maps the touch's y to a row, stores it in selected, redraws so onDraw
 * colours that row, and calls the listener. Lifting or cancelling clears the highlight.
 */
package com.seldelix.new_tool_135.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 右侧 A-Z、# 字母索引栏 */
public class AZWaveSideBarView extends View {

    /**
     * There are 27 entries. onDraw and onTouchEvent both divide the padded height by this length,
     * so row i covers the same band in drawing and in touch.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Index of the highlighted row, or -1 while nothing is touched.
     */
    private int selected = -1;
    private OnLetterChangeListener listener;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 24 dp unless the parent's spec is exact or smaller. Height takes whatever size
        // the parent offers.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? 0xFF3F8CFF : 0xFF666666);
            // The baseline sits a third of the text size below the row's centre. For example, a
            // height of 540 with no padding gives 20 px rows, so A is centred at 10.
            canvas.drawText(LETTERS[i], x, getPaddingTop() + h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
            // With 20 px rows, a touch at y 155 gives 7.75, which truncates to row 7, H. A
            // zero-height view maps every touch to A, and the clamp keeps out-of-range y on A or
            // #.
            int index = h <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / h);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // While moving, the listener fires only when the row changes. A fresh down always
            // fires, even on the same letter.
            if (index != selected || action == MotionEvent.ACTION_DOWN) {
                selected = index;
                invalidate();
                if (listener != null) {
                    listener.onLetterChange(LETTERS[index]);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
        }
        // Returns true for every action so the view keeps getting the MOVE and UP events of the
        // gesture.
        return true;
    }
}
