package com.pellelin.xianmai.view.provider

import androidx.recyclerview.widget.DiffUtil
import com.pellelin.xianmai.entity.home.ThirdPartyProvider

/**
 * Providers are the same item when their ids match, and unchanged when all their data matches.
 */
class ProviderDiffCallBack : DiffUtil.ItemCallback<ThirdPartyProvider>() {
    override fun areItemsTheSame(oldItem: ThirdPartyProvider, newItem: ThirdPartyProvider): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ThirdPartyProvider, newItem: ThirdPartyProvider): Boolean =
        oldItem == newItem
}
