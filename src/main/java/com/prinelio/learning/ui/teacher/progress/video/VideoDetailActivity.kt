/*
 * Shows a video resource's detail screen: a watch-progress header followed by chapter rows, each
 * with its sections and their videos, in one multi-type list. The ViewModel is built from
 * arguments that VideoPlayerLauncher derives from this activity. onCreate wires the state layout's
 * refresh callback to send the Load intent. render maps Loaded to list content and Error to the
 * error view. Each model class is registered with its own layout, and onBind picks the binding by
 * that layout id.
 */
package com.prinelio.learning.ui.teacher.progress.video

import app.common2.initBack
import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.common.TextStyleUtils
import com.prinelio.learning.databinding.ActVideoDetailBinding
import com.prinelio.learning.databinding.ItemVideoProgessBinding
import com.prinelio.learning.databinding.ItemVideoSectionBinding
import com.prinelio.learning.databinding.ItemVideoSectionChildBinding
import com.prinelio.learning.databinding.ItemVideoTcBinding
import com.prinelio.learning.model.teacher.ResourcesDetail
import com.prinelio.learning.model.teacher.Section
import com.wosika.kale.base.BaseActivity
import logging.AppLogger
import util.DateFormatters

/**
 * 视频详情 Activity
 * 负责展示视频详情，包括进度、章节列表等
 */
class VideoDetailActivity : BaseActivity<VideoDetailState, VideoDetailIntent>() {

    override val viewModel: VideoDetailViewModel by lazy {
        createViewModel(VideoDetailViewModel(VideoPlayerLauncher.getViewModelArgs(this)))
    }

    /**
     * Inflated lazily; onCreate sets it as the content view before any render can touch its child
     * views.
     */
    private val binding: ActVideoDetailBinding by lazy {
        ActVideoDetailBinding.inflate(layoutInflater)
    }

    override fun render(viewState: VideoDetailState) {
        when (viewState) {
            is VideoDetailState.Loaded -> {
                binding.stateLayout.showContent()
                // This value is added as the list header after setup, so it is bound with the
                // Double layout above the chapter rows.
                val videoProgress = viewState.data.getWatchProgress()
                val videoRes = viewState.data.resourcesDetailList

                binding.videoList.apply {
                    linear().setup {
                        // Each addType ties a model class to a layout; that layout id is the
                        // itemViewType tested in onBind below.
                        addType<Double>(R.layout.item_video_progess)

                        addType<ResourcesDetail>(R.layout.item_video_tc)

                        addType<Section>(R.layout.item_video_section)

                        onBind {
                            when (itemViewType) {
                                R.layout.item_video_progess -> {
                                    ItemVideoProgessBinding.bind(itemView).apply {
                                        val progress = getModel<Double>()
                                        // 进度值
                                        cpvVideo.setValue(progress.toFloat())
                                        // 进度显示内容
                                        cpvVideo.setText("${progress.toInt()}%")
                                        tvVideoCount.text = VideoPlayerLauncher.getProgressLabel(this@VideoDetailActivity)
                                    }
                                }

                                R.layout.item_video_tc -> {
                                    ItemVideoTcBinding.bind(itemView).apply {
                                        val detail = getModel<ResourcesDetail>()
                                        TextStyleUtils.applyTitleStyle(tvChapter)
                                        tvChapter.text = detail.chapterTitle

                                        // The arrow icon follows the chapter's expanded flag,
                                        // showing whether its sections are currently open.
                                        if (detail.itemExpand) {
                                            ivArrow.setImageResource(R.drawable.ic_packup)
                                        } else {
                                            ivArrow.setImageResource(R.drawable.ic_packdown)
                                        }

                                        AppLogger.log("大位置是什么： ${modelPosition}")
                                    }
                                }

                                R.layout.item_video_section -> {
                                    ItemVideoSectionBinding.bind(itemView).apply {
                                        val section = getModel<Section>()
                                        TextStyleUtils.applyTitleStyle(tvSectionTitle)
                                        tvSectionTitle.text = section.sectionTitle
                                        // The divider above a section is hidden only when the
                                        // section is marked as first.
                                        line.visibility = if (section.isFirst.not()) View.VISIBLE else View.GONE

                                        // Row views are recycled, so the old video rows are
                                        // cleared before one child row per video is inflated and
                                        // added; without this, a rebound row would keep the videos
                                        // of the section it showed before.
                                        llVideo.removeAllViews()
                                        section.videoList.forEach { item ->
                                            val binding = ItemVideoSectionChildBinding.inflate(
                                                LayoutInflater.from(this@VideoDetailActivity),
                                                llVideo,
                                                false
                                            )
                                            llVideo.addView(binding.root)
                                            binding.apply {
                                                tvSectionItemTitle.text = item.title
                                                // totalTime is turned into display text by
                                                // DateFormatters.formatDuration.
                                                tvTime.text = DateFormatters.formatDuration(item.totalTime)
                                            }
                                        }
                                    }
                                }

                                else -> null
                            }
                        }

                        // Tapping a chapter header toggles that chapter's expanded state through
                        // the adapter's expand support.
                        onClick(R.id.llChapter) {
                            expandOrCollapse(true)
                        }
                    }.models = videoRes
                }.bindingAdapter.addHeader(videoProgress)
            }

            // On Error the state layout swaps the list out for its error view.
            VideoDetailState.Error -> binding.stateLayout.showError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        initBack(); setTitleText(VideoPlayerLauncher.getTitleText(this))

        // This callback is the only place that sends Load, so it must be registered before
        // showLoading is called.
        binding.stateLayout.onRefresh {
            viewModel.sendAction(VideoDetailIntent.Load)
        }

        // In this state layout library, showing the loading state also invokes the onRefresh
        // callback, which starts the first load.
        binding.stateLayout.showLoading()
    }
}
