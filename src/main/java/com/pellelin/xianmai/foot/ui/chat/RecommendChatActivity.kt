/*
 * Shows a paged list of chat users from MomentsService, with a banner of gift records that arrives
 * in the same response. initView connects a BRV RecyclerView to the shared data list and a
 * PageRefreshLayout whose refresh and load-more callbacks both call getData. getData runs the
 * request off the main thread, appends the returned users to data, re-sets the models and rebuilds
 * the banner. Each row is filled by bindChatUserItem, whose click handler builds a private-chat
 * intent inside checkLogin's block.
 */
package com.pellelin.xianmai.foot.ui.chat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityRecommendChatBinding
import com.pellelin.xianmai.databinding.ItemChatGiftBinding
import com.pellelin.xianmai.databinding.ItemChatUserBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.ChatUserVo
import com.pellelin.xianmai.foot.model.GiftRecord
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.github.androidtools.PhoneUtils
import com.youth.banner.adapter.BannerAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendChatActivity : FootBaseActivity()  {

    lateinit var binding: ActivityRecommendChatBinding

    /**
     * Page number of the most recent request, starting at 1; onLoadMore increments it before
     * fetching, and getData decrements it again if that fetch throws, so the same page is
     * requested next time.
     */
    private var page = 1
    /**
     * Rows from every loaded page, kept in one list that is handed to the adapter by setModels and
     * cleared only on refresh.
     */
    val data = ArrayList<ChatUserVo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView(){
        binding.recyclerView.linear().divider {
            setDivider(15, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<ChatUserVo>(R.layout.item_chat_user)
            onBind {
                ItemChatUserBinding.bind(itemView).run {
                    getModel<ChatUserVo>().apply {
                        // The labelled receivers pick out the view holder from onBind, the row
                        // binding from run and the model from apply.
                        this@RecommendChatActivity.bindChatUserItem(this@onBind, this@run, this@apply)
                    }
                }
            }
        }.setModels(data)

        // Refresh sets page back to 1 and passes refresh=true, which clears data before fetching;
        // autoRefresh starts the first load when the screen opens.
        binding.page.onRefresh {
            page = 1
            getData(1, true)
        }.onEmpty {
            binding.page.showError()
        }.autoRefresh()


        // After the first page, page becomes 2 and getData(2) is requested.
        binding.page.onLoadMore {
            page++
            getData(page)
        }

        binding.back.setOnClickListener{
            finish()
        }
    }

    /**
     * This runs after every successful response, so each call gives the banner a new adapter
     * holding only that response's gift records.
     */
    fun bindBanner(list: List<GiftRecord>){
        binding.banner.addBannerLifecycleObserver(this@RecommendChatActivity)
            .setAdapter(GiftBannerAdapter(list))
    }

    fun bindChatUserItem(holder: BindingAdapter.BindingViewHolder, itemBinding: ItemChatUserBinding, model: ChatUserVo){
        itemBinding.nickName.text = model.userNick
        // Only the exact value "女" gets the female symbol and pink colour; any other value,
        // including null, takes the male branch.
        if (model.sex == "女"){
            itemBinding.age.text = "♀ ${model.age}"
            itemBinding.age.setTextColor(Color.parseColor("#F87575"))
        }else{
            itemBinding.age.text = "♂ ${model.age}"
            itemBinding.age.setTextColor(Color.parseColor("#5C95FF"))
        }
        itemBinding.city.text = model.city
        Glide.with(holder.itemView)
            .load(model.avatar)
            .into(itemBinding.avatar)

        // Rows are recycled, so thumbnails from a previously bound user must be removed before
        // this user's images are added.
        itemBinding.photoList.removeAllViews()
        model.imageList?.forEach {
            val view = ImageView(holder.context)
            // Each thumbnail is 22dp square with a 5dp end margin and a 1dp corner radius.
            val params = CoordinatorLayout.LayoutParams(PhoneUtils.dip2px(holder.context, 22f), PhoneUtils.dip2px(holder.context, 22f))
            params.marginEnd = PhoneUtils.dip2px(holder.context, 5f)
            view.layoutParams = params
            loadRoundedImage(holder.context, it, view, PhoneUtils.dip2px(holder.context, 1f).toFloat())
            itemBinding.photoList.addView(view)
        }

        // The extras carry both the signed-in user's values from Constants and the tapped user's
        // profile, with fromChatUser set to 1.
        holder.itemView.setOnClickListener {
            checkLogin {
                val intent = Intent(this@RecommendChatActivity, PrivateChatActivity::class.java)
                intent.putExtra("userId", Constants.userId.toString())
                intent.putExtra("userAvatar", Constants.avatar)
                intent.putExtra("friendId", "${model.userId}")
                intent.putExtra("friendAvatar", model.avatar)
                intent.putExtra("friendNickName", model.userNick)
                intent.putExtra("userNickName", Constants.nickName)
                intent.putExtra("age", model.age)
                intent.putExtra("sex", model.sex)
                intent.putExtra("city", model.city)
                intent.putExtra("photo", model.photoLife)
                intent.putExtra("fromChatUser", 1)
                startActivity(intent)
            }
        }
    }

    private fun getData(page: Int, refresh: Boolean = false){
        lifecycleScope.launch {
            try {
                // On refresh, old rows are dropped first so the new first page is not appended to
                // stale ones.
                if (refresh) {
                    data.clear()
                }
                // Page size is fixed at 10, and a refresh always asks for page "1" whatever page
                // argument it was given.
                val params = mapOf(
                    "page" to if (refresh) "1" else page.toString(),
                    "count" to "10"
                )
                // The service call runs on Dispatchers.Default, and its result is applied back in
                // lifecycleScope's context, where the views are updated.
                val res = withContext(Dispatchers.Default) {
                    MomentsService.create().queryChatUserList(params)
                }
                res.data?.apply {
                    // hasMore stays true whenever rows came back, so a last page holding 3 rows
                    // still allows one more request, and loading stops only after an empty page.
                    binding.page.finish(hasMore = chatUserVoList.isNotEmpty())
                    data.addAll(chatUserVoList)
                    binding.recyclerView.setModels(data)
                    bindBanner(giftRecordList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Reverses the increment from onLoadMore; a refresh already uses page 1, so
                // nothing is undone there.
                if (!refresh) this@RecommendChatActivity.page--
                binding.page.finish(false)
            }

        }
    }

    /**
     * Banner adapter that inflates item_chat_gift for each gift record and shows the sender's
     * avatar with a line of text naming the sender and the receiver.
     */
    class GiftBannerAdapter(mDatas: List<GiftRecord>) : BannerAdapter<GiftRecord, GiftBannerAdapter.BannerViewHolder>(mDatas){
        class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            fun onBind(data: GiftRecord){
                val itemBinding = ItemChatGiftBinding.bind(itemView)
                Glide.with(itemBinding.root)
                    .load(data.sendAvatar)
                    .into(itemBinding.avatar)
                // Both nicknames are coloured purple within a sentence saying the first gave the
                // second a gift.
                itemBinding.giftInfo.text = Html.fromHtml("<font color='#AA51F8'>${data.sendNickName}</font>给<font color='#AA51F8'>${data.receiveNickName}</font>赠送了礼物")
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_gift, parent, false)
            return BannerViewHolder(view)
        }

        override fun onBindView(holder: BannerViewHolder, data: GiftRecord, position: Int, size: Int) {
            holder.onBind(data)
        }
    }
}
