/*
 * An activity that only supplies its layout; its view and data hooks are left empty.
 */
package com.pellelin.xianmai.view.publish

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity

class PublishActivity:BaseActivity(){


    override fun getLayoutId(): Int {
        return R.layout.activity_publish
    }

    override fun initView() {

    }

    override fun loadData() {

    }
}
