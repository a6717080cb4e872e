/*
 * Shows the invite-and-earn screen: three reward figures at the top and a paged list of invited
 * users, split into two tabs. onCreate starts both network loads through getData and then wires
 * the views in initView. The fields page, type and data hold the list state, shared by the tab
 * clicks, the load-more listener and getInvitationList. Each request runs in lifecycleScope, calls
 * the service off the main thread, and applies its result to the bindings afterwards.
 */
package com.pellelin.xianmai.foot.ui.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getShareCode
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityInviteBinding
import com.pellelin.xianmai.databinding.ItemInvitationBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.Invitation
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteActivity : FootBaseActivity() {
    private lateinit var binding: ActivityInviteBinding
    /**
     * One-based page number sent with each list request. Load-more raises it, and either tab click
     * sets it back to 1.
     */
    var page = 1
    /**
     * Selected tab, 1 or 2. It is sent as the request type, decides whether income is shown, and
     * is used to drop stale responses.
     */
    var type = 1
    /**
     * Rows gathered across all loaded pages. The adapter is given this same list, and a tab switch
     * clears it.
     */
    private val data = arrayListOf<Invitation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getData only launches coroutines. Their results are applied after the background call
        // returns, so the bindings are already set up by then.
        getData()
        initView()
    }

    private fun initView() {
        binding.titleBar.title.text = "邀请赚收益"
        binding.titleBar.back.setOnClickListener {
            finish()
        }

        binding.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup {
            addType<Invitation>(R.layout.item_invitation)
            onBind {
                val model = getModel<Invitation>()
                val mBinding = ItemInvitationBinding.bind(itemView)
                Glide.with(itemView).load(model.subordinateAvatar).into(mBinding.avatar)
                mBinding.nickName.text = model.subordinateUserNick
                // Income is shown only on the type 1 tab. Other tabs use GONE so the row collapses
                // instead of leaving a blank gap.
                if (type==1){
                    mBinding.inCome.visibility = View.VISIBLE
                    mBinding.inCome.text = model.income.toString()
                }else{
                    mBinding.inCome.visibility = View.GONE
                }
            }
        }.addModels(data)
        // Pull-to-refresh is off, so paging only moves forward through load-more.
        binding.page.setEnableRefresh(false)
        // page is raised before fetching. For example, after the first load the next request asks
        // for page 2 with count 10, and its rows are appended.
        binding.page.onLoadMore {
            page++
            getInvitationList(type)
        }

        binding.llTypeOne.setOnClickListener {
            binding.typeTextOne.setTextColor(Color.parseColor("#FF333333"))
            binding.typeTextTwo.setTextColor(Color.parseColor("#FF666666"))
            binding.typeViewOne.visibility = View.VISIBLE
            binding.typeViewTwo.visibility = View.GONE

            // type and page are reset and the list cleared before fetching. The new request then
            // asks for page 1 and appends onto an empty list.
            type = 1
            page = 1
            data.clear()
            getInvitationList(type)
        }
        binding.llTypeTwo.setOnClickListener {
            binding.typeViewOne.visibility = View.GONE
            binding.typeViewTwo.visibility = View.VISIBLE
            binding.typeTextOne.setTextColor(Color.parseColor("#FF666666"))
            binding.typeTextTwo.setTextColor(Color.parseColor("#FF333333"))
            type = 2
            page = 1
            data.clear()
            getInvitationList(type)
        }

        binding.invite.setOnClickListener {

            getShareCode(this@InviteActivity){
                // The path carries the share code passed to this callback, the current time in
                // seconds and the current user id.
                val path = "/pages/main/index?tabs=1&otherCode=$it&time=${System.currentTimeMillis()/1000}&otherId=${Constants.userId}"
                this@InviteActivity.showShareDialog("-1",
                    "闲买足疗人", url = path, userName = "YOUR_MINI_PROGRAM_ID") {}
            }
        }
    }

    private fun getData() {
        getProfitData()
        getInvitationList(type)
    }

    private fun getProfitData() {
        lifecycleScope.launch {
            try {
                // The reward request runs on Dispatchers.Default, while the list request below
                // uses Dispatchers.IO.
                val context = Dispatchers.Default
                val list =
                    withContext(context) {
                        val service = MomentsService.create()
                        service.selectChatDatingInvite("royalty")
                    }
                // Registration reward is matched by code, the two percentage shares by id
                list.data?.let { data ->
                    data.find { it.code == 2 }?.let {
                        binding.num3.text = it.profit.toString()
                        binding.text3.text = "分享好友注册获得${it.profit}闲买币"
                    }
                    data.find { it.id == 7 }?.let {
                        binding.num1.text = "${it.profit}%"
                        binding.text1.text = "好友每次充值的${it.profit}%"
                    }
                    data.find { it.id == 8 }?.let {
                        binding.num2.text = "${it.profit}%"
                        binding.text2.text = "好友每次收礼物收益的${it.profit}%"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getInvitationList(type: Int) {
        lifecycleScope.launch {
            try {
                val context = Dispatchers.IO
                val list =
                    withContext(context) {
                        val map = mapOf(
                            "page" to page.toString(),
                            "count" to "10",
                            "type" to type.toString()
                        )
                        val service = MomentsService.create()
                        // A null data field becomes an empty list. addAll then adds nothing, and
                        // the loading state still ends.
                        service.selectInvitation(map).data ?: listOf()
                    }

                // Compares the tab captured when the request started with the current one. If the
                // user switched tabs meanwhile, the response is dropped so the two lists never
                // mix.
                if (type != this@InviteActivity.type) return@launch
                data.addAll(list)
                // setModels receives the whole gathered list, not only the new page.
                binding.recyclerView.setModels(data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success, failure or a dropped response, so the load-more indicator
                // always stops.
                binding.page.finish()
            }
        }
    }
}
