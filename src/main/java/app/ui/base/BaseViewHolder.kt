/*
 * RecyclerView holder built on a binding's root view; subclasses display each item in bind.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    mBinding: ViewDataBinding
) : RecyclerView.ViewHolder(mBinding.root) {
    abstract fun bind(item: T)
}
