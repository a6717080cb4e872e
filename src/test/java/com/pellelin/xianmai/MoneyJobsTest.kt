/*
 * Robolectric tests that drive the app's contract, task-reward, red-packet, purse, shopping-card
 * and withdrawal screens by clicking and typing, then check both the views and the records left in
 * Backend.store. Before each test, login() starts and resets the backend, writes the user id,
 * nickname, phone and token the screens read, and clears any saved contract draft; closeWindows()
 * runs after each test. Screens are opened directly with open, from a tab or shop icon, or with
 * follow from the screen that started them. Asynchronous results are awaited with AppRun.waitUntil
 * before asserting. Store records are seeded or changed before a screen is opened or a button is
 * clicked, so the screen acts on that prepared state.
 */
package com.pellelin.xianmai

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.androidtools.SPUtils
import com.google.gson.JsonObject
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.ScreenRun.follow
import com.pellelin.xianmai.ScreenRun.fromMyTab
import com.pellelin.xianmai.ScreenRun.fromShopIcon
import com.pellelin.xianmai.ScreenRun.open
import com.pellelin.xianmai.ScreenRun.row
import com.pellelin.xianmai.ScreenRun.rows
import com.pellelin.xianmai.ScreenRun.type
import com.pellelin.xianmai.backend.d
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.foot.ui.contract.ContractCreateActivity
import com.pellelin.xianmai.foot.ui.contract.ContractDetailActivity
import com.pellelin.xianmai.foot.ui.contract.ContractMainActivity
import com.pellelin.xianmai.foot.ui.contract.ContractPreActivity
import com.pellelin.xianmai.foot.ui.contract.PersonalInfoActivity
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.view.CardActivity
import com.pellelin.xianmai.view.my.account.AccountActivity
import com.pellelin.xianmai.view.my.account.RechargeActivity
import com.pellelin.xianmai.view.my.keeping.KeepingActivity
import com.pellelin.xianmai.view.topnew.MyRedPacketActivity
import com.pellelin.xianmai.view.topnew.RedPacketDetailActivity
import com.pellelin.xianmai.view.topnew.RedPacketListActivity
import com.pellelin.xianmai.view.topnew.RedPacketRecordActivity
import com.pellelin.xianmai.view.topnew.RedPacketWithdrawalActivity
import com.pellelin.xianmai.view.topnew.SendRedPacketActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Contract and money jobs, run from their screens against the backend stand-in, logged in as user 1. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MoneyJobsTest {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // Starting and then resetting the backend gives each test an empty store. Assertions such
        // as single() on contracts or payments depend on nothing carrying over from an earlier
        // test.
        Backend.start()
        Backend.reset()
        // What loginResult and the token request leave behind for user 1
        SPUtils.setPrefString(app, "user_id", "1")
        SPUtils.setPrefString(app, "nick_name", "张师傅")
        SPUtils.setPrefString(app, "user_name", "13800000001")
        // The user id and token are set both as static fields and in storage, so code reading
        // either source sees user 1.
        com.pellelin.xianmai.foot.api.Constants.userId = "1"
        com.pellelin.xianmai.common.Constants.TOKEN = Backend.tokenFor(1)
        // The token just placed in Constants.TOKEN is also stored in MMKV under "token", so
        // screens that read MMKV get the same value.
        MMKV.defaultMMKV().encode("token", com.pellelin.xianmai.common.Constants.TOKEN)
        // Removing the saved draft keys keeps one test's contract from being prefilled by another.
        // contractRefusesADecimalAmount writes these keys, and formsRefuseMissingOrWrongInput
        // expects cardNumber to be null.
        listOf("contract", "contractName", "contractPhone", "cardNumber").forEach { MMKV.defaultMMKV().remove(it) }
    }

    @After
    fun closeWindows() = AppRun.closeWindows()

    @Test
    fun contractCreateSignAndList() {
        // Turns on a faked GPS provider that has a last-known fix, so the location button on the
        // create screen has a position to show.
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15; time = 1 })
        // Reaches the contract list from the My tab entry, as a user would, rather than opening it
        // directly.
        val main = fromMyTab(R.id.linearLayout25, ContractMainActivity::class.java).get()
        main.binding.createContract.performClick()
        val preview = follow(main, ContractPreActivity::class.java).get()
        preview.findViewById<View>(R.id.create_contract).performClick()
        val createCtl = follow(preview, ContractCreateActivity::class.java)
        val create = createCtl.get()

        create.findViewById<View>(R.id.layout_user_info).performClick()
        val info = follow(create, PersonalInfoActivity::class.java).get()
        type(info, R.id.name to "张师傅", R.id.phone to "13800000001", R.id.identification_number to "330102199001011234")
        info.findViewById<View>(R.id.save).performClick()
        // Saving finishes the personal-info screen only after its checks pass, so waiting for
        // isFinishing confirms the data was accepted.
        assertTrue(AppRun.waitUntil { info.isFinishing })
        // Pausing and then resuming the create screen runs its onResume again, which is what makes
        // it show the personal info just saved.
        createCtl.pause().resume()
        // The summary line joins name, identity number and phone with single spaces, in that
        // order.
        assertEquals("张师傅 330102199001011234 13800000001", create.findViewById<TextView>(R.id.user_info).text.toString())

        type(create, R.id.shop_name to "康足堂", R.id.address to "文一路88号", R.id.guaranteed_time to "3", R.id.guaranteed_money to "6000")
        create.findViewById<View>(R.id.location).performClick()
        // The location text fills in asynchronously from the faked fix, so the test waits until it
        // is no longer blank.
        assertTrue(AppRun.waitUntil { create.findViewById<TextView>(R.id.location).text.isNotBlank() })
        // This first list item, and item 1 picked for wrap_up below, are the choices behind the
        // isGuaranteed "1" and isEncapsulation "0" expected on the saved contract.
        create.findViewById<View>(R.id.guaranteed_salary).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        // The first next moves the form to its second page. The second next, after the page-two
        // fields are filled, submits the draft.
        create.findViewById<View>(R.id.next).performClick()
        type(create, R.id.pay_date to "10", R.id.pay_day to "15", R.id.rest_day_count to "4", R.id.leave_day to "30", R.id.eat_day to "2")
        create.findViewById<View>(R.id.wrap_up).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        create.findViewById<View>(R.id.deadline_time).performClick()
        // The deadline picker is confirmed through the click helper, which finds the button by its
        // visible label.
        click(ShadowDialog.getLatestDialog(), "确定")
        create.findViewById<View>(R.id.next).performClick()

        // The preview fills the PDF form from the draft and flattens it into the cache
        val signCtl = follow(create, ContractPreActivity::class.java)
        val sign = signCtl.get()
        // Waits until the pdf_view holds a non-null "config", read through AppRun.field, which
        // shows a document has been loaded into the view.
        assertTrue(AppRun.waitUntil { AppRun.field<Any?>(sign.findViewById<View>(R.id.pdf_view), "config") != null })
        // Reads the generated file straight from the cache directory to check what was actually
        // written.
        val pdf = PdfReader(File(sign.cacheDir, "test.pdf").absolutePath)
        // No AcroForm fields remain, which shows the form was flattened and the values are now
        // page text.
        assertTrue(pdf.acroFields.fields.isEmpty())
        val page1 = PdfTextExtractor(pdf).getTextFromPage(1)
        // page1 is passed as the assertion message, so a failure prints the extracted text. Every
        // expected value must appear somewhere on the first page.
        assertTrue(page1, listOf("张师傅", "330102199001011234", "13800000001", "文一路88号", "6000").all { page1.contains(it) })
        pdf.close()
        assertEquals("发起合同签署", sign.findViewById<TextView>(R.id.create_contract).text.toString())
        sign.findViewById<View>(R.id.create_contract).performClick()
        // peek does not consume the started intent, so the follow call below can still use it.
        assertTrue(AppRun.waitUntil { shadowOf(sign).peekNextStartedActivity() != null })
        val detail = follow(sign, ContractDetailActivity::class.java).get()
        // single() fails unless exactly one contract was stored by the signing request.
        val saved = Backend.store.col("contracts").single()
        assertEquals(listOf("张师傅", "330102199001011234", "康足堂", "6000", "0", "1"),
            listOf(saved.s("name"), saved.s("cardNumber"), saved.s("storeName"), saved.s("guaranteedSalary"), saved.s("isEncapsulation"), saved.s("isGuaranteed")))
        // The detail screen receives the stored contract's id as the "contractId" extra.
        assertEquals(saved.s("id"), detail.intent.getStringExtra("contractId"))
        assertEquals("张师傅", detail.findViewById<TextView>(R.id.name).text.toString())

        // The list shows it as waiting for signature
        val list = open(ContractMainActivity::class.java).get()
        assertTrue(AppRun.waitUntil { list.binding.recyclerView.adapter?.itemCount == 1 })
        val row = row(list.binding.recyclerView, 0)
        assertEquals("发件方：张师傅 13800000001", row.findViewById<TextView>(R.id.sender).text.toString())
        // sign_type_one being visible is the row state that marks the contract as waiting for
        // signature.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.sign_type_one).visibility)
    }

    @Test
    fun coinTasksRewardAndRecord() {
        // user 1 has published one work-cap post today (what PublishActivity's task record leaves)
        Backend.store.add("task_records", obj("userId" to 1, "taskId" to 3, "date" to java.time.LocalDate.now().toString(), "awarded" to false))
        // Opened through shop icon 1, so the route from that icon is exercised as well.
        val task = fromShopIcon(1, MoneyTaskActivity::class.java).get()
        // Both texts are awaited because the task state and the coin balance can load separately.
        // "3.0" is the balance before any reward.
        assertTrue(AppRun.waitUntil { task.binding.dayButton2.text == "领取奖励" && task.binding.textView2.text == "3.0" })
        assertEquals("+0.1~0.5元", task.binding.dayMoney2.text.toString())
        assertEquals("去发帖", task.binding.dayButton1.text.toString())
        task.binding.dayButton2.performClick()
        // The reward dialog shows the amount granted; 0.1 sits at the low end of the advertised
        // +0.1~0.5 range.
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text2)?.text == "0.1" })
        // The !! fails the test with a null-pointer error if user 1 has no packet record.
        val record = Backend.store.first("packet_records") { it.i("userId") == 1 }!!
        // Worked number: 3.0 before plus the 0.1 reward gives 3.1. The 1e-9 tolerance absorbs
        // double rounding.
        assertEquals(3.1, record.d("balance"), 1e-9)
        // a second claim of the same task is refused by the backend
        assertEquals("已领取", reopenedTaskButton())

        task.binding.textView5.performClick()
        val rec = follow(task, RedPacketRecordActivity::class.java).get()
        val rv = rec.findViewById<RecyclerView>(R.id.recyclerview)
        // The record list is awaited at two rows, and one of them must be the reward just claimed.
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 2 })
        assertTrue((0 until 2).any { row(rv, it).findViewById<TextView>(R.id.title).text == "工作帽发帖奖励" })

        // a claim the backend refuses (awarded meanwhile) shows its message, not the reward dialog
        Backend.store.add("task_records", obj("userId" to 1, "taskId" to 3, "date" to java.time.LocalDate.now().toString(), "awarded" to false))
        val later = open(MoneyTaskActivity::class.java).get()
        assertTrue(AppRun.waitUntil { later.binding.dayButton2.text == "领取奖励" })
        // The records are marked awarded only after the screen has loaded, so the screen still
        // shows the claim button while the backend will refuse the claim.
        Backend.store.where("task_records") { it.i("userId") == 1 }.forEach { it.addProperty("awarded", true) }
        // The latest dialog is captured before the click. The identity check afterwards proves no
        // reward dialog opened, since the refusal only produces a toast.
        val shown = ShadowDialog.getLatestDialog()
        later.binding.dayButton2.performClick()
        assertTrue(AppRun.waitUntil { AppRun.toast() == "任务未完成" })
        assertTrue(ShadowDialog.getLatestDialog() === shown)
    }

    /**
     * Opens a new task screen and returns its claim button text. The wait's result is ignored, so
     * on a timeout the caller's assertEquals shows the text that was actually there.
     */
    private fun reopenedTaskButton(): String {
        val again = open(MoneyTaskActivity::class.java).get()
        AppRun.waitUntil { again.binding.dayButton2.text == "已领取" }
        return again.binding.dayButton2.text.toString()
    }

    @Test
    fun redPacketBalanceAndWithdrawal() {
        val mine = open(MyRedPacketActivity::class.java).get()
        // "3.0" is the withdrawable amount of user 1's packet record before anything changes.
        assertTrue(AppRun.waitUntil { mine.findViewById<TextView>(R.id.tv_canWithdraw).text == "3.0" })
        assertEquals("3.0", mine.findViewById<TextView>(R.id.tv_balance).text.toString())
        mine.findViewById<View>(R.id.redPacketDetail).performClick()
        // nextStartedActivity consumes the intent and only checks which screen was asked for; that
        // screen is never built.
        assertEquals(RedPacketRecordActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)

        // with 12 yuan withdrawable, 10 yuan is asked for and goes to review
        Backend.store.first("packet_records") { it.i("userId") == 1 }!!.addProperty("canWithdraw", 12.0)
        val again = open(RedPacketWithdrawalActivity::class.java).get()
        assertTrue(AppRun.waitUntil { again.findViewById<TextView>(R.id.tv_tixian_waring).text.contains("12.0") })
        type(again, R.id.et_alipay_name to "张师傅", R.id.et_alipay_account to "13800000001")
        // money1 is the 10-yuan option, matching the amount asserted on the stored withdrawal.
        again.findViewById<View>(R.id.money1).performClick()
        again.findViewById<View>(R.id.btn_apply_tixian).performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_content)?.text == "提交申请成功，请耐心等待审核！" })
        // Only withdrawals from the red packet are counted, and single() requires exactly one.
        val w = Backend.store.where("withdrawals") { it.s("from") == "redPacket" }.single()
        assertEquals(10.0, w.d("amount"), 1e-9)
        // the same 10 yuan asked for again: 2 are left, so it is refused
        again.findViewById<View>(R.id.btn_apply_tixian).performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_content)?.text == "可提现金额不足" })
        assertEquals(1, Backend.store.where("withdrawals") { it.s("from") == "redPacket" }.size)
    }

    @Test
    fun withdrawalAsksForTheAmountShownSelected() {
        Backend.store.first("packet_records") { it.i("userId") == 1 }!!.addProperty("canWithdraw", 12.0)
        val w = open(RedPacketWithdrawalActivity::class.java).get()
        assertTrue(AppRun.waitUntil { w.findViewById<TextView>(R.id.tv_tixian_waring).text.contains("12.0") })
        // select1 is the selection mark of the 10-yuan option, and it is visible before anything
        // is tapped.
        assertEquals(View.VISIBLE, w.findViewById<View>(R.id.select1).visibility) // 10元 shows selected
        type(w, R.id.et_alipay_name to "张师傅", R.id.et_alipay_account to "13800000001")
        w.findViewById<View>(R.id.btn_apply_tixian).performClick()
        assertTrue(AppRun.waitUntil { Backend.store.where("withdrawals") { it.s("from") == "redPacket" }.isNotEmpty() })
        assertEquals(10.0, Backend.store.where("withdrawals") { it.s("from") == "redPacket" }.single().d("amount"), 1e-9)
    }

    @Test
    fun redPacketSquareReceiveAndSend() {
        val list = open(RedPacketListActivity::class.java).get()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppRun.waitUntil { rows(rv).isNotEmpty() })
        // first throws if no row carries this title, so the seeded packet must be in the square.
        val row = rows(rv).first { it.findViewById<TextView>(R.id.tv_title)?.text == "悦足养生馆开业红包" }
        row.performClick()
        val detail = follow(list, RedPacketDetailActivity::class.java).get()
        val grab = detail.findViewById<TextView>(R.id.btn_qiang)
        // The grab button first shows a countdown, so the packet cannot be grabbed yet.
        assertTrue(AppRun.waitUntil { grab.text.endsWith("秒之后可抢") })
        // Moves the main looper's clock ahead 6 seconds, which runs the countdown's delayed posts
        // to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("抢", grab.text.toString())
        grab.performClick()
        assertTrue(AppRun.waitUntil { grab.text == "你已经领取该红包" })
        // The dialog shown after grabbing reports the amount received.
        assertEquals("2.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_money).text.toString())
        // Exactly one receipt for user 1 shows the grab was recorded once.
        assertEquals(1, Backend.store.where("red_packet_receipts") { it.i("userId") == 1 }.size)

        // sending one is paid first: the payment answers unpaid, so nothing shows in the square
        list.findViewById<View>(R.id.ll_send_red_packet).performClick()
        val send = follow(list, SendRedPacketActivity::class.java).get()
        type(send, R.id.et_title to "新店开业", R.id.et_red_packet_money to "20", R.id.et_red_packet_num to "4")
        send.findViewById<View>(R.id.tv_limit_area).performClick()
        val area = ShadowDialog.getLatestDialog()
        (area.findViewById<ViewGroup>(R.id.rg_dialog_pub)).getChildAt(8).performClick()
        area.findViewById<View>(R.id.tv_dialog_sure).performClick()
        assertEquals("浙江省", send.findViewById<TextView>(R.id.tv_limit_area).text.toString())
        send.findViewById<View>(R.id.btn_release).performClick()
        // Confirms payment in the pay sheet. The payment then answers unpaid, and the toast below
        // reports that.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_pay_commit).performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("支付未完成") == true })
        val sent = Backend.store.where("red_packets") { it.s("title") == "新店开业" }.single()
        // The packet is stored before payment with paid "false"; the area and count come from the
        // form.
        assertEquals(listOf("浙江省", "4", "false"), listOf(sent.s("limitArea"), sent.s("redPacketNum"), sent.s("paid")))
        val square = open(RedPacketListActivity::class.java).get().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppRun.waitUntil { rows(square).isNotEmpty() })
        // An unpaid packet is kept out of the square even though it exists in the store.
        assertTrue(rows(square).none { it.findViewById<TextView>(R.id.tv_title)?.text == "新店开业" })
    }

    @Test
    fun redPacketPictureIsSentOnceWhenReleasedAgain() {
        val send = open(SendRedPacketActivity::class.java).get()
        type(send, R.id.et_title to "新店开业", R.id.et_red_packet_money to "20", R.id.et_red_packet_num to "4")
        send.findViewById<View>(R.id.tv_limit_area).performClick()
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.rg_dialog_pub).getChildAt(8).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_sure).performClick()
        // a picture from the gallery, storage allowed as it is asked for
        send.findViewById<View>(R.id.iv_upload).performClick()
        // Lets the upload click post its work, so the photo dialog is showing before it is used.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_select_photo).performClick()
        // Delivers a granted storage permission directly for request code 2, standing in for the
        // user's answer to the prompt.
        send.onRequestPermissionsResult(2, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // The gallery request this screen started. Its intent is needed below to route the result
        // back.
        val pick = shadowOf(send).nextStartedActivityForResult
        val photo = File(send.cacheDir, "packet.png")
        // Writes a real 40 by 40 PNG into the cache, so the screen has an image file to read.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Returns the picked file's uri as an OK result for the gallery request, as a gallery app
        // would.
        shadowOf(send).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // Exactly one thumbnail means the picture was added once.
        assertTrue(AppRun.waitUntil { AppRun.all(send.window.decorView, R.id.iv_upload_img).size == 1 })
        // released, the pay sheet closed, released again and paid
        val paySheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_pay_commit) != null } }
        send.findViewById<View>(R.id.btn_release).performClick()
        assertTrue(AppRun.waitUntil { paySheet() != null })
        paySheet()!!.findViewById<View>(R.id.iv_pay_cancle).performClick()
        // Releasing a second time, after cancelling the first pay sheet, is the path that could
        // upload the picture twice.
        send.findViewById<View>(R.id.btn_release).performClick()
        assertTrue(AppRun.waitUntil { paySheet() != null })
        paySheet()!!.findViewById<View>(R.id.tv_pay_commit).performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("支付未完成") == true })
        val sent = Backend.store.where("red_packets") { it.s("title") == "新店开业" }.single()
        assertTrue(sent.s("advPicture").startsWith("http://image.example/upload/"))
        // advPicture is split on commas. Example: two uploads would read "a,b" and give 2; the
        // test needs exactly 1.
        assertEquals(1, sent.s("advPicture").split(",").size)
    }

    @Test
    fun keepingBeansTopUpStaysUnpaidAndLedger() {
        // Opened from the My tab entry linearLayout6.
        val purse = fromMyTab(R.id.linearLayout6, MyPurseActivity::class.java).get()
        val amount = purse.findViewById<TextView>(R.id.coin_amount)
        val packs = purse.findViewById<ViewGroup>(R.id.money_list)
        // Waits for both the bean balance of 300 and the two top-up packs, since they load
        // separately.
        assertTrue(AppRun.waitUntil { amount.text == "300" && packs.childCount == 2 })
        assertEquals("10.0元", packs.getChildAt(1).findViewById<TextView>(R.id.money).text.toString())
        // The second pack, worth 10.0 yuan, is chosen before paying.
        packs.getChildAt(1).performClick()
        purse.findViewById<View>(R.id.btn_pay).performClick()
        assertTrue(AppRun.waitUntil { Backend.store.where("payments") { it.s("kind") == "coin" }.isNotEmpty() })
        val pay = Backend.store.where("payments") { it.s("kind") == "coin" }.single()
        assertEquals(10.0, pay.d("amount"), 1e-9)
        // The payment record exists but stays unpaid, because nothing completes it.
        assertEquals(false, pay.get("paid").asBoolean)
        AppRun.waitUntil(1_000) { false } // a while in which the payment could come through: it doesn't
        // Both the stored balance and the shown amount stay at 300 while the payment is unpaid.
        assertEquals(300, Backend.store.get("users", 1)!!.i("keepingBean"))
        assertEquals("300", amount.text.toString())

        purse.findViewById<View>(R.id.tv_keeping_desc).performClick()
        val ledger = follow(purse, KeepingActivity::class.java).get()
        assertTrue(AppRun.waitUntil { ledger.findViewById<TextView>(R.id.tv_balance).text == "300" })
        val rv = ledger.findViewById<ViewGroup>(R.id.vp_account).findViewById<RecyclerView>(R.id.recycler_view)
        // The ledger is awaited at exactly one detail row.
        assertTrue(AppRun.waitUntil { rows(rv, R.id.tv_detail).size == 1 })
    }

    @Test
    fun wechatsPaidAnswerForKeepingBeansHandsBackToThePurse() {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code. The JSON in extData carries the pay type and
        // trade number the entry screen passes on.
        entry.onResp(PayResp().apply { errCode = 0; extData = """{"payType":4,"out_trade_no":"KB1"}""" })
        // outTradeNo is static, so it is reset to "" in the same expression. This keeps its value
        // from leaking into later tests.
        assertEquals("KB1", MyPurseActivity.outTradeNo.also { MyPurseActivity.outTradeNo = "" })
        // The purse confirms the trade in its onResume, which it reaches only once this screen is gone.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun shoppingCardRechargeStaysUnpaid() {
        val card = open(CardActivity::class.java).get()
        val balance = card.findViewById<TextView>(R.id.balance)
        // Waits for both the balance and the packages to load before choosing one.
        assertTrue(AppRun.waitUntil { balance.text == "120.5" && card.findViewById<TextView>(R.id.money3).text == "2000元" })
        assertEquals("送150元", card.findViewById<TextView>(R.id.back2).text.toString())
        card.findViewById<View>(R.id.select2).performClick()
        // Ticks the agreement box. Without it, paying is refused, as
        // formsRefuseMissingOrWrongInput checks.
        card.findViewById<View>(R.id.checkBox).performClick()
        card.findViewById<View>(R.id.btn_pay).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_pay_commit) != null })
        val sheet = ShadowDialog.getLatestDialog()
        // The pay sheet's button text shows the amount of the package selected with select2.
        assertEquals("微信支付1000.0 元", sheet.findViewById<TextView>(R.id.tv_pay_commit).text.toString())
        sheet.findViewById<View>(R.id.rb_pay_weixin).performClick()
        sheet.findViewById<View>(R.id.tv_pay_commit).performClick()
        // single() requires that the pay click created exactly one recharge payment.
        val order = Backend.store.where("payments") { it.s("kind") == "recharge" }.single()
        assertEquals(1000.0, order.d("amount"), 1e-9)
        AppRun.waitUntil(1_000) { false } // likewise for the recharge
        assertEquals(false, order.get("paid").asBoolean)
        // The user's stored balance stays at 120.5 because the recharge was never paid.
        assertEquals(120.5, Backend.store.get("users", 1)!!.d("amount"), 1e-9)

        card.findViewById<View>(R.id.balance_detail).performClick()
        val ledger = follow(card, AccountActivity::class.java).get()
        val pages = ledger.findViewById<ViewGroup>(R.id.vp_account)
        // The pages load asynchronously, so the recycler view may not exist yet; a null counts as
        // not done.
        assertTrue(AppRun.waitUntil { pages.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it, R.id.tv_detail).size } == 1 })
    }

    @Test
    fun contractRefusesADecimalAmount() {
        // A full saved draft and personal info are written to MMKV, so the create screen opens
        // with every field filled.
        MMKV.defaultMMKV().encode("cardNumber", "330102199001011234")
        MMKV.defaultMMKV().encode("contractName", "张师傅")
        MMKV.defaultMMKV().encode("contractPhone", "13800000001")
        MMKV.defaultMMKV().encode("contract", """{"storeName":"康足堂","storeLocation":"杭州市","storeAddress":"文一路88号","isGuaranteed":1,"guaranteedTime":3,"guaranteedSalary":6000,"salaryPaymentTime":10,"payday":15,"restDay":4,"departureTime":30,"mealsNumber":2,"isEncapsulation":0,"signDeadline":"2027-01-01-00:00:00"}""")
        val create = open(ContractCreateActivity::class.java).get()
        // Only the guaranteed amount is changed, to a decimal, so the refusal can only come from
        // that field.
        type(create, R.id.guaranteed_money to "6000.5")
        // Two clicks: one to leave the first page and one to submit. The decimal amount stops the
        // second.
        create.findViewById<View>(R.id.next).performClick()
        create.findViewById<View>(R.id.next).performClick()
        assertEquals("请填写保底金额", ShadowToast.getTextOfLatestToast())
        // No screen was started, so the draft never reached the preview.
        assertEquals(null, shadowOf(create).nextStartedActivity)
    }

    @Test
    fun formsRefuseMissingOrWrongInput() {
        val create = open(ContractCreateActivity::class.java).get()
        // With no personal info saved, next is refused at once.
        create.findViewById<View>(R.id.next).performClick()
        assertEquals("请补充个人信息", ShadowToast.getTextOfLatestToast())
        // an identity number the check refuses is not kept
        val info = open(PersonalInfoActivity::class.java).get()
        info.findViewById<View>(R.id.save).performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        // The identity number here is one digit shorter than the one used in the other tests, so
        // the check refuses it.
        type(info, R.id.name to "张师傅", R.id.phone to "13800000001", R.id.identification_number to "33010219900101123")
        info.findViewById<View>(R.id.save).performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "身份校验失败" })
        // cardNumber stays unset. This depends on login() having removed it before the test.
        assertEquals(null, MMKV.defaultMMKV().decodeString("cardNumber"))

        val withdraw = open(RedPacketWithdrawalActivity::class.java).get()
        // With the seed amount of 3.0 withdrawable, the 10-yuan option is more than is available.
        assertTrue(AppRun.waitUntil { withdraw.findViewById<TextView>(R.id.tv_tixian_waring).text.contains("3.0") })
        withdraw.findViewById<View>(R.id.btn_apply_tixian).performClick()
        assertEquals("请填写支付宝真实姓名", ShadowToast.getTextOfLatestToast())
        type(withdraw, R.id.et_alipay_name to "张师傅", R.id.et_alipay_account to "13800000001")
        withdraw.findViewById<View>(R.id.money1).performClick()
        withdraw.findViewById<View>(R.id.btn_apply_tixian).performClick()
        // This refusal comes from the screen itself, unlike the 12.0 case in
        // redPacketBalanceAndWithdrawal, where the backend refused.
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast())

        val send = open(SendRedPacketActivity::class.java).get()
        send.findViewById<View>(R.id.btn_release).performClick()
        assertEquals("请填写发布标题", ShadowToast.getTextOfLatestToast())
        // A packet count of 0 is given while the other fields are valid, so the count check is
        // what fails.
        type(send, R.id.et_title to "新店开业", R.id.et_red_packet_money to "20", R.id.et_red_packet_num to "0")
        send.findViewById<View>(R.id.tv_limit_area).performClick()
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.rg_dialog_pub).getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_sure).performClick()
        send.findViewById<View>(R.id.btn_release).performClick()
        assertEquals("红包个数最少为1", ShadowToast.getTextOfLatestToast())

        val card = open(CardActivity::class.java).get()
        assertTrue(AppRun.waitUntil { card.findViewById<TextView>(R.id.money1).text == "500元" })
        // Paying without ticking the agreement box is refused.
        card.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals("请阅读并同意充值服务协议", ShadowToast.getTextOfLatestToast())
        // The balance is passed as a string extra and shown as it is given.
        val recharge = open(RechargeActivity::class.java, Intent(app, RechargeActivity::class.java).putExtra("balance", "120.5")).get()
        assertEquals("当前账户余额为：¥120.5", recharge.findViewById<TextView>(R.id.tv_balance).text.toString())
        type(recharge, R.id.et_rech_money to "0")
        recharge.findViewById<View>(R.id.tv_rech_sure).performClick()
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast())
        // A decimal amount is refused with the same message as zero.
        type(recharge, R.id.et_rech_money to "12.5")
        recharge.findViewById<View>(R.id.tv_rech_sure).performClick()
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast())
        // Every refusal in this test happened before any request, so neither a withdrawal nor a
        // payment was stored.
        assertTrue(Backend.store.where("withdrawals") { it.s("from") == "redPacket" }.isEmpty())
        assertTrue(Backend.store.col("payments").isEmpty())
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        // An empty user id is what the screens treat as logged out.
        SPUtils.setPrefString(app, "user_id", "")
        val list = open(RedPacketListActivity::class.java).get()
        list.findViewById<View>(R.id.ll_send_red_packet).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // Launches the main screen and switches to its second tab, whose shop icons load
        // asynchronously.
        val main = AppRun.launch()
        main.setCurrentTab(1)
        assertTrue(AppRun.waitUntil { main.findViewById<ViewGroup>(R.id.ll_icon)?.let { it.childCount > 1 } == true })
        main.findViewById<ViewGroup>(R.id.ll_icon).getChildAt(1).performClick()
        // Takes started intents one by one until the queue returns null, and passes if any of them
        // was for the login screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
    }

    /**
     * Searches the dialog's view tree depth-first for the first TextView whose text equals the
     * label and clicks it. The !! fails the test if no such view exists.
     */
    private fun click(d: Dialog, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(d.window!!.decorView)!!.performClick()
    }

    /**
     * Builds a Gson JsonObject from the pairs. Each value becomes a JSON tree, so 1 is stored as a
     * number and false as a boolean, and the store reads them back as typed values.
     */
    private fun obj(vararg kv: Pair<String, Any>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, com.google.gson.Gson().toJsonTree(v)) } }
}
