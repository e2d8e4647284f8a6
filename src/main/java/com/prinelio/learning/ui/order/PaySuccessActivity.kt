/*
 * Shows a confirmation screen after payment, displaying the merchant order id that `start` passes
 * in through an intent extra. It offers two buttons. Each one reopens `MainActivity`, posts an
 * application-wide `EventSelectMainPageIndex` event so the main screen can select a page, and then
 * closes this screen. The order id is the only state the screen keeps.
 */
package com.prinelio.learning.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityPaySuccessBinding
import com.prinelio.learning.ui.main.MainActivity
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import app.common2.ActivityLauncher
import app.order.OrderCommand
import app.order.OrderEffect

class PaySuccessActivity :
    BaseActivity<OrderEffect, OrderCommand>() {

    /**
     * Read lazily from the launching intent. A missing extra becomes an empty string, so the order
     * number text still formats without a null.
     */
    private val merchantOrderId by lazy { intent.getStringExtra(EXTRA_MERCHANT_ORDER_ID) ?: "" }

    override val viewModel: PaySuccessVM by lazy {
        ViewModelProvider(this)[PaySuccessVM::class.java]
    }

    private val binding: ActivityPaySuccessBinding by lazy { ActivityPaySuccessBinding.inflate(layoutInflater) }

    override fun render(viewState: OrderEffect) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The id is substituted into the `order_num3` format string after `setContentView` has
        // attached the binding's root.
        binding.orderNumText.text = getString(R.string.order_num3, merchantOrderId)

        // `goStudyText` leads to main page index 2, and `backHomeText` leads to index 0.
        binding.goStudyText.setOnClickListener(::onHomeClicked)
        binding.backHomeText.setOnClickListener(::onOrdersClicked)
    }

    private fun onHomeClicked(view: View) {
        val pairs = emptyArray<Pair<String, Any?>>()
        val intent = Intent(this, MainActivity::class.java)
        ActivityLauncher.putExtras(intent, *pairs)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        // Ask the main screen to switch to the given page
        val event = AppEvent.EventSelectMainPageIndex(2)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventSelectMainPageIndex::class.java.name, event, 0L)
        // Finishing removes this screen from the back stack once the user has left for the main
        // screen.
        finish()
    }

    private fun onOrdersClicked(view: View) {
        val pairs = emptyArray<Pair<String, Any?>>()
        val intent = Intent(this, MainActivity::class.java)
        ActivityLauncher.putExtras(intent, *pairs)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        // Ask the main screen to switch to the given page
        val event = AppEvent.EventSelectMainPageIndex(0)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(AppEvent.EventSelectMainPageIndex::class.java.name, event, 0L)
        finish()
    }

    companion object {
        private const val EXTRA_MERCHANT_ORDER_ID = "merchantOrderId"

        /**
         * Entry point that stores the order id under the same private key that `merchantOrderId`
         * reads back.
         */
        fun start(context: Context, merchantOrderId: String) {
            val pairs = arrayOf<Pair<String, Any?>>(EXTRA_MERCHANT_ORDER_ID to merchantOrderId)
            val intent = Intent(context, PaySuccessActivity::class.java)
            ActivityLauncher.putExtras(intent, *pairs)
            // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a
            // non-Activity context, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
