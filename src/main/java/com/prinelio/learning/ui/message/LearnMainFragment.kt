/*
 * Shows four text tabs above a ViewPager2 whose pages are four MessageFragment instances, each
 * given its own int list through setTypeList. onCreateView inflates the binding, and onViewCreated
 * then builds the tabs before the pager. When a tab is selected, its background and text colour
 * are restyled and its index is passed to the pager delegate. Tab order and fragmentList order
 * must match by index.
 */
package com.prinelio.learning.ui.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentLearnMainBinding
import com.prinelio.learning.ui.widget.pager.bindFragmentAdapter
import com.wosika.kale.base.BaseFragment
import app.mvi.UiIntent
import com.wosika.kale.base.BaseViewModel as BaseViewModel2
import app.mvi.UiState

class LearnMainFragment : BaseFragment<UiState, UiIntent>() {
    /**
     * No view model is supplied, and render ignores every state it gets.
     */
    override var viewModel: BaseViewModel2<UiState, UiIntent>? = null
    override fun render(viewState: UiState) {
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var bind: FragmentLearnMainBinding

    /**
     * Each call inflates a fresh tab_message view. The styling callbacks depend on that layout
     * containing tvTab.
     */
    fun createTabView(title: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_message, null)
        val tv = view.findViewById<TextView>(R.id.tvTab)
        tv.text = title
        return view
    }

    @SuppressLint("RtlHardcoded")
    private fun setupTabLayout() {
        // Tab position matches page index: course maps to fragmentList[0], homework to [1], qtn to
        // [2] and self_test to [3].
        bind.tabLayout.addView(createTabView(getString(R.string.course)))
        bind.tabLayout.addView(createTabView(getString(R.string.homework)))
        bind.tabLayout.addView(createTabView(getString(R.string.qtn)))
        bind.tabLayout.addView(createTabView(getString(R.string.self_test)))

        bind.tabLayout.configTabLayoutConfig {

            // A selected tab gets the solid shape with white text. Every other tab gets the
            // lighter shape with 666666 text.
            onStyleItemView = { itemView, index, isSelect ->
                val tvTab = itemView.findViewById<TextView>(R.id.tvTab)
                tvTab.setBackgroundResource(if (isSelect) R.drawable.radius15_solid_3d5cff_shape else R.drawable.radius15_solid_1a3d5cff_shape)
                tvTab.setTextColor(
                    resources.getColor(
                        if (isSelect) R.color.white
                        else R.color.color666666
                    )
                )
            }

            // If fromSelected is false, the first view in selectViewList gets the solid background
            // and bindItemView, when present, gets the lighter one.
            onSelectViewChange = { bindItemView, selectViewList, fromSelected, select ->
                if (!fromSelected) {
                    selectViewList.firstOrNull()!!.findViewById<TextView>(R.id.tvTab)
                        .setBackgroundResource(R.drawable.radius15_solid_3d5cff_shape)

                    if (bindItemView != null) {
                        bindItemView.findViewById<TextView>(R.id.tvTab)
                            ?.setBackgroundResource(R.drawable.radius15_solid_1a3d5cff_shape)
                    }
                }
            }

            // Only the first selected index is forwarded, so the pager turns to that one page.
            onSelectIndexChange = { list, selectIndexList, fromUser, select ->
                bind.tabLayout._viewPagerDelegate?.onSetCurrentItem(list, selectIndexList.firstOrNull()!!, fromUser, select)
            }

        }

        // The delegate is attached after the tab config is in place, which ties vpMessage to
        // tabLayout.
        bind.tabLayout.setupViewPager(ViewPager2Delegate(bind.vpMessage, bind.tabLayout, false))


    }


    /**
     * Built once on first access and then reused, so the adapter returns the same four instances
     * whenever it asks for a page.
     */
    private val fragmentList: List<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(MessageFragment().apply {
                setTypeList(intArrayOf(50))
            })
            add(MessageFragment().apply {
                setTypeList(intArrayOf(10, 40, 11))
            })
            add(MessageFragment().apply {
                setTypeList(intArrayOf(20, 21))
            })
            add(MessageFragment().apply {
                setTypeList(intArrayOf(30, 31))
            })
        }
    }
    private fun setupViewPager() {
        // A limit of 4 covers every page, so all four fragments stay alive once created.
        bind.vpMessage.setOffscreenPageLimit(4)

        // The page count comes from fragmentList.size, so adding a page also needs a matching tab
        // in setupTabLayout.
        bind.vpMessage.bindFragmentAdapter(
            fragment = this,
            onCreateFragment = {
                fragmentList[it]
            },
            onGetItemCount = {
                fragmentList.size
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentLearnMainBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setups read bind, which onCreateView has already assigned by this point.
        setupTabLayout()
        setupViewPager()
    }


}
