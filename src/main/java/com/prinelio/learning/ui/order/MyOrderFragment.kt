/*
 * Shows a paged list of the user's orders, each row holding a nested list of its child orders, and
 * turns taps into OrderEvent dispatches on the view model. Results come back as OrderState values
 * in render, which updates the list or opens another screen. setupList binds the rows and their
 * buttons, and setupRefresh ties pull-to-refresh and load-more to OrderList events that carry the
 * optional index. bind is set in onCreateView and used by every later step.
 */
package com.prinelio.learning.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutableModels
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentMyOrderBinding
import com.prinelio.learning.databinding.ItemOrderBinding
import com.prinelio.learning.databinding.ItemOrderChildBinding
import com.prinelio.learning.model.MyOrderModel
import com.prinelio.learning.model.OrderInfoModel
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.wosika.kale.base.BaseFragment
import app.common.ImageLoader
import app.order.OrderEvent
import app.order.OrderState

class MyOrderFragment : BaseFragment<OrderState, OrderEvent>() {

    private lateinit var bind: FragmentMyOrderBinding
    /**
     * Created lazily through ViewModelProvider, so it is scoped to this fragment and survives
     * configuration changes.
     */
    override val viewModel by lazy {
        ViewModelProvider(this).get(MyOrderVM::class.java)
    }

    // -1 in the arguments means no index
    private val index: Int? by lazy {
        // Missing arguments or a missing key both give 0, and only -1 gives null. For example,
        // setIndex(-1) makes every OrderList event carry a null index.
        val i = arguments?.getInt("index", 0) ?: 0
        if (i == -1) null else i
    }

    /**
     * Nothing is dispatched unless the user confirms. The result comes back as
     * OrderState.CancelOrder, which render handles by updating the row in place.
     */
    private fun confirmCancel(merchantOrderNo: String) {
        val dialog = YesOrNoDialog(this)
        dialog.titleVisible = false
        dialog.message = getString(R.string.confirm_order_cancel)
        dialog.confirmCallback = {
            viewModel.dispatch(OrderEvent.CancelOrder(merchantOrderNo))
            dialog.dismiss()
        }
        dialog.showPopupWindow()
    }

    /**
     * On confirmation this dispatches DeleteOrder, and render's DeleteOrder branch removes the
     * matching row.
     */
    private fun confirmDelete(merchantOrderNo: String) {
        val dialog = YesOrNoDialog(this)
        dialog.titleVisible = false
        dialog.message = getString(R.string.confirm_order_deletion)
        dialog.confirmCallback = {
            viewModel.dispatch(OrderEvent.DeleteOrder(merchantOrderNo))
            dialog.dismiss()
        }
        dialog.showPopupWindow()
    }

    /**
     * Sets up the nested list inside one order row. Any tap on a child row opens the parent
     * order's detail by merchantOrderNo, not the child's own id.
     */
    private fun ItemOrderBinding.bindShopOrders(merchantOrderNo: String) {
        val adapter =
            rvOrderInfo.linear().setup {
                addType<OrderInfoModel>(R.layout.item_order_child)
                onBind {
                    val orderInfoBinding = getBinding<ItemOrderChildBinding>()
                    val item = getModel<OrderInfoModel>()
                    orderInfoBinding.orderInfo = item
                    // Hides the dotted separator only under the last child. With 3 children,
                    // positions 0 and 1 show it and position 2 hides it.
                    orderInfoBinding.dottedLine.visibility = if ((models?.size?:0)-1 != layoutPosition ) View.VISIBLE else View.GONE
                    // The shopType chooses the image loader: 0 for course, 1 for live and 2 for
                    // digital courseware. Any other value loads no image.
                    when (item.shopType) {
                        0 -> ImageLoader.loadCourseImage(
                            orderInfoBinding.iv,
                            item.shopPic
                        )
                        1 -> ImageLoader.loadLiveImage(
                            orderInfoBinding.iv,
                            item.shopPic
                        )
                        2 -> ImageLoader.loadDcImage(
                            orderInfoBinding.iv,
                            item.shopPic
                        )
                    }
                }
                onClick(R.id.llItem) {
                    MyOrderDetailActivity.start(requireContext(), merchantOrderNo)
                }
            }
        // Turned off so the inner list does not take scroll gestures from the outer order list.
        rvOrderInfo.isNestedScrollingEnabled = false
        adapter.models = order?.shopBizOrderList
    }

