/*
 * Adapter that always reports exactly one row and wraps the same pre-built view in its holder,
 * leaving nothing to bind per position.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class HeaderAdapter(val view: View) : RecyclerView.Adapter<HeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder = HeaderViewHolder(view)

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {

    }
}
