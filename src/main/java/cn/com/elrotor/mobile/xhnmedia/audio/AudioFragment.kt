/*
 * Shows a list of audio news items and plays them through a SoundManager. The presenter loads
 * data, which arrives in showNews. The fragment keeps cacheData as the play queue, the same list
 * instance handed to SoundManager at construction, and overwrites it only when it is empty or when
 * the user taps an item in a list that differs from it. RxBus events stop the sound when a video
 * starts, or move the list highlight to the item being played. init builds the adapter before the
 * sound manager and the first refresh, and binds the bus last, because those later steps read the
 * lateinit fields.
 */
package cn.com.elrotor.mobile.xhnmedia.audio

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayEvent
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent
import cn.com.elrotor.mobile.speech.R
import cn.com.elrotor.mobile.speech.audio.AudioPresenter
import cn.com.elrotor.mobile.speech.audio.AudioRvAdapter
import cn.com.elrotor.mobile.speech.audio.SoundManager
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

@Route(path = "/speech/audio_fragment")
class AudioFragment : BaseMvpFragment<AudioPresenter>(), AudioContract.View {
    private lateinit var soundManager: SoundManager
    private lateinit var mRvAdapter: AudioRvAdapter
    /**
     * Play queue. It is a val, so it is only cleared and refilled in place and then handed to
     * SoundManager again through setNews.
     */
    private val cacheData = ArrayList<TodayNews>()

    private fun initRecyclerView() {
        val headerView = View.inflate(mContext, R.layout.item_audio_top_layout, null)
        // The header button asks for a fresh list and logs an event. The new list is shown, but it
        // does not replace the play queue until an item in it is tapped.
        headerView.findViewById<View>(R.id.change_list_ll)!!.setOnClickListener(
            View.OnClickListener {
                presenter.refresh()
                Monitor.instance().onEvent("audio_change")
            }
        )
        contentView.findViewById<RecyclerView>(R.id.audio_recyclerview)!!.setHasFixedSize(true)
        contentView.findViewById<RecyclerView>(R.id.audio_recyclerview)!!.layoutManager = LinearLayoutManager(mContext)

        mRvAdapter = AudioRvAdapter(R.layout.item_audio_list_layout, ArrayList())
        mRvAdapter.addHeaderView(headerView)
        mRvAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Reload the play queue only when the shown list differs from it
                if (mRvAdapter.data == cacheData) {
                    soundManager.playAt(position)
                } else {
                    // Refill the same list instance, reset SoundManager to index 0, then jump to
                    // the tapped position.
                    cacheData.clear()
                    cacheData.addAll(mRvAdapter.data)
                    soundManager.setNews(cacheData, 0)
                    soundManager.playAt(position)
                }
                CommonTools.setEnableDelay(view)
            }
        })

        contentView.findViewById<RecyclerView>(R.id.audio_recyclerview)!!.adapter = mRvAdapter
    }

    private fun initSoundManager() {
        soundManager = SoundManager(mContext, contentView, cacheData, 0)
        initTips(contentView.findViewById<LinearLayout>(R.id.audio_fragment_content_ll), object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                presenter.refresh()
            }
        })
        presenter.refresh()
    }

    override fun showError(error: String) {
        // With items already on screen the error tips get false and the list stays visible; only
        // an empty list passes true.
        if (mRvAdapter.data.isNotEmpty()) {
            getTips().showError(false, error)
        } else {
            getTips().showError(true, error)
        }
        MyToast.show(mContext, error)
    }

    override fun showLoading() {
        // A non-empty list gets a dialog over it, and an empty one gets the full-page loading
        // tips.
        if (mRvAdapter.data.isNotEmpty()) {
            showCustomDialog(R.string.loading)
        } else {
            getTips().showLoading(true)
        }
    }

    override fun showNews(list: List<TodayNews>) {
        // Only the first load fills the queue. Later loads update just the adapter, so a refresh
        // never changes what is queued for playback.
        if (cacheData.isEmpty()) {
            cacheData.addAll(list)
            soundManager.setNews(cacheData, 0)
        }
        mRvAdapter.setNewData(list)
    }

    override fun init() {
        initRecyclerView()
        initSoundManager()
        bindRxBus()
    }

    override fun setContentView(): Int = R.layout.fragment_audio

    override fun createPresenter(): AudioPresenter = AudioPresenter(this)

    override fun selectId(id: String) {
        // Skips the refresh when the new id begins with the current selection, for example
        // selected "a1" and id "a1". An empty id never begins with a non-empty selection, so
        // selectId("") clears the highlight.
        if (!TextUtils.isEmpty(mRvAdapter.getSelectedId())) {
            if (id.startsWith(mRvAdapter.getSelectedId())) {
                return
            }
        }
        mRvAdapter.setSelectedId(id)
        mRvAdapter.refreshSelection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the player only after the base class has torn down the view.
        soundManager.release()
    }

    @Subscribe
    fun onVideoPlayEvent(videoPlayEvent: VideoPlayEvent) {
        // Only the start of a video stops the audio; the end event is ignored.
        if (videoPlayEvent.beginOrEnd) {
            soundManager.stop()
        }
    }

    @Subscribe
    fun onAudioStopEvent(audioStopEvent: AudioStopEvent) {
        soundManager.stop()
    }

    @Subscribe
    fun onAudioPlayEvent(audioPlayEvent: AudioPlayEvent) {
        if (audioPlayEvent.playing) {
            // The guard checks the shown list, then reads cacheData at SoundManager's current
            // index to get the playing item's id.
            if (mRvAdapter.data.isNotEmpty()) {
                selectId(cacheData[soundManager.currentIndex].getID())
            }
        } else {
            selectId("")
        }
    }
}
