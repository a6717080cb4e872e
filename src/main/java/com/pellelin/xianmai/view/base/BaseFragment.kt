/*
 * Base fragment that inflates getLayoutId() once and reuses that root view. In onActivityCreated
 * it sets mContext and inflater, calls initView, and then starts loading with lazyLoad() if
 * mLazyLoad is true or loadData(true) otherwise. Visibility changes arriving through
 * setUserVisibleHint update visible and call onVisible, which by default runs lazyLoad again.
 */
package com.pellelin.xianmai.view.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BaseFragment : RxFragment() {

    /**
     * 当前Fragment的rootView
     */
    private var rootView: View? = null
    /*链接上下文*/
    @get:JvmName("mContext") lateinit var mContext: Context
        protected set
    fun getMContext() = mContext
    //是否懒加载
    protected var mLazyLoad = false
    //当前Fragment是否可见
    protected var visible = false
    //layoutInflater
    protected lateinit var inflater: LayoutInflater

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is kept across onCreateView calls, so initView may run again on a view that is
        // already set up, and subclasses must tolerate repeated setup.
        if (rootView == null) {
            /*初始化layout*/
            rootView = inflater.inflate(getLayoutId(), null, false)
        }
        /*
         * 缓存 RootView view 下次加载复用
         */
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /*初始化Context*/
        mContext = activity ?: throw Exception("activity 为null")
        this.inflater = LayoutInflater.from(mContext)
        initView()
        if (mLazyLoad) {
            lazyLoad()
        } else {
            loadData(true)
        }
    }

    /**
     * 控制在ViewPager
     * 或者
     * 在可以感应到fragment视图状态变化的情况下
     * fragment可见/不可见的回调
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A ViewPager can set this hint before onActivityCreated, so overrides of onVisible or
        // lazyLoad should not assume mContext or the views are ready yet.
        if (userVisibleHint) {
            visible = true
            onVisible()
        } else {
            visible = false
            onInvisible()
        }
    }

    /**
     * Fragment不可见的回调
     */
    protected fun onInvisible() {}

    /**
     * Fragment可见的回调，可重写
     */
    protected open fun onVisible() {
        lazyLoad()
    }

    /**
     * Fragment可见时调用，
     * 当LazyLoad设置为true时初始化后也调用此方法代替loadData
     */
    open fun lazyLoad() {}

    /**
     * 加载数据
     * @param isRefresh 是否为刷新数据
     */
    abstract fun loadData(isRefresh: Boolean)

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 获取layoutId
     * @return layout id
     */
    abstract fun getLayoutId(): Int

}
