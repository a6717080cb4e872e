/*
 * Hosts a nav host whose three top-level destinations are switched by a bottom navigation bar, and
 * drives a custom title bar whose back button closes the activity and whose text follows the
 * current destination.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityKnowledegeShareBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class KnowledgeShareActivity : FootBaseActivity() {
    private lateinit var binding: ActivityKnowledegeShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityKnowledegeShareBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val navView: BottomNavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_knowledge_share)
        // These three ids count as top-level, so none of them shows an Up arrow; there is no
        // drawer, and the fallback returns false when Up cannot be handled.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_article, R.id.navigation_business_card, R.id.navigation_personal_center
            )
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Back finishes the whole activity instead of popping the navigation stack.
        binding.titleBar.back.setOnClickListener { finish() }
        binding.titleBar.title.text = "文章/视频"
        // Label 文章 maps to 文章/视频, which matches the initial title; 我的 maps to 个人中心, and any other
        // label is shown unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when(destination.label){
                "文章"->binding.titleBar.title.text = "文章/视频"
                "我的"->binding.titleBar.title.text = "个人中心"
                else -> binding.titleBar.title.text = destination.label
            }

        }
    }
}
