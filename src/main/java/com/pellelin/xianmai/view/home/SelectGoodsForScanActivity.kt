/*
 * Lists goods passed in as a JSON string and lets the user open one in GoodsDetailActivity.
 * loadData decodes the selectGoods intent extra with Gson into GoodsIdObj items, appends them to
 * data and refreshes mAdapter. The adapter binds each item's image and name to a row.
 */
package com.pellelin.xianmai.view.home

import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.home.GoodsIdObj
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.act_select_good_scan.*
import kotlinx.android.synthetic.main.item_select_goods_scan.view.*

import org.jetbrains.anko.startActivity

/**
 * 商品扫码查看-选择商品
 */
class SelectGoodsForScanActivity : BaseActivity(){

    /**
     * Shared with mAdapter, which reads items from it by position.
     */
    val data = mutableListOf<GoodsIdObj>()

    override fun getLayoutId() : Int = R.layout.act_select_good_scan

    val mAdapter by lazy {
        object : BaseAdapter<GoodsIdObj>(mContext,data){
            override fun getItemLayoutId(): Int = R.layout.item_select_goods_scan

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val obj = data[position]
                with(holder.itemView){
                    Glide.with(mContext).load(obj.goods_image).into(iv_select_goods_scan)
                    tv_select_goods_scan.text = obj.goods_name
                    Log.d("TAG-3",obj.toString())
                    setOnClickListener {
                        // goods_id is converted with toInt() because the detail screen is given
                        // the id as an Int under goodsId.
                        startActivity<GoodsDetailActivity>("goodsId" to obj.goods_id.toInt())
                    }
                }
            }
        }
    }

    override fun loadData() {
        val selectGoodsStr = intent.getStringExtra("selectGoods")
        // The TypeToken keeps the element type, so Gson builds GoodsIdObj objects instead of
        // generic maps.
        val list = Gson().fromJson<List<GoodsIdObj>>(selectGoodsStr, object : TypeToken<List<GoodsIdObj>>() {}.type)
        // Appends without clearing, so the list holds only the parsed items when data starts out
        // empty.
        data.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        with(rv_select_goods_scan){
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "选择商品"
    }
}
