package com.pellelin.xianmai.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of view.base.BaseAdapter: adapters bind through itemView.
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
