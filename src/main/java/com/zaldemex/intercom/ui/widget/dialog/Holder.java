package com.zaldemex.intercom.ui.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for a dialog body with optional header and footer views. getView builds the body from
 * the given inflater and container.
 */
public interface Holder {
    /**
     * 添加Headview
     *
     * @param header header view
     */
    void addHeader(View header);

    /**
     * 添加Footerview
     *
     * @param footer footer view
     */
    void addFooter(View footer);

    /**
     * 获取Header view
     *
     * @return headview
     */
    View getHeader();

    /**
     * 设置背景图片
     *
     * @param bgId res's id
     */
    void setBackgroundResource(int bgId);

    /**
     * 监听按键事件
     */
    void setOnKeyListener(View.OnKeyListener onKeyListener);
    /**
     * 获取Footer view
     *
     * @return footview
     */
    View getFooter();

    View getInflatedView();

    View getView(LayoutInflater inflater, ViewGroup container);
}
