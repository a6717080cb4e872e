/*
 * Runs a moment search screen: a typed keyword goes to the view model, and its paged results
 * appear in a list. Past keywords are kept in MMKV as one colon-joined string and shown as
 * tappable chips. onCreate wires the list adapter and reads the history once. The search button
 * starts a search and updates the stored string, and each new search replaces the coroutine that
 * feeds paging data to the adapter.
 */
package com.pellelin.xianmai.foot.ui.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.databinding.ActivityMomentSearchBinding
import com.pellelin.xianmai.foot.Injection
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.ui.adapter.MomentAdapter
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.utils.PhoneUtils
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.view.Gravity

class MomentSearchActivity : FootBaseActivity() {

    private lateinit var binding: ActivityMomentSearchBinding
    private lateinit var viewModel: MomentFootViewModel
    private lateinit var momentAdapter: MomentAdapter
    /**
     * Collector of the latest search's paging flow, kept so the next search can cancel it before
     * starting its own.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentSearchBinding.inflate(layoutInflater)
        val factory = Injection.provideViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory)[MomentFootViewModel::class.java]
        setContentView(binding.root)
        // The adapter gets the same view model instance that runs the search.
        momentAdapter = MomentAdapter(viewModel)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = momentAdapter
        initSearchHistory()
        bindClick()
    }

    /**
     * Chips are built only here, and this runs only from onCreate, so keywords saved later appear
     * only when the screen is created again.
     */
    private fun initSearchHistory() {
        binding.flSearchHistory.removeAllViews()
        //内部获取到历史搜索
        val searchHistory = MMKV.defaultMMKV().decodeString("moment_history_search") ?: ""
        Log.d("TAG", searchHistory)
        if (searchHistory.isNotEmpty()) {
            // Each colon-separated piece becomes one chip: a stored "a:b" gives chips "a" and "b".
            val strings = searchHistory.split(":")
            for (history in strings) {
                val myTextView = MyTextView(this)
                val layoutParams = FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    PhoneUtils.dip2px(this, 30f)
                )
                layoutParams.marginEnd = PhoneUtils.dip2px(this, 10f)
                layoutParams.bottomMargin = PhoneUtils.dip2px(this, 10f)
                myTextView.layoutParams = layoutParams
                myTextView.setPadding(
                    PhoneUtils.dip2px(this, 14f),
                    0,
                    PhoneUtils.dip2px(this, 14f),
                    0
                )
                myTextView.text = history
                myTextView.setSolidColor(Color.parseColor("#FFF5F5F5"))
                myTextView.setRadius(PhoneUtils.dip2px(this, 15f))
                myTextView.gravity = Gravity.CENTER
                myTextView.complete()
                // Tapping a chip only fills the input, and the search still needs the search
                // button.
                myTextView.setOnClickListener {
                    binding.etSearchName.setText(history)
                }
                binding.flSearchHistory.addView(myTextView)
            }
        }
    }

    private fun bindClick() {
        binding.search.setOnClickListener {
            // Empty input stops here with a toast, so nothing is searched or saved.
            if (binding.etSearchName.text.isEmpty()) {
                val toast = Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            searchResult(binding.etSearchName.text.toString())
            //历史搜索
            val history = MMKV.defaultMMKV().decodeString("moment_history_search") ?: ""
            // Duplicates are skipped by exact match against each stored piece. With "a:b" stored,
            // searching "c" stores "a:b:c", while searching "a" leaves the string unchanged.
            if (history.isNotEmpty() && !history.split(":").contains(binding.etSearchName.text.toString())) {
                //追加新的搜索记录
                MMKV.defaultMMKV().encode("moment_history_search", "$history:${binding.etSearchName.text}")
            }
            // The first keyword is stored alone, with no leading colon.
            if (history.isEmpty()) {
                MMKV.defaultMMKV().encode("moment_history_search", binding.etSearchName.text.toString())
            }
        }
        binding.ivDelete.setOnClickListener {
            //从内部删除历史搜索记录
            MMKV.defaultMMKV().removeValueForKey("moment_history_search")
            binding.flSearchHistory.removeAllViews()
        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun searchResult(keyword: String) {
        binding.layoutSearch.visibility = View.GONE
        //隐藏软件盘
        PhoneUtils.hiddenKeyBoard(this, binding.etSearchName)
        viewModel.getSearchMoment(keyword)
        // Cancelling the previous collector stops an older search from submitting its pages into
        // the adapter after a new search starts.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchPagingDataFlow.collect { pagingData ->
                momentAdapter.submitData(pagingData)
            }
        }
    }
}
