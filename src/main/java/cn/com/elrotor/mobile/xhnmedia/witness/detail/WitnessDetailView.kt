/*
 * Displays one witness entry. bindWitness stores the data and shows only its cover picture;
 * startVideo later fetches a video player service, adds a control overlay to the player view and
 * starts playback. The overlay wires comment, like, title, avatar and share clicks to dialogs, the
 * like model and the share library. The view registers with RxBus when it is built and unregisters
 * when the player reports release. Between those two points, play status events pause or resume
 * the player and comment events increase the shown comment count. bindWitness must run before
 * startVideo, before any like click and before any comment event, because it sets the lateinit
 * mData and mModel.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListDialog
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessContentDialog

import com.like.LikeButton
import com.elrotor.xhn.social_sdk_library.CustomShare

class WitnessDetailView : LinearLayout {
    /**
     * Null until startVideo obtains it through the route. The event handlers use safe calls, so
     * they do nothing before that.
     */
    private var playerService: IVideoPlayerService? = null

    /**
     * When true, tapping the avatar does not post JumpWitnessPersonal.
     */
    private var isSelf: Boolean = false

    private var autoPlay: Boolean = false

    private lateinit var mData: Witness

    private lateinit var mModel: WitnessDetailModel

    /**
     * Last state received from WitnessPlayStatusEvent; starts as true.
     */
    private var playing: Boolean = true

    private var zanCallback: BaseCallbackInterface<BaseBean>? = null

    private fun setupCover() {
        // A new model is created on each bind, and like clicks go through it.
        mModel = WitnessDetailModel()
        // Hide the top bar and the bottom area, and show just the picture until startVideo runs.
        findViewById<View>(R.id.ll_top)!!.visibility = View.GONE
        findViewById<View>(R.id.vf_bottom)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_pic)!!.apply {
            visibility = View.VISIBLE
            CommonTools.loadImageWithoutCenterCrop(this@WitnessDetailView.context, mData.picture, this, R.mipmap.default_video, R.mipmap.default_video)
        }
    }

    fun startVideo() {
        playerService = RouteServiceManager.provide(IVideoPlayerService::class.java, "/video_player/service")
        playerService?.apply {
            initPlayer(context, findViewById<FrameLayout>(R.id.fl_video)!!, false)
            // When a root is given, View.inflate attaches the layout to the player view and
            // returns that root. So widget is the player view itself, and lookups through widget
            // and through getPlayerView() find the same overlay views.
            val widget = View.inflate(context, R.layout.layout_witness_video_widget, getPlayerView() as FrameLayout)
            findViewById<FrameLayout>(R.id.fl_video)!!.addView(playerService!!.getPlayerView())
            widget.findViewById<TextView>(R.id.tv_comment)!!.text = mData.comment
            widget.findViewById<TextView>(R.id.tv_zan)!!.text = mData.upvote
            widget.findViewById<TextView>(R.id.tv_witness_title)!!.text = mData.title
            widget.findViewById<View>(R.id.iv_head)!!.setOnClickListener {
                if (!isSelf) {
                    RxBus.getDefault().post(JumpWitnessPersonal())
                }
            }
            widget.findViewById<View>(R.id.comment_ll)!!.setOnClickListener {
                if (context != null) {
                    // The comment list dialog gets the witness id as a string argument. The cast
                    // requires the context to be a FragmentActivity.
                    WitnessCommentListDialog().apply {
                        this.arguments = Bundle().apply {
                            putString("witnessId", mData.id.toString())
                        }
                    }.show((context as FragmentActivity).supportFragmentManager, "commentDialog")
                }
            }
            widget.findViewById<View>(R.id.zan_ll)!!.setOnClickListener {
                val id = mData.id
                // The result goes to zanCallback, which updates the overlay.
                mModel.zan(id, zanCallback)
            }
            widget.findViewById<View>(R.id.tv_witness_title)!!.setOnClickListener {
                if (context != null) {
                    val title = mData.title
                    val cm = mData.content
                    val dialogFragment: DialogFragment = WitnessContentDialog.newInstance(title, cm)
                    dialogFragment.show((context as FragmentActivity).supportFragmentManager, "commentDialog")
                }
            }
            widget.findViewById<View>(R.id.iv_share)!!.setOnClickListener {
                // Share the page url, falling back to the video address when url is empty.
                CustomShare.shareLinkWithOptions(context as Activity, mData.title, mData.content, if (!TextUtils.isEmpty(mData.url)) mData.url else mData.video, mData.picture, false, true)
            }
            setVideoPlayListener(object : VideoPlayListener {
                override fun onStart() {
                }

                override fun onRelease() {
                    // this@WitnessDetailView is needed because a plain this here would be the
                    // listener. This call pairs with the register call in initView.
                    RxBus.getDefault().unRegister(this@WitnessDetailView)
                }

            })
            play(toVideoPackage(mData), null, null, null, null, null)
        }
    }

    private fun initView(context: Context?) {
        // Inflate without attaching, then add the returned layout as this view's child.
        val rootView = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_witness_detail_view, this, false)
        addView(rootView)
        RxBus.getDefault().register(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        zanCallback = object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                // These views exist only after startVideo has built the overlay, and startVideo is
                // the only place the like click is wired.
                playerService!!.getPlayerView()!!.findViewById<LikeButton>(R.id.iv_zan)!!.isLiked = true
                // Show the count as upvote plus one, for example "12" becomes "13". mData.upvote
                // itself is left unchanged.
                playerService!!.getPlayerView()!!.findViewById<TextView>(R.id.tv_zan)!!.text = (mData.upvote.toInt() + 1).toString()
                // Disable the like button and its row so the like cannot be sent again from this
                // overlay, then record it in preferences.
                playerService!!.getPlayerView()!!.findViewById<LikeButton>(R.id.iv_zan)!!.isEnabled = false
                playerService!!.getPlayerView()!!.findViewById<View>(R.id.zan_ll)!!.isClickable = false
                SharedPreferencesTools.setWitnessZan(context, mData.id)
            }

            // A failed like leaves the overlay untouched.
            override fun onFailure(cacheAndError: BaseBean) {}

            override fun onFinish() {

            }

        }
    }

    fun bindWitness(data: Witness, isSelf: Boolean, autoPlay: Boolean) {
        this.mData = data
        this.isSelf = isSelf
        this.autoPlay = autoPlay
        setupCover()
    }

    /**
     * Copy the fields the player needs: the avatar goes to head and the picture goes to cover.
     */
    private fun toVideoPackage(witness: Witness): VideoPackage {
        val vp = VideoPackage()
        vp.id = witness.id
        vp.head = witness.avator
        vp.title = witness.title
        vp.cover = witness.picture
        vp.content = witness.content
        vp.video.url = witness.video
        return vp
    }

    @Subscribe
    fun onPlayStatusEvent(event: WitnessPlayStatusEvent) {
        // The state is stored even before a player exists; the safe calls skip pause and resume in
        // that case.
        playing = event.isPlaying()
        if (playing) {
            playerService?.resume()
        } else {
            playerService?.pause()
        }
    }

    @Subscribe
    fun onAddCommentEvent(event: WitnessAddCommentEvent) {
        // Only the event for this witness counts. The new total is read from the shown text, for
        // example "4" becomes "5".
        if (event.witnessId == mData.id) {
            playerService?.getPlayerView()?.findViewById<TextView>(R.id.tv_comment)?.apply { text = (text.toString().toInt() + 1).toString() }
        }
    }
}
