/*
 * Shows one paged list of moments, chosen by the title argument: either the moments the user
 * praised or those they commented on. newInstance stores the title in the arguments. onViewCreated
 * reads it and, while the view is started, collects the matching MomentFootViewModel flow into
 * MomentAdapter.
 */
package com.pellelin.xianmai.foot.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.databinding.FragmentMyPraiseBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The moments the user praised ("我的点赞") or commented on ("我的评论").
 */
class MyPraiseFragment : Fragment() {

    private var _binding: FragmentMyPraiseBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: MomentFootViewModel
    private lateinit var momentAdapter: MomentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyPraiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives the current user id parsed to an Int; a non-numeric
        // Constants.userId makes toInt throw NumberFormatException here.
        viewModel = ViewModelProvider(
            this,
            Injection.provideViewModelFactory(this, userId = Constants.userId.toInt())
        )[MomentFootViewModel::class.java]
        momentAdapter = MomentAdapter(viewModel)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = momentAdapter
        // A missing argument gives an empty title, which matches neither branch below.
        val title = arguments?.getString(ARG_TITLE) ?: ""
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any other title leaves the list empty.
                when (title) {
                    "我的点赞" -> viewModel.myPraiseDataFlow.collectLatest(momentAdapter::submitData)
                    "我的评论" -> viewModel.myCommentDataFlow.collectLatest(momentAdapter::submitData)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter's !! throws if anything uses it before the view is
        // created again.
        _binding = null
    }

    /**
     * ARG_TITLE is the only key the fragment reads from its arguments.
     */
    companion object {
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String) = MyPraiseFragment().apply {
            arguments = Bundle().apply { putString(ARG_TITLE, title) }
        }
    }
}
