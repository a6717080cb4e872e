// Stand-in for BRV (com.drake.brv.BindingAdapter): a RecyclerView adapter whose rows are inflated
// from the layout registered for the model's type (addType) and bound by the onBind callback.
// The item view type of a row is its layout id.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var binder: (BindingViewHolder.() -> Unit)? = null
    private var items: MutableList<Any?> = ArrayList()
    private val footers = ArrayList<Any?>()

    /** The rows; setting it replaces them all. Footers stay after them. */
    var models: List<Any?>?
        get() = items
        set(value) {
            items = value?.toMutableList() ?: ArrayList()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        binder = block
    }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = items.size
        items.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(itemCount - 1)
    }

    fun isFooter(@IntRange(from = 0) layoutPosition: Int): Boolean = layoutPosition >= items.size && layoutPosition < itemCount

    private fun getModel(position: Int): Any? = if (position < items.size) items[position] else footers[position - items.size]

    override fun getItemCount(): Int = items.size + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel(position)
        val type = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw IllegalStateException("No addType for ${model?.javaClass?.name} (position $position)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        binder?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        @PublishedApi internal var _data: Any? = null

        /** The model bound to this row (a footer's model for footer rows). */
        inline fun <reified M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
