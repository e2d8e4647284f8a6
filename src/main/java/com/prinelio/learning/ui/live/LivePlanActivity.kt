/*
 * Shows a paged list of live sessions for one teaching class and turns the states its view model
 * emits into actions: entering a live channel, showing a trial or sign-up dialog, or opening
 * payment. start() puts the class id into the intent. A lazy property reads it back and builds the
 * view model from it. onCreate wires the list and the state layout, whose refresh and load-more
 * callbacks send Load events, and render reacts to each resulting state.
 */
package com.prinelio.learning.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.live.action.LivePlanEvent
import app.live.action.LivePlanState
import app.calravex.LiveEntryManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActLivePlanBinding
import com.prinelio.learning.databinding.ItemLivePlanBinding
import com.prinelio.learning.model.LivePlanModel
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.ui.order.PayWebActivity
import com.wosika.kale.base.BaseActivity
import java.math.BigDecimal

class LivePlanActivity : BaseActivity<LivePlanState, LivePlanEvent>() {

    companion object {
        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
         * is not itself an Activity, such as an application or service context.
         */
        fun start(context: Context, teachingClassId: String) {
            val intent = Intent(context, LivePlanActivity::class.java)
            putExtraPairs(intent, "teachingClassId" to teachingClassId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val teachingClassId: String by lazy {
        // Throws if the activity was launched without this extra, for example by an intent that
        // bypassed start().
        intent.getStringExtra("teachingClassId")!!
    }

    /**
     * Lazy because it reads the intent through teachingClassId, so it must not be touched before
     * the activity has its intent.
     */
    override val viewModel: LivePlanViewModel by lazy {
        createViewModel(LivePlanViewModel(teachingClassId))
    }

    private val binding: ActLivePlanBinding by lazy {
        ActLivePlanBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.live_plan)

        setupList()
        // Load(true) asks for a refresh whose result replaces the list; Load(false) asks for the
        // next page, which is appended.
        binding.stateLayout.onRefresh {
            viewModel.send(LivePlanEvent.Load(true))
        }.onLoadMore {
            viewModel.send(LivePlanEvent.Load(false))
        }.showLoading()
    }

    private fun setupList() {
        binding.rv.linear().divider {
            setDivider(16, true)
        }.setup {
            addType<LivePlanModel>(R.layout.item_live_plan)

            // Taps on items that are not live are ignored, so only a live session sends ToLive.
            onClick(R.id.btnLiveStatus) {
                val item = getModel<LivePlanModel>()
                if (item.isLiving()) {
                    viewModel.send(LivePlanEvent.ToLive(item))
                }
            }
            onBind {
                val itemBinding = ItemLivePlanBinding.bind(itemView)
                val item = getModel<LivePlanModel>()
                // A live item shows btnLiveStatus and hides btnNoStart. A session that is not live
                // shows btnNoStart labelled "end" if finished, otherwise "not yet started".
                // btnLiveStatus is disabled only for an item that reports both live and ended.
                val isLiving = item.isLiving()
                val isEnd = item.isEnd()
                itemBinding.btnLiveStatus.isVisible = isLiving
                itemBinding.btnNoStart.isVisible = !isLiving
                if (isEnd) {
                    itemBinding.btnNoStart.text = getString(R.string.end)
                } else {
                    itemBinding.btnNoStart.text = getString(R.string.no_yet_start)
                }
                itemBinding.btnLiveStatus.isEnabled = !isEnd
                itemBinding.tvNumber.text = item.getOrder()
                itemBinding.tvTitle.text = item.name
                // Renders as start date, the weekday in full-width parentheses, then the time
                // range.
                itemBinding.tvDatTime.text =
                    "${item.startDate}（${item.getWeekDay()}）${item.timeQuantum}"
            }
        }
    }

    override fun render(viewState: LivePlanState) {
        when (viewState) {

            LivePlanState.LoadFailed -> {
                binding.stateLayout.showError()
            }

            is LivePlanState.ListLoaded -> {
                // 更新列表
                if (viewState.refresh) {
                    // A refresh replaces every model and stops the refresh indicator; a later page
                    // is appended instead.
                    binding.rv.bindingAdapter.models = viewState.list
                    binding.stateLayout.finishRefresh()
                } else {
                    binding.rv.bindingAdapter
                        .addModels(viewState.list)
                }
                // Checks the whole adapter after the update, so a later empty page does not show
                // the empty view while earlier rows remain. showContent gets true when no further
                // page exists.
                if (binding.rv.bindingAdapter.models?.isEmpty() == true) {
                    binding.stateLayout.showEmpty()
                } else binding.stateLayout.showContent(!viewState.hasMore)
            }

            is LivePlanState.ViewingTimeRecorded -> {
                // canViewing is nullable; only an exact true enters the channel, and a null
                // channel id is passed as an empty string.
                val isProtoTime = viewState.canViewing
                val model = viewState.liveDetail
                if (isProtoTime == true) {
                    LiveEntryManager.enterLiveChannel(
                        this,
                        viewState.livePlan.channelId ?: "",
                        true,
                        model?.teachingClassId ?: "",
                        liveIntroModel = model,
                        courseId = viewModel.liveDetail?.id ?: ""
                    )
                } else if ((model?.cost ?: null) != null && model?.cost?.toInt() != 0) {

                    // Reached only when cost is present and its integer part is non-zero. A cost
                    // of 0.5 truncates to 0 and falls through to the sign-up dialog instead.
                    LiveEntryManager.showTrialPopup(
                        this@LivePlanActivity,
                        cost = model?.cost,
                        originalPrice = model?.primeCost,
                        body = model?.name,
                        teachingClassId = model?.teachingClassId,
                        pic = model?.coverImgLink,
                        title = viewState.message,
                        courseId = viewModel.liveDetail?.id ?: ""
                    )
                } else {
                    // Used when viewing is not allowed and cost is missing or below 1.
                    LiveEntryManager.showSignUpDialog(
                        this@LivePlanActivity,
                        model?.teachingClassId ?: "",
                        model?.id ?: "",
                        getString(R.string.live_preview_end_tips)
                    )
                }
            }

            is LivePlanState.WaitPayOrderLoaded -> {
                // With no existing shop order a new one is built; otherwise payment opens directly
                // with that id and an empty merchant order id.
                if (viewState.shopOrderId.isNullOrEmpty()) {
                    val subOrder: MutableList<SubOrder> = mutableListOf()
                    // Prices are converted to hundredths and truncated. A cost of 19.90 becomes
                    // 1990, 19.905 also becomes 1990, and a missing price becomes 0. amount and
                    // discountedPrice both come from cost.
                    subOrder.add(
                        SubOrder(
                            amount = viewState.liveDetail?.cost?.multiply(BigDecimal(100))
                                ?.toLong() ?: 0,
                            body = viewState.liveDetail?.name ?: "",
                            shopId = viewState.liveDetail?.teachingClassId ?: "",
                            shopPic = viewState.liveDetail?.coverImgLink ?: "",
                            shopType = 1,
                            subject = viewState.liveDetail?.name ?: "",
                            originalPrice = viewState.liveDetail?.primeCost?.multiply(BigDecimal(100))
                                ?.toLong() ?: 0,
                            discountedPrice = viewState.liveDetail?.cost?.multiply(BigDecimal(100))
                                ?.toLong() ?: 0
                        )
                    )
                    // When the view model reports CreateOrderSuccess, the branch below opens
                    // payment for the new order.
                    viewModel.send(
                        LivePlanEvent.CreateOrder(
                            CreateOrderParam(
                                body = viewState.liveDetail?.name ?: "",
                                subOrder = subOrder,
                                subject = viewState.liveDetail?.name ?: "",
                            )
                        )
                    )
                } else {
                    PayWebActivity.start(
                        this@LivePlanActivity,
                        viewState.shopOrderId ?: "", "", 1
                    )
                }
            }

            is LivePlanState.CreateOrderSuccess -> {
                // Unlike the existing-order path, this passes both the shop and the merchant order
                // ids.
                PayWebActivity.start(
                    this@LivePlanActivity,
                    viewState.order.shopOrderId ?: "",
                    viewState.order.merchantOrderId ?: "", 1
                )
            }

            is LivePlanState.AlreadySignedUp -> {
                // Signed-up users enter with the flag set to false and without the intro model,
                // class id or course id.
                LiveEntryManager.enterLiveChannel(
                    this@LivePlanActivity,
                    viewState.livePlan.channelId ?: "",
                    false
                )
            }

            else -> {}
        }
    }

}
