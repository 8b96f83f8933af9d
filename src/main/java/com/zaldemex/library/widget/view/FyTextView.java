/*
 * Text view that applies one of three bundled font weights chosen by the ify_typeface XML
 * attribute. The three fonts are loaded once, during class initialization, through
 * UIUtils.getContext(), so that context must be available before the first FyTextView is created.
 */
package com.zaldemex.library.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.zaldemex.library.R;
import com.zaldemex.library.utils.UIUtils;

import java.util.Map;

public class FyTextView extends AppCompatTextView {

    private static final Typeface Weight300 =
            Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/MiSansW-Light.otf");
    private static final Typeface Weight400 =
            Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/MiSansW-Regular.otf");
    private static final Typeface Weight500 =
            Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/MiSansW-Medium.otf");

    /**
     * Maps the attribute value to a face: 1 to light, 2 to regular, 3 to medium.
     */
    private static final Map<Integer, Typeface> typefaceMap = new ArrayMap<>();

    static {
        typefaceMap.put(1, Weight300);
        typefaceMap.put(2, Weight400);
        typefaceMap.put(3, Weight500);
    }

    public FyTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A view built without attributes keeps the inherited typeface.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FyTextViewStyle);
            // A missing attribute gives 1, the light face; for example 3 selects Weight500. A
            // value outside 1 to 3 finds no entry, and null is passed to setTypeface.
            int typeface = array.getInt(R.styleable.FyTextViewStyle_ify_typeface, 1);
            array.recycle();
            setTypeface(typefaceMap.get(typeface));
        }
    }
}
