/*
 * Shows one user's business card: it reads an integer id from the launching intent, fetches the
 * card on the IO dispatcher, then fills the views on the main thread. Comma-separated job
 * positions and careers become up to three chips each, and an empty field shows a placeholder
 * instead. The WeChat and phone rows get click listeners only once a card has loaded, carrying
 * that card's values. Any failure during the fetch is only logged, so the screen stays in its
 * layout's default state.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityBusinessCardDetailBinding
import com.pellelin.xianmai.entity.UserPerfectCard
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BusinessCardDetailActivity : FootBaseActivity() {

    private lateinit var binding: ActivityBusinessCardDetailBinding
    /**
     * Holds the requested user id; it stays 0 when the intent has no "id" extra, and 0 is still
     * sent to the query.
     */
    var id = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessCardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "名片详情"
        // Runs after the binding is inflated and the id is read, because getData uses both.
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            try {
                // Only the client build and the query run off the main thread; the result returns
                // to the coroutine on the main thread, where bindData may touch views.
                val req = withContext(Dispatchers.IO) {
                    return@withContext Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)
                        .queryUserCardByUserId(id)
                }
                // A response without data binds nothing, leaving the layout's default texts and
                // visibility.
                req.data?.let {
                    bindData(it)
                }
            } catch (e: Exception) {
                // Catches every exception from building the client or the request, so a network
                // error never crashes the screen.
                e.printStackTrace()
            }

        }

    }

    /**
     * Sets each chip's visibility on every branch, so a second call with different data leaves no
     * stale chips showing.
     */
    private fun bindData(data: UserPerfectCard) {
        val avatar = data.avatar
        loadImage(this, avatar, binding.avatar)
        binding.nickName.text = data.nickName
        binding.city.text = data.locationAddress
        // Null and "" are treated the same: the job row is hidden and its empty placeholder shown.
        if (data.jobPosition.isNullOrEmpty()) {
            binding.llJob.visibility = View.GONE
            binding.tvEmpty2.visibility = View.VISIBLE
            binding.tvJobOne.visibility = View.GONE
            binding.tvJobSecond.visibility = View.GONE
            binding.tvJobThird.visibility = View.GONE
        } else {
            binding.llJob.visibility = View.VISIBLE
            binding.tvEmpty2.visibility = View.GONE
            // Splitting on commas keeps empty pieces, so "a,b," yields three entries with an empty
            // third chip. More than three entries shows only the first three.
            val list = data.jobPosition.split(",")
            // Split always returns at least one element, so size 0 never occurs. For example,
            // "a,b" gives size 2: two chips are shown and the third is hidden.
            when (list.size) {
                1 -> {
                    binding.tvJobOne.visibility = View.VISIBLE
                    binding.tvJobSecond.visibility = View.GONE
                    binding.tvJobThird.visibility = View.GONE
                    binding.tvJobOne.text = list[0]
                }
                2 -> {
                    binding.tvJobOne.visibility = View.VISIBLE
                    binding.tvJobSecond.visibility = View.VISIBLE
                    binding.tvJobThird.visibility = View.GONE
                    binding.tvJobOne.text = list[0]
                    binding.tvJobSecond.text = list[1]
                }
                else -> {
                    binding.tvJobOne.visibility = View.VISIBLE
                    binding.tvJobSecond.visibility = View.VISIBLE
                    binding.tvJobThird.visibility = View.VISIBLE
                    binding.tvJobOne.text = list[0]
                    binding.tvJobSecond.text = list[1]
                    binding.tvJobThird.text = list[2]
                }

            }
        }
        // Mirrors the job section with the career views and their placeholder, tvEmpty1.
        if (data.career.isNullOrEmpty()) {
            binding.llCareer.visibility = View.GONE
            binding.tvEmpty1.visibility = View.VISIBLE
            binding.tvCareerOne.visibility = View.GONE
            binding.tvCareerSecond.visibility = View.GONE
            binding.tvCareerThird.visibility = View.GONE
        } else {
            binding.llCareer.visibility = View.VISIBLE
            binding.tvEmpty1.visibility = View.GONE
            // Smart cast after the null check lets split run directly on career; "x" gives one
            // chip and "x,y,z,w" gives three.
            val list = data.career.split(",")
            when (list.size) {
                1 -> {
                    binding.tvCareerOne.visibility = View.VISIBLE
                    binding.tvCareerSecond.visibility = View.GONE
                    binding.tvCareerThird.visibility = View.GONE
                    binding.tvCareerOne.text = list[0]
                }
                2 -> {
                    binding.tvCareerOne.visibility = View.VISIBLE
                    binding.tvCareerSecond.visibility = View.VISIBLE
                    binding.tvCareerThird.visibility = View.GONE
                    binding.tvCareerOne.text = list[0]
                    binding.tvCareerSecond.text = list[1]
                }
                else -> {
                    binding.tvCareerOne.visibility = View.VISIBLE
                    binding.tvCareerSecond.visibility = View.VISIBLE
                    binding.tvCareerThird.visibility = View.VISIBLE
                    binding.tvCareerOne.text = list[0]
                    binding.tvCareerSecond.text = list[1]
                    binding.tvCareerThird.text = list[2]
                }
            }

        }

        // isNullOrBlank also rejects whitespace-only ids, which the empty checks above would still
        // render.
        binding.llAddWx.setOnClickListener {
            if (data.weChatSignal.isNullOrBlank()) {
                Toast.makeText(this, "对方暂未填写微信号", Toast.LENGTH_SHORT).show()
            } else {
                val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is only metadata; the pasted text is the WeChat id exactly as the
                // server sent it.
                clipBoard.setPrimaryClip(ClipData.newPlainText("weixin", data.weChatSignal))
                Toast.makeText(this, "微信号已复制", Toast.LENGTH_SHORT).show()
            }

        }

        binding.llCallPhone.setOnClickListener {
            if (data.phone.isNullOrBlank()) {
                Toast.makeText(this, "对方暂未填写手机号", Toast.LENGTH_SHORT).show()
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in; the user must place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + data.phone)
                startActivity(intent)
            }

        }
    }
}
