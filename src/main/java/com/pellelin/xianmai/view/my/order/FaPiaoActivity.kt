package com.pellelin.xianmai.view.my.order

import android.app.Activity
import android.content.Intent
import android.view.View

import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActFaPiaoInfoBinding
import com.pellelin.xianmai.view.base.BaseActivity

/**
 * 发票信息: shows the type, heading, tax code and name it is given and returns the chosen ones
 * under the same names.
 */
class FaPiaoActivity : BaseActivity() {

    private lateinit var binding: ActFaPiaoInfoBinding

    override fun getLayoutId(): Int = R.layout.act_fa_piao_info

    /**
     * layoutResID is ignored and the view comes from the binding.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActFaPiaoInfoBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
    }

    override fun initView() {
        // The 单位 row (the tax code) shows only for the 单位 heading.
        binding.rgFapiaoHead.setOnCheckedChangeListener { _, checkedId ->
            binding.llFapiaoDanwei.visibility = if (checkedId == R.id.rb_fapiao_danwei) View.VISIBLE else View.GONE
        }
        binding.rgFapiaoType.check(if (intent.getStringExtra("faPiaoType") == "纸质") R.id.rb_fapiao_zhi else R.id.rb_fapiao_dian)
        binding.rgFapiaoHead.check(if (intent.getStringExtra("faPiaoHead") == "单位") R.id.rb_fapiao_danwei else R.id.rb_fapiao_geren)
        binding.tvFapiaoCode.setText(intent.getStringExtra("faPiaoCode"))
        binding.tvFapiaoName.setText(intent.getStringExtra("faPiaoName"))
        binding.tvFapiaoCommit.setOnClickListener {
            val danWei = binding.rbFapiaoDanwei.isChecked
            val code = binding.tvFapiaoCode.text.toString()
            val name = binding.tvFapiaoName.text.toString()
            val data = Intent()
            data.putExtra("faPiaoType", if (binding.rbFapiaoZhi.isChecked) "纸质" else "电子")
            data.putExtra("faPiaoHead", if (danWei) "单位" else "个人")
            data.putExtra("faPiaoCode", code)
            data.putExtra("faPiaoName", name)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
