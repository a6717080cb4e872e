/*
 * Binds home-screen category tiles that show a name and icon, and opens CategoryActivity with the
 * tapped category's id.
 */
package com.pellelin.xianmai.view.home

import android.content.Context

import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ItemHomeCategoryBinding
import com.pellelin.xianmai.entity.goods.Category
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.CategoryActivity
import com.bumptech.glide.Glide

import org.jetbrains.anko.startActivity

class HomeCategoryAdapter(private val fragment: HomeFragment, context: Context, list: MutableList<Category>) :
    BaseAdapter<Category>(context, list) {

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // The item is read from fragment.categoryList, not from the list given to BaseAdapter, so
        // both must keep the same size and order.
        val category = fragment.categoryList[position]
        ItemHomeCategoryBinding.bind(holder.itemView).apply {
            tvCategory.text = category.categoryName
            Glide.with(mContext).load(category.categoryUrl).into(ivCategory)
            root.setOnClickListener {
                mContext.startActivity<CategoryActivity>("id" to category.id)
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_category
    }
}
