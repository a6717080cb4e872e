/*
 * Shows paged video moments in a two-column grid with pull-to-refresh. The view model comes from
 * Injection's factory, and its paging data feeds the adapter while the view is at least started.
 * The activity-scoped MainViewModel reports new publications, and each one triggers a reload. The
 * refresh spinner follows the adapter's load state, not the refresh callback.
 */
package com.pellelin.xianmai.foot.ui.home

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
import androidx.recyclerview.widget.GridLayoutManager
import com.pellelin.xianmai.databinding.MomentVideoFragmentBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.ui.adapter.MomentVideoAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MainViewModel
import com.pellelin.xianmai.foot.ui.viewmodel.MomentVideoViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The 视频 page of the community tab: video moments in two columns.
 */
class MomentVideoFragment : Fragment() {
    lateinit var viewModel: MomentVideoViewModel
    lateinit var binding: MomentVideoFragmentBinding
    lateinit var momentVideoAdapter: MomentVideoAdapter
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MomentVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so its paging state outlives a re-created
        // view.
        viewModel = ViewModelProvider(this, Injection.provideViewModelFactory(this))
            .get(MomentVideoViewModel::class.java)
        momentVideoAdapter = MomentVideoAdapter(viewModel)
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rv.adapter = momentVideoAdapter
        // Pull-to-refresh reloads from the first page; the load-state listener below clears the
        // spinner.
        binding.refresh.setOnRefreshListener {
            momentVideoAdapter.refresh()
        }
        // The spinner stops on success and on error alike.
        momentVideoAdapter.addLoadStateListener {
            if (it.refresh !is LoadState.Loading) {
                binding.refresh.isRefreshing = false
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops a pending submit when a newer PagingData arrives;
                // repeatOnLifecycle stops collecting below STARTED and starts again on return.
                viewModel.pagingDataFlow.collectLatest(momentVideoAdapter::submitData)
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A published moment reloads the list.
                mainViewModel.publishState.collectLatest {
                    // Only a true state reloads; false is ignored.
                    if (it) momentVideoAdapter.refresh()
                }
            }
        }
    }
}
