/*
 * Shows a settings screen with two swipeable pages, each a SettingFragment given type 1 or type 2,
 * under a tab layout. onCreate inflates the binding, sets the back button and title, adds the two
 * tab labels, then attaches the pager adapter. The tab and fragment lists are built in the same
 * order, so tab i always selects page i. render ignores every state.
 */
package com.prinelio.learning.ui.message

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivitySettingBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import message.SettingIntent
import message.SettingState

class SettingActivity : BaseActivity<SettingState, SettingIntent>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            ActivityLauncher.putExtras(intent)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val settingVM: SettingVM by lazy {
        ViewModelProvider(this).get(SettingVM::class.java)
    }
    /**
     * Built once, so the adapter hands back these same two instances each time; index 0 is the
     * system-notice page (type 1) and index 1 the SMS page (type 2).
     */
    private val fragments by lazy {
        mutableListOf<Fragment>().apply {
            add(SettingFragment().also { it.setType(1) })
            add(SettingFragment().also { it.setType(2) })
        }
    }
    val bind by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    /**
     * Served through ViewModelProvider on this activity, so the same SettingVM is returned across
     * configuration changes.
     */
    override val viewModel: SettingVM get() = settingVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleText(getString(R.string.message_setting))
        initTab()
        setupPager()
    }

    override fun render(viewState: SettingState) {


    }

    fun setupPager() {
        // With only two pages, a limit of 1 keeps both fragments created while either one is
        // showing.
        bind.vpSetting.offscreenPageLimit = 1
        bind.vpSetting.disableOverScroll()
        bind.vpSetting.bindActivityAdapter(
            activity = this,
            onCreateFragment = { position ->
                fragments[position]
            },
            onGetItemCount = {
                fragments.size
            }
        )
    }

    @SuppressLint("RtlHardcoded")
    fun initTab() {
        bind.tabLayout.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.system_notice)
        })

        bind.tabLayout.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.sms_notice)
        })

        bind.tabLayout.setupViewPager(
            ViewPager2Delegate(
                bind.vpSetting,
                bind.tabLayout,
                false
            )
        )
    }
}