    private fun setupList() {
        bind.rvMyOrder.linear().setup {
            addType<MyOrderModel>(R.layout.item_order)
            onBind {
                val binding1 = getBinding<ItemOrderBinding>()
                binding1.order = getModel<MyOrderModel>()
                val status = binding1.order?.status
                // Statuses 10 and -20 hide both action buttons. All other statuses show them.
                binding1.tvOrder1.visibility =
                    if (status == 10 || status == -20) View.GONE else View.VISIBLE
                binding1.tvOrder2.visibility =
                    if (status == 10 || status == -20) View.GONE else View.VISIBLE
                // Status 0 offers cancel and pay, and -10, 20 and 30 offer delete and re-buy. The
                // click handlers below use the same split.
                if (status == 0) {
                    binding1.tvOrder1.text = getString(R.string.cancel_order)
                    binding1.tvOrder2.text = getString(R.string.pay_now)
                } else if (status == -10 || status == 20 || status == 30) {
                    binding1.tvOrder1.text = getString(R.string.delete_order)
                    binding1.tvOrder2.text = getString(R.string.re_buy)
                }
                // An order without an id gives an empty string, which the child rows then pass to
                // the detail screen.
                val merchantOrderNo= binding1.order?.merchantOrderId ?:""
                binding1.bindShopOrders(merchantOrderNo)
            }
            onClick(R.id.llItem) {
                val ord = getModel<MyOrderModel>()
                MyOrderDetailActivity.start(requireContext(), ord.merchantOrderId ?: "")
            }
            onClick(R.id.tvOrder1) {
                val ord = getModel<MyOrderModel>()
                val status = ord.status
                val merchantOrderNo= ord.merchantOrderId?:""
                // Same status split as the labels. Status 0 asks to cancel, and -10, 20 or 30 ask
                // to delete.
                if (status == 0) {
                    confirmCancel(merchantOrderNo)
                } else if (status == -10 || status == 20 || status == 30) {
                    confirmDelete(merchantOrderNo)
                }
            }
            onClick(R.id.tvOrder2) {
                val ord = getModel<MyOrderModel>()
                val status = ord.status
                if (status == 0) {
                    // Payment uses only the first child order's shopOrderId.
                    val shopOrderNo = ord.shopBizOrderList?.firstOrNull()?.shopOrderId ?: ""
                    // Opens the payment page with both the child shop order id and the parent
                    // merchant order id.
                    PayWebActivity.start(
                        requireContext(),
                        shopOrderNo,
                        ord.merchantOrderId ?: ""
                    )
                } else if (status == -10 || status == 20 || status == 30) {
                    // Re-buy looks only at the first child order. shopType 0 opens course detail,
                    // 1 opens the live intro, and 2 dispatches DigitalIntroInfo, whose state makes
                    // render open the courseware catalog.
                    val childOrder = ord.shopBizOrderList?.firstOrNull()
                    val shopType = childOrder?.shopType
                    if (shopType == 0) {
                        CourseDetailActivity.start(
                            requireContext(),
                            childOrder?.courseId ?: "",
                            childOrder?.shopId
                        )
                    } else if (shopType == 1) {
                        LiveIntroActivity.start(
                            requireContext(),
                            childOrder?.courseId ?: "",
                            ""
                        )
                    } else if (shopType == 2) {
                        viewModel.dispatch(OrderEvent.DigitalIntroInfo(childOrder?.shopId?:""))
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        // Refresh sends true so render replaces the list. Load-more sends false so render appends.
        // Both pass the index read from the arguments.
        bind.refreshMyOrder.onRefresh {
            viewModel.dispatch(OrderEvent.OrderList(index, true))
        }.onLoadMore {
            viewModel.dispatch(OrderEvent.OrderList(index, false))
        }.showLoading()
    }

    override fun render(viewState: OrderState) {
        if (viewState is OrderState.OrderList) {
            if (viewState.refresh) {
                // A refresh result replaces all models, while a load-more result is added after
                // the current ones.
                bind.rvMyOrder.models = viewState.myOrders
            } else {
                bind.rvMyOrder.addModels(viewState.myOrders)
            }
            bind.refreshMyOrder.setNoMoreData(viewState.noMore)
            // Checked after the update, so an empty first page shows the empty page.
            if (bind.rvMyOrder.models.isNullOrEmpty()) {
                bind.refreshMyOrder.showEmpty()
            } else {
                bind.refreshMyOrder.showContent()
            }
        } else if (viewState is OrderState.Error) {
            val error = viewState
            // A failed refresh shows the error page. A failed load-more only ends the loading with
            // a failed flag and keeps the shown rows.
            if (error.refresh) {
                bind.refreshMyOrder.showError()
            } else {
                bind.refreshMyOrder.finish(false)
            }
        } else if (viewState is OrderState.DeleteOrder) {
            val delete = viewState
            // Loops over a copy made by toList, so removing from the live models does not change
            // the list being looped over.
            bind.rvMyOrder.models?.toList()?.forEachIndexed { index, data ->
                if (data is MyOrderModel) {
                    if (data.merchantOrderId == delete.merchantOrderId) {
                        bind.rvMyOrder.mutableModels.removeAt(index)
                        bind.rvMyOrder.bindingAdapter.notifyItemRemoved(index)
                    }
                }
            }
            if (bind.rvMyOrder.models.isNullOrEmpty()) {
                bind.refreshMyOrder.showEmpty()
            }
        } else if (viewState is OrderState.CancelOrder) {
            val delete = viewState
            // The order is changed in place to status -10 and the row is rebound. Its buttons then
            // become delete and re-buy without reloading.
            bind.rvMyOrder.models?.forEachIndexed { index, data ->
                if (data is MyOrderModel) {
                    val order = data
                    if (order.merchantOrderId == delete.merchantOrderId) {
                        // mark the order as cancelled
                        order.status = -10
                        bind.rvMyOrder.bindingAdapter.notifyItemChanged(index)
                    }
                }
            }
        } else if (viewState is OrderState.OrderDetail) {
        }else if(viewState is OrderState.GetClassIdByTeachingClassId){
            // shopType 0 opens course detail with the resolved class id and teaching class id.
            // shopType 1 opens the live intro. Other types do nothing.
            val shopType = viewState.shopType
            if(shopType==0){
                val courseModel = viewState.classId
                CourseDetailActivity.start(
                    requireContext(),
                    courseId = courseModel ?: "",
                    teachingClassId = viewState.teachingClassId
                )
            }else if(shopType==1){
                val courseModel = viewState.classId
                LiveIntroActivity.start(
                    requireContext(),
                    id = courseModel ?: "",
                    lessonId = ""
                )
            }
        }else if (viewState is OrderState.DigitalIntroInfo){
           // Opens the catalog for the returned courseware, using an empty id when it is null.
           CoursewareCatalogActivity.start(requireContext(),viewState.digitalCourseModel.id?:"")
        }
    }

    /**
     * Replaces the whole arguments bundle. It must run before index is first read, because the
     * lazy value is computed only once.
     */
    fun setIndex(index: Int) {
        val b = Bundle()
        b.putInt("index", index)
        arguments = b
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMyOrderBinding.inflate(inflater, container, false)
        return bind.root
    }

    /**
     * The first resume only clears this flag, since showLoading in setupRefresh already handles
     * the first load. Every later resume calls refresh, so the list reloads after the user returns
     * from detail or payment.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        firstResume = if (!firstResume) {
            bind.refreshMyOrder.refresh()
            false
        } else {
            false
        }
    }

    /**
     * setupList runs before setupRefresh, so the adapter exists before any loaded state reaches
     * render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupRefresh()
    }
}
