/*
 * Draws a vertical index strip of the keys passed to setRightBar and reports which entry a finger
 * is over. onSizeChanged splits the height into 28 equal cells. onDraw and onTouchEvent map list
 * positions to cells with the same offset, which centers the list on cell 13, so what is drawn and
 * what is hit stay aligned.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class QuickIndexBar extends View {

    /**
     * Static, so setRightBar on any bar replaces the entries drawn and touched by every bar.
     */
    private static final ArrayList<String> LETTERS = new ArrayList<>();
    private final float mTextSize;
    private int mCellWidth;
    private float mCellHeight;
    private final Paint mPaint;
    /**
     * Index last reported to the listener; -1 means none, so the first valid entry touched is
     * reported.
     */
    private int mTouchIndex = -1;

    private OnLetterUpdateListener mListener;

    public OnLetterUpdateListener getOnLetterUpdateListener() {
        return mListener;
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.mListener = listener;
    }


    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = UIUtils.sp2px(12.0f);
        mPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
        mPaint.setColor(getResources().getColor(R.color.gray_2));
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Only the map's keys are used. Keys whose first character's pinyin starts with a character
     * MethodsUtils.checkIsLetter accepts go first, sorted by full uppercase pinyin. The rest
     * follow in the map's unspecified iteration order. An empty key throws
     * StringIndexOutOfBoundsException.
     */
    public void setRightBar(HashMap<String, Integer> letterMap) {
        Set<String> keySet = letterMap.keySet();

        LETTERS.clear();

        ArrayList<String> otherNames = new ArrayList<>();
        ArrayList<String> letterNames = new ArrayList<>();

        for (String key : keySet) {
            char firstCh = key.charAt(0);
            char firstPinyin = Pinyin.toPinyin(firstCh).charAt(0);
            if (MethodsUtils.checkIsLetter(firstPinyin)) {
                letterNames.add(key);
            } else {
                otherNames.add(key);
            }
        }

        Collections.sort(letterNames, (o1, o2) ->
                Pinyin.toPinyin(o1, "").toUpperCase().compareTo(Pinyin.toPinyin(o2, "").toUpperCase()));

        // 将首字母非字母的索引放到字母的后面
        LETTERS.addAll(letterNames);
        LETTERS.addAll(otherNames);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = getMeasuredWidth();
        // For example, a bar 560px tall gives 20px cells.
        mCellHeight = getMeasuredHeight() * 1.0f / 28;    // 每格高度占容器的1/28
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < LETTERS.size(); i++) {
            String letter = LETTERS.get(i).toUpperCase(Locale.ROOT);
            // 宽度 x
            int x = (int) (mCellWidth / 2.0f - mPaint.measureText(letter) / 2.0f);
            // 高度 y，列表中间的字母绘制在第13格
            Rect bounds = new Rect();
            mPaint.getTextBounds(letter, 0, letter.length(), bounds);
            // Entry i sits in row 13 - size/2 + i, so 6 entries fill rows 10 to 15. Adding half a
            // cell and half the text height puts the baseline near the row's middle.
            int y = (int) (mCellHeight / 2.0f + bounds.height() / 2.0f + (13 - LETTERS.size() / 2 + i) * mCellHeight);
            // This replaces the gray set in the constructor on every draw.
            mPaint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawText(letter, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int currentIndex = (int) (event.getY() / mCellHeight);
                int center = LETTERS.size() / 2;

                // 与绘制时的偏移保持一致
                int index = currentIndex + center - 13;
                // The listener is called only when the finger enters a different in-range entry.
                // With 6 entries, a touch in row 10 gives 10 + 3 - 13 = 0. mTouchIndex changes
                // only while a listener is set.
                if (index >= 0
                        && index < LETTERS.size()
                        && index != mTouchIndex
                        && mListener != null) {
                    mListener.onLetterUpdate(LETTERS.get(index));
                    mTouchIndex = index;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setBackgroundColor(getResources().getColor(R.color.black5));
                }
                break;
            // Any other action, such as up or cancel, resets the index, so the same entry is
            // reported again on the next touch.
            default:
                // 置位 -1
                mTouchIndex = -1;
                if (mListener != null) mListener.onLetterCancel();
                setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Consuming every event, including down, keeps the following move and up events coming to
        // this view.
        return true;
    }

    public interface OnLetterUpdateListener {
        // 手指抬起(取消)触发的事件
        void onLetterCancel();

        // 触摸的字母改变时触发的事件
        void onLetterUpdate(String letter);
    }
}
