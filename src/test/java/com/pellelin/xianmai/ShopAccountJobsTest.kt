/*
 * Drives the account screens of the app end to end under Robolectric as user 1, and checks both
 * what the screens show and what ends up in Backend.store. Each test reaches a screen in one of
 * two ways. It can tap through the main tabs with ScreenRun.fromMyTab or fromShopIcon, or open the
 * screen directly with open. It then follows the intents each tap starts with follow. Answers
 * arrive asynchronously, so checks poll with AppRun.waitUntil rather than reading at once. Before
 * each test, Backend is started and reset and the login state is written to prefs, both Constants
 * objects and MMKV; after each test, AppRun.closeWindows runs.
 */
package com.pellelin.xianmai

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.androidtools.SPUtils
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.copy
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.obj
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.ScreenRun.follow
import com.pellelin.xianmai.ScreenRun.fromMyTab
import com.pellelin.xianmai.ScreenRun.fromShopIcon
import com.pellelin.xianmai.ScreenRun.open
import com.pellelin.xianmai.ScreenRun.row
import com.pellelin.xianmai.ScreenRun.rows
import com.pellelin.xianmai.ScreenRun.type
import com.pellelin.xianmai.view.clock.ClockActivity
import com.pellelin.xianmai.view.home.CouponCenterActivity
import com.pellelin.xianmai.view.my.CoinIntroduceActivity
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.address.AddressActivity
import com.pellelin.xianmai.view.my.address.AddressListActivity
import com.pellelin.xianmai.view.my.address.AddressUpdateActivity
import com.pellelin.xianmai.view.my.collection.CollectionActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.my.coupon.CouponActivity
import com.pellelin.xianmai.view.my.distribution.CommissionApplyActivity
import com.pellelin.xianmai.view.my.distribution.CommissionApplySuccessActivity
import com.pellelin.xianmai.view.my.distribution.DistActivity
import com.pellelin.xianmai.view.my.distribution.LowerLevelActivity
import com.pellelin.xianmai.view.my.distribution.TiXianResultActivity
import com.pellelin.xianmai.view.my.account.GetMoneyActivity
import com.pellelin.xianmai.view.my.distribution.ShareWithGiftActivity
import com.pellelin.xianmai.view.vip.VipCenterActivity
import com.pellelin.xianmai.view.vip.VipOpenActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shop account jobs, run from their screens against the backend stand-in, logged in as user 1. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ShopAccountJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. Backend.tokenFor(1) is called only after start and reset, and the
     * same token is then copied to MMKV. Code that reads the token from either place therefore
     * sees one value.
     */
    @Before
    fun login() {
        Backend.start()
        Backend.reset()
        // What loginResult and the token request leave behind for user 1
        SPUtils.setPrefString(app, "user_id", "1")
        SPUtils.setPrefString(app, "nick_name", "张师傅")
        SPUtils.setPrefString(app, "user_name", "13800000001")
        // The id "1" set here matches the user_id == 1 filters in addresses() and in the other
        // store queries below.
        com.pellelin.xianmai.foot.api.Constants.userId = "1"
        com.pellelin.xianmai.common.Constants.TOKEN = Backend.tokenFor(1)
        // Stores the token string under "token" in the default MMKV instance, next to
        // Constants.TOKEN.
        MMKV.defaultMMKV().encode("token", com.pellelin.xianmai.common.Constants.TOKEN)
    }

    @After
    fun closeWindows() = AppRun.closeWindows()

    /**
     * Called anew at each use, so each assertion queries the store as it is at that moment rather
     * than reusing an earlier result.
     */
    private fun addresses() = Backend.store.where("addresses") { it.i("user_id") == 1 }

    /**
     * One pass through an address's life. The list starts with one address, a second is added from
     * pasted text, the second is edited and made default, and then the first is deleted. Each step
     * is checked both on screen and in the store.
     */
    @Test
    fun addressAddEditDefaultDelete() {
        val listCtl = fromMyTab(R.id.linearLayout18, AddressListActivity::class.java)
        val list = listCtl.get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_address)
        // Waiting for the single starting row first means the later count of 2 can only come from
        // the add.
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 1 })
        list.findViewById<View>(R.id.btn_add_address).performClick()
        val add = follow(list, AddressActivity::class.java).get()
        // the pasted text is split by the backend into name, phone, area and street
        type(add, R.id.address_text to "李四 13900000000 浙江省杭州市西湖区文一路88号")
        // Tapping recognize sends the pasted text. tv_address is expected to show province, city
        // and zone run together, and et_address_detail to show only the street part.
        add.findViewById<View>(R.id.recognize).performClick()
        assertTrue(AppRun.waitUntil { add.findViewById<TextView>(R.id.tv_address).text == "浙江省杭州市西湖区" })
        assertEquals("文一路88号", add.findViewById<EditText>(R.id.et_address_detail).text.toString())
        add.findViewById<View>(R.id.cb_set_default).performClick()
        add.findViewById<View>(R.id.btn_add_address_save).performClick()
        // The toast is read only once the add screen is finishing, so it is the save's toast and
        // not one from earlier.
        assertTrue(AppRun.waitUntil { add.isFinishing })
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // single() throws on zero or several matches, so this also checks that the address was
        // stored exactly once.
        val added = addresses().single { it.s("recipient") == "李四" }
        assertEquals(listOf("13900000000", "浙江省", "杭州市", "西湖区", "文一路88号", "0"),
            listOf(added.s("phone"), added.s("province"), added.s("city"), added.s("zone"), added.s("shipping_address_details"), added.s("is_default")))

        // Pausing and resuming the list controller is what lets the list show 2 rows. The
        // assertion below depends on the list loading again when it resumes.
        listCtl.pause().resume()
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 2 })
        // The new address is expected at position 1, after the starting one. row() lays the list
        // out first so the holder exists.
        val second = row(rv, 1)
        assertEquals("李四", second.findViewById<TextView>(R.id.tv_name).text.toString())

        // The update link in the row starts AddressUpdateActivity from the list activity, which is
        // why follow is given list and not the row view.
        second.findViewById<View>(R.id.tv_update).performClick()
        val edit = follow(list, AddressUpdateActivity::class.java).get()
        assertEquals("李四", edit.findViewById<EditText>(R.id.et_recipient).text.toString())
        type(edit, R.id.et_address_detail to "文一路99号")
        edit.findViewById<View>(R.id.btn_add_address_save).performClick()
        assertTrue(AppRun.waitUntil { edit.isFinishing })
        // single() on the recipient confirms the edit changed the existing row rather than adding
        // another one.
        assertEquals("文一路99号", addresses().single { it.s("recipient") == "李四" }.s("shipping_address_details"))

        // The same row view is tapped again after the edit. The wait is on row 0's box, because
        // making one address default must clear the box on the other.
        second.findViewById<View>(R.id.cb_set_default).performClick()
        assertTrue(AppRun.waitUntil { !row(rv, 0).findViewById<android.widget.CheckBox>(R.id.cb_set_default).isChecked })
        // i() reads is_default as a number. The store must hold 1 for the new default and 0 for
        // the old one.
        assertEquals(1, addresses().single { it.s("recipient") == "李四" }.i("is_default"))
        assertEquals(0, addresses().single { it.s("recipient") == "张师傅" }.i("is_default"))
        // Deleting row 0 is allowed here only because it is no longer the default.
        // formsRefuseMissingOrWrongInput shows the refusal when it still is.
        row(rv, 0).findViewById<View>(R.id.tv_delete).performClick()
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 1 })
        assertEquals(listOf("李四"), addresses().map { it.s("recipient") })
    }

    @Test
    fun myCouponsAndCouponCentre() {
        val mine = open(CouponActivity::class.java).get()
        val unused = mine.findViewById<RecyclerView>(R.id.rv_coupon)
        // rows() keeps only views that hold tv_value, so headers and footers are not counted. Two
        // unused coupons are expected, valued 10 and then 5.
        assertTrue(AppRun.waitUntil { rows(unused, R.id.tv_value).size == 2 })
        assertEquals(listOf("10", "5"), rows(unused, R.id.tv_value).map { it.findViewById<TextView>(R.id.tv_value).text.toString() })
        // the centre also has one coupon past its deadline and one sold out
        Backend.store.add("coupons", obj("title" to "满50减5", "face_value" to 5, "available" to 50, "deadline" to "2020-01-01", "type" to 1, "surplus_num" to 10))
        Backend.store.add("coupons", obj("title" to "满30减3", "face_value" to 3, "available" to 30, "deadline" to "2030-12-31", "type" to 1, "surplus_num" to 0))
        mine.findViewById<View>(R.id.btn_go_coupon_center).performClick()
        val centre = follow(mine, CouponCenterActivity::class.java).get()
        val rv = centre.findViewById<RecyclerView>(R.id.rv_coupon_center)
        // The centre is expected to list the 3 coupons it holds by itself (compare
        // rewardsAndCouponsAreGivenOnce) plus the 2 just added: 3 + 2 = 5. The two added ones are
        // expected at positions 3 and 4.
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 5 })
        // Row 0 is a coupon the user already holds. Its taken mark must be visible and have an
        // image set.
        row(rv, 0).findViewById<ImageView>(R.id.iv_haved).let { assertTrue(it.visibility == View.VISIBLE && it.drawable != null) }
        val coupon = row(rv, 1)
        assertEquals("满199减30", coupon.findViewById<TextView>(R.id.tv_info).text.toString())
        // The row view is kept in coupon, so the wait below watches the same view change. The
        // user_coupons check shows the coupon in row 1 has coupons_id 2.
        coupon.findViewById<View>(R.id.btn_receive).performClick()
        assertTrue(AppRun.waitUntil { coupon.findViewById<View>(R.id.iv_haved).visibility == View.VISIBLE })
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, Backend.store.where("user_coupons") { it.i("user_id") == 1 && it.i("coupons_id") == 2 }.size)
        // past its deadline: 已过期 with nothing to tap; sold out: still offered, and taking it answers 优惠券已领完
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.iv_over_date, R.id.btn_receive).map { row(rv, 3).findViewById<View>(it).visibility })
        row(rv, 4).findViewById<View>(R.id.btn_receive).performClick()
        // The refusal for the sold-out coupon at row 4 comes back asynchronously, so the toast
        // text is polled instead of read once.
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "优惠券已领完" })
        val again = open(CouponActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_coupon)
        // Reopening the user's coupons shows the 2 from the start plus the 1 just taken, which
        // makes 3.
        assertTrue(AppRun.waitUntil { rows(again, R.id.tv_value).size == 3 })
    }

    @Test
    fun favouriteGoodsListAndRemove() {
        val fav = fromMyTab(R.id.linearLayout16, CollectionActivity::class.java).get()
        val rv = fav.findViewById<RecyclerView>(R.id.rv_collection)
        // rows(rv, R.id.btn_cancel) counts only goods rows, since each one has a cancel button.
        assertTrue(AppRun.waitUntil { rows(rv, R.id.btn_cancel).size == 1 })
        val item = rows(rv, R.id.btn_cancel).single()
        assertEquals("实木足浴桶", item.findViewById<TextView>(R.id.tv_title).text.toString())
        item.findViewById<View>(R.id.btn_cancel).performClick()
        // The store is checked first, to show that the removal reached Backend; then the list is
        // checked, to show it dropped the row.
        assertTrue(AppRun.waitUntil { Backend.store.where("favorites") { it.i("user_id") == 1 }.isEmpty() })
        assertTrue(AppRun.waitUntil { rows(rv, R.id.btn_cancel).isEmpty() })
    }

    @Test
    fun vipCentreAndOpeningStaysUnpaid() {
        val centre = fromMyTab(R.id.btn_open_vip, VipCenterActivity::class.java).get()
        // The label "升级会员" is set only once the centre's data has arrived, so waiting on it also
        // waits for the name field.
        assertTrue(AppRun.waitUntil { centre.findViewById<TextView>(R.id.tv_open_vip).text == "升级会员" })
        assertEquals("张师傅", centre.findViewById<TextView>(R.id.name).text.toString())
        centre.findViewById<View>(R.id.tv_open_vip).performClick()
        // Confirming the dialog with its yes button starts VipOpenActivity, which must carry the
        // extra vip = 1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        val open = follow(centre, VipOpenActivity::class.java).get()
        assertEquals(1, open.intent.getIntExtra("vip", 0))
        assertTrue(AppRun.waitUntil { open.findViewById<TextView>(R.id.btn_open_vip)?.text?.startsWith("续费￥99") == true })
        open.findViewById<View>(R.id.btn_open_vip).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // This is the commit label before any other payment option is chosen, with the price shown
        // as 99.0.
        assertEquals("微信支付99.0 元", sheet.findViewById<TextView>(R.id.tv_pay_commit).text.toString())
        sheet.findViewById<View>(R.id.rb_pay_zhifubao).performClick()
        sheet.findViewById<View>(R.id.tv_pay_commit).performClick()
        // The payment row appears when the commit is sent. The wait that follows gives it time to
        // be marked paid.
        assertTrue(AppRun.waitUntil { Backend.store.where("payments") { it.s("kind") == "vip" }.isNotEmpty() })
        AppRun.waitUntil(1_000) { false } // a while in which the payment could come through: it doesn't
        val pay = Backend.store.where("payments") { it.s("kind") == "vip" }.single()
        // s() reads every field as text, so ref is compared with "1" and paid with "false".
        assertEquals(listOf("1", "false"), listOf(pay.s("ref"), pay.s("paid")))
        // With the payment left unpaid, userLevel must stay at 1.
        assertEquals(1, Backend.store.get("users", 1)!!.i("userLevel"))
    }

    @Test
    fun growthTaskDoneThenClaimed() {
        // Shop icon 3 opens MySignActivity. tv_get_coin_3 is the coin-introduction task, worth
        // +0.2.
        val sign = fromShopIcon(3, MySignActivity::class.java).get()
        val lookCoin = sign.findViewById<TextView>(R.id.tv_get_coin_3)
        // The task's label moves through three states: "去领金币" before the task is done, "领取金币" once
        // it can be claimed, and "已完成" after the claim.
        assertTrue(AppRun.waitUntil { lookCoin.text == "去领金币" })
        assertEquals("+0.2", sign.findViewById<TextView>(R.id.tv_is_look_coin_money).text.toString())
        lookCoin.performClick()
        val intro = follow(sign, CoinIntroduceActivity::class.java).get()
        // the first look reports the task done and pops its reward notice
        assertTrue(AppRun.waitUntil { dialogFragment(intro, "CategoryFragmentDialog") != null })
        val pop = dialogFragment(intro, "CategoryFragmentDialog")!!.requireView()
        assertEquals("了解金币", pop.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("+0.2", pop.findViewById<TextView>(R.id.tv_money).text.toString())
        // The notice's iv_get button starts a new MySignActivity from the introduction screen. Its
        // label is therefore checked on that new instance, back.
        pop.findViewById<View>(R.id.iv_get).performClick()
        val back = follow(intro, MySignActivity::class.java).get()
        val claim = back.findViewById<TextView>(R.id.tv_get_coin_3)
        assertTrue(AppRun.waitUntil { claim.text == "领取金币" })
        claim.performClick()
        assertTrue(AppRun.waitUntil { claim.text == "已完成" })
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // Exactly one claim row for is_look_coin must exist, so the claim was recorded once.
        assertEquals(1, Backend.store.where("grow_claims") { it.i("user_id") == 1 && it.s("title") == "is_look_coin" }.size)
        val later = open(MySignActivity::class.java).get()
        // A fresh sign screen shows 0.2 earned, which is the single +0.2 reward just claimed.
        assertTrue(AppRun.waitUntil { later.findViewById<TextView>(R.id.tv_already_earn_money).text == "0.2" })
        assertEquals("已完成", later.findViewById<TextView>(R.id.tv_get_coin_3).text.toString())
    }

    @Test
    fun clockIn() {
        // Shop icon 0 opens the clock-in screen. Its controller is kept so the screen can be
        // recreated at the end.
        val clockCtl = fromShopIcon(0, ClockActivity::class.java)
        val clock = clockCtl.get()
        AppRun.wait { clock.findViewById<TextView>(R.id.clock_text).text.isNotEmpty() }
        // the photo tabs carry their categories' names
        val tabs = clock.findViewById<TabLayout>(R.id.tabs)
        assertTrue(AppRun.waitUntil { tabs.tabCount == 2 })
        // Each tab uses a TextView as its custom view, so the names are read from that view rather
        // than from the tab's own text.
        assertEquals(listOf("门店", "风景"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        clock.findViewById<View>(R.id.clock).performClick()
        // A successful clock-in adds a fragment tagged "clock" to the clock-in screen.
        assertTrue(AppRun.waitUntil { clock.supportFragmentManager.findFragmentByTag("clock") != null })
        // LocalDate.toString gives yyyy-MM-dd in the JVM's default time zone. The stored date must
        // be that same string.
        val today = java.time.LocalDate.now().toString()
        assertEquals(1, Backend.store.where("clocks") { it.i("user_id") == 1 && it.s("date") == today }.size)
        val again = open(ClockActivity::class.java).get()
        // A second screen opened after clocking in shows rl_clock_1 and hides rl_clock.
        assertTrue(AppRun.waitUntil { again.findViewById<View>(R.id.rl_clock_1).visibility == View.VISIBLE })
        assertEquals(View.GONE, again.findViewById<View>(R.id.rl_clock).visibility)
        // the card still shows its count after a rotation
        val count = dialogFragment(clock, "clock")!!.dialog!!.findViewById<TextView>(R.id.dialog_count).text.toString()
        clockCtl.recreate()
        assertEquals(count, dialogFragment(clockCtl.get(), "clock")!!.dialog!!.findViewById<TextView>(R.id.dialog_count).text.toString())
    }

    @Test
    fun distributionApply() {
        val dist = fromMyTab(R.id.linearLayout10, DistActivity::class.java).get()
        val rank = dist.findViewById<ViewGroup>(R.id.ll_rank)
        // The ranking is expected to hold 3 entries.
        assertTrue(AppRun.waitUntil { rank.childCount == 3 })
        // The first entry is the login user_name with its middle digits masked. From
        // "13800000001", the first five and last two digits are kept and the four between become
        // "****".
        assertEquals("13800****01", rank.getChildAt(0).findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertTrue(AppRun.waitUntil { dist.findViewById<TextView>(R.id.tv_dist_amount).text == "¥35.0" })
        // withdrawing commission: 20 of the 35 yuan, then the result page
        dist.findViewById<View>(R.id.tv_ti_xian).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        val getMoney = follow(dist, GetMoneyActivity::class.java).get()
        assertEquals("可提现金额为：¥35.0", getMoney.findViewById<TextView>(R.id.tv_tixian_waring).text.toString())
        getMoney.findViewById<View>(R.id.money2).performClick()
        getMoney.findViewById<View>(R.id.btn_apply_tixian).performClick()
        // peekNextStartedActivity leaves the intent queued, so the wait does not use it up. follow
        // then takes it and checks that it is the result page.
        assertTrue(AppRun.waitUntil { shadowOf(getMoney).peekNextStartedActivity() != null })
        follow(getMoney, TiXianResultActivity::class.java)
        // The amount is stored as text, then parsed and compared as a double within 1e-9.
        assertEquals(20.0, Backend.store.where("withdrawals") { it.s("from") == "commission" }.single().s("amount").toDouble(), 1e-9)
        dist.findViewById<View>(R.id.rl_lower_level).performClick()
        val lower = follow(dist, LowerLevelActivity::class.java).get()
        val rv = lower.findViewById<RecyclerView>(R.id.rv_my_lower_level)
        // The lower-level list must hold exactly one nickname.
        assertTrue(AppRun.waitUntil { rows(rv, R.id.tv_nick_name).map { it.findViewById<TextView>(R.id.tv_nick_name).text.toString() } == listOf("王小美") })

        // the button's click is set by the user-info answer
        AppRun.wait { shadowOf(dist.findViewById<View>(R.id.tv_commission_apply)).onClickListener != null }
        dist.findViewById<View>(R.id.tv_commission_apply).performClick()
        val apply = follow(dist, CommissionApplyActivity::class.java).get()
        // The province and the detail are typed into separate fields. The stored address is
        // expected to be the two run together.
        type(apply, R.id.et_name to "张师傅", R.id.et_province to "浙江省杭州市", R.id.et_address_detail to "文三路100号", R.id.et_phone to "13800000001")
        apply.findViewById<View>(R.id.tv_get_code).performClick()
        // Both conditions are needed: Backend.lastSmsCode shows a code was issued for the phone,
        // and the toast shows the app received the answer.
        assertTrue(AppRun.waitUntil { Backend.lastSmsCode("13800000001") != null && ShadowToast.getTextOfLatestToast() == "验证码已发送" })
        type(apply, R.id.et_code to Backend.lastSmsCode("13800000001")!!)
        apply.findViewById<View>(R.id.tv_apply).performClick()
        assertTrue(AppRun.waitUntil { shadowOf(apply).peekNextStartedActivity() != null })
        follow(apply, CommissionApplySuccessActivity::class.java)
        // col(...).single() requires exactly one application in the store, whoever made it.
        val saved = Backend.store.col("commission_applies").single()
        assertEquals(listOf("1", "张师傅", "13800000001", "浙江省杭州市文三路100号"), listOf(saved.s("userId"), saved.s("name"), saved.s("phone"), saved.s("address")))
        // once applied, the button shows the application instead of the form
        val after = open(DistActivity::class.java).get()
        AppRun.wait { shadowOf(after.findViewById<View>(R.id.tv_commission_apply)).onClickListener != null }
        after.findViewById<View>(R.id.tv_commission_apply).performClick()
        // After applying, a tap on the same button starts the success page directly.
        assertEquals(CommissionApplySuccessActivity::class.java.name, shadowOf(after).nextStartedActivity.component!!.className)
    }

    @Test
    fun inviteWithGift() {
        val share = fromShopIcon(2, ShareWithGiftActivity::class.java).get()
        // The summary line must report a 5.0 reward and one invited friend. That friend's name
        // must head ll_people.
        assertTrue(AppRun.waitUntil { share.findViewById<TextView>(R.id.tv_myInvitation).text == "已获得5.0元奖励，成功邀请1位新朋友" })
        val people = share.findViewById<ViewGroup>(R.id.ll_people)
        assertEquals("王小美", people.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        share.findViewById<View>(R.id.ll_qr_code).performClick()
        // The dialog counts as shown only once its view exists, which requireView() below depends
        // on.
        assertTrue(AppRun.waitUntil { share.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } })
        val qr = share.supportFragmentManager.fragments.first { it is DialogFragment }.requireView()
        assertEquals("张师傅", qr.findViewById<TextView>(R.id.tv_name).text.toString())
        // the QR code reads as the invitation link with my share code
        val code = qr.findViewById<ImageView>(R.id.iv_qr_code)
        // The QR image is set asynchronously. The cast to BitmapDrawable is safe only once this
        // wait has passed.
        assertTrue(AppRun.waitUntil { code.drawable is BitmapDrawable })
        val bmp = (code.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with bmp.width as the stride. This is the ARGB
        // layout RGBLuminanceSource expects.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // QRCodeReader.decode throws when it finds no code in the bitmap, which fails the test.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
        // The decoded text is also the failure message. The time part may be any digits, while the
        // user id and the share code must match exactly.
        assertTrue(text, Regex("http://m\\.app\\.example/invitation\\?otherId=1&time=\\d+&otherCode=ZL0001").matches(text))
    }

    @Test
    fun aDefaultThatCantBeSetIsToldAndLeftUnchecked() {
        // A copy of address 1 with its id removed becomes a second, non-default address, so the
        // store gives it a new id.
        Backend.store.add("addresses", Backend.store.get("addresses", 1)!!.copy().apply { remove("id"); this["recipient"] = "李四"; this["is_default"] = 0 })
        val list = open(AddressListActivity::class.java).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_address)
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 2 })
        // A lambda rather than a value, so each call finds the box in the row views as they are
        // now bound.
        val box = { (0..1).map { row(rv, it) }.single { it.findViewById<TextView>(R.id.tv_name).text == "李四" }.findViewById<CheckBox>(R.id.cb_set_default) }
        // The address is removed after the list has loaded it, so the tap below refers to an
        // address the store no longer has.
        Backend.store.remove("addresses") { it.s("recipient") == "李四" } // removed on another phone
        box().performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "设置失败，请重试" })
        // After the failure, the box must be unchecked and still tappable.
        assertTrue(!box().isChecked && box().isClickable)
    }

    @Test
    fun formsRefuseMissingOrWrongInput() {
        val add = open(AddressActivity::class.java).get()
        // The checks on the form run at once, with no request, so the toast is read without
        // waiting. The recipient is the first field checked.
        add.findViewById<View>(R.id.btn_add_address_save).performClick()
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        // The phone number here has 10 digits, and it is refused with the phone-number toast.
        type(add, R.id.et_recipient to "李四", R.id.et_phone to "1390000000", R.id.et_address_detail to "文一路88号")
        add.findViewById<View>(R.id.btn_add_address_save).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        val list = open(AddressListActivity::class.java).get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_address)
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 1 })
        // Deleting the only address, which is the default, is refused, and the store still holds
        // one address.
        row(rv, 0).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals("不能删除默认地址", ShadowToast.getTextOfLatestToast())
        assertEquals(1, addresses().size)

        val apply = open(CommissionApplyActivity::class.java).get()
        // An empty application form is stopped at the name field first.
        apply.findViewById<View>(R.id.tv_apply).performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        type(apply, R.id.et_name to "张师傅", R.id.et_province to "浙江省杭州市", R.id.et_address_detail to "文三路100号", R.id.et_phone to "13800000001")
        apply.findViewById<View>(R.id.tv_get_code).performClick()
        // the app keeps the code's ticket from the answer, which also disables the button
        assertTrue(AppRun.waitUntil { !apply.findViewById<View>(R.id.tv_get_code).isEnabled })
        type(apply, R.id.et_code to "000000")
        apply.findViewById<View>(R.id.tv_apply).performClick()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        // After the wrong code, no application is stored.
        assertTrue(Backend.store.col("commission_applies").isEmpty())
    }

    @Test
    fun rewardsAndCouponsAreGivenOnce() {
        // the coin introduction pops its task reward on the first look only
        val firstCtl = open(CoinIntroduceActivity::class.java)
        // The first open of the introduction pops the reward notice.
        assertTrue(AppRun.waitUntil { dialogFragment(firstCtl.get(), "CategoryFragmentDialog") != null })
        // a rotation closes the notice, which can't be made again
        firstCtl.recreate()
        // After recreate(), the new instance must have no notice under the tag.
        assertTrue(AppRun.waitUntil { dialogFragment(firstCtl.get(), "CategoryFragmentDialog") == null })
        val second = open(CoinIntroduceActivity::class.java).get()
        AppRun.waitUntil(1_500) { false } // a while in which the reward could pop up again: it doesn't
        assertEquals(null, dialogFragment(second, "CategoryFragmentDialog"))
        // a coupon already taken shows as taken, with nothing to tap
        val centre = open(CouponCenterActivity::class.java).get()
        val rv = centre.findViewById<RecyclerView>(R.id.rv_coupon_center)
        // Without added coupons the centre lists 3. Row 0 is already held by the user, so its
        // receive button is gone.
        assertTrue(AppRun.waitUntil { rv.adapter?.itemCount == 3 })
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.btn_receive).visibility)
        // a paid order makes the order task claimable; a claimed reward is not claimed twice
        val sign = open(MySignActivity::class.java).get()
        val order = sign.findViewById<TextView>(R.id.tv_get_coin_2)
        // The order task (tv_get_coin_2) is claimable at the start, while task 6 is still at
        // "去领金币".
        assertTrue(AppRun.waitUntil { order.text == "领取金币" })
        assertEquals("去领金币", sign.findViewById<TextView>(R.id.tv_get_coin_6).text.toString())
        order.performClick()
        assertTrue(AppRun.waitUntil { order.text == "已完成" })
        val again = open(MySignActivity::class.java).get()
        // The order reward claimed above shows as 5.0 earned.
        assertTrue(AppRun.waitUntil { again.findViewById<TextView>(R.id.tv_already_earn_money).text == "5.0" })
        assertEquals("已完成", again.findViewById<TextView>(R.id.tv_get_coin_2).text.toString())
        // Only one is_order claim is stored, for any user.
        assertEquals(1, Backend.store.where("grow_claims") { it.s("title") == "is_order" }.size)
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        // Only the prefs entry changes here. The Constants fields and the MMKV token set in
        // login() stay as they were.
        SPUtils.setPrefString(app, "user_id", "")
        // Opening the address list directly must start LoginActivity.
        open(AddressListActivity::class.java).get().let { assertEquals(LoginActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        val main = AppRun.launch()
        main.setCurrentTab(1)
        // The wait needs at least 3 icons, because icons 0 to 2 are tapped below.
        assertTrue(AppRun.waitUntil { main.findViewById<ViewGroup>(R.id.ll_icon)?.let { it.childCount > 2 } == true })
        for (icon in 0..2) {
            main.findViewById<ViewGroup>(R.id.ll_icon).getChildAt(icon).performClick()
            // nextStartedActivity takes the intent off the queue, so each pass checks the intent
            // started by its own tap.
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Returns null when no fragment has the tag. A fragment with that tag that is not a
     * DialogFragment makes the cast throw.
     */
    private fun dialogFragment(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
}
