/*
 * Shows one user's profile page: a header with avatar, nickname, counts, follow and chat buttons
 * and member level, above a paged list of that user's moments or collected moments. onCreate reads
 * the user's id, avatar and nickname from the intent and builds the view model with that id. It
 * feeds two paging flows into two MomentAdapters and every count emission into bindHeader. A
 * ConcatAdapter puts the header view ahead of one moment adapter at a time, and the header's tab
 * listener swaps which one. getUserInfo separately fetches the member level, which bindVip turns
 * into badge, colours and popup text.
 */
package com.pellelin.xianmai.foot.ui.message

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityUserDetailBinding
import com.pellelin.xianmai.databinding.ActivityUserDetailHeaderBinding
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadCircleImage
import com.pellelin.xianmai.foot.model.UserNumber
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * bindHeader can run many times, once per userNumberState emission, so the listeners it sets are
 * replaced on each run rather than added to.
 */
class UserDetailActivity : FootBaseActivity() {
    private lateinit var viewModel: MomentFootViewModel
    /**
     * Stays 0 when the intent carries no "userId" extra; the view model, the count request, the
     * chat intent and the share path all use this value.
     */
    private var userId = 0
    private lateinit var userMomentAdapter: MomentAdapter
    private lateinit var collectMomentAdapter: MomentAdapter
    private lateinit var binding: ActivityUserDetailBinding
    private lateinit var headerBinding: ActivityUserDetailHeaderBinding
    private var avatar = ""
    private var nickname = ""
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Filled only by a successful getUserInfo response, so a chat opened before that response
     * arrives passes level 0.
     */
    private var userLevel = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDetailBinding.inflate(layoutInflater)
        headerBinding = ActivityUserDetailHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra key for the nickname is "nickName", with a capital N.
        userId = intent.getIntExtra("userId", 0)
        avatar = intent.getStringExtra("avatar") ?: ""
        nickname = intent.getStringExtra("nickName") ?: ""

        // The factory receives this user's id, so the view model's flows and its follow and
        // unfollow calls all work on the profile being shown.
        val factory = Injection.provideViewModelFactory(this, userId = userId)
        viewModel = ViewModelProvider(this, factory).get(MomentFootViewModel::class.java)
        val header = HeaderAdapter(headerBinding.root)

