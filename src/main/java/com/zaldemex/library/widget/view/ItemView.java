/*
 * A settings-style row view. The constructor inflates a fixed layout with an optional icon, a
 * title and a detail line, reads styled XML attributes for texts, colors, title line limit and
 * accessory type, then passes that type to setAccessoryType, which adds the trailing widgets. The
 * text setters hide their TextView when StringUtils.isBlank reports the text blank and show it
 * otherwise, so an empty row collapses. The XML value text waits in mValueText until a value-text
 * accessory creates mValueTextView. setActive switches text colors between the stored XML colors
 * and a dim color, and toggles clickability.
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

import androidx.core.content.ContextCompat;

import com.zaldemex.library.R;
import com.zaldemex.library.utils.StringUtils;
import com.zaldemex.library.utils.UIUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ItemView extends RelativeLayout {

    /**
     * Loaded once at class initialization through UIUtils.getContext, so that context must exist
     * before ItemView is first touched; setTitleText applies it to every title.
     */
    public static final Typeface Weight500 = Typeface.createFromAsset(UIUtils.getContext().getAssets(), "fonts/MiSansW-Medium.otf");


    /**
     * Codes come from the accessory_type attribute or setAccessoryType; any value outside 0 to 6
     * falls to the default case and adds nothing.
     */
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_CHEVRON_TEXT = 2;
    public static final int ACCESSORY_TYPE_HIDE_CHEVRON_TEXT = 3;
    public static final int ACCESSORY_TYPE_SWITCH = 4;
    public static final int ACCESSORY_TYPE_TEXT = 5;
    public static final int ACCESSORY_TYPE_CUSTOM = 6;
    /**
     * Created lazily by getAccessoryImageView and shared by both chevron cases and setActive.
     */
    private ImageView arrowImageView;
    /**
     * Stays null unless the chevron case runs or getDotImageView is called; showDot dereferences
     * it without a check.
     */
    private ImageView dotImageView;

    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemTheme {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemAccessoryType {
    }

    private final int mItemTheme = THEME_LIGHT;

    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private TextView mValueTextView;
    /**
     * Holds the XML value text because the value TextView may not exist yet; setValueText does not
     * update this field.
     */
    private String mValueText;
    private ImageView mImageView;
    private LinearLayout mTextContainer;
    private SwitchButton mSwitch;
    private ViewGroup mAccessoryView;
    /**
     * Last type passed to setAccessoryType, returned by getAccessoryType.
     */
    private int mAccessoryType;


    private LayoutInflater mInflater;
    /**
     * initView always overwrites this with titleTextMaxLines, whose own fallback is 2, so 3 never
     * reaches the title view.
     */
    private int maxLines = 3;
    /**
     * The XML colors are kept so setActive(true) can restore them after dimming.
     */
    private int titleColor;
    private int detailColor;
    private int mValueColor;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so the
     * findViewById calls below resolve; every setter dereferences these views, so this must run
     * before any of them.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.item_view_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0);
        // A missing attribute gives a chevron row.
        int accessoryType = a.getInt(R.styleable.ItemView_accessory_type, ACCESSORY_TYPE_CHEVRON);
        Drawable drawable = a.getDrawable(R.styleable.ItemView_icon);
        titleColor = a.getColor(R.styleable.ItemView_titleTextColor, ContextCompat.getColor(context, R.color.black));
        detailColor = a.getColor(R.styleable.ItemView_detailTextColor, ContextCompat.getColor(context, R.color.black50));
        maxLines = a.getInt(R.styleable.ItemView_titleTextMaxLines, 2);
        mValueColor = a.getColor(R.styleable.ItemView_valueTextColor, ContextCompat.getColor(context, R.color.black50));
        CharSequence title = a.getString(R.styleable.ItemView_titleText);
        CharSequence detail = a.getString(R.styleable.ItemView_detailText);
        mValueText = a.getString(R.styleable.ItemView_valueText);
        int theme = a.getInt(R.styleable.ItemView_item_theme, THEME_LIGHT);
        // All values are read into locals and fields first, because the TypedArray must not be
        // used after recycle.
        a.recycle();

        mImageView = findViewById(R.id.item_imageView);
        setImageDrawable(drawable);
        mTextContainer = findViewById(R.id.item_textContainer);
        mTitleTextView = findViewById(R.id.item_textView);
        mTitleTextView.setTextColor(titleColor);
        setTitleText(title);
        mDetailTextView = findViewById(R.id.item_detailTextView);
        mDetailTextView.setTextColor(detailColor);
        // Example: titleTextMaxLines="1" limits the title to one line; without the attribute, the
        // limit is 2.
        mTitleTextView.setMaxLines(maxLines);
        setDetailText(detail);
        // Runs last because the value cases need mValueColor, mValueText and the container's
        // layout id already in place.
        setAccessoryType(accessoryType, theme);
    }

    /**
     * A null drawable sets GONE rather than INVISIBLE, so the icon takes no room; a non-null one
     * is shown.
     */
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) {
            mImageView.setVisibility(GONE);
        } else {
            mImageView.setImageDrawable(drawable);
            mImageView.setVisibility(VISIBLE);
        }
    }

    public CharSequence getTitleText() {
        return mTitleTextView.getText();
    }

    public void setTitleText(CharSequence title) {
        mTitleTextView.setText(title);
        mTitleTextView.setTypeface(Typeface.create(Weight500,Typeface.NORMAL));
        // The text is set before the blank check, so getTitleText returns the blank text even
        // while the view is hidden.
        if (StringUtils.isBlank(title)) {
            if (isVisible(mTitleTextView)) {
                mTitleTextView.setVisibility(View.GONE);
            }
        } else {
            if (!isVisible(mTitleTextView)) {
                mTitleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public CharSequence getDetailText() {
        return mDetailTextView == null ? null : mDetailTextView.getText();
    }

    public void setDetailText(CharSequence detail) {
        if (mDetailTextView != null) {
            // Unlike the title, blank detail text is not written, so after setDetailText("A") then
            // setDetailText(""), the view is hidden and getDetailText still returns "A".
            if (StringUtils.isBlank(detail)) {
                if (isVisible(mDetailTextView)) {
                    mDetailTextView.setVisibility(View.GONE);
                }
            } else {
                mDetailTextView.setText(detail);
                if (!isVisible(mDetailTextView)) {
                    mDetailTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Does nothing until setAccessoryType has created the value view (CHEVRON_TEXT,
     * HIDE_CHEVRON_TEXT or TEXT).
     */
    public void setValueText(CharSequence value) {
        if (mValueTextView != null) {
            if (StringUtils.isBlank(value)) {
                if (isVisible(mValueTextView)) {
                    mValueTextView.setVisibility(View.GONE);
                }
            } else {
                mValueTextView.setText(value);
                if (!isVisible(mValueTextView)) {
                    mValueTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public CharSequence getValueText() {
        return mValueTextView == null ? null : mValueTextView.getText();
    }

    /**
     * INVISIBLE counts as not visible, so a setter given text turns an INVISIBLE view VISIBLE.
     */
    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }

    /**
     * Null unless the SWITCH accessory was set.
     */
    public SwitchButton getSwitch() {
        return mSwitch;
    }

    public int getAccessoryType() {
        return mAccessoryType;
    }

    public void showDot(boolean isShow) {
        if (isShow) {
            dotImageView.setVisibility(View.VISIBLE);
        } else {
            dotImageView.setVisibility(View.GONE);
        }
    }

    /**
     * getAccessoryImageView returns the same ImageView each time, so a second chevron call adds a
     * view that already has a parent, and addView throws IllegalStateException; call this at most
     * once with a chevron type.
     */
    public void setAccessoryType(@ItemAccessoryType int accessoryType, @ItemTheme int theme) {

        mAccessoryType = accessoryType;

        RelativeLayout.LayoutParams params;

        switch (accessoryType) {
            case ItemView.ACCESSORY_TYPE_CHEVRON:
                ImageView accessoryImageView = getAccessoryImageView();
                // The fresh id lets the dot and value views position themselves with START_OF
                // relative to the arrow.
                accessoryImageView.setId(UIUtils.generateViewId());
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                // The arrow is pinned to the right edge, centered vertically, with a 12dp gap on
                // its left.
                params.leftMargin = UIUtils.dp2px(12);
                addView(accessoryImageView, params);
                dotImageView = getDotImageView();
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // The dot sits just left of the arrow and stays hidden until showDot(true).
                params.addRule(RelativeLayout.START_OF, accessoryImageView.getId());
                addView(dotImageView, params);
                dotImageView.setVisibility(View.GONE);
                break;
            case ItemView.ACCESSORY_TYPE_CHEVRON_TEXT:
            case ItemView.ACCESSORY_TYPE_HIDE_CHEVRON_TEXT:
                accessoryImageView = getAccessoryImageView();
                accessoryImageView.setId(UIUtils.generateViewId());
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.leftMargin = UIUtils.dp2px(12);
                // INVISIBLE keeps the arrow attached for setActive, while the value text below is
                // aligned to the parent's right edge instead of beside the arrow.
                accessoryImageView.setVisibility(accessoryType == ACCESSORY_TYPE_HIDE_CHEVRON_TEXT ? View.INVISIBLE : View.VISIBLE);
                addView(accessoryImageView, params);
                // add value
                TextView valueTextView = new TextView(getContext());
                // The dp value converted to pixels is applied in PX units, so the size ignores the
                // user's font scale.
                valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14));
                valueTextView.setTextColor(mValueColor);
                valueTextView.setMaxLines(1);
                valueTextView.setEllipsize(TextUtils.TruncateAt.END);
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // The value starts after the title container, which needs a layout id for this
                // rule to resolve.
                params.addRule(RelativeLayout.END_OF, mTextContainer.getId());
                if (accessoryType == ACCESSORY_TYPE_HIDE_CHEVRON_TEXT) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    params.addRule(RelativeLayout.START_OF, accessoryImageView.getId());
                }
                // Right gravity keeps short values flush against the arrow or the edge.
                valueTextView.setGravity(Gravity.RIGHT);
                mValueTextView = valueTextView;
                addView(mValueTextView, params);
                // Pushes the XML value into the new view; a blank value hides it straight away.
                setValueText(mValueText);
                break;
            case ItemView.ACCESSORY_TYPE_SWITCH:
                // The null check makes repeated SWITCH calls no-ops instead of inflating a second
                // switch.
                if (mSwitch == null) {
                    mInflater.inflate(R.layout.item_view_switch_button, this, true);
                    mSwitch = findViewById(R.id.item_switch);
                    // A non-clickable switch does not consume touches, so they reach the row
                    // itself.
                    mSwitch.setClickable(false);
                    // Stopping the text container left of the switch keeps long titles from
                    // running under it.
                    params = (RelativeLayout.LayoutParams) findViewById(R.id.item_textContainer).getLayoutParams();
                    params.addRule(RelativeLayout.LEFT_OF, R.id.item_switch);
                }
                break;
            // The value view alone takes the right edge with a 12dp gap, with no arrow to anchor
            // to.
            case ACCESSORY_TYPE_TEXT:
                valueTextView = new TextView(getContext());
                valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(14));
                valueTextView.setTextColor(mValueColor);
                valueTextView.setMaxLines(1);
                valueTextView.setEllipsize(TextUtils.TruncateAt.END);
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.leftMargin = UIUtils.dp2px(12);
                valueTextView.setGravity(Gravity.RIGHT);
                mValueTextView = valueTextView;
                addView(mValueTextView, params);
                setValueText(mValueText);
                break;
            // Nothing is added here; mAccessoryType still records the type.
            case ACCESSORY_TYPE_CUSTOM:
                break;
            case ACCESSORY_TYPE_NONE:
            default:
                break;
        }
    }


    /**
     * Passing true restores the XML colors, and passing false dims every existing text view to
     * black20; views not yet created are skipped.
     */
    public void setActive(boolean active) {
        if (active) {
            if (mTitleTextView != null)
                mTitleTextView.setTextColor(titleColor);
            if (mDetailTextView != null)
                mDetailTextView.setTextColor(detailColor);
            if (mValueTextView != null)
                mValueTextView.setTextColor(mValueColor);
            if (arrowImageView != null)
                arrowImageView.setImageResource(R.drawable.arrow_icon_right_gray);
        } else {
            if (mTitleTextView != null)
                mTitleTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (mDetailTextView != null)
                mDetailTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (mValueTextView != null)
                mValueTextView.setTextColor(UIUtils.getColor(R.color.black20));
            if (arrowImageView != null)
                arrowImageView.setImageResource(R.drawable.arrow_icon_right_gray);
        }
        // An inactive row also stops being clickable.
        setClickable(active);
    }

    /**
     * Built on first call and reused, so every caller gets the same instance.
     */
    public ImageView getAccessoryImageView() {
        if (arrowImageView == null) {
            arrowImageView = new ImageView(getContext());
            // These generic params are replaced by the RelativeLayout params passed to addView in
            // setAccessoryType.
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
     * Returns a new WRAP_CONTENT instance on each call, so the arrow and the dot never share one
     * params object.
     */
    private ViewGroup.LayoutParams getAccessoryLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
