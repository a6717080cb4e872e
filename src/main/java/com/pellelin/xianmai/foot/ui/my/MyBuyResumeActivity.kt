/*
 * Lists the resumes linked to an order number passed in the launching intent. onCreate hands the
 * adapter the activity's own mutable list, then starts a coroutine that fetches resumes on the IO
 * dispatcher. Back on the main thread, the coroutine refills that same list and notifies the
 * adapter. Tapping a row opens the resume detail screen for that resume.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.databinding.ActivityMyBuyResumeBinding
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.bumptech.glide.Glide
import com.github.baseclass.adapter.BaseRecyclerAdapter
import com.github.baseclass.adapter.RecyclerViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyBuyResumeActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyBuyResumeBinding
    private lateinit var mAdapter: ResumeListAdapter
    /**
     * The adapter receives this same list instance, so the coroutine changes it in place and
     * notifyDataSetChanged then shows the new rows.
     */
    private val data = mutableListOf<Resume>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBuyResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        binding.titleBar.title.text = "简历列表"
        binding.titleBar.back.setOnClickListener { finish() }
        
        // A missing extra becomes an empty string, which is still sent to the query.
        val outTradeNo = intent.getStringExtra("outTradeNo") ?: ""
        
        mAdapter = ResumeListAdapter(this, R.layout.item_my_buy_resume)
        mAdapter.setList(data)
        
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        
        queryResumeIdByOutTrade(outTradeNo)
    }
    
    private fun queryResumeIdByOutTrade(outTradeNo: String) {
        lifecycleScope.launch {
            // A new Retrofit client is built on every call and runs on the IO dispatcher;
            // lifecycleScope resumes on the main thread afterwards, so the list edits below happen
            // there.
            val resp: PMApiResponse<List<Resume>> = try { withContext(Dispatchers.IO) {
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
                    .queryResumeIdByOutTrade(outTradeNo)
            } } catch (e: Exception) {
                // On any exception the list stays as it was and no message is shown.
                return@launch
            }
            
            // A null data field counts as an empty result, so earlier rows are cleared.
            val list = resp.data ?: emptyList()
            data.clear()
            data.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }
    
    class ResumeListAdapter(
        ctx: Context,
        layoutId: Int
    ) : BaseRecyclerAdapter<Resume>(ctx, layoutId) {
        override fun bindData(holder: RecyclerViewHolder, position: Int, resume: Resume) {
            val avatar = holder.getImageView(R.id.iv_avatar)
            Glide.with(holder.itemView).load(resume.avatar ?: "").into(avatar)
            // Combines the two fields as "title (sex)".
            holder.getTextView(R.id.tv_name).text = "${resume.title} (${resume.sex})"
            holder.getTextView(R.id.tv_salary).text = resume.expectedSalary
            // A null list leaves only the label; otherwise the entries are comma-joined, so
            // stations A and B give "A,B".
            holder.getTextView(R.id.tv_position).text = "期望岗位：${resume.stationList?.joinToString(",").orEmpty()}"
            holder.getTextView(R.id.tv_city).text = "期望城市：${resume.expectedCityList?.joinToString(",").orEmpty()}"
            
            holder.itemView.setOnClickListener {
                // Passes the resume id to the detail screen as the "id" extra.
                mContext.startActivity<ResumeDetailActivity>("id" to resume.id)
            }
        }
    }
}
