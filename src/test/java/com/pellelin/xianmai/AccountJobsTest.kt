/*
 * Robolectric tests that drive the account screens end to end. Each test opens activities, types
 * into their fields and clicks, then checks what the local Backend stored, the toasts shown, the
 * activities started and the saved preferences. The helpers chain screens together: started pulls
 * intents from the application's started-activity queue, follow opens the matching class from that
 * intent, and AppRun.wait idles the main looper until the server's answers have been handled.
 * Before each test, setup starts and resets the backend, clears the token and the account
 * properties, and empties the file provider cache. After each test, closeWindows removes leftover
 * windows.
 */
package com.pellelin.xianmai

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.github.androidtools.SPUtils
import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.Routes
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.foot.ui.chat.CompleteProfileActivity
import com.pellelin.xianmai.foot.ui.my.CertificateActivity
import com.pellelin.xianmai.foot.ui.my.MyFragment
import com.pellelin.xianmai.foot.ui.my.MyShopActivity
import com.pellelin.xianmai.view.my.account.ForgetPWFragment
import com.pellelin.xianmai.view.my.account.ForgetPassWordActivity
import com.pellelin.xianmai.view.my.account.PayPWManagerActivity
import com.pellelin.xianmai.view.my.account.PhoneManagerActivity
import com.pellelin.xianmai.view.my.account.UpdatePWActivity
import com.pellelin.xianmai.view.my.account.UpdatePWFragment
import com.pellelin.xianmai.view.my.account.UserSettingActivity
import com.pellelin.xianmai.view.my.login.BindPhoneActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.my.login.LoginFragmentOne
import com.pellelin.xianmai.view.my.login.LoginFragmentTwo
import com.pellelin.xianmai.view.my.login.RegisterActivity
import com.pellelin.xianmai.view.my.login.SettingActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipInputStream

