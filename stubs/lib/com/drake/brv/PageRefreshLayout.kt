// Stand-in for BRV (com.drake.brv.PageRefreshLayout): a paging list container. Pulling down (androidx
// SwipeRefreshLayout) runs onRefresh; reaching the end of the RecyclerView inside runs onLoadMore
// until finish() says there is no more; showEmpty/showError hide that list until content returns.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var emptyBlock: (View.(Any?) -> Unit)? = null
    private var listView: RecyclerView? = null
    private var hasMore = true
    private var loading = false
    private var showingContent = true
    /** Set when the current load ended in showEmpty/showError, so finish() leaves that state. */
    private var stateChosen = false

    /** The pull at the top fetches older rows (reversed lists), so there is no load-more at the end. */
    var upFetchEnabled = false

    init {
        setOnRefreshListener { startRefresh() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child 0 is the spinner. SwipeRefreshLayout lays out a single content view, so several
        // content children are stacked in a vertical column.
        if (childCount > 2) {
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            while (childCount > 1) {
                val child = getChildAt(1)
                removeViewAt(1)
                column.addView(child, child.layoutParams)
            }
            addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        list()
    }

    /** The RecyclerView inside, watched for reaching its end once found. */
    private fun list(): RecyclerView? {
        listView?.let { return it }
        listView = findList(this)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = checkLoadMore()
            })
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    post { checkLoadMore() }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
        return listView
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    override fun canChildScrollUp(): Boolean = list()?.canScrollVertically(-1) ?: super.canChildScrollUp()

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        emptyBlock = block
        return this
    }

    /** Shows the refresh spinner and runs onRefresh. */
    fun autoRefresh(): Boolean {
        isRefreshing = true
        startRefresh()
        return true
    }

    fun refresh() {
        autoRefresh()
    }

    private fun startRefresh() {
        hasMore = true
        loading = false
        stateChosen = false
        refreshBlock?.invoke(this)
    }

    private fun checkLoadMore() {
        val rv = list() ?: return
        if (loadMoreBlock == null || loading || isRefreshing || !hasMore || upFetchEnabled || !showingContent) return
        if ((rv.adapter?.itemCount ?: 0) == 0 || rv.canScrollVertically(1)) return
        loading = true
        stateChosen = false
        loadMoreBlock?.invoke(this)
    }

    /** Ends the current refresh or load-more; [hasMore] false stops further load-more. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        isRefreshing = false
        loading = false
        this.hasMore = hasMore
        if (success && !stateChosen && !showingContent) showContent()
    }

    fun finishRefresh() {
        isRefreshing = false
    }

    fun setEnableRefresh(enabled: Boolean) {
        isEnabled = enabled
    }

    fun showContent() {
        showingContent = true
        list()?.visibility = View.VISIBLE
    }

    fun showEmpty() {
        showState()
        emptyBlock?.invoke(this, null)
    }

    fun showError() {
        showState()
    }

    private fun showState() {
        showingContent = false
        stateChosen = true
        list()?.visibility = View.INVISIBLE
    }
}
