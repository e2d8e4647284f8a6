// Stand-in for BRV's BindingAdapter (com.github.liangjingkanji:BRV, not served), written from this app's callers:
// a RecyclerView adapter over header rows then models, each model inflated from the layout its type was added with;
// per-holder onCreate / onBind / onClick blocks, a checked mode, and expandable models (recycler.ExpandableItem);
// a data-binding row gets its model on its binding.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import recycler.BindingCallback
import recycler.ExpandableItem

@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    var rv: RecyclerView? = null

    /** Layout of a model, by its exact class. */
    val typePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()
    /** Layout of a model, by a class or interface it is an instance of. */
    val interfacePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[M::class.java] = block as Any.(Int) -> Int
    }

    fun addInterfaceType(type: Class<*>, block: Any.(position: Int) -> Int) { interfacePool[type] = block }
    @JvmName("addInterfaceTypeOf") fun Class<*>.addInterfaceType(block: Any.(position: Int) -> Int) = addInterfaceType(this, block)

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) { id.forEach { clickListeners[it] = block } }
    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) { id.forEach { longClickListeners[it] = block } }
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }

    // Headers come before the models.
    var headers: MutableList<Any?> = ArrayList()
        set(value) { field = ArrayList(value); notifyDataSetChanged() }
    val headerCount get() = headers.size

    fun addHeader(model: Any?, index: Int = -1) {
        val at = if (index == -1) headers.size else index
        headers.add(at, model)
        notifyItemInserted(at)
    }

    fun removeHeaderAt(index: Int = 0) {
        if (index in headers.indices) { headers.removeAt(index); notifyItemRemoved(index) }
    }

    fun clearHeader() { headers.clear(); notifyDataSetChanged() }

    /** The models, expanded items followed by their sublists. A list set here is kept if it is an ArrayList. */
    var models: List<Any?>? = null
        set(value) {
            field = value?.let { flatten(it) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }
    var _data: List<Any?>?
        get() = models
        set(value) { models = value }

    val mutable: ArrayList<Any?>
        get() = (models as? ArrayList<Any?>) ?: ArrayList<Any?>().also { models = it }
    val modelCount get() = models?.size ?: 0

    /** Adds to the models; to an empty list (one cleared through mutable, which tells no one, too) the whole list is redrawn. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val items = flatten(ArrayList(models))
        val at = if (index == -1) list.size else index
        val wasEmpty = list.isEmpty()
        list.addAll(at, items)
        if (animation && !wasEmpty) notifyItemRangeInserted(headerCount + at, items.size) else notifyDataSetChanged()
    }

    private fun flatten(list: List<Any?>): List<Any?> {
        setGroupPositions(list)
        val out = if (list is ArrayList) list else ArrayList(list)
        var i = 0
        while (i < out.size) {
            val m = out[i++]
            if (m is ExpandableItem && m.itemExpand) m.itemSublist?.let { sub ->
                val items = flatten(ArrayList(sub))
                out.addAll(i, items)
                i += items.size
            }
        }
        return out
    }

    private fun setGroupPositions(list: List<Any?>) = list.forEachIndexed { index, m ->
        if (m is ExpandableItem) m.itemGroupPosition = index
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < headerCount) headers[position] else models!![position - headerCount]) as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? =
        (if (position < headerCount) headers.getOrNull(position) else models?.getOrNull(position - headerCount)) as? M

    override fun getItemCount() = headerCount + modelCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val block = typePool[model.javaClass]
            ?: (typePool + interfacePool).entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout added for ${model.javaClass.name} (addType)")
        return block(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) holder.itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
        for ((id, block) in longClickListeners) holder.itemView.findViewById<View>(id)?.setOnLongClickListener { block(holder, id); true }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        (holder.viewBinding as? androidx.databinding.ViewDataBinding)?.let(holder::bindModel)
        (holder._data as? BindingCallback)?.onBind(holder)
        onBind?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { rv = recyclerView }

    // Checked mode: positions are adapter positions.
    val checkedPosition = ArrayList<Int>()
    var singleMode = false
    val checkedCount get() = checkedPosition.size

    fun isAllChecked() = modelCount > 0 && checkedPosition.size == modelCount

    fun setChecked(position: Int, checked: Boolean) {
        if (checked == position in checkedPosition || position !in headerCount until itemCount) return
        if (checked) {
            if (singleMode) ArrayList(checkedPosition).forEach { setChecked(it, false) }
            checkedPosition.add(position)
        } else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isAllChecked())
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked && singleMode) return
        for (position in headerCount until itemCount) setChecked(position, checked)
    }

    fun <M> getCheckedModels(): List<M> = checkedPosition.map { getModel(it) }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter = this@BindingAdapter
        var _data: Any? = null
        var viewBinding: ViewBinding? = null
        val modelPosition get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M
        fun <M> getModelOrNull(): M? = _data as? M

        /** The item's binding, made once by the binding class's static bind(View); a data binding gets the model. */
        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: ((if (androidx.databinding.ViewDataBinding::class.java.isAssignableFrom(B::class.java))
                androidx.databinding.DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(itemView)!!.also { bindModel(it) }
                else B::class.java.getMethod("bind", View::class.java).invoke(null, itemView)) as B).also { viewBinding = it }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        /** Hands a data-binding row its model, as the library does before onBind: the binding's variable whose type takes
         *  the model is set, and the binding runs at once (so what onBind then writes into the row's views stays). */
        fun bindModel(binding: androidx.databinding.ViewDataBinding) {
            val model = _data ?: return
            binding.javaClass.superclass.declaredMethods.firstOrNull {
                java.lang.reflect.Modifier.isAbstract(it.modifiers) && it.name.startsWith("set") && it.parameterTypes.singleOrNull()?.isInstance(model) == true
            }?.invoke(binding, model)
            binding.executePendingBindings()
        }

        /** Shows or hides this expandable model's sublist; returns the number of rows added or removed. */
        fun expandOrCollapse(scrollTop: Boolean = false): Int {
            val model = _data as? ExpandableItem ?: return 0
            val list = mutable
            val start = layoutPosition + 1
            return if (model.itemExpand) {
                val count = expandedCount(model)
                repeat(count) { list.removeAt(start - headerCount) }
                model.itemExpand = false
                notifyItemChanged(layoutPosition)
                notifyItemRangeRemoved(start, count)
                count
            } else {
                model.itemExpand = true
                val items = model.itemSublist?.let { flatten(ArrayList(it)) }.orEmpty()
                list.addAll(start - headerCount, items)
                notifyItemChanged(layoutPosition)
                notifyItemRangeInserted(start, items.size)
                if (scrollTop) rv?.scrollToPosition(layoutPosition)
                items.size
            }
        }

        private fun expandedCount(model: ExpandableItem): Int = model.itemSublist.orEmpty()
            .sumOf { 1 + if (it is ExpandableItem && it.itemExpand) expandedCount(it) else 0 }

        /** Adapter position of the expandable model whose sublist holds this one, or -1. */
        fun findParentPosition(): Int {
            for (position in layoutPosition - 1 downTo headerCount) {
                val m = getModel<Any?>(position)
                if (m is ExpandableItem && m.itemExpand && m.itemSublist?.contains(_data) == true) return position
            }
            return -1
        }

        fun findParentViewHolder() = rv?.findViewHolderForLayoutPosition(findParentPosition()) as? BindingViewHolder
    }
}