        // Both adapters keep collecting their paging data even while detached from concatAdapter,
        // so switching tabs shows already-loaded pages without waiting for a new submit.
        userMomentAdapter = MomentAdapter(viewModel, true)
        collectMomentAdapter = MomentAdapter(viewModel, true)
        lifecycleScope.launch {
            viewModel.userDataFlow.collectLatest { pagingData ->
                userMomentAdapter.submitData(pagingData)
            }
        }
        lifecycleScope.launch {
            viewModel.userCollectDataFlow.collectLatest { pagingData ->
                collectMomentAdapter.submitData(pagingData)
            }
        }
        lifecycleScope.launch {
            viewModel.userNumberState.collectLatest { userNumber ->
                bindHeader(userNumber)
            }
        }
        lifecycleScope.launch {
            viewModel.userNumberState.collectLatest { userNumber ->
                bindHeader(userNumber)
            }
        }
        // The starting order, header first and then userMomentAdapter, matches tab 0, the tab the
        // listener in bindHeader treats as the user's own moments.
        concatAdapter = ConcatAdapter(header, userMomentAdapter)
        binding.rv.adapter = concatAdapter
        // Asks the view model for this user's counts; the header is filled only when
        // userNumberState emits to the collectors above, not here.
        viewModel.selectUserNumber(userId)
        getUserInfo()
    }

    fun bindHeader(userNumber: UserNumber) {
        // The badge and shop name are only ever set, never hidden again, so a later emission with
        // another state leaves what an earlier one showed.
        if (userNumber.attestationState == 1) {
            headerBinding.tagV.visibility = View.VISIBLE
            headerBinding.shopName.text = userNumber.attestationStoreName ?: ""
        }
        // On the signed-in user's own profile both the follow button and the chat button are
        // hidden.
        if (userId == Constants.userId.toInt()){
            binding.follow.visibility = View.GONE
            binding.myTextView.visibility = View.GONE
        }
        // Avatar and nickname come from the intent extras, not from UserNumber, so they stay the
        // same across emissions.
        loadCircleImage(this, avatar, headerBinding.avatar)
        headerBinding.nickName.text = nickname
        // The four counters show, in order, praise, fans, collections and attentions.
        headerBinding.number1.text = userNumber.getPraiseNumber.toString()
        headerBinding.number2.text = userNumber.fansNumber.toString()
        headerBinding.number3.text = userNumber.collectionNumber.toString()
        headerBinding.number4.text = userNumber.attentionNumber.toString()
        // Only the follow button's look is set here; its click handler below reads the same
        // attentionState to choose between follow and unfollow.
        setFollowStatus(userNumber.attentionState)
        // Tab 1 shows collectMomentAdapter (userCollectDataFlow). Any other tab shows userMomentAdapter
        // (userDataFlow). ConcatAdapter.removeAdapter returns false and changes nothing when the
        // adapter is not attached, so re-selecting a tab leaves one moment adapter attached.
        headerBinding.tabLayout.clearOnTabSelectedListeners()
        // Without the clear just before this line, each bindHeader run would stack another
        // listener and a tab change would run the swap once per emission.
        headerBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    concatAdapter.removeAdapter(userMomentAdapter)
                    concatAdapter.addAdapter(collectMomentAdapter)
                } else {
                    concatAdapter.removeAdapter(collectMomentAdapter)
                    concatAdapter.addAdapter(userMomentAdapter)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {


            }
        })
        // Each sign-in-gated chat passes both sides' ids, avatars and nicknames plus this user's
        // level; the friend id is sent as text.
        binding.myTextView.setOnClickListener {
            checkLogin(this) {
                val intent = Intent(this, PrivateChatActivity::class.java)
                intent.putExtra("userId", Constants.userId)
                intent.putExtra("userAvatar", Constants.avatar)
                intent.putExtra("friendId", userId.toString())
                intent.putExtra("friendAvatar", avatar)
                intent.putExtra("friendNickName", nickname)
                intent.putExtra("userNickName", Constants.nickName)
                intent.putExtra("friendLevel", userLevel)
                startActivity(intent)
            }
        }
        // The handler captures this run's userNumber; after a successful call it flips
        // attentionState on that object, so the next tap takes the other branch even before a new
        // emission arrives.
        binding.follow.setOnClickListener {
            // True means already following, so a tap unfollows; either branch runs only after
            // checkLogin passes, and only a response code of 200 changes the state and the button.
            if (userNumber.attentionState) {
                checkLogin(this) {
                    viewModel.unfollow(userId) {
                        if (it.code == 200) {
                            Toast.makeText(this, "取关成功", Toast.LENGTH_SHORT).show()
                            userNumber.attentionState = false
                            setFollowStatus(false)
                        } else {
                            Toast.makeText(this, "取关失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                checkLogin(this) {
                    // Sends the signed-in user's id as follower and this profile's id, nickname
                    // and avatar as the followed user.
                    viewModel.follow(
                        Constants.userId.toInt(),
                        userId,
                        nickname,
                        avatar
                    ) {
                        if (it.code == 200) {
                            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                            userNumber.attentionState = true
                            setFollowStatus(true)
                        } else {
                            Toast.makeText(this, "关注失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        headerBinding.back.setOnClickListener {
            finish()
        }

        headerBinding.share.setOnClickListener {
            // Nickname and avatar are percent-encoded so characters such as "&" or "=" cannot
            // split the query; a nickname "a&b" becomes "a%26b" in the path.
            showShareDialog(
                this,
                "-1",
                "示例足疗人", null, 0, null, 0,
                null, null,
                "pages/user/user?userId=$userId&nickName=${Uri.encode(nickname)}&avatar=${Uri.encode(avatar)}",
                "YOUR_MINIPROGRAM_ID"
            ) {

            }
        }
    }


    /**
     * Followed shows grey text on the grey shape; not followed shows white text on the default
     * button shape.
     */
    fun setFollowStatus(followed: Boolean) {
        if (followed) {
            binding.follow.setTextColor(Color.parseColor("#999999"))
            binding.follow.setBackgroundResource(R.drawable.text_button_gray_shape)
            binding.follow.setText("已关注")
        } else {
            binding.follow.setTextColor(Color.parseColor("#FFFFFF"))
            binding.follow.setBackgroundResource(R.drawable.text_button_shape)
            binding.follow.setText("关注")
        }
    }

    /**
     * The signature is computed over the map before "sign" is added, so it covers only user_id;
     * for userId 42 it is computed from the map holding just user_id "42".
     */
    private fun getUserInfo() {
        val map = mutableMapOf<String, String>()
        map["user_id"] = userId.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(UserService::class.java)
            .getUserInfo(map)
            .async()
            .subscribe({
                // The response is cast to User; the level is saved for the chat intent, and the
                // badge is drawn only for levels above 0, so failures or level 0 leave the header
                // without one.
                userLevel = (it.response as User).user_level
                if ((it.response as User).user_level > 0) {
                    bindVip((it.response as User).user_level)
                }
            }, {

            })
    }


    /**
     * Loads the level badge image by its number, then styles the level label per level; levels 3
     * to 5 also tint the nickname and the avatar border, and levels 1 and 2 leave those unchanged.
     */
    fun bindVip(vipLevel: Int) {

        headerBinding.vipLevelLogo.visibility  = View.VISIBLE

        Glide.with(this)
            .load("https://cdn.example/xcxImg/vip/${vipLevel}.png")
            .into( headerBinding.vipLevelLogo)

        when (vipLevel) {
            1 -> {
                // For each level from 1 to 5, complete() is called only after the label's colour
                // and text are set.
                headerBinding.vipLevelName.setSolidColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_1
                    )
                )
                headerBinding.vipLevelName.text = "骑士"
                headerBinding.vipLevelName.complete()
                headerBinding.vipLevelName.visibility = View.VISIBLE
            }
            2 -> {
                headerBinding.vipLevelName.setSolidColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_2
                    )
                )
                headerBinding.vipLevelName.text = "领主"
                headerBinding.vipLevelName.complete()
                headerBinding.vipLevelName.visibility = View.VISIBLE
            }
            3 -> {
                headerBinding.nickName.setTextColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_3
                    )
                )
                headerBinding.vipLevelName.setSolidColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_3
                    )
                )
                headerBinding.vipLevelName.text = "公爵"
                headerBinding.vipLevelName.complete()
                headerBinding.vipLevelName.visibility = View.VISIBLE

                headerBinding.avatar.setBorderColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_3
                    )
                )

            }
            4 -> {
                headerBinding.nickName.setTextColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_4
                    )
                )
                headerBinding.vipLevelName.setSolidColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_4
                    )
                )
                headerBinding.vipLevelName.text = "国王"
                headerBinding.vipLevelName.complete()
                headerBinding.vipLevelName.visibility = View.VISIBLE

                headerBinding.avatar.setBorderColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_4
                    )
                )

            }
            5 -> {
                headerBinding.nickName.setTextColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_5
                    )
                )
                headerBinding.vipLevelName.visibility = View.VISIBLE
                headerBinding.vipLevelName.setSolidColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_5
                    )
                )
                headerBinding.vipLevelName.text = "帝王"
                headerBinding.vipLevelName.complete()
                headerBinding.avatar.setBorderColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.vip_level_5
                    )
                )

            }
            else -> {
                // Any level outside 1 to 5 resets the nickname colour, hides the label and makes
                // the avatar border transparent; the badge image still loads for that number.
                headerBinding.nickName.setTextColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        R.color.ff66
                    )
                )
                headerBinding.vipLevelName.visibility = View.GONE
                headerBinding.avatar.setBorderColor(
                    ContextCompat.getColor(
                        this@UserDetailActivity,
                        android.R.color.transparent
                    )
                )
            }

        }

        // Tapping the label shows a popup naming the level; for a level outside 1 to 5 the popup
        // keeps whatever text it held before.
        headerBinding.vipLevelName.setOnClickListener {

            // getUserInfo calls bindVip only for levels above 0, so on that path this check always
            // passes.
            if (vipLevel>=0){
                headerBinding.popVipName.visibility = View.VISIBLE
                when(vipLevel){
                    1->{
                        headerBinding.vipName.text = "会员等级：骑士"
                    }
                    2->{
                        headerBinding.vipName.text = "会员等级：领主"
                    }
                    3->{
                        headerBinding.vipName.text = "会员等级：公爵"
                    }
                    4->{
                        headerBinding.vipName.text = "会员等级：国王"
                    }
                    5->{
                        headerBinding.vipName.text = "会员等级：帝王"
                    }
                }

                // Hide the level popup again after five seconds
                it.postDelayed({
                    // Each tap posts its own delayed hide, so a second tap within five seconds is
                    // hidden by the first tap's timer.
                    headerBinding.popVipName.visibility = View.GONE
                },5000L)
            }else{
                headerBinding.popVipName.visibility = View.GONE
            }

        }

    }


}
