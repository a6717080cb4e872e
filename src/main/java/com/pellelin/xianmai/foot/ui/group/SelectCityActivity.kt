/*
 * Shows the province groups as a list of titled cards, each filled with tappable name chips, and
 * returns the tapped name to the caller. The caller's current choice arrives in the "address"
 * extra and is kept in selectedCity. Each bind compares every chip against selectedCity to colour
 * the matching one. A tap stores the name, rebinds the list, sets RESULT_OK with the name under
 * the same "address" key and closes the screen; the back button closes without setting a result.
 */
package com.pellelin.xianmai.foot.ui.group

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivitySelectCityBinding
import com.pellelin.xianmai.databinding.ItemSelectCityBinding
import com.pellelin.xianmai.databinding.ItemSelectTextBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

class SelectCityActivity : FootBaseActivity() {

    lateinit var binding: ActivitySelectCityBinding

    var selectedCity: String = "全国"

    /**
     * Each City becomes one card, and its list supplies that card's chips in order; empty strings
     * are placeholders that are hidden when bound.
     */
    val data = listOf(
        City("选择省份", listOf("全国")),
        City("南方省份", listOf("安徽", "福建", "广东", "广西", "贵州", "海南", "湖北", "湖南", "江苏", "江西", "上海", "四川", "云南", "浙江", "重庆", "")),
        City("北方省份", listOf("北京", "河北", "河南", "黑龙江", "吉林", "辽宁", "内蒙古", "山东", "山西", "陕西", "天津", "")),
        City("西部省份", listOf("甘肃", "宁夏", "青海", "西藏", "新疆维吾尔", "")),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedCity = intent.getStringExtra("address") ?: "全国"
        binding.titleBar.title.text = "选择省份"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.linear().setup {
            addType<City>(R.layout.item_select_city)
            onBind {
                val cityBinding = ItemSelectCityBinding.bind(itemView)
                cityBinding.apply {
                    val city = getModel<City>()
                    title.text = city.title
                    // Recycled card views keep the chips from their previous bind, so they are
                    // cleared before this model's chips are added.
                    cityBinding.city.removeAllViews()
                    city.list.forEach {
                        val cityItemBinding = ItemSelectTextBinding.inflate(LayoutInflater.from(this@SelectCityActivity), cityBinding.city, false)
                        cityItemBinding.city.text = it
                        if (it == "") {
                            // INVISIBLE keeps the empty chip's space in the layout, unlike GONE.
                            cityItemBinding.root.visibility = View.INVISIBLE
                        } else {
                            cityItemBinding.root.visibility = View.VISIBLE
                        }
                        // This is an exact string match: only the chip equal to selectedCity gets
                        // the highlight fill, and every other chip gets the plain fill.
                        if (selectedCity == it) {
                            cityItemBinding.city.setSolidColor(Color.parseColor("#86EAD0"))
                            cityItemBinding.city.complete()
                        } else {
                            cityItemBinding.city.setSolidColor(Color.parseColor("#FAFAFA"))
                            cityItemBinding.city.complete()
                        }
                        cityItemBinding.city.setOnClickListener { _ ->
                            selectedCity = it
                            // Rebinding redraws the highlight on the new choice before the
                            // activity finishes.
                            binding.recyclerView.setModels(data)
                            val intent = Intent()
                            intent.putExtra("address", selectedCity)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        cityBinding.city.addView(cityItemBinding.root)
                    }
                }
            }
        }.setModels(data)
    }
}
