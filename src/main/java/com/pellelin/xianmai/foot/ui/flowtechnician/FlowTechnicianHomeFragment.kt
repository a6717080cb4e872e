/*
 * Shows a pageable list of nearby technicians, driven by the device location. onViewCreated resets
 * paging and asks for fine-location permission; once it is held, initLocationOption starts a
 * single Baidu LocationClient whose listener takes the first fix, stores it in the fragment fields
 * and in MMKV, stops the client, and calls getData. getData fetches one page of 10 on the IO
 * dispatcher, appends it to the shared data list and rebinds the whole list. Pull-to-refresh
 * resets page and data before fetching, load-more advances page first, and a failed fetch steps
 * page back.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.FragmentFlowTechnicianHomeBinding
import com.pellelin.xianmai.databinding.ItemFlowTechnicianBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.network.QueryBody
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bumptech.glide.Glide
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.tencent.mmkv.MMKV
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementing PermissionCallbacks lets EasyPermissions route the outcome of the location request
 * to onPermissionsGranted or onPermissionsDenied.
 */
class FlowTechnicianHomeFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    private var _binding: FragmentFlowTechnicianHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Created at most once per view; the null check in initLocationOption relies on onDestroyView
     * clearing it back to null.
     */
    private var locationClient: LocationClient? = null
    /**
     * Both stay 0.0 until the listener's first fix arrives; refresh and load-more read the
     * coordinates from these fields.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * One-based page number sent in QueryBody; load-more raises it before fetching, and a failed
     * fetch lowers it again.
     */
    private var page = 1
    /**
     * Holds every page loaded so far, so after page 2 the adapter is given pages 1 and 2 together.
     */
    private val data = mutableListOf<AttestationInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFlowTechnicianHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again (back from 我的) loads the list afresh, not onto the one before.
        page = 1
        data.clear()
        getLocation()
        initView()
    }

    /**
     * When request code 1000 is granted, EasyPermissions calls this method again, so the granted
     * branch runs without a fresh tap.
     */
    @AfterPermissionGranted(1000)
    fun getLocation() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocationOption()
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限", 1000, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    // 根据地理位置经纬度获取技师数据
    private fun getData(latitude: Double, longitude: Double) {
        // Pages hold 10 rows, and the user id is converted with toInt before sending.
        val body = QueryBody(page, 10, Constants.userId.toInt(), 5, latitude, longitude)
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and lifecycleScope resumes on the main
                // thread so the binding updates below touch views there.
                val data = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    api.queryResumeAttestation(body)
                }
                // A null list in the response is handled as an empty page.
                val list = data.data ?: arrayListOf()
                // Qualified because the local val named data shadows the field.
                this@FlowTechnicianHomeFragment.data.addAll(list)
                binding.recyclerView.setModels(this@FlowTechnicianHomeFragment.data)
                // The empty state is shown only when the first page comes back empty; an empty
                // later page just ends paging.
                if (page == 1 && list.isEmpty()) {
                    binding.page.showEmpty()
                }
                // Paging continues until a page comes back empty: with 23 results, pages 1 and 2
                // bring 10 each, page 3 brings 3 and still allows more, and page 4 brings 0 and
                // stops.
                binding.page.finish(hasMore = list.isNotEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                // Stepping back lets the next load-more request the same page again; a failed
                // refresh leaves page at 1, and _binding is read with ?. in case the view is
                // already gone.
                if (page > 1) page--
                _binding?.page?.finish(false)
            }
        }
    }

    private fun initView() {
        // Opens this app's system settings page, where the user can grant the location permission
        // after denying it.
        binding.openLocation.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        binding.technicianAuth.setOnClickListener {
            startActivity(Intent(requireContext(), TechnicianAuthActivity::class.java))
        }
        binding.shopAuth.setOnClickListener {
            startActivity(Intent(requireContext(), StoreAuthActivity::class.java))
        }
        // Single item type, one vertical list with a 10-unit divider; each row is bound from an
        // AttestationInfo.
        binding.recyclerView.linear()
            .divider {
                setDivider(10, true)
            }.setup {
                addType<AttestationInfo> {
                    R.layout.item_flow_technician
                }
                onBind {
                    val model = getModel<AttestationInfo>()
                    val bind = ItemFlowTechnicianBinding.bind(itemView)
                    // image holds comma-separated URLs and only the first is loaded; split always
                    // returns at least one element, so index 0 exists.
                    Glide.with(bind.root).load(model.image.split(",")[0]).into(bind.photo)
                    bind.name.text = model.contactName
                    bind.intro.text = model.introduce
                    // toInt drops the fraction, so a range of 3.7 shows as "3km".
                    bind.distance.text = "${model.receiveRange.toInt()}km"
                    bind.age.text = "${model.age}岁"
                    bind.station.text = model.station
                    itemView.setOnClickListener {
                        val intent = Intent(requireContext(), FlowTechnicianDetailActivity::class.java)
                        // The detail screen receives the technician id under the key "id".
                        intent.putExtra("id", model.id)
                        startActivity(intent)
                    }
                }
            }
        binding.page.onLoadMore {
            page++
            getData(latitude, longitude)
        }
        binding.page.onRefresh {
            page = 1
            // 每次下拉刷新前都要清空一下数据，防止数据重复
            data.clear()
            getData(latitude, longitude)
        }
    }

    private fun initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中起
        if (locationClient != null) return
        // Called before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true)
        locationClient = LocationClient(requireActivity().applicationContext)

        //声明定位参数配置类
        val option = LocationClientOption()

        //注册定位结果的监听函数
        locationClient?.registerLocationListener(MyLocationListener())

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02")

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0)

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true)

        //可选，设置是否需要位置描述
        option.setIsNeedLocationDescribe(true)

        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false)

        //可选，设置stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true)

        option.setIsNeedLocationDescribe(true)

        //可选，设置是否需要周边POI信息
        option.setIsNeedLocationPoiList(true)

        //可选，设置是否收集Crash信息，参数为false表示收集
        option.SetIgnoreCacheException(false)

        //可选，设置是否打开gps进行定位
        option.openGps = true

        //可选，设置是否需要海拔信息
        option.setIsNeedAltitude(false)

        //设置打开自动回调位置模式，位置变化时主动回调给开发者
        option.setOpenAutoNotifyMode()

        //设置自动回调的最小时间间隔、最小距离和灵敏度
        option.setOpenAutoNotifyMode(3000, 1, 1)

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient?.setLocOption(option)

        //开始定位
        locationClient?.start()
    }

    /**
     * 拒绝定位回调
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Denial swaps the list for the openLocation button, which leads to the app settings page.
        binding.tvAddress.text = "获取位置信息失败"
        binding.openLocation.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Goes straight to starting the location client, because permission is now held.
        initLocationOption()
    }

    /**
     * Inner class so the callback can write the fragment's coordinates and views.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val latitude = location.latitude //获取纬度信息
            val longitude = location.longitude //获取经度信息
            // Saved on the fragment so later refresh and load-more calls reuse this fix.
            this@FlowTechnicianHomeFragment.latitude = latitude
            this@FlowTechnicianHomeFragment.longitude = longitude
            // Only the first fix is used; unregistering and stopping keeps later automatic
            // notifications from loading the list again.
            locationClient?.unRegisterLocationListener(this)
            locationClient?.stop()
            //获取详细地址
            val addrStr = location.addrStr
            // A blank address counts as a failed fix and shows the same UI as a denial, though the
            // coordinates above have already been stored.
            if (addrStr.isNullOrBlank()) {
                //如果定位失败提示用户重新定位
                binding.tvAddress.text = "获取位置信息失败"
                binding.openLocation.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                return
            }
            binding.openLocation.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvAddress.text = location.locationDescribe
            // Saved to default MMKV storage, with the coordinates as strings, so they can be read
            // outside this fragment.
            MMKV.defaultMMKV().encode("locationCity", location.city)
            MMKV.defaultMMKV().encode("address", location.addrStr)
            MMKV.defaultMMKV().encode("latitude", latitude.toString())
            MMKV.defaultMMKV().encode("longitude", longitude.toString())
            // 在此处开始加载网络
            getData(latitude, longitude)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping and clearing the client lets a recreated view build a new one, since
        // initLocationOption returns early while it is non-null.
        _binding = null
        locationClient?.stop()
        locationClient = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to EasyPermissions, which calls the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }
}
