/*
 * Shows a paged feed of moments below a header that lists the groups the user has joined, and
 * picks the feed source by whether that list is empty. The header is inflated on its own and
 * placed ahead of the moments through a ConcatAdapter, so both scroll as one list. Each non-null
 * group list from GroupViewModel rebuilds the header and calls either getFollowData or
 * getRecommendData. feedJob and followFeed make sure only one collector feeds momentAdapter at a
 * time. A true publishState from the activity-scoped MainViewModel refreshes the feed.
 */
package com.pellelin.xianmai.foot.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.databinding.ItemMyFollowCircleBinding
import com.pellelin.xianmai.databinding.MomentFollowFragmentBinding
import com.pellelin.xianmai.databinding.MomentFollowHeaderLayoutBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.base.loadRoundedImage
import com.pellelin.xianmai.foot.model.MomentGroup
import com.pellelin.xianmai.foot.ui.adapter.HeaderAdapter
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.GroupViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MainViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MomentFollowFragment : Fragment() {
    lateinit var viewModel: MomentFootViewModel
    lateinit var binding: MomentFollowFragmentBinding
    private lateinit var headerBinding: MomentFollowHeaderLayoutBinding
    lateinit var momentAdapter: MomentAdapter
    private val mainViewModel : MainViewModel by activityViewModels()
    lateinit var groupViewModel: GroupViewModel
    /**
     * The one running collection that submits paging data to momentAdapter; it is cancelled before
     * another source starts.
     */
    private var feedJob: Job? = null
    /**
     * Null until a source is chosen, then true for the follow feed and false for the recommend
     * feed.
     */
    private var followFeed: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MomentFollowFragmentBinding.inflate(inflater,container,false)
        // Inflated without a parent because HeaderAdapter hosts this root inside the RecyclerView,
        // not in the fragment layout.
        headerBinding = MomentFollowHeaderLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, Injection.provideViewModelFactory(this)).get(
            MomentFootViewModel::class.java)
        // momentAdapter needs viewModel, and bindMomentData uses momentAdapter, so these steps
        // must run in this order.
        momentAdapter = MomentAdapter(viewModel)
        groupViewModel = ViewModelProvider(this,Injection.provideViewModelFactory(this)).get(
            GroupViewModel::class.java)
        bindMomentData()
        getMyJoinGroupData()
        // Collection runs only while the view is STARTED; a false value is ignored, so only a true
        // publishState causes a refresh.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.publishState
                    .collectLatest {
                        if (it) {
                            momentAdapter.refresh()
                        }
                    }
            }
        }
    }

    private fun bindMomentData() {
        var loading = false
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            val headerAdapter = HeaderAdapter(headerBinding.root)
            adapter = ConcatAdapter(headerAdapter,momentAdapter)
        }
        binding.refresh.setOnRefreshListener {
            momentAdapter.refresh()
        }
        // Stops the pull-to-refresh spinner once a refresh finishes or fails; Loading leaves
        // isRefreshing alone, so the spinner shows only after a pull.
        momentAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    loading = false
                    binding.refresh.isRefreshing = false
                }
                is LoadState.Loading ->  {
                    loading = true
                }
                is LoadState.Error -> {
                    loading = false
                    binding.refresh.isRefreshing = false
                }
            }
        }
    }

    private fun getFollowData() {
        // If two non-empty lists arrive in a row, the second call returns here and the follow feed
        // is not resubmitted. If the list then becomes empty, getRecommendData finds followFeed
        // true, cancels this job and starts the recommend collector.
        if (feedJob?.isActive == true && followFeed == true) return
        feedJob?.cancel()
        followFeed = true
        feedJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.followDataFlow.collectLatest(momentAdapter::submitData)
            }
        }
    }

    private fun getRecommendData() {
        if (feedJob?.isActive == true && followFeed == false) return
        feedJob?.cancel()
        followFeed = false
        feedJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendDataFlow.collectLatest(momentAdapter::submitData)
            }
        }
    }

    private fun getMyJoinGroupData() {
        // The load is triggered in one coroutine and watched in another; the trigger runs again
        // each time the view returns to STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupViewModel.selectMyJoinMomentGroup()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupViewModel.myGroupState.collectLatest {
                    // Null states are skipped, so no feed source is chosen until a list arrives.
                    it?.let {
                        bindMyJoinGroup(it)
                    }
                }
            }
        }
    }

    private fun bindMyJoinGroup(list: List<MomentGroup>) {
        if (list.isEmpty()) {
            headerBinding.myJoinGroupLayout.visibility = View.GONE
            headerBinding.emptyLayout.visibility = View.VISIBLE
            getRecommendData()
        } else {
            getFollowData()
            headerBinding.myJoinGroupLayout.visibility = View.VISIBLE
            headerBinding.emptyLayout.visibility = View.GONE
            // Existing rows are cleared first so that repeated emissions don't stack duplicate
            // group rows.
            headerBinding.joinGroup.removeAllViews()
            list.forEach { group ->
                val groupBinding = ItemMyFollowCircleBinding.inflate(LayoutInflater.from(requireContext()),headerBinding.joinGroup,false)
                loadRoundedImage(requireContext(),group.image,groupBinding.img,5f)
                groupBinding.name.text = group.name
                // For example, a dynamicNumber of 3 shows "3新动态".
                groupBinding.count.text = "${group.dynamicNumber}新动态"
                headerBinding.joinGroup.addView(groupBinding.root)
                // This listener is set again on every pass of the loop with the same target, so it
                // only takes effect when the list has at least one group.
                headerBinding.more.setOnClickListener {
                    startActivity(Intent(requireContext(),MomentGroupActivity::class.java))
                }
                groupBinding.root.setOnClickListener {
                    startActivity(Intent(requireContext(),GroupDetailActivity::class.java).apply {
                        // GroupDetailActivity gets the group's id under the "id" extra.
                        putExtra("id",group.id)
                    })
                }
            }
        }
    }


}
