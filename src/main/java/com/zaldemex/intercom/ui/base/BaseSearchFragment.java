/*
 * Base fragment for an in-page search, where a FixedEditText drives a RecyclerView of results that
 * subclasses supply through the abstract getters. Gaining focus reveals the list and lazily builds
 * its adapter and two empty views. Each text change then shows a tappable shade for an empty key,
 * or asks the subclass for results for a non-empty one. Leaving search hides the keyboard and the
 * list and clears the text and data.
 */
package com.zaldemex.intercom.ui.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.library.utils.CommonUtil;
import com.zaldemex.library.utils.UIUtils;

public abstract class BaseSearchFragment extends BaseFragment {
    /**
     * 搜索结果为空时显示的视图
     */
    protected TextView searchedEmptyView;

    /**
     * 搜索关键字为空时显示的遮罩视图，点击后取消搜索状态
     */
    protected View shadeSearchEmptyView;
    /**
     * Must run once getSearchEtView returns a view; the adapter, list and empty views are set up
     * on first focus, not here.
     */
    protected void initSearchListener() {
        getSearchEtView().setListener(new FixedEditText.Listener() {


            @Override
            public void onFocusChange(boolean hasFocus) {
                // Only focus gained while the list is hidden does the setup, so refocusing during
                // an active search does not reset the adapter or its empty view.
                if (hasFocus && getSearchListView().getVisibility() != View.VISIBLE) {
                    getSearchListView().setVisibility(View.VISIBLE);
                    initSearchRvList();
                    getSearchAdapter().setEmptyView(shadeSearchEmptyView);
                }
            }

            @Override
            public void afterTextChanged() {
                if (getSearchEtView().getText() == null) {
                    return;
                }
                // Text typed before the adapter exists, that is before any focus, is ignored.
                if (getSearchAdapter() == null) {
                    return;
                }
                // The key is trimmed, so "  " counts as empty and shows the shade.
                String key = getSearchEtView().getText().toString().trim();
                handleAfterTextChanged(key);
            }
        });

        // 搜索文本的变化已在 afterTextChanged 中处理，软键盘的搜索按钮不做额外处理
        getSearchEtView().setOnEditorActionListener((v, actionId, event) -> false);
    }

    @Override
    protected void popBackStack() {
        // Leaves search mode first, so the keyboard and result list are cleared before the
        // fragment is popped.
        cancelSearchStatus();
        super.popBackStack();
    }


    @Override
    public void onDestroyView() {
        if (getSearchEtView() != null)
            getSearchEtView().setListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void handleAfterTextChanged(String key) {
        if (TextUtils.isEmpty(key)) {
            getSearchListView().setBackgroundColor(UIUtils.getColor(R.color.transparent));
            getSearchAdapter().setEmptyView(shadeSearchEmptyView);
            // Clearing the data and notifying makes the adapter display the shade view set just
            // above.
            getSearchAdapter().getData().clear();
            getSearchAdapter().notifyDataSetChanged();
        } else {
            // The white background covers the page while results or the no-result text show; the
            // key reaches onSearchKeyChanged upper-cased, e.g. "ab" arrives as "AB".
            getSearchListView().setBackgroundColor(UIUtils.getColor(R.color.white));
            getSearchAdapter().setEmptyView(searchedEmptyView);
            // 根据搜索的关键字查询搜索结果
            onSearchKeyChanged(key.toUpperCase());
        }
    }

    /**
     * Creates the adapter and both empty views only if they are absent, then puts the layout
     * manager, adapter and a scroll listener on the list.
     */
    private void initSearchRvList() {
        if (getSearchAdapter() == null) {
            createSearchAdapter();
        }
        if (searchedEmptyView == null) {
            initSearchedEmptyView();
        }
        if (shadeSearchEmptyView == null) {
            initShadeSearchEmptyView();
        }
        getSearchListView().setLayoutManager(new LinearLayoutManager(getContext()));
        getSearchListView().setAdapter(getSearchAdapter());

        getSearchListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Starting to drag the result list hides the soft keyboard through CommonUtil.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    CommonUtil.hideKeyboard(getSearchEtView(), getRequestFocusView());
                }
            }
        });
    }

    /**
     * 初始化搜索结果为空时的视图
     */
    protected void initSearchedEmptyView() {
        searchedEmptyView = new TextView(getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        searchedEmptyView.setLayoutParams(params);
        searchedEmptyView.setTextColor(UIUtils.getColor(R.color.black));
        searchedEmptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        searchedEmptyView.setPadding(0, UIUtils.dp2px(20), 0, 0);
    }

    /**
     * 搜索结果为空时的提示语
     */
    protected void setSearchedEmptyPrompt(String tipWord) {
        // Requires initSearchedEmptyView to have run, because searchedEmptyView is null until
        // then.
        searchedEmptyView.setText(tipWord);
    }

    /**
     * 初始化搜索关键字为空时的遮罩视图，点击后取消搜索状态
     */
    protected void initShadeSearchEmptyView() {
        shadeSearchEmptyView = new View(getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        shadeSearchEmptyView.setLayoutParams(params);
        shadeSearchEmptyView.setBackgroundColor(UIUtils.getColor(R.color.search_bg));
        shadeSearchEmptyView.setOnClickListener(v -> {
            cancelSearchStatus();
        });
    }

    protected void cancelSearchStatus() {
        // Has no effect unless the list is showing, so it can be called outside search mode.
        if (getSearchListView().getVisibility() == View.VISIBLE) {
            CommonUtil.hideKeyboard(getSearchEtView(), getRequestFocusView());
            getSearchListView().setVisibility(View.GONE);
            getSearchEtView().setText(null);
            getSearchAdapter().getData().clear();
        }
    }

    protected abstract FixedEditText getSearchEtView();

    /**
     * Receives the trimmed, upper-cased, non-empty key on each text change.
     */
    protected abstract void onSearchKeyChanged(String keyWords);

    protected abstract RecyclerView getSearchListView();

    /**
     * May return null until createSearchAdapter has run; several callers check for that.
     */
    protected abstract BaseQuickAdapter getSearchAdapter();

    protected abstract void createSearchAdapter();

    protected abstract View getRequestFocusView();
}