/** Account jobs: update check, log in (SMS, password, WeChat), register, settings, profile, passwords. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * This is a getter, so each use reads the application Robolectric created for the current
     * test, not one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        // Each test starts from a reset backend, so users, codes and records written by one test
        // are not seen by the next.
        Backend.reset()
        // An empty token makes each test start logged out until AppRun.logIn or a login flow sets
        // one.
        Constants.TOKEN = ""
        // weChatLoginThenBindPhone sets these properties. Clearing them keeps its account out of
        // the other tests.
        for (k in listOf("openid", "unionid", "nickname", "avatar")) System.clearProperty("umeng.account.$k")
        // Each test has its own app folders; the file provider keeps the first one's roots in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun closeWindows() = AppRun.closeWindows()

    // ---- helpers -------------------------------------------------------------------------------------

    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /**
     * Each controller is stored under its activity so that comeBack can later replay pause and
     * resume. comeBack on an activity not opened through this helper fails on the !!.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().also { controllers[it.get()] = it }.get()

    /** Back on [this] screen from one it opened. */
    private fun Activity.comeBack() { controllers[this]!!.pause().resume() }

    /** Waits for the app to start an activity that [match]es (skipping the others it started). */
    private fun started(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        AppRun.wait {
            // Drains the started-activity queue. Intents that don't match are thrown away for
            // good. A null from the queue ends the inner loop, so wait can idle the looper and try
            // again.
            while (found == null) { val n = shadowOf(app).nextStartedActivity ?: break; if (match(n)) found = n }
            found != null
        }
        // wait fails the test on timeout, so found is set when execution reaches this line.
        return found!!
    }

    /** Opens the screen of class [cls] that the app started. */
    private fun <A : Activity> follow(cls: Class<A>): A = open(cls, started { it.component?.className == cls.name })

    /** The app from its launcher, on the 我的 tab: its view. */
    private fun myTab(): View {
        val main = AppRun.launch()
        // Selects the fourth tab; page then waits until MyFragment has a view.
        main.setCurrentTab(3)
        return AppRun.page<MyFragment>(main)
    }

    /**
     * Polls the latest toast until its text equals the given text, and fails when the wait times
     * out.
     */
    private fun waitToast(text: String) = AppRun.wait { AppRun.toast() == text }
    private fun Activity.text(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun View.text(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    /**
     * performClick returns false when the view has no click listener to call, and assertTrue then
     * fails the test.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * The !! fails the test when the store has no user with that id.
     */
    private fun user(id: Int): JsonObject = Backend.store.get("users", id)!!

    /** 我的 → 资料 (login-gated): the log-in screen when logged out. */
    private fun loginScreen(): LoginActivity {
        // While logged out, this tap is expected to start LoginActivity. If it doesn't, follow's
        // wait times out.
        myTab().click(R.id.ll_my_info)
        return follow(LoginActivity::class.java)
    }

    /** 我的 → 资料 → 编辑资料, logged in as [id]. */
    private fun profileScreen(id: Int): UserSettingActivity {
        // Logging in comes before myTab, so the main screen that myTab launches already has the
        // saved login.
        AppRun.logIn(id)
        myTab().click(R.id.ll_my_info)
        return follow(UserSettingActivity::class.java)
    }

    // ---- update check --------------------------------------------------------------------------------

    @Test
    fun updateCheckDownloadsTheNewPackage() {
        // The app then finds a newer version on launch. The package the backend serves carries
        // this version, as the manifest check below shows.
        Backend.store.col("settings")[0]["android_version"] = "79"
        // logged in: the package, at a host the server names, is asked for without the login token
        AppRun.logIn(1)
        // Only the path of the download URL is used to find and override the web route, whatever
        // host the URL names.
        val pkgPath = java.net.URI(Backend.store.col("settings")[0].s("android_vs_url")).path.trimStart('/')
        // The original handler is kept so the override can call it and it can be put back at the
        // end.
        val pkg = Routes.find("web", "GET", pkgPath)!!
        // This value differs from null. If the route is never requested, token keeps this string
        // and the null assertion below fails.
        var token: String? = "not asked"
        // Records the Authorization header, which is null when absent, then serves the package
        // through the saved handler.
        Routes.on("web", "GET:$pkgPath") { token = ex.requestHeaders.getFirst("Authorization"); pkg() }
        val main = AppRun.launch()
        // The update prompt is a platform DialogFragment with tag main, found through the platform
        // fragment manager, not the support one.
        AppRun.wait { (main.fragmentManager.findFragmentByTag("main") as? android.app.DialogFragment)?.dialog?.isShowing == true }
        val dialog = (main.fragmentManager.findFragmentByTag("main") as android.app.DialogFragment).dialog!!
        assertEquals("检测到新版本！是否升级", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        // started skips the other activities the app launched until the install intent appears.
        val install = started { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package URI must come from the app's FileProvider authority.
        assertEquals("com.pellelin.xianmai.fileprovider", install.data!!.authority)
        val apk = File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk")
        // Reads the first entry of the downloaded zip as text. If the check fails, assertTrue
        // shows that whole text as its message.
        val manifest = ZipInputStream(apk.inputStream()).use { it.nextEntry; it.readBytes().decodeToString() }
        assertTrue(manifest, manifest.contains("Version-Code: 79"))
        // A null token means the request was made and carried no Authorization header, even though
        // the user is logged in.
        assertEquals(null, token)
        // Puts back the original route handler so the recording override does not outlive this
        // test.
        Routes.on("web", "GET:$pkgPath", pkg)
    }

    @Test
    fun sameVersionOffersNoUpdate() {
        val my = myTab()
        my.click(R.id.setting)
        val settings = follow(SettingActivity::class.java)
        settings.click(R.id.ll_setting_new_version)
        // Pressing check with the unchanged version gives the no-update toast.
        waitToast("未检查到新版本")
        // the start's own version answer, asked before this one, offered no update either
        assertEquals(null, (my.context as Activity).fragmentManager.findFragmentByTag("main"))
        assertEquals(View.GONE, settings.findViewById<View>(R.id.tv_new_version).visibility)
        // A newer version: the settings screen marks it and offers the download.
        Backend.store.col("settings")[0]["android_version"] = "80"
        // A fresh SettingActivity is opened so that its version check runs again against the
        // raised version.
        val again = open(SettingActivity::class.java)
        AppRun.wait { again.findViewById<View>(R.id.tv_new_version).visibility == View.VISIBLE }
        again.click(R.id.ll_setting_new_version)
        // This time the prompt is a platform AlertDialog, so pressAlert takes its platform branch.
        AppRun.wait { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        AppRun.pressAlert(DialogInterface.BUTTON_POSITIVE)
        started { it.action == Intent.ACTION_VIEW }
    }

    // ---- SMS log-in ----------------------------------------------------------------------------------

    @Test
    fun smsLoginKeepsTheToken() {
        val login = loginScreen()
        val page = AppRun.page<LoginFragmentOne>(login)
        page.text(R.id.et_phone, "13900000009")
        page.click(R.id.tv_get_code)
        waitToast("验证码已发送")
        // The code is read from what the backend recorded for this phone, so the test never needs
        // to know how codes are made.
        page.text(R.id.et_code, Backend.lastSmsCode("13900000009")!!)
        page.findViewById<CheckBox>(R.id.cb_register).isChecked = true
        page.click(R.id.btn_login)
        AppRun.wait { login.isFinishing }
        // shadowOf reads the result code the login screen set before finishing.
        assertEquals(2000, shadowOf(login).resultCode)
        val id = SPUtils.getPrefString(app, "user_id", "").toInt()
        assertEquals("13900000009", user(id).s("userName"))
        // Backend.tokens maps each token it issued to a user id, so this checks that the client
        // kept the token issued to this user.
        assertEquals(id, Backend.tokens[Constants.TOKEN])
        // The same token must also be saved in MMKV under the key token, as AppRun.logIn also
        // does.
        assertEquals(Constants.TOKEN, MMKV.defaultMMKV().decodeString("token", ""))
        // A user registered today goes on to complete the profile.
        follow(CompleteProfileActivity::class.java)
    }

    @Test
    fun loginChecksPhoneAndCode() {
        val login = open(LoginActivity::class.java)
        val page = AppRun.page<LoginFragmentOne>(login)
        page.click(R.id.tv_get_code)
        waitToast("请输入手机号")
        page.text(R.id.et_phone, "13800000001")
        page.click(R.id.tv_get_code)
        waitToast("验证码已发送")
        // Picks a code that surely differs from the one sent: 000000, unless that was the code
        // sent, then 111111.
        page.text(R.id.et_code, "000000".takeIf { it != Backend.lastSmsCode("13800000001") } ?: "111111")
        page.findViewById<CheckBox>(R.id.cb_register).isChecked = true
        page.click(R.id.btn_login)
        waitToast("验证码错误")
        assertFalse(login.isFinishing)
        // An empty user_id shows that nothing from the failed login was saved.
        assertEquals("", SPUtils.getPrefString(app, "user_id", ""))
    }

    // ---- register and password log-in ----------------------------------------------------------------

    @Test
    fun registerLogInWithPasswordAndResetIt() {
        val login = loginScreen()
        login.click(R.id.tv_reg)
        val reg = follow(RegisterActivity::class.java)
        reg.text(R.id.et_phone, "13900000010")
        reg.click(R.id.tv_get_code)
        waitToast("验证码已发送")
        reg.text(R.id.et_password, "abc123"); reg.text(R.id.et_again_password, "abc123")
        reg.text(R.id.et_code, Backend.lastSmsCode("13900000010")!!)
        reg.findViewById<CheckBox>(R.id.cb_register).isChecked = true
        reg.click(R.id.btn_reg)
        // The registration screen finishing is the signal that the backend accepted the request;
        // the stored record is checked next.
        AppRun.wait { reg.isFinishing }
        assertEquals("abc123", Backend.store.first("users") { it.s("userName") == "13900000010" }!!.s("password"))

        // Forgot password, from the password log-in page (LoginFragmentTwo, hosted by the log-in screen).
        val page = LoginFragmentTwo.newInstance()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().click(R.id.tv_forget_password)
        val forget = follow(ForgetPassWordActivity::class.java)
        forget.text(R.id.et_phone, "13900000010")
        forget.click(R.id.tv_get_code)
        // Waiting for both the recorded code and the disabled button makes sure the code answer
        // was handled before the code is typed.
        AppRun.wait { Backend.lastSmsCode("13900000010") != null && !forget.findViewById<View>(R.id.tv_get_code).isEnabled }
        forget.text(R.id.et_message_code, Backend.lastSmsCode("13900000010")!!)
        forget.text(R.id.et_password, "xyz789"); forget.text(R.id.et_again_password, "xyz789")
        forget.click(R.id.tv_sure)
        AppRun.wait { forget.isFinishing }

        // Log in with the new password.
        page.requireView().text(R.id.et_phone, "13900000010")
        page.requireView().text(R.id.et_password, "xyz789")
        page.requireView().findViewById<CheckBox>(R.id.cb_register).isChecked = true
        page.requireView().click(R.id.btn_login)
        // The login screen finishes because the password page was added on top of it.
        AppRun.wait { login.isFinishing }
        // The id is looked up by user name because the backend assigned it during registration.
        val id = Backend.store.first("users") { it.s("userName") == "13900000010" }!!.i("id")
        assertEquals("$id", SPUtils.getPrefString(app, "user_id", ""))
        assertEquals(id, Backend.tokens[Constants.TOKEN])
    }

    @Test
    fun formRules() {
        val reg = open(RegisterActivity::class.java)
        reg.text(R.id.et_phone, "13900000011")
        reg.text(R.id.et_password, "abc123"); reg.text(R.id.et_again_password, "abc124")
        reg.click(R.id.btn_reg)
        // No wait is needed: the mismatch toast appears on the click itself, before any request.
        assertEquals("两次密码输入不一致", AppRun.toast())
        val login = open(LoginActivity::class.java)
        val page = LoginFragmentTwo.newInstance()
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().text(R.id.et_phone, "13800000001")
        page.requireView().text(R.id.et_password, "wrong1")
        page.requireView().findViewById<CheckBox>(R.id.cb_register).isChecked = true
        page.requireView().click(R.id.btn_login)
        // Logging in as an existing user with a wrong password shows the error toast and leaves
        // the screen open.
        waitToast("密码错误")
        assertFalse(login.isFinishing)
    }

    // ---- WeChat log-in -------------------------------------------------------------------------------

    @Test
    fun weChatLoginThenBindPhone() {
        // Robolectric's package manager then reports com.tencent.mm as installed. weChatMissing
        // leaves it out and gets the not-installed toast.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        // These properties supply the account the login returns. The lookup below expects the
        // unionid, not the openid, to become the user's openCode.
        System.setProperty("umeng.account.openid", "wx-openid-77")
        System.setProperty("umeng.account.unionid", "wx-union-77")
        System.setProperty("umeng.account.nickname", "微信小七")
        System.setProperty("umeng.account.avatar", "http://image.example/avatar/77.png")
        val login = loginScreen()
        login.findViewById<CheckBox>(R.id.cb_register).isChecked = true
        login.click(R.id.ll_wx_login)
        AppRun.wait { login.isFinishing }
        val u = Backend.store.first("users") { it.s("openCode") == "wx-union-77" }!!
        assertEquals("微信小七", u.s("nickName"))
        assertEquals("${u.i("id")}", SPUtils.getPrefString(app, "user_id", ""))
        assertEquals(u.i("id"), Backend.tokens[Constants.TOKEN])
        // An empty binding_phone is what sends the app to the binding screen next.
        assertEquals("", SPUtils.getPrefString(app, "binding_phone", ""))

        // No phone bound yet: the 我的 tab opens the binding screen.
        val bind = follow(BindPhoneActivity::class.java)
        bind.text(R.id.et_phone, "13900000012")
        bind.click(R.id.tv_get_code)
        waitToast("验证码已发送")
        bind.text(R.id.et_code, Backend.lastSmsCode("13900000012")!!)
        bind.click(R.id.btn_bind)
        AppRun.wait { bind.isFinishing }
        // u was fetched before binding, and this assertion expects the store to have updated that
        // same record.
        assertEquals("13900000012", u.s("bindingPhone"))
        assertEquals("13900000012", SPUtils.getPrefString(app, "binding_phone", ""))
    }

    @Test
    fun weChatMissing() {
        val login = open(LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.cb_register).isChecked = true
        login.click(R.id.ll_wx_login)
        // Without the package installed, the toast appears during the click and the screen stays
        // open.
        assertEquals("请安装微信之后再试", AppRun.toast())
        assertFalse(login.isFinishing)
    }

    // ---- settings ------------------------------------------------------------------------------------

    @Test
    fun settingsMessageSwitchAndLogOut() {
        AppRun.logIn(1)
        myTab().click(R.id.setting)
        val settings = follow(SettingActivity::class.java)
        val switch = settings.findViewById<android.widget.CompoundButton>(R.id.sb_seting_msg)
        // The switch turns checked only once the user's settings have loaded.
        AppRun.wait { switch.isChecked }
        switch.performClick()
        // messageSink 0 in the store shows that the switch change reached the server.
        AppRun.wait { user(1).i("messageSink") == 0 }
        settings.click(R.id.zj)
        // follow only checks that the certificate screen was started; the test goes on with the
        // settings screen.
        follow(CertificateActivity::class.java)
        settings.click(R.id.tv_seting_exit)
        // Logging out finishes the screen and clears user_id and the token right away, before any
        // answer.
        assertTrue(settings.isFinishing)
        assertEquals("", SPUtils.getPrefString(app, "user_id", ""))
        assertEquals("", Constants.TOKEN)
        // The registration id is reset on the server after logout, so the test waits for it.
        AppRun.wait { user(1).s("registrationID") == "-1" }
    }

    // ---- profile -------------------------------------------------------------------------------------

    @Test
    fun editNickName() {
        // User 1 gets a photo so that saving the nickname fills the last missing profile field.
        user(1)["photo"] = "http://image.example/photo/1.png"
        val edit = profileScreen(1)
        val nick = edit.findViewById<TextView>(R.id.tv_nick_name)
        AppRun.wait { nick.text.toString() == "张师傅" }
        nick.performClick()
        // At this point the latest dialog is the rename popup that the click opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_pop_update_name).setText("张大师")
        dialog.findViewById<View>(R.id.tv_update_yes).performClick()
        // Waiting for both the stored nickname and the label checks the server update and the
        // screen refresh.
        AppRun.wait { user(1).s("nickName") == "张大师" && nick.text.toString() == "张大师" }
        // Every field now filled: the profile-complete picture shows, once.
        AppRun.wait { ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing } }
    }

    // ---- store certification -------------------------------------------------------------------------

    @Test
    fun storeCertification() {
        val edit = profileScreen(3)
        edit.click(R.id.ll_shop)
        val shop = follow(MyShopActivity::class.java)
        shop.text(R.id.shop_name, "小美足道"); shop.text(R.id.shop_contact, "王小美"); shop.text(R.id.shop_phone, "13800000003")
        shop.click(R.id.apply)
        // The licence check runs on the client, before any upload or request.
        assertEquals("请上传营业执照", AppRun.toast())

        shop.click(R.id.upload)
        // Confirming the dialog launches a content picker for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        val pick = shadowOf(shop).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A cache file holding placeholder PNG bytes serves as the picked image, and its file URI
        // is returned as the picker's result.
        val licence = File(app.cacheDir, "licence.png").apply { writeBytes(Backend.placeholderPng) }
        shadowOf(shop).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(licence)))
        // A stored file and a hidden hint view together show that the upload finished and the
        // image is in place.
        AppRun.wait { Backend.store.col("files").isNotEmpty() && shop.findViewById<View>(R.id.simple).visibility == View.GONE }
        shop.click(R.id.apply)
        AppRun.wait { Backend.store.first("store_attestations") { it.i("userId") == 3 } != null }
        val rec = Backend.store.first("store_attestations") { it.i("userId") == 3 }!!
        assertEquals("小美足道", rec.s("storeName"))
        // The record's image must be the URL of the file stored most recently.
        assertEquals(Backend.store.col("files").last().s("url"), rec.s("image"))
        assertEquals(0, rec.i("state"))
    }

    // ---- phone and pay password ----------------------------------------------------------------------

    @Test
    fun changePhoneAndPayPassword() {
        val edit = profileScreen(1)
        // Waiting for the phone text first makes sure the profile has loaded before the row is
        // used.
        AppRun.wait { edit.findViewById<TextView>(R.id.tv_set_phone).text.toString() == "13800000001" }
        edit.click(R.id.tv_set_phone)
        val phone = follow(PhoneManagerActivity::class.java)
        phone.text(R.id.et_phone, "13800000001"); phone.text(R.id.et_new_phone, "13900000013")
        phone.click(R.id.tv_get_code)
        waitToast("验证码已发送")
        // The code is sent to the new number, so it is read from that phone's record.
        phone.text(R.id.et_code, Backend.lastSmsCode("13900000013")!!)
        phone.click(R.id.tv_next)
        AppRun.wait { phone.isFinishing }
        assertEquals("13900000013", user(1).s("bindingPhone"))

        // A pay password is set (status 1): the row opens the change / forgot pages.
        edit.click(R.id.tv_set_password)
        val pw = follow(UpdatePWActivity::class.java)
        val change = AppRun.page<UpdatePWFragment>(pw)
        // 666666 must be user 1's current pay password in the store; the new one is typed twice.
        change.text(R.id.et_password, "666666"); change.text(R.id.et_new_password, "135790"); change.text(R.id.et_again_password, "135790")
        change.click(R.id.tv_ok)
        AppRun.wait { pw.isFinishing }
        assertEquals("135790", user(1).s("payPassword"))
    }

    @Test
    fun setAndResetPayPassword() {
        val edit = profileScreen(3)
        val row = edit.findViewById<TextView>(R.id.tv_set_password)
        // This row text means user 3 has no pay password yet, so the click opens the set screen.
        AppRun.wait { row.text.toString() == "去设置" }
        row.performClick()
        val set = follow(PayPWManagerActivity::class.java)
        set.text(R.id.et_password, "12345"); set.click(R.id.tv_ok)
        // A five-digit password is rejected on the client before the confirm field is even filled.
        assertEquals("请输入6位密码", AppRun.toast())
        set.text(R.id.et_password, "246810"); set.text(R.id.et_again_password, "246810"); set.click(R.id.tv_ok)
        AppRun.wait { set.isFinishing }
        assertEquals("246810", user(3).s("payPassword"))

        // Forgot it: a code to the bound phone resets it (the row now opens the change / forgot pages).
        edit.comeBack()
        // comeBack replays pause and resume on the profile screen, and the row text must change
        // once the status has been reloaded.
        AppRun.wait { row.text.toString() == "去修改" }
        row.performClick()
        val pw = follow(UpdatePWActivity::class.java)
        val forget = AppRun.page<ForgetPWFragment>(pw)
        // The bound phone appears with its middle four digits masked.
        assertEquals("138****0003", forget.findViewById<TextView>(R.id.tv_phone).text.toString())
        forget.click(R.id.tv_get_code)
        // the answer that brings the code's ticket also disables the button
        AppRun.wait { !forget.findViewById<View>(R.id.tv_get_code).isEnabled }
        // The forgot page sends the code to the bound phone, so it is read from that number's
        // record.
        forget.text(R.id.et_message_code, Backend.lastSmsCode("13800000003")!!)
        forget.text(R.id.et_password, "112233"); forget.text(R.id.et_again_password, "112233")
        forget.click(R.id.tv_save)
        AppRun.wait { pw.isFinishing }
        assertEquals("112233", user(3).s("payPassword"))
    }
}
