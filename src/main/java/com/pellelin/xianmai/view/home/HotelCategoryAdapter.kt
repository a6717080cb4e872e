/*
 * Binds hotel subcategory tiles with a name and icon. A tap opens HotelSubCategoryActivity with
 * the whole subcategory list, the tapped position and the parent category name.
 */
package com.pellelin.xianmai.view.home

import android.content.Context

import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ItemHomeCategoryBinding
import com.pellelin.xianmai.entity.goods.SubCategory
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.HotelSubCategoryActivity
import com.bumptech.glide.Glide

import org.jetbrains.anko.startActivity

class HotelCategoryAdapter(private val fragment: HomeFragment, context: Context, list: MutableList<SubCategory>) :
    BaseAdapter<SubCategory>(context, list) {

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // The subcategory is read from fragment.hotelCategoryList, which must match the adapter's
        // list by position.
        val category = fragment.hotelCategoryList[position]
        ItemHomeCategoryBinding.bind(holder.itemView).apply {
            tvCategory.text = category.subCategoryName
            Glide.with(mContext).load(category.subCategoryUrl).into(ivCategory)
            root.setOnClickListener {
                // The parent name comes from the first hotelCategory entry; an empty list sends
                // "".
                var categoryName = if (fragment.hotelCategory.isNotEmpty()) fragment.hotelCategory[0].categoryName else ""
                // Sending the full list with the position lets the next screen select the tapped
                // item itself.
                mContext.startActivity<HotelSubCategoryActivity>("data" to fragment.hotelCategoryList,
                    "position" to position,
                    "categoryName" to categoryName
                )
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_category
    }

}
