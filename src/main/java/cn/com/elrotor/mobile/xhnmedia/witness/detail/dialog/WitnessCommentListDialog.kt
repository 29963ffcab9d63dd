/*
 * Shows the comments of one witness item in a dialog, loads a comment's replies when it is tapped,
 * and sends either a new comment or a reply to the tapped one. onCreateView reads witnessId from
 * the arguments, wires the send button and starts loadComments. Tapping a comment sets replyTo,
 * which send reads to choose between postComment and postReply. A successful send clears the input
 * and replyTo and reloads the first page of comments. Callbacks check isAdded before touching
 * views, since they may arrive after the dialog is gone.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

/**
 * 见证视频的评论：列表、发表评论；点一条评论展开它的回复并回复它
 */
class WitnessCommentListDialog : DialogFragment() {
    private val model = WitnessDetailModel()
    private var witnessId = ""
    /**
     * While null, send posts a new comment; otherwise the reply targets this comment.
     */
    private var replyTo: WitnessCommentPackage.WitnessComment? = null
    private lateinit var commentList: LinearLayout
    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_witness_comment_list, container, false)
        // A missing argument leaves witnessId empty rather than null.
        witnessId = arguments?.getString("witnessId", "") ?: ""
        commentList = view.findViewById(R.id.ll_comment_list)!!
        input = view.findViewById(R.id.et_comment)!!
        view.findViewById<View>(R.id.tv_send)!!.setOnClickListener { send() }
        loadComments()
        return view
    }

    private fun loadComments() {
        // Only page 1 is requested here.
        model.loadComments(witnessId, 1, object : BaseCallbackInterface<WitnessCommentPackage> {
            override fun onSuccess(value: WitnessCommentPackage) {
                if (!isAdded) return
                // Clearing first keeps a reload after sending from duplicating items.
                commentList.removeAllViews()
                value.data?.forEach { comment ->
                    val item = layoutInflater.inflate(R.layout.item_witness_comment, commentList, false)
                    item.findViewById<TextView>(R.id.tv_comment_content)!!.text = comment.username + "：" + comment.content
                    item.findViewById<TextView>(R.id.tv_reply_count)!!.text = comment.reply + "条回复"
                    // Each item passes its own replies container, so replies load under the tapped
                    // comment.
                    item.setOnClickListener { showReplies(comment, item.findViewById(R.id.ll_replies)!!) }
                    commentList.addView(item)
                }
            }

            override fun onFailure(value: WitnessCommentPackage) {
                MyToast.show(context, value.message)
            }

            override fun onFinish() {}
        })
    }

    private fun showReplies(comment: WitnessCommentPackage.WitnessComment, replies: LinearLayout) {
        // replyTo is set before the load, so even if the load fails, the next send replies to this
        // comment.
        replyTo = comment
        input.hint = "回复 " + comment.username
        model.loadReplies(comment.id, 1, object : BaseCallbackInterface<WitnessReplyPackage> {
            override fun onSuccess(value: WitnessReplyPackage) {
                if (!isAdded) return
                replies.removeAllViews()
                value.data?.forEach { reply ->
                    replies.addView(TextView(context).apply { text = reply.username + "：" + reply.content })
                }
            }

            override fun onFailure(value: WitnessReplyPackage) {
                MyToast.show(context, value.message)
            }

            override fun onFinish() {}
        })
    }

    private fun send() {
        // Captured now so the callback uses the target that was active at send time, even if
        // another comment is tapped before the answer arrives.
        val reply = replyTo
        val callback = object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                // The event is posted only for top-level comments and before the isAdded check, so
                // it goes out even if the dialog has closed.
                if (reply == null) {
                    RxBus.getDefault().post(WitnessAddCommentEvent().also { it.witnessId = witnessId })
                }
                if (!isAdded) return
                MyToast.show(context, value.message)
                input.setText("")
                // Restores the default hint that showReplies replaced.
                input.hint = getString(R.string.witness_comment_hint)
                replyTo = null
                loadComments()
            }

            override fun onFailure(value: BaseBean) {
                MyToast.show(context, value.message)
            }

            override fun onFinish() {}
        }
        if (reply == null) {
            model.postComment(witnessId, input.text.toString(), callback)
        } else {
            model.postReply(witnessId, reply.id, input.text.toString(), callback)
        }
    }
}
