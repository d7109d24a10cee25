/*
 * Draws a letter header strip above the first row of each letter group in a RecyclerView driven by
 * AZItemAdapter. For an adapter position, titleAt decides whether that row's letter differs from
 * the row before it. getItemOffsets reserves itemHeight pixels of top space for those rows, and
 * onDraw paints a background band with the letter into that space. TitleAttributes converts dp
 * sizes into pixels using the display density.
 */
package com.seldelix.new_tool_135.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_tool_135.ui.mime.adapter.AZItemAdapter;

/** 在每个字母的第一行上方画字母标题 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes attrs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attrs) {
        this.attrs = attrs;
        paint.setTextSize(attrs.textSize);
    }

    // 该位置是否为某字母的第一行，是则返回字母
    private String titleAt(RecyclerView parent, int position) {
        // An adapter of any other type, or a view with no adapter position yet, gets no header.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZItemAdapter)) {
            return null;
        }
        AZItemAdapter adapter = (AZItemAdapter) parent.getAdapter();
        if (position >= adapter.getItemCount()) {
            return null;
        }
        String letter = adapter.getSortLetters(position);
        // Position 0 always starts a group, so letters [A, A, B] give headers at positions 0 and
        // 2; a null letter also starts a group and is drawn as an empty string.
        if (position == 0 || letter == null || !letter.equals(adapter.getSortLetters(position - 1))) {
            return letter == null ? "" : letter;
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (titleAt(parent, parent.getChildAdapterPosition(view)) != null) {
            // Only the top inset is set; rows without a header keep outRect's default zero insets.
            outRect.set(0, attrs.itemHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            int bottom = child.getTop();
            // The band fills the gap reserved above the child, running from its top minus
            // itemHeight down to its top.
            int top = bottom - attrs.itemHeight;
            paint.setColor(attrs.backgroundColor);
            c.drawRect(left, top, right, bottom, paint);
            paint.setColor(attrs.textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the text vertically: ascent is negative, so subtracting the mean of ascent
            // and descent puts the baseline below the band's midpoint; ascent -30 and descent 8
            // place it 11 px lower.
            float y = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(title, left + attrs.textPadding, y, paint);
        }
    }

    /** 标题的尺寸(px)和颜色 */
    public static class TitleAttributes {
        public int itemHeight;
        public int textPadding;
        public float textSize;
        public int backgroundColor = 0xFFF2F2F2;
        public int textColor = 0xFF333333;

        public TitleAttributes(Context context) {
            float d = context.getResources().getDisplayMetrics().density;
            // The casts truncate, so density 2.75 gives a height of 77 px and padding of 44 px,
            // while textSize keeps its fraction at 38.5.
            itemHeight = (int) (28 * d);
            textPadding = (int) (16 * d);
            textSize = 14 * d;
        }
    }
}
