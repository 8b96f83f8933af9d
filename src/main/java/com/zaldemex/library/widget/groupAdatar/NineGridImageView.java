/*
 * Lays out up to nine avatar images as a grid of equal square cells centred in the view.
 * setImagesData keeps the first nine URLs, asks the adapter for one ImageView per URL and has it
 * load each image. onMeasure then sizes every child to the same cell, and onLayout places the
 * children row by row. The column count is worked out from the number of child views, so measure
 * and layout always agree with what setImagesData last added.
 */
package com.zaldemex.library.widget.groupAdatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldemex.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A group avatar made of up to nine member avatars: one fills the view, two to four make a 2x2
 * grid, five to nine a 3x3 grid, app:imgGap apart. The adapter creates and loads the images.
 */
public class NineGridImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Space between cells in pixels, taken from app:imgGap or 2dp by default, and fixed once
     * constructed.
     */
    private final int gap;
    private NineGridImageViewAdapter<?> adapter;
    private final List<String> images = new ArrayList<>();

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        gap = (int) a.getDimension(R.styleable.NineGridImageView_imgGap, 2 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    public void setAdapter(NineGridImageViewAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows these avatar URLs (the first nine); without an adapter nothing is shown.
     */
    public void setImagesData(String... urls) {
        images.clear();
        if (urls != null) {
            images.addAll(Arrays.asList(urls).subList(0, Math.min(MAX_COUNT, urls.length)));
        }
        // Old views are removed before the adapter check, so a call made with no adapter leaves
        // the view empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (String url : images) {
            ImageView imageView = adapter.generateImageView(getContext());
            // Set after the adapter creates the view, overriding any scale type the adapter chose,
            // so each image fills its square cell.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, url);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // One child gives one column, 2 to 4 give two, and 5 to 9 give three; zero children also
        // gives 1, which keeps the division in onMeasure from dividing by zero.
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no height limit the view becomes square, taking its height from the width.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        int columns = columns();
        // Cells fill the shorter side once the gaps are taken out; e.g. 100px, gap 2 and three
        // columns give (100 - 4) / 3 = 32. The result is clamped at 0 when the gaps need more than
        // the space.
        int cell = Math.max(0, (Math.min(width, height) - gap * (columns - 1)) / columns);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = columns();
        // Every child was measured to the same cell, so the first child's width gives the cell
        // size.
        int cell = getChildAt(0).getMeasuredWidth();
        int rows = (count + columns - 1) / columns;
        // These offsets centre the grid. E.g. five children in 100x100 with cell 32 and gap 2 give
        // three columns and two rows, left0 = (100 - 96 - 4) / 2 = 0 and top0 = (100 - 64 - 2) / 2
        // = 17.
        int left0 = ((r - l) - columns * cell - (columns - 1) * gap) / 2;
        int top0 = ((b - t) - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            int left = left0 + (i % columns) * (cell + gap);
            int top = top0 + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
