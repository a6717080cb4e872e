/*
 * Shows product categories in a three-column grid below an image that keeps pulsing. initView
 * starts the animation and sets up the list. loadData sends one signed request and replaces
 * typeData with the result. Tapping a category image switches the host FootMainActivity to tab 1
 * and posts that category's id as a string on RxBus. onDestroyView stops the endless animation.
 */
package com.pellelin.xianmai.view.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.home.FactoryType
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.github.customview.MyImageView
import kotlinx.android.synthetic.main.fragment_factory.*
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 商品分类
 */
class FactoryFragment : BaseFragment() {

    val typeData = mutableListOf<FactoryType>()
    private var mAnimatorSet: AnimatorSet? = null
    val mAdapter: BaseAdapter<FactoryType> by lazy {
        object : BaseAdapter<FactoryType>(mContext, typeData) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val type = data[position]
                holder.itemView.findViewById<TextView>(R.id.mTypeTitle).text = type.goodsTypeName
                mContext.run {
                    Glide.with(this).load(type.goodsTypeImg).into(holder.itemView.findViewById<MyImageView>(R.id.mTypeImage))
                }
                holder.itemView.findViewById<MyImageView>(R.id.mTypeImage).setOnClickListener {
                    (activity as FootMainActivity).setCurrentTab(1)
                    with(RxBus.getInstance()) {
                        //发送点击的分类id
                        post(type.goodsTypeId.toString())
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_factory_type
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_factory
    }

    override fun loadData(isRefresh: Boolean) {
        getFactoryTypeData()
    }

    override fun initView() {
        setImageAnimator()
        initRecyclerView()
        mImageFactory.setOnClickListener {
        }
    }

    private fun setImageAnimator() {
        //缩放动画
        val scaleX = ObjectAnimator.ofFloat(mImageFactory, "scaleX", 1f, 1.3f, 1f).apply {
            repeatCount = -1
        }
        val scaleY = ObjectAnimator.ofFloat(mImageFactory, "scaleY", 1f, 1.3f, 1f).apply {
            repeatCount = -1
        }
        val animatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            duration = 1000
        }
        animatorSet.start()
        mAnimatorSet = animatorSet
    }

    /**
     * The infinite animator keeps running and keeps hold of mImageFactory until it is cancelled.
     * That is why it is stopped before the view goes away.
     */
    override fun onDestroyView() {
        mAnimatorSet?.cancel()
        mAnimatorSet = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        // The whole list comes in one request, so load-more and pull-to-refresh are turned off.
        mRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mRecyclerView.setLoadingMoreEnabled(false)
        mRecyclerView.setPullRefreshEnabled(false)
        mRecyclerView.adapter = mAdapter
    }

    private fun getFactoryTypeData() {
        // The sign is computed before "sign" is added, so it covers only rnd. The request then
        // sends {"rnd":"1", "sign":…}.
        val params = mutableMapOf<String, String>("rnd" to "1")
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        // This call builds its own Retrofit instance with its own base URL instead of using
        // RetrofitHelper. It still uses the shared OkHttpManager client.
        val observable = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HomeService::class.java)
            .getFactoryCategory(params)
            .compose(bindToLifecycle())
            .async()
            .compose(bindToLifecycle())
        with(observable) {
            successHandler {
                // Each successful result replaces the list completely. This code sets no error
                // handling.
                typeData.clear()
                typeData.addAll(it.response)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

}
