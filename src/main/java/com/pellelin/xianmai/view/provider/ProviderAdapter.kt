/*
 * Shows third-party providers in a RecyclerView, each row with a title and up to three goods
 * images loaded by Glide. ListAdapter compares submitted lists with ProviderDiffCallBack.
 * onCreateViewHolder inflates a row and gives the holder the click callback, and onBindViewHolder
 * passes the item at that position to bind. The holder remembers the last item bound to it, so its
 * one click listener reports whichever provider the row currently shows.
 */
package com.pellelin.xianmai.view.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.home.ThirdPartyProvider
import com.bumptech.glide.Glide

class ProviderAdapter(private val onItemClick: (ThirdPartyProvider) -> Unit) : ListAdapter<ThirdPartyProvider, RecyclerView.ViewHolder>(ProviderDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_third_party_provider, parent, false)
        // Every holder shares the same callback passed to the adapter.
        return ProviderViewHolder(view,onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as ProviderViewHolder).bind(data)
    }

    class ProviderViewHolder(private val binding: View, onItemClick: (ThirdPartyProvider) -> Unit) : RecyclerView.ViewHolder(binding) {

        /**
         * Null until the first bind, so a click before any bind does nothing.
         */
        private var currentProvider: ThirdPartyProvider? = null

        /**
         * Set once per holder rather than on each bind; it reads currentProvider at click time, so
         * a recycled row reports the item bound most recently.
         */
        init {
            itemView.setOnClickListener {
                currentProvider?.let {
                    onItemClick(it)
                }
            }
        }

        fun bind(item: ThirdPartyProvider) {
            binding.findViewById<TextView>(R.id.title).text = item.title
            currentProvider = item
            val goodsSize = item.goodsList.size
            // Each slot keeps this default unless goodsList has that many entries; for example,
            // with two goods, imageUrl3 stays at the default.
            var imageUrl1: String? = ""
            var imageUrl2: String? = ""
            var imageUrl3: String? = ""

            if (goodsSize > 0) {
                val goods = item.goodsList[0]
                imageUrl1 = goods.goodsImageUrl
            }
            if (goodsSize > 1) {
                val goods = item.goodsList[1]
                imageUrl2 = goods.goodsImageUrl
            }
            if (goodsSize > 2) {
                val goods = item.goodsList[2]
                imageUrl3 = goods.goodsImageUrl
            }
            // All three loads run on every bind, whatever the list size.
            Glide.with(binding).load(imageUrl1).into(binding.findViewById<ImageView>(R.id.imageview1))
            Glide.with(binding).load(imageUrl2).into(binding.findViewById<ImageView>(R.id.imageview2))
            Glide.with(binding).load(imageUrl3).into(binding.findViewById<ImageView>(R.id.imageview3))
        }
    }
}
