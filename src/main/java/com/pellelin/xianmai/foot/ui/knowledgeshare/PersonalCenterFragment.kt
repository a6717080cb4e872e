/*
 * Shows the user's personal center. Once the view exists, it fetches a profile card from the
 * backend on the IO dispatcher and binds the avatar, name, counters and a hide-card checkbox on
 * the main thread. Toggling the checkbox sends the new state to the backend, and a failed request
 * flips the box back, with revertingHideCard suppressing the listener during that flip. The
 * remaining rows open the share, praise, browse and profile activities, or start a
 * customer-service chat with names read from preferences.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.FragmentPersonalCenterBinding
import com.pellelin.xianmai.entity.UserPerfectCard
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PersonalCenterFragment : Fragment() {


    private var _binding: FragmentPersonalCenterBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * True only while updateHideCard reverts the checkbox after a failed request, so that
     * programmatic change does not trigger another update.
     */
    private var revertingHideCard = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
        binding.llOnlineService.setOnClickListener { openKefu() }
        binding.llShare.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MyShareArticleActivity::class.java
                )
            )
        }
        binding.llPraise.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MyPraiseArticleActivity::class.java
                )
            )
        }
        binding.llBrowser.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MyBrowserArticleActivity::class.java
                )
            )
        }
        binding.llPersonInfo.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    ImproveDataActivity::class.java
                )
            )
        }
    }

    /**
     * Any failure, including null data hitting the !! before bindData, is only printed, and the
     * views are left unchanged.
     */
    private fun getData() {
        lifecycleScope.launch{
            try {
                val res = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.instance)
                        .baseUrl("http://api.app-backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .queryUserCenterByUserId().data
                }
                // Runs on the main thread, since lifecycleScope resumes there after withContext
                // returns.
                bindData(res!!)
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }

        }
    }

    private fun bindData(data: UserPerfectCard) {
        loadImage(requireContext() ,data.avatar, binding.ivAvatar)
        binding.tvName.text = data.nickName
        binding.tvShareCount.text = data.shareNumber.toString()
        binding.tvThumbsUpCount.text = data.praiseNumber.toString()
        binding.tvBrowseCount.text = data.browseNumber.toString()
        // The checked state is set before the listener is attached, so binding the fetched value
        // sends no update; an isHide of 1 means checked, and any other value means unchecked.
        binding.cbHideCard.isChecked = data.isHide == 1
        // Sends 1 when the box is now checked and 0 otherwise.
        binding.cbHideCard.setOnCheckedChangeListener { _, isChecked ->
            if (!revertingHideCard) updateHideCard(if (binding.cbHideCard.isChecked) 1 else 0)
        }
    }

    /**
     * On failure the box is flipped back only if it still shows the state that was sent. For
     * example, a failed send of 1 with the box checked unchecks it, while a box the user has
     * already toggled again is left alone.
     */
    private fun updateHideCard(state: Int) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.instance)
                        .baseUrl("http://api.app-backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .updateHideCard(state)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // _binding may be null by now if the view was destroyed while the request ran.
                _binding?.cbHideCard?.let { cb ->
                    if (cb.isChecked == (state == 1)) {
                        revertingHideCard = true
                        cb.isChecked = state != 1
                        revertingHideCard = false
                    }
                }
            }
        }
    }

    /**
     * 跳转到客服系统
     */
    private fun openKefu() {
        // Both values default to empty strings when the preferences are unset.
        val username = SPUtils.getPrefString(requireContext(), "nick_name", "")
        val userId = SPUtils.getPrefString(requireContext(), "user_name", "")

        // 登录客服系统
        val app_token = "YOUR_KEFU_APP_TOKEN"
        KfStartHelper(requireActivity()).initSdkChat(
            app_token,
            username,
            userId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the binding getter throws until the next onCreateView.
        _binding = null
    }

}
