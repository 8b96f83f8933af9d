/*
 * Extends ListView with a footer row that triggers paging. A load starts when a scroll comes to
 * rest with the last position visible, or when the footer is tapped while the network is
 * available. Both paths set isLoading, show a spinning icon and loading text, and call the
 * LoadMoreListener. Further triggers are ignored until the owner calls finishLoadData. The footer
 * starts hidden by a negative top padding equal to its measured height, and displayLoadMoreLayout
 * and hideLoadMoreLayout switch that padding.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MethodsUtils;

/**
 * 加载更多ListView
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private View loadListView;
    private ImageView loadMoreIcon;
    private TextView loadMoreText;

    private int measuredHeight;
    private Animation rotateAnimation;

    private LoadMoreListener loadMoreListener = null;

    /**
     * Stops onLoadMoreItems from firing again while a load is running; only finishLoadData sets it
     * back to false.
     */
    private boolean isLoading = false;

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        loadListView = View.inflate(getContext(), R.layout.listview_load_more_layout, null);

        loadMoreIcon = loadListView.findViewById(R.id.load_more_icon);
        loadMoreText = loadListView.findViewById(R.id.load_more_text);

        loadMoreIcon.setVisibility(View.GONE);
        loadMoreText.setText(R.string.load_more);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        loadListView.setClickable(true);
        loadListView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before the isLoading check, so a tap with no connection
                // only shows a toast and changes no state.
                if (!MethodsUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showShort(com.zaldemex.library.R.string.net_work_error_pls_retry);
                    return;
                }
                if (!isLoading) {
                    isLoading = true;
                    loadMoreIcon.setVisibility(View.VISIBLE);
                    loadMoreIcon.startAnimation(rotateAnimation);
                    loadMoreText.setText(R.string.loading);
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreItems();
                    }
                }
            }
        });

        // measure the footer so it can be hidden with a negative top padding
        loadListView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so this is the footer's natural height from its
        // layout.
        measuredHeight = loadListView.getMeasuredHeight();
        loadListView.setPadding(0, -measuredHeight, 0, 0);
        // Once a footer is added, getAdapter returns a wrapping adapter whose count includes the
        // footer.
        addFooterView(loadListView);
        setOnScrollListener(this);
    }

    /**
     * Padding 0 shows the footer. Hiding it with negative padding leaves it in the list, so its
     * position still counts.
     */
    public void displayLoadMoreLayout() {
        loadListView.setPadding(0, 0, 0, 0);
    }

    public void hideLoadMoreLayout() {
        loadListView.setPadding(0, -measuredHeight, 0, 0);
    }

    //////////////////////  AbsListView.OnScrollListener Interface START ///////////////////////////
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the change to idle is checked, so a load waits until a fling has fully stopped.
        if (scrollState == SCROLL_STATE_IDLE) {
            // getCount() - 1 is the footer's own position, so the load fires when the footer row
            // is visible at rest.
            if (getLastVisiblePosition() == getAdapter().getCount() - 1 && !isLoading) {
                isLoading = true;
                loadMoreIcon.setVisibility(View.VISIBLE);
                loadMoreIcon.startAnimation(rotateAnimation);
                loadMoreText.setText(R.string.loading);
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreItems();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
    //////////////////////  AbsListView.OnScrollListener Interface END /////////////////////////////

    public void finishLoadData() {
        // Undoes what both triggers set. If this is not called after a load, isLoading stays true
        // and no later scroll or tap starts another load.
        loadMoreIcon.setVisibility(View.GONE);
        loadMoreIcon.clearAnimation();
        loadMoreText.setText(R.string.load_more);
        isLoading = false;
    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, triggers still show the
     * loading state but call nothing.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMoreItems();
    }
}
