/*
 * Shows a paged list of moments picked by the "type" intent extra, which also becomes the screen
 * title. onCreate inflates the binding, builds MomentFootViewModel through the injected factory
 * for the current user, and hands that view model to the adapter. It then collects one of three
 * paged flows into the adapter for as long as the activity's lifecycle scope lives.
 */
package com.pellelin.xianmai.foot.ui.my

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityMyMomentBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyMomentActivity : FootBaseActivity() {

    private lateinit var binding: ActivityMyMomentBinding

    private lateinit var viewModel: MomentFootViewModel

    lateinit var momentAdapter: MomentAdapter

    private var momentType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyMomentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, which leaves the title blank.
        momentType = intent.getStringExtra("type") ?: ""

        // The factory takes the user id as an Int, so Constants.userId must hold a numeric string
        // or toInt throws here.
        viewModel = ViewModelProvider(
            this,
            Injection.provideViewModelFactory(this, userId = Constants.userId.toInt())
        )[MomentFootViewModel::class.java]

        momentAdapter = MomentAdapter(viewModel)
        binding.title.text = momentType
        binding.rv.adapter = momentAdapter

        // The "type" extra selects which paged flow feeds the list
        lifecycleScope.launch {
            // A type that matches none of the three labels collects no flow, so the list stays
            // empty.
            when (momentType) {
                "动态" -> {
                    // collectLatest cancels a still-running submitData when newer PagingData
                    // arrives, so the adapter always follows the latest emission.
                    viewModel.userDataFlow.collectLatest {
                        momentAdapter.submitData(it)
                    }
                }
                "我的点赞" -> {
                    viewModel.myPraiseDataFlow.collectLatest {
                        momentAdapter.submitData(it)
                    }
                }
                "我的评论" -> {
                    viewModel.myCommentDataFlow.collectLatest {
                        momentAdapter.submitData(it)
                    }
                }
            }
        }

        binding.back.setOnClickListener { finish() }
    }
}
