/*
 * Shows a vertical list of moments for the user id held in Constants. onCreate inflates the layout
 * and builds a MomentFootViewModel through the Injection factory, keyed by that id. It then sets
 * the title bar. setMyMoment attaches a MomentAdapter to the RecyclerView and feeds it each paging
 * stream from the view model's userDataFlow.
 */
package com.pellelin.xianmai.foot.ui.my

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.databinding.ActivityMyPubMomentBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyPubMomentActivity : FootBaseActivity() {
    private lateinit var binding: ActivityMyPubMomentBinding
    private lateinit var viewModel: MomentFootViewModel
    internal lateinit var momentAdapter: MomentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPubMomentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(
            this, Injection.provideViewModelFactory(this, userId = Constants.userId.toInt()))
            .get(MomentFootViewModel::class.java)
        binding.titleBar.title.text = "我的动态"
        binding.titleBar.back.setOnClickListener { finish() }
        setMyMoment()
    }

    private fun setMyMoment() {
        momentAdapter = MomentAdapter(viewModel)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = momentAdapter
        // collectLatest matters here because the Paging submitData call stays suspended while a
        // PagingData is live, so a newer emission cancels the old submission instead of waiting
        // behind it; lifecycleScope stops the collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.userDataFlow.collectLatest {
                momentAdapter.submitData(it)
            }
        }
    }
}
