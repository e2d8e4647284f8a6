/*
 * Shows the user's orders as four swipeable pages under a matching row of four text tabs. A caller
 * opens it through start(), passing the page to show first. In onCreate, initTab adds the tab
 * labels and links them to the ViewPager2 through a ViewPager2Delegate; setupViewPager then binds
 * the fragment adapter and jumps to the requested page. Tabs and pages are matched by position
 * only. The title bar's more icon opens a one-item popup that shows an invoice notice dialog.
 */
package com.prinelio.learning.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setPublishIcon
import app.common2.setTitleRes
import app.order.OrderEvent
import app.order.OrderState
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityMyOrderBinding
import com.prinelio.learning.model.MyOrderPopModel
import com.prinelio.learning.popup.CommonPop
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity

/**
 * 我的订单
 */
class MyOrderActivity  : BaseActivity<OrderState, OrderEvent>() {

    companion object{

        /**
         * 跳转到我的订单页面
         * [index] 进入时显示的index
         */
        fun start(
            context: Context,
            index: Int = 0
        ) {
            val intent = Intent(context, MyOrderActivity::class.java)
            // The "index" extra is read back by initialIndex, which falls back to 0 (the first
            // page) when the extra is missing.
            ActivityLauncher.putExtras(intent, "index" to index)
            // Android requires the new-task flag when an activity is started from a context that
            // is not an Activity, such as an application context.
            if (context !is Activity) {
                //非Activity的context启动页面需要新任务标记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 进入时显示的index
     */
    private val initialIndex: Int by lazy { intent.getIntExtra("index", 0) }
    /**
     * ViewModelProvider scopes the view model to this activity, so it is created lazily on first
     * access and kept across configuration changes.
     */
    override val viewModel: MyOrderVM by lazy {
        ViewModelProvider(this).get(MyOrderVM::class.java)
    }
    /**
     * Left empty, so state updates do not change this screen.
     */
    override fun render(viewState: OrderState) {

    }

    private val binding: ActivityMyOrderBinding by lazy {
        ActivityMyOrderBinding.inflateView(layoutInflater)
    }

    /**
     * 所有的fragment
     */
    private val fragments: List<MyOrderFragment> by lazy {
        // The list position is the page position, so this order must match the order of the four
        // tab views added in initTab.
        val list = ArrayList<MyOrderFragment>()
        list.add(createFragment(-1))
        list.add(createFragment(0))
        list.add(createFragment(11))
        list.add(createFragment(30))
        list
    }

    private fun createFragment(index: Int): MyOrderFragment {
        val fragment = MyOrderFragment()
        fragment.setIndex(index)
        return fragment
    }

    private fun setupViewPager(){
        binding.viewPager.apply {
            disableOverScroll()
            // A limit of 4 is at least the page count, so all four fragments stay alive once
            // created.
            offscreenPageLimit = 4
            this.bindActivityAdapter(
                this@MyOrderActivity,
                { index -> fragments[index] },
                { fragments.size })
        }
        //延迟切换到进入时的页面
        binding.viewPager.postDelayed({
            // Example: start(context, 2) selects the third page, whose fragment got setIndex(11),
            // under the third tab.
            binding.viewPager.currentItem = initialIndex
        },50)
    }

    private fun initTab(){
        binding.tabLayout.apply {
            addView(TextView(this@MyOrderActivity).apply {
                gravity = Gravity.CENTER
                setText(R.string.all)
            })
            addView(TextView(this@MyOrderActivity).apply {
                gravity = Gravity.CENTER
                setText(R.string.to_be_paid)
            })
            addView(TextView(this@MyOrderActivity).apply {
                gravity = Gravity.CENTER
                setText(R.string.finished)
            })
            addView(TextView(this@MyOrderActivity).apply {
                gravity = Gravity.CENTER
                setText(R.string.invalid)
            })
            // Created after the four tab views exist, so the delegate can pair each tab with its
            // pager position.
            setupViewPager(ViewPager2Delegate(
                binding.viewPager,
                this,
                false
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.my_order)
        setPublishIcon(R.drawable.ic_dot_more) {
            // The popup's only item opens a dialog with its title, close control and buttons
            // hidden; its confirm callback just dismisses it.
            val popWindow = CommonPop(this@MyOrderActivity, listOf(MyOrderPopModel(getString(R.string.invoice)))) {
                val dialog = YesOrNoDialog(this@MyOrderActivity)
                dialog.titleVisible = false
                dialog.closeVisible = false
                dialog.buttonsVisible = false
                dialog.message = "请前往PC端个人中心-我的订单-发票管理界面申请发票！"
                dialog.confirmCallback = {
                    dialog.dismiss()
                }
                dialog.showPopupWindow()
            }.setOffsetY(-18)
                .setOutSideTouchable(false)
            // Anchors the popup to the title bar's publish view, shifted up 18 by setOffsetY.
            popWindow.showPopupWindow(binding.titleLayout.publishText)
        }
        // initTab runs before setupViewPager, so the tabs are linked to the pager before its
        // adapter is bound and the delayed page switch is posted.
        initTab()
        setupViewPager()
    }

}
