/*
 * Settings-style list row that inflates a fixed layout with icon, title and detail text, then adds
 * a trailing accessory chosen by type: an arrow with a red dot, a value text with or without the
 * arrow, or a switch. initView reads the XML attributes, binds the inflated children and calls
 * setAccessoryType last, which creates mValueTextView or mSwitch as the type requires. Until then,
 * and for types that do not create them, the value setters do nothing and getSwitch returns null.
 * In the title, detail and value setters blank text hides the view and other text shows it.
 * setActive dims or restores the text colors and toggles clickability.
 */
package com.zaldemex.library.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.zaldemex.library.R;
import com.zaldemex.library.utils.StringUtils;
import com.zaldemex.library.utils.UIUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ItemTextView extends RelativeLayout {
    /**
     * 暗黑模式主题
     */
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    private final int mItemTheme;

    @IntDef({THEME_LIGHT, THEME_DARK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemTheme {
    }

    /**
     * Accessory Type
     */
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_CHEVRON_TEXT = 2;
    public static final int ACCESSORY_TYPE_HIDE_CHEVRON_TEXT = 3;
    public static final int ACCESSORY_TYPE_SWITCH = 4;
    public static final int ACCESSORY_TYPE_TEXT = 5;
    public static final int ACCESSORY_TYPE_CUSTOM = 6;

    @IntDef({ACCESSORY_TYPE_NONE, ACCESSORY_TYPE_CHEVRON, ACCESSORY_TYPE_CHEVRON_TEXT,
            ACCESSORY_TYPE_HIDE_CHEVRON_TEXT, ACCESSORY_TYPE_SWITCH, ACCESSORY_TYPE_TEXT,
            ACCESSORY_TYPE_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemAccessoryType {
    }

    /**
     * Last type passed to setAccessoryType, returned by getAccessoryType.
     */
    private int mAccessoryType;

    private ViewGroup mAccessoryView;

    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private TextView mValueTextView;
    private ImageView mImageView;
    private LinearLayout mTextContainer;
    private LayoutInflater mInflater;
    /**
     * Inflated only by the first SWITCH call; null for every other type.
     */
    private SwitchButton mSwitch;

    /**
     * Colors read from XML are kept so setActive(true) can restore them after dimming.
     */
    private int titleColor;
    private int detailColor;
    private int mValueColor;
    /**
     * Value text from XML, held until a value-text accessory creates mValueTextView, since no
     * value view exists when the attributes are read.
     */
    private String mValueText;

    /**
     * Created lazily by their getters and reused, so repeated setAccessoryType calls move the same
     * instances rather than creating new ones.
     */
    private ImageView arrowImageView;
    private ImageView dotImageView;

    public ItemTextView(Context context) {
        this(context, null);
    }

    /**
     * The one- and two-argument constructors both end here with defStyle 0.
     */
    public ItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemTheme = THEME_LIGHT;
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        mInflater = LayoutInflater.from(context);
        // Attaches item_view_layout to this view, so the findViewById calls below find its
        // children.
        mInflater.inflate(R.layout.item_view_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyle, 0);
        // Defaults: CHEVRON type, black title, black50 detail and value colors.
        int accessoryType = a.getInt(R.styleable.ItemView_accessory_type, ACCESSORY_TYPE_CHEVRON);
        Drawable icon = a.getDrawable(R.styleable.ItemView_icon);
        titleColor = a.getColor(R.styleable.ItemView_titleTextColor,
                ContextCompat.getColor(context, R.color.black));
        detailColor = a.getColor(R.styleable.ItemView_detailTextColor,
                ContextCompat.getColor(context, R.color.black50));
        mValueColor = a.getColor(R.styleable.ItemView_valueTextColor,
                ContextCompat.getColor(context, R.color.black50));
        String title = a.getString(R.styleable.ItemView_titleText);
        String detail = a.getString(R.styleable.ItemView_detailText);
        mValueText = a.getString(R.styleable.ItemView_valueText);
        int theme = a.getInt(R.styleable.ItemView_item_theme, THEME_LIGHT);
        a.recycle();

        mImageView = findViewById(R.id.item_imageView);
        setImageDrawable(icon);
        mTextContainer = findViewById(R.id.item_textContainer);
        mTitleTextView = findViewById(R.id.item_textView);
        mTitleTextView.setTextColor(titleColor);
        // The title gets a bold style of the regular font, loaded from assets again for each view
        // built.
        Typeface typeface = Typeface.create(Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/MiSansW-Regular.otf"), Typeface.BOLD);
        UIUtils.setTypeface(typeface,mTitleTextView);
        setTitleText(title);
        mDetailTextView = findViewById(R.id.item_detailTextView);
        mDetailTextView.setTextColor(detailColor);
        setDetailText(detail);
        // Done last because the value view is placed relative to mTextContainer and uses
        // mValueColor and mValueText, all set above.
        setAccessoryType(accessoryType, theme);
    }

    //设置Image
    public void setImageDrawable(Drawable icon) {
        if (icon == null) {
            mImageView.setVisibility(View.GONE);
        } else {
            mImageView.setImageDrawable(icon);
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    //    get title
    public CharSequence getTitleText() {
        return mTitleTextView.getText();
    }

    //    set title
    public void setTitleText(CharSequence text) {
        mTitleTextView.setText(text);
        // The text is set before the blank check, so a blank title also clears the old text;
        // blankness is whatever StringUtils.isBlank decides.
        if (StringUtils.isBlank(text)) {
            if (isVisible(mTitleTextView)) {
                mTitleTextView.setVisibility(GONE);
            }
        } else {
            if (!isVisible(mTitleTextView)) {
                mTitleTextView.setVisibility(VISIBLE);
            }
        }
    }

    //    get Detail
    public CharSequence getDetailText() {
        return mDetailTextView == null ? null : mDetailTextView.getText();
    }

    //   set Detail
    public void setDetailText(CharSequence text) {
        if (mDetailTextView != null) {
            // Blank input only hides the view; the previous text stays, and getDetailText still
            // returns it.
            if (StringUtils.isBlank(text)) {
                if (isVisible(mDetailTextView)) {
                    mDetailTextView.setVisibility(GONE);
                }
            } else {
                mDetailTextView.setText(text);
                if (!isVisible(mDetailTextView)) {
                    mDetailTextView.setVisibility(VISIBLE);
                }
            }
        }
    }

    //  set value
    public void setValueText(CharSequence text) {
        // Null until a CHEVRON_TEXT, HIDE_CHEVRON_TEXT or TEXT accessory is set; before that the
        // call has no effect.
        if (mValueTextView != null) {
            if (StringUtils.isBlank(text)) {
                if (isVisible(mValueTextView)) {
                    mValueTextView.setVisibility(GONE);
                }
            } else {
                mValueTextView.setText(text);
                if (!isVisible(mValueTextView)) {
                    mValueTextView.setVisibility(VISIBLE);
                }
            }
        }
    }

    //    get value
    public CharSequence getValueText() {
        return mValueTextView == null ? null : mValueTextView.getText();
    }


    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    public SwitchButton getSwitch() {
        return mSwitch;
    }

    //AccessoryType
    public int getAccessoryType() {
        return mAccessoryType;
    }

    //显示个红点
    public void showDot(boolean isShow) {
        // Precondition: dotImageView exists only after a CHEVRON accessory or a getDotImageView
        // call; otherwise this dereferences null.
        if (isShow == true) {
            dotImageView.setVisibility(VISIBLE);
        } else {
            dotImageView.setVisibility(GONE);
        }
    }

    //设置AccessoryType
    public void setAccessoryType(int accessoryType, int theme) {
        this.mAccessoryType = accessoryType;
        // Each call adds new child views for the given type; the cached arrow and dot are moved
        // from where an earlier call added them.
        switch (accessoryType) {
            case ACCESSORY_TYPE_NONE:
                break;
            case ACCESSORY_TYPE_CHEVRON: {
                ImageView imageView = getAccessoryImageView();
                // A fresh id on each call; the START_OF rules below read it after it is set, so
                // they point at the arrow's current id.
                imageView.setId(UIUtils.generateViewId());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.leftMargin = UIUtils.dp2px(12);
                // A view that still has a parent cannot be added again (addView throws
                // IllegalStateException), so it is detached first.
                removeView(imageView);
                addView(imageView, layoutParams);

                dotImageView = getDotImageView();
                LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                dotLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // Places the dot just before the arrow; it starts hidden until showDot(true).
                dotLayoutParams.addRule(RelativeLayout.START_OF, imageView.getId());
                removeView(dotImageView);
                addView(dotImageView, dotLayoutParams);
                dotImageView.setVisibility(View.GONE);
            }

            break;
            case ACCESSORY_TYPE_CHEVRON_TEXT:
            case ACCESSORY_TYPE_HIDE_CHEVRON_TEXT: {
                ImageView imageView = getAccessoryImageView();
                imageView.setId(UIUtils.generateViewId());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.leftMargin = UIUtils.dp2px(12);
                // HIDE_CHEVRON_TEXT keeps the arrow INVISIBLE, and its value text is aligned to
                // the parent's right edge instead of ending at the arrow.
                imageView.setVisibility(accessoryType == ACCESSORY_TYPE_HIDE_CHEVRON_TEXT ?
                        View.INVISIBLE : View.VISIBLE);
                removeView(imageView);
                addView(imageView, layoutParams);
                mValueTextView = new TextView(getContext());
                // The size is converted by sp2px and passed as pixels, so it is not scaled a
                // second time.
                mValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(14));
                mValueTextView.setTextColor(mValueColor);
                mValueTextView.setMaxLines(1);
                mValueTextView.setEllipsize(TextUtils.TruncateAt.END);
                LayoutParams layoutParamsTv = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParamsTv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // Starting after the text container and ending at the arrow or the right edge
                // bounds the width; with one line and END ellipsis a long value is truncated.
                layoutParamsTv.addRule(RelativeLayout.END_OF, mTextContainer.getId());
                if (accessoryType == ACCESSORY_TYPE_HIDE_CHEVRON_TEXT) {
                    layoutParamsTv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    layoutParamsTv.addRule(RelativeLayout.START_OF, imageView.getId());
                }
                mValueTextView.setGravity(Gravity.RIGHT);
                addView(mValueTextView, layoutParamsTv);
                // Applies the stored XML value; if it is blank the new view is hidden.
                setValueText(mValueText);
            }
            break;
            case ACCESSORY_TYPE_SWITCH: {
                // Inflated once; later SWITCH calls reuse it. The text container is then laid out
                // to the left of the switch, so the title does not run under it.
                if (mSwitch == null) {
                    mInflater.inflate(R.layout.item_view_switch_button, this, true);
                    mSwitch = findViewById(R.id.item_switch);
                    mSwitch.setClickable(false);

                    //TextContainer 位于开关左侧
                    LinearLayout textContainer = findViewById(R.id.item_textContainer);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.item_switch);

                }
            }
            break;
            case ACCESSORY_TYPE_TEXT: {
                mValueTextView = new TextView(getContext());
                mValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(14));
                mValueTextView.setTextColor(mValueColor);
                mValueTextView.setMaxLines(1);
                mValueTextView.setEllipsize(TextUtils.TruncateAt.END);
                LayoutParams layoutParamsTv = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParamsTv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParamsTv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParamsTv.leftMargin = UIUtils.dp2px(12);
                mValueTextView.setGravity(Gravity.RIGHT);
                addView(mValueTextView, layoutParamsTv);
                setValueText(mValueText);
            }
            break;
            // CUSTOM, like NONE, adds no view; only mAccessoryType is recorded.
            case ACCESSORY_TYPE_CUSTOM: {
            }
            break;
        }
    }

    /**
     * false dims title, detail and value to black20 and makes the row unclickable; true restores
     * the XML colors. The null checks cover value and arrow views that the current type never
     * created.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            if (mTitleTextView != null) mTitleTextView.setTextColor(titleColor);
            if (mDetailTextView != null) mDetailTextView.setTextColor(detailColor);
            if (mValueTextView != null) mValueTextView.setTextColor(mValueColor);
            if (arrowImageView != null) arrowImageView.setImageResource(R.drawable.arrow_icon_right_gray);
        } else {
            if (mTitleTextView != null) mTitleTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (mDetailTextView != null) mDetailTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (mValueTextView != null) mValueTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (arrowImageView != null) arrowImageView.setImageResource(R.drawable.arrow_icon_right_gray);
        }
        setClickable(isActive);
    }

    /**
     * The first call creates the arrow with plain WRAP_CONTENT params, which setAccessoryType
     * replaces with RelativeLayout params when it adds the view.
     */
    public ImageView getAccessoryImageView() {
        if (arrowImageView == null) {
            arrowImageView = new ImageView(getContext());
            arrowImageView.setLayoutParams(getAccessoryLayoutParams());
            arrowImageView.setScaleType(ImageView.ScaleType.CENTER);
            arrowImageView.setImageResource(R.drawable.arrow_icon_right_gray);
        }
        return arrowImageView;
    }

    public ImageView getDotImageView() {
        if (dotImageView == null) {
            dotImageView = new ImageView(getContext());
            dotImageView.setLayoutParams(getAccessoryLayoutParams());
            dotImageView.setScaleType(ImageView.ScaleType.CENTER);
            dotImageView.setImageResource(R.drawable.dot_red);
        }
        return dotImageView;
    }

    /**
     * Returns new params on each call, so the arrow and the dot never share an instance.
     */
    private ViewGroup.LayoutParams getAccessoryLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
