package recycler

import com.drake.brv.BindingAdapter

/**
 * 可以在 [BindingAdapter] 中单独对 [BindingAdapter.BindingViewHolder] 的视图进行操作或者赋值的接口
 * You can operate or assign views within [BindingAdapter]'s [BindingAdapter.BindingViewHolder]
 */
interface BindingCallback {

  /**
   * Receives the holder whose views are to be operated on or assigned.
   */
  fun onBind(holder: BindingAdapter.BindingViewHolder)

}
