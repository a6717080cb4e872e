// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView): a RecyclerView that wraps
// its adapter with a refresh header row (row 0; pulled down at the top it runs
// LoadingListener.onRefresh), the added header views, and a load-more footer row (scrolling to the
// end runs LoadingListener.onLoadMore until setNoMore(true)).
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final ProgressBar refreshProgress;
    private final int refreshHeight;
    private View footView;
    private ProgressBar footProgress;
    private TextView footText;
    private CustomFooterViewCallBack footCallBack;
    private String loadingText = "";
    private String noMoreText = "";
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private ValueAnimator headerAnimator;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The refresh header holds only this progress bar, while the library's own refresh header
        // also shows an arrow, a status text and the time of the last refresh.
        refreshProgress = new ProgressBar(context);
        refreshProgress.setVisibility(View.GONE);
        refreshHeader.addView(refreshProgress);

        LinearLayout foot = new LinearLayout(context);
        foot.setGravity(Gravity.CENTER);
        int padding = (int) (10 * density);
        foot.setPadding(0, padding, 0, padding);
        foot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footText = new TextView(context);
        footText.setPadding(padding, 0, 0, 0);
        foot.addView(footProgress);
        foot.addView(footText);
        footView = foot;
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadingMore = false;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /** Adds a row above the adapter's rows, below any header added before. */
    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public View getFootView() {
        return footView;
    }

    /** Replaces the load-more footer; the call back is told of each load-more state. */
    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack callBack) {
        footView = view;
        footCallBack = callBack;
        footProgress = null;
        footText = null;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        updateFooter();
    }

    public void refreshComplete() {
        refreshing = false;
        refreshProgress.setVisibility(View.GONE);
        animateHeader(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
        if (footCallBack != null) footCallBack.onLoadMoreComplete(footView);
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        updateFooter();
        if (footCallBack != null) footCallBack.onSetNoMore(footView, noMore);
    }

    private void updateFooter() {
        if (footText == null) return; // a custom footer is driven by its call back
        footView.setVisibility(loadingMore || noMore ? View.VISIBLE : View.GONE);
        footProgress.setVisibility(loadingMore && !noMore ? View.VISIBLE : View.GONE);
        footText.setText(noMore ? noMoreText : loadingText);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        spanWrapperRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanWrapperRows();
    }

    /** In a grid the header and footer rows take the whole width. */
    private void spanWrapperRows() {
        if (wrapAdapter == null || !(getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapAdapter.isInnerRow(position) ? 1 : grid.getSpanCount();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && onTop()) {
                    int height = headerHeight();
                    if (dy > 0 || height > 0) {
                        setHeaderHeight((int) (height + dy / 2));
                        if (headerHeight() > 0) return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && headerHeight() > 0) {
                    if (headerHeight() >= refreshHeight) startRefresh();
                    else animateHeader(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        updateFooter();
        refreshProgress.setVisibility(View.VISIBLE);
        animateHeader(refreshHeight);
        if (loadingListener != null) loadingListener.onRefresh();
    }

    /** The refresh header row is laid out at the top: the list is scrolled to its start. */
    private boolean onTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    private int headerHeight() {
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = Math.max(0, height);
        refreshHeader.setLayoutParams(params);
    }

    private void animateHeader(int to) {
        if (headerAnimator != null) headerAnimator.cancel();
        headerAnimator = ValueAnimator.ofInt(headerHeight(), to).setDuration(200);
        headerAnimator.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
        headerAnimator.start();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || wrapAdapter == null) return;
        if (!loadingMoreEnabled || loadingMore || refreshing || noMore || canScrollVertically(1)) return;
        loadingMore = true;
        updateFooter();
        if (footCallBack != null) footCallBack.onLoadingMore(footView);
        loadingListener.onLoadMore();
    }

    /** Refresh header, header views, the app's rows, then the footer. Changes in the app's adapter redraw all rows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int headerCount() {
            return 1 + headers.size();
        }

        boolean isInnerRow(int position) {
            return position >= headerCount() && position < headerCount() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headerCount()) return TYPE_HEADER + position - 1;
            if (isInnerRow(position)) return inner.getItemViewType(position - headerCount());
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) view = refreshHeader;
            else if (viewType == TYPE_FOOTER) view = footView;
            else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) view = headers.get(viewType - TYPE_HEADER);
            else return inner.onCreateViewHolder(parent, viewType);
            // A header view may have been shown by another list before.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isInnerRow(position)) inner.onBindViewHolder(holder, position - headerCount());
        }
    }
}
