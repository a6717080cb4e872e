/*
 * Base screen for the app's activities. onCreate sets the subclass layout and stores the activity
 * as mContext. On API 23+ it makes the status bar transparent with dark icons. It then calls
 * initView, initToolBar and loadData in that order. Subclasses supply getLayoutId and initView,
 * and the other fields hold per-screen state that other code reads and writes through the explicit
 * Java-style accessors.
 */
package com.pellelin.xianmai.view.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.utils.StatusBarUtil
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BaseActivity : RxAppCompatActivity() {

    lateinit var mImagePath: String
    lateinit var shareDialog: Dialog
    /**
     * The JVM getter is renamed so it does not clash with the explicit getMContext() below; the
     * price and goodsList accessors use the same arrangement.
     */
    @get:JvmName("mContext") lateinit var mContext: Context
    fun getMContext() = mContext
    var selectGuiGeView: TextView? = null
    var selectGuiGe2View: TextView? = null
    @get:JvmName("minPrice") @set:JvmName("minPrice") var minPrice = 0.0
    @get:JvmName("maxPrice") @set:JvmName("maxPrice") var maxPrice = 0.0
    fun getMinPrice() = minPrice
    fun setMinPrice(price: Double) { minPrice = price }
    fun getMaxPrice() = maxPrice
    fun setMaxPrice(price: Double) { maxPrice = price }
    //multiGoods
    @get:JvmName("goodsList") val goodsList: MutableList<SureGoods> = mutableListOf()
    fun getGoodsList() = goodsList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView so subclasses can find their views, and mContext
        // must be set before it because subclasses such as PhotoViewActivity use it there.
        setContentView(getLayoutId())
        mContext = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            StatusBarUtil.setStatusBarColor(this, android.R.color.transparent)

        }
        initView()
        initToolBar()
        loadData()
    }

    open fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // If the layout lacks these views the exception is swallowed; because the back icon is
        // looked up first, a missing back icon also leaves the share icon without a listener.
        try {
            findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener {
                finish()
            }
            findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
                showShareDialog()
            }
        } catch (e: Exception) {
            // 布局中可能没有这些工具栏控件
        }
    }

    open fun loadData() {

    }

    abstract fun initView()

    abstract fun getLayoutId(): Int



}
