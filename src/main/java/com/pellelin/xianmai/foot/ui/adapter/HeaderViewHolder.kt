/*
 * ViewHolder that wraps a header view and adds no fields or binding.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
