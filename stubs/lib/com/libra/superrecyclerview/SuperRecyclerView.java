// Stand-in for com.libra.superrecyclerview.SuperRecyclerView (library served by no registry): a RecyclerView inside a
// SwipeRefreshLayout, with load-more when scrolled near the end and an empty view shown on demand.
// XML attributes, read by name: layout_empty (the empty view's layout; it is data-bound when it is a binding
// layout).
package com.libra.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperRecyclerView extends FrameLayout {

    private static final int ITEM_LEFT_TO_LOAD_MORE = 10;

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyContainer;
    private final ProgressBar moreProgress;
    private View emptyView;
    private OnMoreListener onMoreListener;
    private boolean loadingMore;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int emptyLayout = readLayoutAttribute(attrs, "layout_empty");
        if (emptyLayout != 0) {
            // Inflated through data binding so that getBinding/findBinding(emptyView) find its binding.
            DataBindingUtil.inflate(LayoutInflater.from(context), emptyLayout, emptyContainer, true);
            emptyView = emptyContainer.getChildAt(0);
        }

        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private static int readLayoutAttribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (onMoreListener == null || loadingMore || layoutManager == null) {
            return;
        }
        int lastVisible = lastVisiblePosition(layoutManager);
        int total = layoutManager.getItemCount();
        if (total > 0 && total - lastVisible <= ITEM_LEFT_TO_LOAD_MORE) {
            loadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            onMoreListener.onMoreAsked(total, ITEM_LEFT_TO_LOAD_MORE, lastVisible);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int max = -1;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return layoutManager.getItemCount() - 1;
    }

    /** New data ends a running refresh or load-more. */
    private void onDataChanged() {
        loadingMore = false;
        moreProgress.setVisibility(GONE);
        refreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        onDataChanged();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Touches reach the inner RecyclerView, so the listener sees them even while it scrolls or drags. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }

    /** The inflated layout_empty view, or its (empty) container when no layout was given. */
    public View getEmptyView() {
        return emptyView != null ? emptyView : emptyContainer;
    }

    public void showEmpty() {
        emptyContainer.setVisibility(VISIBLE);
        refreshLayout.setVisibility(GONE);
    }

    public void hideEmpty() {
        emptyContainer.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
    }

    /** Turns pull-to-refresh on; the listener runs when the user pulls the list down. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(listener != null);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /** Turns load-more on; the listener runs once each time the list nears its end. */
    public void setOnMoreListener(OnMoreListener listener) {
        this.onMoreListener = listener;
    }
}
