/*
 * Handles JPush callbacks. On registration it sends the new registration ID to the server for a
 * logged-in user. When a notification is opened it reads the JSON extras and opens a matching
 * screen, while the arrival and message callbacks only log. openNotification reads a "type" string
 * from the extras and walks an if-else chain in order, so the first match picks the activity. The
 * type codes it compares against live in the companion object.
 */
package com.pellelin.xianmai.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.pellelin.xianmai.AppContext
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.foot.ui.my.MyPublishActivity
import com.pellelin.xianmai.network.repository.CommonRepository
import com.pellelin.xianmai.view.my.TuiHuoActivity
import com.pellelin.xianmai.view.my.distribution.DistActivity
import com.pellelin.xianmai.view.my.order.OrderActivity
import com.pellelin.xianmai.view.topnew.QiuZhiListActivity
import com.pellelin.xianmai.view.topnew.ReceiveBidingActivity
import com.pellelin.xianmai.view.topnew.ReceiveRecruitActivity
import com.pellelin.xianmai.view.topnew.ReceiveResumeActivity
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

class MyJPushReceiver : JPushMessageService() {

    override fun onRegister(context: Context, registrationId: String) {
        super.onRegister(context, registrationId)
        Log.d(TAG, "onRegister: RegistrationID:$registrationId")
        // The server update runs on the app-wide coroutine scope, so the callback returns at once.
        // It is skipped when no user id is stored, and toInt expects the stored id to be numeric.
        AppContext.coroutineScope.launch {
            if (getUserId(context).isNotBlank()) {
                val commonRepository = CommonRepository()
                commonRepository.updateRegistrationID(context, getUserId(context).toInt())
            }
        }
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.d(TAG, "onNotifyMessageArrived")
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Log.d(TAG, "onMessage:$customMessage")
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage)
        Log.d(TAG, "onNotifyMessageOpened")
        Log.d(TAG, "notificationMessage extras:${notificationMessage.notificationExtras}")
        // notificationExtras is the JSON string attached when the push was sent, and
        // openNotification picks the target screen from it.
        openNotification(context, notificationMessage.notificationExtras)
    }

    /**
     * Reads the title, alert text and extra JSON from the bundle under JPush's own keys and logs
     * each.
     */
    private fun receivingNotification(context: Context, bundle: Bundle) {
        val title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
        Log.d(TAG, " title : $title")
        val message = bundle.getString("cn.jpush.android.ALERT")
        Log.d(TAG, "message : $message")
        val extras = bundle.getString("cn.jpush.android.EXTRA")
        Log.d(TAG, "extras : $extras")
    }

    /**
     * 推送通知后，打开指定activity
     */
    private fun openNotification(context: Context, extras: String) {
        // type is assigned only inside the try, so invalid JSON logs a warning and returns without
        // opening anything. optString gives an empty string when the key is absent, and that falls
        // through to the final else.
        val type: String
        try {
            val json = JSONObject(extras)
            type = json.optString("type")
        } catch (e: Exception) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e)
            return
        }

        // Example: extras {"type":"2"} fails this test and matches TYPE_OPEN_TH, opening
        // TuiHuoActivity. Every branch sets FLAG_ACTIVITY_NEW_TASK so startActivity works from a
        // non-activity context.
        if (TYPE_OPEN_ORDER == type) {
            val openIntent = Intent(context, OrderActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (TYPE_OPEN_TH == type) {
            val openIntent = Intent(context, TuiHuoActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (TYPE_OPEN_YJ == type) {
            val openIntent = Intent(context, DistActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (TYPE_OPEN_RESUME == type) {
            val openIntent = Intent(context, ReceiveResumeActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (TYPE_OPEN_RECRUIT == type) {
            val openIntent = Intent(context, ReceiveRecruitActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (TYPE_OPEN_BIDING == type) {
            val openIntent = Intent(context, ReceiveBidingActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (type == "已通过" || type == "未通过" || type == "已下架") {
            val openIntent = Intent(context, MyPublishActivity::class.java)
            openIntent.putExtra("type", type)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (type == "举报") {
            val openIntent = Intent(context, MyPublishActivity::class.java)
            openIntent.putExtra("type", "已下架")
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (type == "红包审核已通过" || type == "红包申请未通过" || type == "分享登录奖励" || type == "下级发布奖励") {
            val intent = Intent(context, MoneyTaskActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else if (type == "新简历") {
            val openIntent = Intent(context, QiuZhiListActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        } else if (type.startsWith("简历详情")) {
            try {
                val openIntent = Intent(context, ResumeDetailActivity::class.java)
                openIntent.putExtra("id", type.replace("简历详情:", "").toInt())
                openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(openIntent)
            } catch (e: Exception) {

            }

        } else {
            // Any type not matched above, including an empty one, opens FootMainActivity.
            val openIntent = Intent(context, FootMainActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(openIntent)
        }
    }

    companion object {
        private const val TAG = "MyJPushReceiver"

        /**
         * Compared with the "type" field of the extras; the numeric codes are kept as strings
         * because optString returns a String.
         */
        private const val TYPE_OPEN_ORDER = "1"
        private const val TYPE_OPEN_TH = "2"
        private const val TYPE_OPEN_YJ = "3"
        private const val TYPE_OPEN_RESUME = "收到简历"
        private const val TYPE_OPEN_RECRUIT = "收到招聘"
        private const val TYPE_OPEN_BIDING = "投标"
    }
}
