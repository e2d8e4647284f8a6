/*
 * Shows one order's detail screen, which is loaded through the view model by the merchant order id
 * passed in the launch intent. The state layout's refresh callback dispatches the detail request,
 * and render() fills the binding, the goods list and the action button text from the returned
 * state. The single action button either sends the user to buy the first item again, opens
 * payment, or shows an after-sale dialog, depending on the order status. Unpaid orders also get a
 * 30-minute countdown from their creation time, and the screen reloads when it runs out.
 */
package com.prinelio.learning.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityMyOrderDetailBinding
import com.prinelio.learning.databinding.ItemOrderDetailBinding
import com.prinelio.learning.model.OrderInfoModel
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.wosika.kale.base.BaseActivity
import app.common.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.order.OrderEvent
import app.order.OrderState
import toast.ToastUtils
import app.common2.DateUtils
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes

class MyOrderDetailActivity : BaseActivity<OrderState, OrderEvent>() {

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only for a non-Activity context, because starting an
         * activity from such a context needs a new task.
         */
        fun start(context: Context, merchantOrderId: String) {
            val intent = Intent(context, MyOrderDetailActivity::class.java)
            ActivityLauncher.putExtras(intent, "merchantOrderId" to merchantOrderId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun onPayButtonClick(activity: MyOrderDetailActivity, view: View) {
            val order = activity.bind.myOrderModel
            // Only the first entry of shopBizOrderList drives the button; an empty list gives null.
            val orderInfo = order?.shopBizOrderList?.firstOrNull()
            // These statuses match the ones that updateActionButtonText labels as buy-again, so
            // the button text and the click action stay in step.
            val canBuyAgain = order?.status == -10 || order?.status == 20
            if (canBuyAgain) {
                // A shopType other than 0, 1 or 2, or a null first item, makes the click do
                // nothing.
                when (orderInfo?.shopType) {
                    0 -> CourseDetailActivity.start(activity, orderInfo?.courseId.orEmpty(), orderInfo?.shopId)
                    1 -> LiveIntroActivity.start(activity, orderInfo?.courseId.orEmpty(), "")
                    // Type 2 opens nothing directly; the view model answers with
                    // OrderState.DigitalIntroInfo, and render() then opens the courseware catalog.
                    2 -> activity.viewModel.dispatch(OrderEvent.DigitalIntroInfo(orderInfo?.shopId.orEmpty()))
                }
            } else {
                when (order?.status) {
                    // Payment uses the first shop order's id together with the merchant order id.
                    0 -> PayWebActivity.start(activity, order?.shopBizOrderList?.firstOrNull()?.shopOrderId.orEmpty(), order?.merchantOrderId.orEmpty())
                    else -> {
                        val dialog = YesOrNoDialog(activity).apply {
                            titleVisible = false
                            closeVisible = false
                            buttonsVisible = false
                            message = "请前往PC端个人中心-我的订单-订单详情界面申请售后！"
                            confirmCallback = {
                                dismiss()
                            }
                        }
                        dialog.showPopupWindow()
                    }
                }
            }

        }
    }

    /**
     * Falls back to an empty string when the extra is missing, so the detail request still gets a
     * non-null id.
     */
    private val merchantOrderId by lazy {
        intent.getStringExtra("merchantOrderId")?: ""
    }

    override val viewModel: MyOrderVM by lazy {
        ViewModelProvider(this)[MyOrderVM::class.java]
    }


    private val bind by lazy {
        ActivityMyOrderDetailBinding.inflateView(layoutInflater)
    }

    private fun startCountdown(orderCreateTimeStr: String) {
        // Example: for an order created at 10:00:00 and viewed at 10:20:30, the remaining time is
        // 570,000 ms, shown as 570 seconds.
        val deadlineMillis = DateUtils.toMillis(orderCreateTimeStr) + 30 * 60 * 1000 // 30分钟后到期
        var remainingTimeMillis = deadlineMillis - System.currentTimeMillis()
        // If the order has already passed its deadline, nothing is shown or scheduled.
        launch {
            if (remainingTimeMillis > 0) {
                bind.countdownText.text = DateUtils.formatMinuteSecondChinese(remainingTimeMillis / 1000)
                while (true) {
                    delay(1000)
                    // Counts down in fixed one-second steps instead of reading the clock again, so
                    // each tick assumes delay(1000) lasted exactly a second.
                    remainingTimeMillis -= 1000
                    if (remainingTimeMillis <= 0) {
                        val msg = getString(R.string.order_expired)
                        ToastUtils.show(msg)
                        // Refreshing the state layout runs its onRefresh block again, which
                        // reloads the order so the expired status is displayed.
                        bind.stateLayout.refresh()
                    }
                    if (remainingTimeMillis <= 0) break
                    bind.countdownText.text = DateUtils.formatMinuteSecondChinese(remainingTimeMillis / 1000)
                }
            }
        }
    }

    private fun setupGoodsList() {
        // Nested scrolling is turned off so the list scrolls along with its parent instead of on
        // its own.
        bind.goodsInfoList.isNestedScrollingEnabled = false
        bind.goodsInfoList.linear().setup {
            addType<OrderInfoModel>(R.layout.item_order_detail)
            onBind {
                val order = getModel<OrderInfoModel>()
                val childBinding = getBinding<ItemOrderDetailBinding>()
                childBinding.orderInfo = order
                // Hides the divider only under the last item; with 3 items, only position 2 hides
                // it.
                childBinding.dottedLine.visibility = if ((this@setup.models?.size ?: 0) - 1 == modelPosition) View.GONE else View.VISIBLE
                when (order.shopType) {
                    0 -> ImageLoader.loadCourseImage(childBinding.iv, order.shopPic)
                    1 -> ImageLoader.loadLiveImage(childBinding.iv, order.shopPic)
                    2 -> ImageLoader.loadDcImage(childBinding.iv, order.shopPic)
                }
            }
        }
    }

    private fun setupRefresh() {
        // This block is the only place the detail request is sent, both for the first load and for
        // every later refresh.
        bind.stateLayout.onRefresh {
            viewModel.dispatch(OrderEvent.OrderDetail(merchantOrderId))
        }.showLoading()
    }
    override fun render(viewState: OrderState) {
        when(viewState) {
            is OrderState.OrderDetail -> {
                // A null myOrderModel still shows content; the status then defaults to 0, which
                // gives the go-pay text.
                bind.stateLayout.showContent()
                bind.myOrderModel = viewState.myOrderModel
                bind.goodsInfoList.models = viewState.myOrderModel?.shopBizOrderList
                updateActionButtonText(viewState.myOrderModel?.status?: 0)
                // Only status 0 starts the countdown, since the other statuses have no payment
                // deadline.
                if (viewState.myOrderModel?.status == 0) {
                    startCountdown(viewState.myOrderModel?.createTime.orEmpty())
                }
            }
            is OrderState.CancelOrder, is OrderState.DeleteOrder -> {

            }
            is OrderState.GetClassIdByTeachingClassId -> {
                when (viewState.shopType) {
                    // This state carries a class id and a teaching class id, which are passed
                    // straight to the course or live screens.
                    0 -> CourseDetailActivity.start(this, viewState.classId.orEmpty(), viewState.teachingClassId)
                    1 -> LiveIntroActivity.start(this, viewState.classId.orEmpty(), "")
                }
            }
            is OrderState.Error -> bind.stateLayout.showError()
            is OrderState.DigitalIntroInfo -> CoursewareCatalogActivity.start(this, viewState.digitalCourseModel.id.orEmpty())
            is OrderState.OrderList -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating happens on the first access to bind here, so the later setup calls all work on
        // the same binding.
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.order_detail)
        bindClickListeners()
        setupGoodsList()
        // Refresh setup comes last, so the list adapter and click listener exist before any state
        // is rendered.
        setupRefresh()
    }

    private fun bindClickListeners() {
        bind.applyText.setOnClickListener {
            onPayButtonClick(this, it)
        }
    }

    private fun updateActionButtonText(status: Int) {
        val textRes = when (status) {
            -10, 20 -> R.string.re_buy
            0 -> R.string.go_pay
            else -> R.string.apply_after_sale
        }
        bind.applyText.text = getString(textRes)
    }
}
