/*
 * Hosts one DistFragmentOne product list chosen by the "index" extra, which defaults to 1 when
 * absent. initView reads that index and swaps the fragment into the container. initToolBar titles
 * the screen for index 1, 2 or 3 and leaves the title unchanged for any other value. The field is
 * 0 until initView runs, so the title is only set if initToolBar runs afterwards.
 */
package com.pellelin.xianmai.view.my.distribution

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_commission_goods.*

//分销列表的产品
class CommissionGoodsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_commission_goods
    }


    private var index = 0

    override fun initView() {
        index = intent.getIntExtra("index", 1)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container,DistFragmentOne.newInstance(this.index))
                .commit()
    }

    override fun initToolBar() {
        super.initToolBar()
        when(this.index){
            1->
                tv_toolbar_title.text = "高佣金产品"
            2->
                tv_toolbar_title.text = "高返现产品"
            3->
                tv_toolbar_title.text = "团购福利"
        }
    }
}
