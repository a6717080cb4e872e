/*
 * Shows a read-only, two-column grid of the products passed in through the "product_list" intent
 * extra. Each cell shows a cover image loaded with Glide, the product name, and the price with a
 * yuan sign in front. initView sets the grid layout, attaches an adapter only when the extra is
 * present, and adds the column spacing. loadData is empty, so all content comes from the intent.
 */
package com.pellelin.xianmai.view.supplier

import android.graphics.Rect

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.pm.ProductX
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_supplier_product.*
import kotlinx.android.synthetic.main.item_supplier_product.view.*

class SupplierProductActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_supplier_product

    override fun initView() {
        recycler_view.layoutManager = GridLayoutManager(mContext, 2)

        // If the extra is missing, no adapter is set and the grid stays empty. The cast assumes
        // the serialized value is a List of ProductX.
        intent.getSerializableExtra("product_list")?.let {
            val list = it as List<ProductX>
            recycler_view.adapter = object : BaseAdapter<ProductX>(mContext, list) {
                override fun getItemLayoutId(): Int = R.layout.item_supplier_product

                override fun bindData(holder: BaseViewHolder, position: Int) {
                    val item = list[position]
                    Glide.with(mContext).load(item.avatar).into(holder.itemView.iv_item_product_cover)
                    holder.itemView.tv_item_product_name.text = item.name
                    // The text is "￥" followed by the price's string form, so a price of 12.5
                    // shows as "￥12.5".
                    holder.itemView.tv_item_product_price.text = "￥${item.price}"
                }
            }
        }

        // Two columns: spacing on the inner side of each cell
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // With two single-span columns, even positions sit on the left and odd ones on the
                // right. Position 3 is therefore a right cell and gets a 5dp left offset, which,
                // together with its neighbour's 5dp right offset, leaves a 10dp gap between the
                // columns and none at the outer edges.
                if (itemPosition % 2 == 0) {
                    outRect.right = ScaleUtils.dip2px(mContext, 5f)
                } else {
                    outRect.left = ScaleUtils.dip2px(mContext, 5f)
                }
            }
        })
    }

    override fun loadData() {

    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "产品详情"
    }
}
