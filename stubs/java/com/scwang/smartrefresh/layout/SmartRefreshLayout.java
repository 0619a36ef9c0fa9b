// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down past its top starts a refresh, pulling it up
 * past its bottom loads more; each calls its listener once and runs until finished.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = IDLE;
    /** Whether the running refresh has reached its listener; a finish before that leaves it running, as the library does. */
    private boolean refreshNotified;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private View dragTarget;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(state == REFRESHING ? VISIBLE : GONE);
        header.setRefreshing(state == REFRESHING);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.getView().setVisibility(state == LOADING ? VISIBLE : GONE);
        footer.setLoading(state == LOADING);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        Runnable end = () -> {
            if (state != REFRESHING || !refreshNotified) return;
            state = IDLE;
            showHeader(false);
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            showFooter(false);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // The footer is just hidden here; the library instead switches it to a no-more-data state.
        noMoreData = true;
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        refreshNotified = false;
        noMoreData = false;
        showHeader(true);
        // The listener runs after the current call returns, as a pull does.
        post(() -> {
            if (state != REFRESHING) return;
            refreshNotified = true;
            if (refreshListener != null) refreshListener.onRefresh(this);
            else finishRefresh();
        });
    }

    private void startLoadMore() {
        state = LOADING;
        showFooter(true);
        post(() -> {
            if (state == LOADING) loadMoreListener.onLoadMore(this);
        });
    }

    private void showHeader(boolean show) {
        // With no header set this stub falls back to a MaterialHeader; the library uses its
        // default header, which a static creator can replace.
        if (header == null) setRefreshHeader(new MaterialHeader(getContext()));
        header.getView().setVisibility(show ? VISIBLE : GONE);
        header.setRefreshing(show);
    }

    private void showFooter(boolean show) {
        // Likewise a ClassicsFooter is the fallback footer here, where the library uses its own
        // default footer.
        if (footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
        footer.getView().setVisibility(show ? VISIBLE : GONE);
        footer.setLoading(show);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) header.getView().measure(barWidth, barHeight);
        if (footer != null) footer.getView().measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(left, bottom - v.getMeasuredHeight(), left + v.getMeasuredWidth(), bottom);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private boolean canPullDown() {
        return state == IDLE && enableRefresh && !dragTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return state == IDLE && enableLoadMore && !noMoreData && loadMoreListener != null
                && !dragTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                dragTarget = findScrollTarget(content, ev.getX() - content.getLeft(), ev.getY() - content.getTop());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragTarget == null || dragDirection != 0) break;
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canPullUp()) {
                    dragDirection = -1;
                }
                if (dragDirection != 0) downY = ev.getY();
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) return false;
        if (dragDirection == 0) {
            // Also follows gestures that no child took, such as on an empty list.
            onInterceptTouchEvent(ev);
            return true;
        }
        // The pull only moves the content; the header stays hidden until a refresh starts, whereas
        // the library brings the header into view as the content is pulled down.
        float pulled = (ev.getY() - downY) / 2 * dragDirection;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0, pulled) * dragDirection);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).start();
                // Refresh or load more starts once half the finger travel reaches a fixed 60 dp;
                // the library derives that distance from the header or footer height.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    if (dragDirection > 0) startRefresh();
                    else startLoadMore();
                }
                dragDirection = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /** The scrolling view under the touch point, or the given view when there is none. */
    private static View findScrollTarget(View view, float x, float y) {
        if (view instanceof ViewGroup && !isScrolling(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findScrollTarget(child, x - child.getLeft(), y - child.getTop());
                    if (isScrolling(found)) return found;
                }
            }
        }
        return view;
    }

    private static boolean isScrolling(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView;
    }
}
