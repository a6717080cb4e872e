// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack): told about the
// load-more states of a footer view set with XRecyclerView.setFootView.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
