/*
 * Edits a job description as a small result screen: the text arrives in the "job_desc" extra and
 * is shown in an editable field. On submit it goes back under the same key with RESULT_OK, so the
 * caller reads it in its result handler.
 */
package com.pellelin.xianmai.view.publish

import android.app.Activity
import android.content.Intent
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_job_desc.*
import org.jetbrains.anko.toast

class JobDescActivity:BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_job_desc
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "编辑职位描述"
    }
    override fun loadData() {
        val jobDesc = intent.getStringExtra("job_desc")
        et_job_desc.setText(jobDesc)
    }

    override fun initView() {
        tv_submit.setOnClickListener {
            // Over 500 characters, e.g. 501, only a toast shows and the screen stays open.
            if (et_job_desc.text.toString().length > 500){
                toast("内容过长")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("job_desc",et_job_desc.text.toString())
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }
}
