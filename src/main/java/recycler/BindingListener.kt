/*
 * Callbacks for a BindingAdapter view holder being attached and detached.
 */
package recycler

import com.drake.brv.BindingAdapter

interface BindingListener {

  fun onAttach(holder: BindingAdapter.BindingViewHolder)

  fun onDetach(holder: BindingAdapter.BindingViewHolder)

}
