/*
 * Hosts the flow-technician screens. It hides the action bar, inflates its layout, and links the
 * bottom navigation view and the action bar to the nav controller of the embedded host fragment.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityFlowTechnicianBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class FlowTechnicianActivity : FootBaseActivity() {

    private lateinit var binding: ActivityFlowTechnicianBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bar is hidden but is still wired to the nav controller below.
        supportActionBar?.hide()
        binding = ActivityFlowTechnicianBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navView: BottomNavigationView = binding.navView
        val navController =
            findNavController(R.id.nav_host_fragment_activity_flow_technician)
        // Both tabs are top-level destinations, so neither shows an Up arrow. With no openable
        // layout and a fallback that returns false, Up does nothing extra here.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_flow_technician_home, R.id.navigation_flow_personal_center
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }

}
