/*
 * Drives the reward-task screen. onCreate inflates the layout, wires the fixed controls, starts
 * three jobs tied to the lifecycle and requests the user's info. setTaskTwo and setTaskThree fill
 * the task rows from the groups with taskTypeId 2 and 3, choosing each button's text, colour and
 * action from the item's alias and state. Reward claims go through CoinTaskViewModel.receiveAward,
 * and a success opens showReceiveDialog. Saving the QR image keeps its view in saveView, so that
 * EasyPermissions can re-run saveQRCode after the storage permission is granted.
 */
package com.pellelin.xianmai.foot.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getShareCode
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityMoneyTaskBinding
import com.pellelin.xianmai.databinding.BottomSheetTaskBinding
import com.pellelin.xianmai.databinding.DialogImageShareCodeBinding
import com.pellelin.xianmai.databinding.DialogReceivedCoinBinding
import com.pellelin.xianmai.databinding.DialogShareCodeBinding
import com.pellelin.xianmai.databinding.DialogTaskNoteBinding
import com.pellelin.xianmai.databinding.DialogTixianWayBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.CoinTask
import com.pellelin.xianmai.foot.ui.viewmodel.CoinTaskViewModel
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.view.my.account.GetMoneyActivity
import com.pellelin.xianmai.view.my.distribution.CommissionApplyActivity
import com.pellelin.xianmai.view.my.distribution.CommissionGoodsActivity
import com.pellelin.xianmai.view.my.distribution.LowerLevelActivity
import com.pellelin.xianmai.view.supplier.PubSupplierActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.pellelin.xianmai.view.topnew.RedPacketRecordActivity
import com.pellelin.xianmai.view.topnew.ResumePubActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import com.vmadalin.easypermissions.models.PermissionRequest

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

