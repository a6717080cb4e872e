/*
 * Hosts five list fragments in one container and switches between them with a bottom radio group,
 * keeping the visible one at position index in fragments. initView must run getFragments before
 * normalFragment, because normalFragment reads fragments[index] for the tab named by the launching
 * intent's "index" extra. After that, each radio check hides the current fragment, adds the chosen
 * one only if the fragment manager does not hold it yet, shows it, and updates the title and top
 * bar. A separate RxBus subscription can also overwrite the title while the activity lives.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.supplier.SupplierFragment
import org.jetbrains.anko.startActivity

class TopNewActivity : BaseActivity() {

    /**
     * Position in fragments of the fragment now shown; the checked-change listener hides
     * fragments[index] before overwriting it, so it must always name the visible fragment.
     */
    private var index = 0

    /**
     * Order matters: positions 0 to 4 must match the intent's "index" values and the radio buttons
     * mapped in the listener.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>()
    }

    private lateinit var fm: FragmentManager

    /**
     * Reassigned on every tab change, because a FragmentTransaction can be committed only once.
     */
    private lateinit var transaction: FragmentTransaction

    private lateinit var fragment: Fragment

    /**
     * Read from the "showType" extra only when the supplier tab at position 3 is chosen;
     * onNewIntent forces it to 1.
     */
    var showType: Int = 0
        private set

    override fun loadData() {
        changeTitle()

    }

    /**
     * Radio buttons are checked here before the checked-change listener is attached in initView,
     * so these checks change only the button state and do not run a second fragment switch.
     */
    private fun normalFragment() {
        index = intent.getIntExtra("index", 0)
        fm = supportFragmentManager
        transaction = fm.beginTransaction()
        fragment = fragments[index]
        // Skips add when the fragment manager already holds this fragment, so it is never added
        // twice to the same container.
        if (!fm.fragments.contains(fragment)) {
            transaction.add(R.id.fl_content, fragment)
        }
        transaction.show(fragment)
        transaction.commit()
        findViewById<LinearLayout>(R.id.ll_share).visibility = View.GONE
        if (index == 1) {
            findViewById<RadioButton>(R.id.rb_zhao_pin).isChecked = true
            findViewById<TextView>(R.id.tv_title).text = "店铺招聘"
        }
        if (index == 2) {
            findViewById<RadioButton>(R.id.rb_shop_transfer).isChecked = true
            findViewById<TextView>(R.id.tv_title).text = "买店"
            findViewById<LinearLayout>(R.id.ll_share).run {
                setOnClickListener {
                    checkLogin {
                        showShareDialog(
                            userId =  "0",
                            path =  "pages/resell/resell?",
                            originalId = "gh_b065a5b4032a"
                        )
                    }
                }
            }
        }
        if (index == 3) {
            findViewById<RadioButton>(R.id.rb_shop_service).isChecked = true
            findViewById<TextView>(R.id.tv_title).text = "行业供应商"
            findViewById<LinearLayout>(R.id.ll_share).run {
                setOnClickListener {
                    checkLogin {
                        showShareDialog(
                            userId =  "0",
                            path = "pages/supply/supply?",
                            originalId =  "gh_b065a5b4032a"
                        )
                    }
                }
            }
            showType = intent.getIntExtra("showType", 0)
        }
        if (index == 0) {
            findViewById<RadioButton>(R.id.rb_qiu_zhi).isChecked = true
            findViewById<TextView>(R.id.tv_title).text = "技师求职"
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without the extra yields 0, so only an explicit index of 1 is acted on here.
        val newIndex = intent?.getIntExtra("index", 0)
        if (newIndex != null && newIndex == 1) {
            showType = 1
            // Checking the button fires the radio group listener, which hides the current fragment
            // and shows fragments[1].
            findViewById<RadioButton>(R.id.rb_zhao_pin).isChecked = true
        }
    }

    override fun initView() {
        getFragments()
        normalFragment()
        findViewById<LinearLayout>(R.id.rl_top).visibility = View.VISIBLE

        val rbQiuZhi = findViewById<RadioButton>(R.id.rb_qiu_zhi)
        val rbZhaoPin = findViewById<RadioButton>(R.id.rb_zhao_pin)
        val rbShopTransfer = findViewById<RadioButton>(R.id.rb_shop_transfer)
        val rbShopRecovery = findViewById<RadioButton>(R.id.rb_new_top_my)
        val rbShopService = findViewById<RadioButton>(R.id.rb_shop_service)
        listOf(rbQiuZhi, rbZhaoPin, rbShopTransfer, rbShopRecovery, rbShopService).forEach {
            val tempDrawables = it.compoundDrawables
            // The top drawable is scaled to 1.5 times its minimum size with integer division; for
            // example, a 48 by 48 icon gets bounds of 72 by 72. Each button must have a top
            // drawable, since slot 1 is dereferenced.
            val bounds = Rect(0, 0, tempDrawables[1].minimumWidth * 3 / 2, tempDrawables[1].minimumHeight * 3 / 2)
            tempDrawables[1].bounds = bounds
            //再次 重申一遍  按照所在位置返回
            it.setCompoundDrawables(null, tempDrawables[1], null, null)
        }
        // For every case, the fragment being left is hidden through the old index, and only then
        // is index moved to the new tab. The single commit at the end applies the hide and show
        // together.
        findViewById<RadioGroup>(R.id.rg_bottom).setOnCheckedChangeListener { group, checkedId ->
            fm = supportFragmentManager
            transaction = fm.beginTransaction()
            when (checkedId) {
                R.id.rb_qiu_zhi -> {
                    findViewById<TextView>(R.id.tv_title).text = "技师求职"
                    val fragment = fragments[0]
                    findViewById<LinearLayout>(R.id.rl_top).visibility = View.VISIBLE
                    transaction.hide(fragments[index])
                    if (!fm.fragments.contains(fragment)) {
                        transaction.add(R.id.fl_content, fragment)
                    }
                    transaction.show(fragment)
                    index = 0
                    findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_go_home).visibility = View.VISIBLE
                }
                R.id.rb_zhao_pin -> {
                    findViewById<TextView>(R.id.tv_title).text = "店铺招聘"
                    findViewById<LinearLayout>(R.id.rl_top).visibility = View.VISIBLE
                    val fragment = fragments[1]
                    transaction.hide(fragments[index])
                    if (!fm.fragments.contains(fragment)) {
                        transaction.add(R.id.fl_content, fragment)
                    }
                    transaction.show(fragment)
                    index = 1
                }
                R.id.rb_shop_transfer -> {
                    findViewById<LinearLayout>(R.id.rl_top).visibility = View.VISIBLE
                    val fragment = fragments[2]
                    transaction.hide(fragments[index])
                    if (!fm.fragments.contains(fragment)) {
                        transaction.add(R.id.fl_content, fragment)
                    }
                    transaction.show(fragment)
                    index = 2
                }
                R.id.rb_shop_service -> {
                    findViewById<LinearLayout>(R.id.rl_top).visibility = View.VISIBLE
                    val fragment = fragments[3]
                    transaction.hide(fragments[index])
                    if (!fm.fragments.contains(fragment)) {
                        transaction.add(R.id.fl_content, fragment)
                    }
                    transaction.show(fragment)
                    index = 3
                    // Reads the extra from the activity's current intent, which is the one it was
                    // launched with unless setIntent replaces it.
                    showType = intent.getIntExtra("showType", 0)
                }
                R.id.rb_new_top_my -> {
                    findViewById<TextView>(R.id.tv_title).text = "我的"
                    // The tab at position 4 hides the top bar and the share row, so both have to
                    // be made visible again when another tab is chosen.
                    findViewById<LinearLayout>(R.id.rl_top).visibility = View.GONE
                    val fragment = fragments[4]
                    transaction.hide(fragments[index])
                    findViewById<LinearLayout>(R.id.ll_share).visibility = View.GONE
                    if (!fm.fragments.contains(fragment)) {
                        transaction.add(R.id.fl_content, fragment)
                    }
                    index = 4
                    transaction.show(fragment)
                }
            }
            transaction.commit()

        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            startActivity<FootMainActivity>()
        }
        findViewById<TextView>(R.id.tv_go_home).setOnClickListener {
            startActivity<FootMainActivity>()
        }
    }

    private fun changeTitle() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so bus events
        // arriving after that cannot touch a destroyed view.
        RxBus.getInstance().toObservable(String::class.java).compose(this.bindToLifecycle()).subscribe {
            // Only these four titles are accepted; any other string posted on the bus is ignored.
            if (listOf("买店", "卖店", "招标", "供应商").contains(it)) {
                findViewById<TextView>(R.id.tv_title).text = it
            }
        }

    }

    private fun getFragments() {
        fragments.add(QiuZhiListFragment())
        fragments.add(ZhaoPinListFragment())
        fragments.add(ShopTransferListFragment())
        fragments.add(SupplierFragment())
        fragments.add(com.pellelin.xianmai.foot.ui.my.MyFragment())
    }

    /**
     * The same layout must provide every view id looked up above.
     */
    override fun getLayoutId(): Int = R.layout.activity_publish

    // Fragment state is deliberately not saved
    override fun onSaveInstanceState(outState: Bundle) {}

}
