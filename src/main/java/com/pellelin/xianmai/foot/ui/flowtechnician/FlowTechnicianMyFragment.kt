/*
 * Shows the user's avatar and nickname, and sends taps to the technician or store authentication
 * screens or to customer-service chat. The binding lives only between onCreateView and
 * onDestroyView, so initView runs from onViewCreated.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellelin.xianmai.databinding.FragmentFlowTechnicianMyBinding
import com.pellelin.xianmai.foot.api.Constants
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper

class FlowTechnicianMyFragment : Fragment() {
    private var _binding: FragmentFlowTechnicianMyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment manager attach the returned root to the container
        // itself.
        _binding = FragmentFlowTechnicianMyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Avatar and nickname come from static Constants values, not from preferences.
        Glide.with(requireContext()).load(Constants.avatar).into(binding.avatar)
        binding.nickName.text = Constants.nickName
        binding.flowJsAuth.setOnClickListener {
            startActivity(Intent(requireContext(), TechnicianAuthActivity::class.java))
        }
        binding.flowStoreAuth.setOnClickListener {
            startActivity(Intent(requireContext(), StoreAuthActivity::class.java))
        }
        binding.flowKf.setOnClickListener {
            // Names are read from preferences at tap time and default to empty strings when
            // absent.
            val nickName = SPUtils.getPrefString(requireContext(), "nick_name", "")
            val firstName = SPUtils.getPrefString(requireContext(), "user_name", "")
            val helper = KfStartHelper(requireActivity())
            // The stored nick name and user name are passed to initSdkChat along with an access
            // id.
            helper.initSdkChat("YOUR_KF_ACCESS_ID", nickName, firstName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed views; any later binding access throws.
        _binding = null
    }
}
