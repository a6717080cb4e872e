/*
 * Binds the goods of an order list into RecyclerView rows. Each row loads the goods image with
 * Glide and shows the name, specification, price and quantity. Tapping a row opens
 * OrderDetailActivity for that row's order_no.
 */
package com.pellelin.xianmai.view.my.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.GoodsOrder
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.bumptech.glide.Glide

import org.jetbrains.anko.startActivity

/**
 * orderStatus is one value for the whole adapter and is passed unchanged with every row's click.
 */
class GoodsOrderAdapter(val mContext: Context, val data: List<GoodsOrder>, val orderStatus: Int) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The row is inflated with the parent so its layout params apply, but it is not attached,
        // because RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val order = data[position]
        holder.itemView.apply {
            Glide.with(mContext).load(order.goods_images).into(findViewById<ImageView>(R.id.iv_order_goods))
            findViewById<TextView>(R.id.tv_order_goods_name).text = order.goods_name
            findViewById<TextView>(R.id.tv_order_goods_guige).text = order.goods_specification
            // The price and quantity get prefixes. A unit price of 29.90 shows as "￥29.90", and a
            // goods_number of 3 shows as "x3".
            findViewById<TextView>(R.id.tv_order_goods_price).text = "￥" + order.goods_unitprice
            findViewById<TextView>(R.id.tv_order_goods_num).text = "x" + order.goods_number

            // The listener is replaced on every bind. A recycled row view therefore opens the
            // order of its current position, not the one it showed before.
            setOnClickListener {
                mContext.startActivity<OrderDetailActivity>("orderNo" to order.order_no,"order_status" to orderStatus)
            }
        }
    }
}