class MoneyTaskActivity : FootBaseActivity() {
    lateinit var binding: ActivityMoneyTaskBinding
    lateinit var viewModel:CoinTaskViewModel
    val list = mutableListOf<CoinTask>()
    /**
     * Stays 0 until setTaskTwo has handled a getPraise item, so a receive dialog shown before that
     * reports a limit of 0.
     */
    private var praiseLimit: Int = 0
    /**
     * A field rather than a parameter because saveQRCode is re-invoked with no arguments after a
     * permission grant. It is null until the QR dialog's save button is tapped, and while it is
     * null saveQRCode saves nothing.
     */
    private var saveView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before anything below runs, since every handler and both
        // setTask methods read this lateinit property.
        binding = ActivityMoneyTaskBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[CoinTaskViewModel::class.java]
        setContentView(binding.root)
        setOnClick()
        collectData()
        getRedPacketData()
        getTaskList()
        getUserInfo()
    }

    private fun getTaskList() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels
            // it when it falls below. The job therefore runs again after every return to the
            // foreground, not just once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TaskListQueryJob(this@MoneyTaskActivity).run()
            }
        }
    }

    private fun collectData() {
        lifecycleScope.launch {
            // Same pattern as getTaskList: the job is cancelled on stop and started afresh on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectDataJob(this@MoneyTaskActivity).run()
            }
        }
    }



    /**
     * Bottom sheet for the workCap task. It shows the reward range in both labels and lets the
     * user pick a photo post (uploadType 0) or a video post (uploadType 1). Either choice opens
     * PublishActivity and closes the sheet.
     */
    private fun showBottomDialog(money: String) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding= BottomSheetTaskBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        binding.money1.text=money
        binding.money2.text=money

        binding.publishPhoto.setOnClickListener {
            startActivity(Intent(this@MoneyTaskActivity,PublishActivity::class.java).apply {
                putExtra("taskType","workCap")
                putExtra("uploadType",0)
            })
            dialog.dismiss()
        }
        binding.publishVideo.setOnClickListener {
            startActivity(Intent(this@MoneyTaskActivity,PublishActivity::class.java).apply {
                putExtra("taskType","workCap")
                putExtra("uploadType",1)
            })
            dialog.dismiss()
        }
    }

    /**
     * Fills daily rows 1 to 3 (lifeCap, workCap, comment) and the getPraise row from the group
     * whose taskTypeId is 2. If no such group exists, find returns null and !! throws
     * NullPointerException. Aliases not handled here are ignored. When this is called again, each
     * setOnClickListener replaces that button's earlier listener.
     */
    fun setTaskTwo(list: MutableList<CoinTask>) {
        list.find { it.taskTypeId==2 }!!.taskList.forEach { item ->
            // state: 1 = not done yet, 2 = reward can be claimed, 3 = reward claimed
            when (item.taskAlias) {
                "workCap" -> {
                    binding.dayMoney2.text = "+${item.bounty}~${item.bountyLimit}元"
                    // finishTaskNum is wrapped in a red font tag and parsed as HTML. With 2 done
                    // out of 5, the label reads "进度 2/5" with only the 2 in red.
                    binding.dayPrcess2.text =
                        Html.fromHtml("进度 <font color='#EB1C1C'>${item.finishTaskNum}</font>/${item.upperLimit}", Html.FROM_HTML_MODE_LEGACY)
                    when (item.state) {
                        1 -> {
                            binding.dayButton2.text = "去发帖"
                            binding.dayButton2.setBackgroundColor(Color.parseColor("#EB1C1C"))
                            // In state 1 this row opens the photo/video bottom sheet, rather than
                            // going straight to PublishActivity as lifeCap does.
                            binding.dayButton2.setOnClickListener {
                                showBottomDialog("+${item.bounty}~${item.bountyLimit}元")
                            }
                        }
                        2 -> {
                            binding.dayButton2.text = "领取奖励"
                            binding.dayButton2.setBackgroundColor(Color.parseColor("#FFB329"))
                            binding.dayButton2.setOnClickListener {
                                // Clickability is turned off before the request, so a second tap
                                // cannot send another claim while this one is pending. A later
                                // setTaskTwo call that finds state 2 enables the button again,
                                // because setOnClickListener makes a view clickable.
                                binding.dayButton2.isClickable = false
                                // On code 200 the claimed bounty is shown in the receive dialog.
                                // Any other code shows the server's message as a toast.
                                viewModel.receiveAward(item.id) { if (it.code == 200) showReceiveDialog(item.bounty) else Toast.makeText(this@MoneyTaskActivity, it.message, Toast.LENGTH_SHORT).show() }
                            }
                        }
                        3 -> {
                            binding.dayButton2.text = "已领取"
                            binding.dayButton2.setBackgroundColor(Color.parseColor("#999999"))
                            // This comes after any listener an earlier state attached, so taps do
                            // nothing even though that listener is still set.
                            binding.dayButton2.isClickable = false
                        }
                    }
                }
                "lifeCap" -> {
                    binding.dayMoney1.text = "+${item.bounty}~${item.bountyLimit}元"
                    binding.dayPrcess1.text =
                        Html.fromHtml("进度 <font color='#EB1C1C'>${item.finishTaskNum}</font>/${item.upperLimit}", Html.FROM_HTML_MODE_LEGACY)
                    when (item.state) {
                        1 -> {
                            binding.dayButton1.text = "去发帖"
                            binding.dayButton1.setBackgroundColor(Color.parseColor("#EB1C1C"))
                            // lifeCap passes no uploadType extra, unlike the two workCap choices.
                            binding.dayButton1.setOnClickListener {
                                startActivity(Intent(this@MoneyTaskActivity,PublishActivity::class.java).apply {
                                    putExtra("taskType","lifeCap")
                                })
                            }
                        }
                        2 -> {
                            binding.dayButton1.text = "领取奖励"
                            binding.dayButton1.setBackgroundColor(Color.parseColor("#FFB329"))
                            binding.dayButton1.setOnClickListener {
                                binding.dayButton1.isClickable = false
                                viewModel.receiveAward(item.id) { if (it.code == 200) showReceiveDialog(item.bounty) else Toast.makeText(this@MoneyTaskActivity, it.message, Toast.LENGTH_SHORT).show() }
                            }
                        }
                        3 -> {
                            binding.dayButton1.text = "已领取"
                            binding.dayButton1.setBackgroundColor(Color.parseColor("#999999"))
                            binding.dayButton1.isClickable = false
                        }
                    }
                }
                "comment" -> {
                    binding.dayMoney3.text = "+${item.bounty}~${item.bountyLimit}元"
                    binding.dayPrcess3.text =
                        Html.fromHtml("进度 <font color='#EB1C1C'>${item.finishTaskNum}</font>/${item.upperLimit}", Html.FROM_HTML_MODE_LEGACY)
                    when (item.state) {
                        1 -> {
                            binding.dayButton3.text = "去评论"
                            binding.dayButton3.setBackgroundColor(Color.parseColor("#EB1C1C"))
                            binding.dayButton3.setOnClickListener {
                                // The button for an unfinished comment task only closes this
                                // screen, returning to the one below it.
                                finish()
                            }
                        }
                        2 -> {
                            binding.dayButton3.text = "领取奖励"
                            binding.dayButton3.setBackgroundColor(Color.parseColor("#FFB329"))
                            binding.dayButton3.setOnClickListener {
                                binding.dayButton3.isClickable = false
                                viewModel.receiveAward(item.id) { if (it.code == 200) showReceiveDialog(item.bounty) else Toast.makeText(this@MoneyTaskActivity, it.message, Toast.LENGTH_SHORT).show() }
                            }
                        }
                        3 -> {
                            binding.dayButton3.text = "已领取"
                            binding.dayButton3.setBackgroundColor(Color.parseColor("#999999"))
                            binding.dayButton3.isClickable = false
                        }
                    }
                }
                "getPraise" -> {
                    // doState selects the action. When it is true the button opens PublishActivity
                    // with taskType getPraise. When it is false the button shares the existing
                    // moment by momentId. The text is replaced only in the false case; otherwise
                    // the layout's own text remains.
                    if (!item.doState) {
                        binding.taskButton2.text = "去分享"
                    }
                    binding.taskMoney2.text = "最高${item.bountyLimit}元"
                    // Kept for the note that showReceiveDialog shows when it is given a momentId.
                    praiseLimit=item.bountyLimit.toInt()

                    binding.taskDesc2.text =
                        "先发布动态，在分享群或者好友\n" + "获取点赞，每个赞${item.bounty}元"
                    binding.taskButton2.setOnClickListener {
                        if (item.doState) {
                            startActivity(Intent(this@MoneyTaskActivity,PublishActivity::class.java).apply {
                                putExtra("taskType","getPraise")
                            })
                        } else {
                            showShareDialog(
                                id = "-1",
                                title = "闲买足疗人",
                                path = "pages/article/article?id=${item.momentId}",
                                userName = "gh_xxxxxxxxxxxx",
                                onResult = {}
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills taskButton1 and taskButton3 to taskButton8 from the group with taskTypeId 3. As in
     * setTaskTwo, a missing group throws NullPointerException and unknown aliases are skipped.
     * Only shareMoment looks at state; every other row gets one fixed action whatever its state.
     */
    fun setTaskThree(list: MutableList<CoinTask>) {
        list.find { it.taskTypeId==3 }!!.taskList.forEach{ item ->
            when (item.taskAlias) {
                "userIssueCap" -> {
                    binding.taskMoney1.text="最高${item.bountyLimit}元"
                    binding.taskDesc1.text="每成功邀请一个新用户发帖\n奖励${item.bounty}元，最高${item.bountyLimit}元"
                    binding.taskButton1.setOnClickListener {
                        // The three invite rows (userIssueCap, shareResume, shareSupplier) all
                        // call the same share(), whose page path carries the current user's id.
                        share()
                    }
                }
                "shareMoment" -> {
                    binding.taskMoney3.text="+${item.bounty}元"
                    binding.shareProcess.text =
                        Html.fromHtml("进度 <font color='#EB1C1C'>${item.finishTaskNum}</font>/${item.upperLimit}", Html.FROM_HTML_MODE_LEGACY)
                    when (item.state) {
                        1 -> {
                            binding.taskButton3.text = "去分享"
                            binding.taskButton3.setBackgroundColor(Color.parseColor("#EB1C1C"))
                            binding.taskButton3.setOnClickListener {
                                // As with the comment row, state 1 only closes this screen.
                                finish()
                            }
                        }
                        2 -> {
                            binding.taskButton3.text = "领取奖励"
                            binding.taskButton3.setBackgroundColor(Color.parseColor("#FFB329"))
                            binding.taskButton3.setOnClickListener {
                                binding.taskButton3.isClickable = false
                                viewModel.receiveAward(item.id) { if (it.code == 200) showReceiveDialog(item.bounty) else Toast.makeText(this@MoneyTaskActivity, it.message, Toast.LENGTH_SHORT).show() }
                            }
                        }
                        3 -> {
                            binding.taskButton3.text = "已领取"
                            binding.taskButton3.setBackgroundColor(Color.parseColor("#999999"))
                            binding.taskButton3.isClickable = false
                        }
                    }
                }
                "issueRecruit" -> {
                    binding.taskMoney4.text="+${item.bounty}元"
                    binding.taskDesc4.text="发布招聘通过后奖励${item.bounty}元"
                    binding.taskButton4.setOnClickListener {
                        // The alias is passed on as the taskType extra, as is done for
                        // issueResume. issueSupplier below starts its screen with no extra.
                        startActivity(Intent(this@MoneyTaskActivity,PubZhaoPinActivity::class.java).apply {
                            putExtra("taskType","issueRecruit")
                        })
                    }
                }
                "issueResume" -> {
                    binding.taskMoney5.text="+${item.bounty}元"
                    binding.taskDesc5.text="女技师发布简历通过后奖励${item.bounty}元"
                    binding.taskButton5.setOnClickListener {
                        startActivity(Intent(this@MoneyTaskActivity,ResumePubActivity::class.java).apply {
                            putExtra("taskType","issueResume")
                        })
                    }
                }
                "shareResume" -> {
                    binding.taskMoney6.text="+${item.bounty}元"
                    binding.taskDesc6.text="每成功邀请一位女技师发布简历\n通过后奖励${item.bounty}元"
                    binding.taskButton6.setOnClickListener {
                        share()
                    }
                }
                "issueSupplier" -> {
                    binding.taskMoney7.text="+${item.bounty}元"
                    binding.taskDesc7.text="发布供应商通过后奖励${item.bounty}元"
                    binding.taskButton7.setOnClickListener {
                        startActivity(Intent(this@MoneyTaskActivity,PubSupplierActivity::class.java))
                    }
                }
                "shareSupplier" -> {
                    binding.taskMoney8.text="+${item.bounty}元"
                    binding.taskDesc8.text="每成功邀请一位供应商入驻通过后\n奖励${item.bounty}元"
                    binding.taskButton8.setOnClickListener {
                        share()
                    }
                }
            }
        }
    }

    /**
     * Shares the main page with tabs=1, otherId from Constants.userId and a time formatted
     * yyyy-MM-dd HH:mm:ss from the clock at the moment of the call, so each share carries a fresh
     * time. onResult defaults to a no-op and is passed through unchanged.
     */
    private fun share(onResult: () -> Unit = {}) {
        showShareDialog(
            id = "-1",
            title = "闲买足疗人",
            path = "pages/main/index?tabs=1&otherId=${Constants.userId}&time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
            userName = "gh_xxxxxxxxxxxx",
            onResult = { onResult() }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call the methods annotated
        // @AfterPermissionGranted with the matching code. Without this line, saveQRCode would not
        // run again after code 100 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Public, unlike the other two loaders, but it uses the same start-restart pattern tied to the
     * lifecycle.
     */
    fun getRedPacketData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                RedPacketRefreshJob(this@MoneyTaskActivity).run()
            }
        }
    }





    /**
     * Bottom sheet for choosing a withdrawal route. Each option closes the sheet before it opens
     * GetMoneyActivity with the given balance and type 2.
     */
    fun showTiXianWay(balance: Double) {
        val dialog = BottomSheetDialog(this@MoneyTaskActivity)
        val binding = DialogTixianWayBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        binding.tvSelectWx.setOnClickListener {
            dialog.dismiss()
            // Only this option adds "wx" to 1; the tvSelectAlily option sends balance and type
            // alone, so the two are told apart by whether that extra is present.
            startActivity<GetMoneyActivity>(
                "balance" to balance,
                "type" to 2,
                "wx" to 1
            )
        }
        binding.tvSelectAlily.setOnClickListener {
            dialog.dismiss()
            startActivity<GetMoneyActivity>("balance" to balance, "type" to 2)
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
    /**
     * Wires the controls that do not depend on task data. The task rows get their listeners later,
     * in setTaskTwo and setTaskThree.
     */
    private fun setOnClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.textView5.setOnClickListener {
            startActivity(Intent(this@MoneyTaskActivity,RedPacketRecordActivity::class.java))
        }
        binding.textView4.setOnClickListener {
            startActivity(Intent(this@MoneyTaskActivity,TaskRulerActivity::class.java))
        }
        // All four note icons open the same note dialog.
        listOf(
            binding.note1,
            binding.note2,
            binding.note3,
            binding.note4,
        ).forEach {
            it.setOnClickListener {
                showNoteDialog()
            }
        }
        // The two invite-code buttons both call getShareCode and differ only in the listener they
        // pass, which is built around this activity.
        binding.llShareCode.setOnClickListener{
            getShareCode(InviteShareCodeListener(this))
        }
        binding.llSaveCode.setOnClickListener{
            getShareCode(InviteSaveCodeListener(this))
        }
        binding.llLowLevel.setOnClickListener {
            // Passes whatever text textView2 shows at the moment of the tap as the commission
            // value.
            startActivity<LowerLevelActivity>("commission" to binding.textView2.text.toString())
        }
        binding.llGoods1.setOnClickListener {
            startActivity<CommissionGoodsActivity>("index" to 1)
        }
        binding.llGoods2.setOnClickListener {
            startActivity<CommissionGoodsActivity>("index" to 2)
        }
        binding.llGoods3.setOnClickListener {
            startActivity<CommissionGoodsActivity>("index" to 3)
        }
        binding.llYaoQin.setOnClickListener {
            // Called with the default arguments, unlike the task rows, which pass an explicit page
            // path.
            showShareDialog()
        }
    }
    /**
     * Shows the QR image from byteArray in a dialog 0.8 of the phone width, so a width of 1080
     * gives 864. Any exception while building it, including a null window, is printed, and the
     * dialog is not shown.
     */
    fun showSaveCodeDialog(byteArray: ByteArray){
        try {
            val dialog = Dialog(this)
            val binding = DialogImageShareCodeBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(binding.root)
            binding.close.setOnClickListener{
                dialog.dismiss()
            }
            binding.save.setOnClickListener{
                // The whole flQr frame is saved, not just the ivQrCode image inside it.
                saveView=binding.flQr
                saveQRCode()
            }
            Glide.with(this).load(byteArray).into(binding.ivQrCode)
            val window: Window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.width=(PhoneUtils.getPhoneWidth(this)*0.8).toInt()
            window.attributes = wlp
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Saves when the storage permission is held. Otherwise it requests the permission with code
     * 100, and the annotation makes EasyPermissions call this method again once it is granted,
     * when the first branch runs.
     */
    @AfterPermissionGranted(100)
    fun saveQRCode() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The file name is the current time in milliseconds, so two saves get different names
            // unless they fall in the same millisecond.
            saveView?.let {
                BitmapUtil.saveBmp2Gallery(
                    this, createViewBitmap(it), System.currentTimeMillis().toString()
                )
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(this)
                    .code(100)
                    .perms(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    .build()
            )
        }
    }
    /**
     * Draws the view, as currently laid out, into an ARGB_8888 bitmap of the same size, at 4 bytes
     * per pixel: a 600×800 view takes 1,920,000 bytes. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException, so this must run after layout, as it does when
     * the shown dialog's save button is tapped.
     */
    private fun createViewBitmap(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }
    /**
     * Built like showSaveCodeDialog, but 0.66 of the phone width (1080 gives 712.8, truncated to
     * 712). It fills in the avatar and user name stored in preferences and has no save button.
     */
    fun showShareCodeDialog(byteArray: ByteArray){
        try {
            val dialog = Dialog(this)
            val binding = DialogShareCodeBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(binding.root)
            Glide.with(binding.root).load(SPUtils.getPrefString(this,"avatar","")).into(binding.avatar)
            binding.nickName.text=SPUtils.getPrefString(this,"user_name","")
            binding.close.setOnClickListener{
                dialog.dismiss()
            }
            Glide.with(this).load(byteArray).into(binding.shareCode)
            val window: Window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.width=(PhoneUtils.getPhoneWidth(this)*0.66).toInt()
            window.attributes = wlp
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Both buttons close this dialog; seeVip also opens VipCenterActivity.
     */
    private fun showNoteDialog() {
        val binding = DialogTaskNoteBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp: WindowManager.LayoutParams = window.attributes
        // Uses the PhoneUtils from com.github.androidtools, while the two QR dialogs use the
        // foot.utils one.
        wlp.width = (com.github.androidtools.PhoneUtils.getPhoneWidth(this) * 0.8).toInt()
        window.attributes = wlp
        dialog.show()
        binding.sure.setOnClickListener {
            dialog.dismiss()
        }
        binding.seeVip.setOnClickListener {
            dialog.dismiss()
            startActivity<VipCenterActivity>()
        }
    }
    /**
     * Shows the amount through Double.toString, so 0.5 appears as "0.5" and 2.0 as "2.0". Every
     * call in this file passes only money, which takes the else branch below.
     */
    fun showReceiveDialog(money:Double,momentId:Int?=null) {
        val binding = DialogReceivedCoinBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.width = (com.github.androidtools.PhoneUtils.getPhoneWidth(this) * 0.8).toInt()
        window.attributes = wlp
        dialog.show()
        binding.text2.text=money.toString()
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        // With a momentId, the confirm button shares that moment and the note shows praiseLimit.
        // Sharing does not dismiss the dialog; only close does.
        if (momentId!=null){
            binding.note.visibility=View.VISIBLE
            binding.note.text="分享自己帖子获得点赞最高${praiseLimit}元"
            binding.sure.text="去分享"
            binding.sure.setOnClickListener {
                showShareDialog(
                    id = "-1",
                    title = "闲买足疗人",
                    path = "pages/article/article?id=${momentId}",
                    userName = "gh_xxxxxxxxxxxx",
                    onResult = {}
                )
            }
        }else{
            binding.sure.text="我知道了"
            binding.sure.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * user_id is added, the map is signed, and only then is sign added, so the signature covers
     * user_id alone.
     */
    private fun getUserInfo(){
        val map = mutableMapOf<String, String>()
        map["user_id"] = getUserId(this)
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
            .getUserInfo(map)
            .async()
            .subscribe({
                // The apply entry is shown unless chann is exactly 1: a null chann or 0 shows it,
                // and 1 hides it.
                if (it.response.chann==null||it.response.chann!=1){
                    binding.apply.visibility=View.VISIBLE
                    binding.apply.setOnClickListener {
                        startActivity<CommissionApplyActivity>()
                    }
                }else{
                    binding.apply.visibility=View.GONE
                }
            },{
                it.printStackTrace()
                Toast.makeText(this@MoneyTaskActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
            })
    }
}
