/*
 * Screen that lists third-party providers. It sets up the RecyclerView with a ProviderAdapter and
 * feeds the view model's data flow into the adapter while the activity is at least STARTED.
 * Tapping a row opens AiJiuGoodsActivity and passes the provider's id and title as extras.
 */
package com.pellelin.xianmai.view.provider

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.home.ThirdPartyProvider
import com.pellelin.xianmai.utils.StatusBarUtil
import com.pellelin.xianmai.view.home.AiJiuGoodsActivity
import com.pellelin.xianmai.vm.ThirdPartyProviderViewModel

import kotlinx.coroutines.launch

class ThirdPartyProviderActivity : AppCompatActivity() {

    private lateinit var providerList: RecyclerView
    lateinit var viewModel: ThirdPartyProviderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. The layout extends under a transparent
        // status bar and shows dark status icons.
        if (Build.VERSION.SDK_INT >= 23) {
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            StatusBarUtil.setStatusBarColor(this, android.R.color.transparent)
        }
        setContentView(R.layout.activity_third_party_provider)
        providerList = findViewById(R.id.provider_list)
        // The ViewModelProvider scoped to this activity keeps the same instance across
        // configuration changes.
        viewModel = ViewModelProvider(this)[ThirdPartyProviderViewModel::class.java]

        findViewById<ImageView>(R.id.goBack).setOnClickListener {
            finish()
        }
        providerList.layoutManager = LinearLayoutManager(this)
        val adapter = ProviderAdapter(this::adapterOnClick)
        providerList.adapter = adapter
        // Must run after viewModel is assigned, because loadData reads viewModel.data.
        loadData(adapter)
    }

    private fun loadData(adapter: ProviderAdapter) {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // return, so the flow is collected anew each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collect {
                    // ListAdapter diffs the new list against the current one before it updates
                    // rows.
                    adapter.submitList(it)
                }
            }
        }
    }

    private fun adapterOnClick(provider: ThirdPartyProvider) {
        val intent = Intent(this, AiJiuGoodsActivity::class.java)
        // The id is sent as a String extra, not a number.
        intent.putExtra("provider_id", provider.id.toString())
        intent.putExtra("provider_name", provider.title)
        startActivity(intent)
    }


}
