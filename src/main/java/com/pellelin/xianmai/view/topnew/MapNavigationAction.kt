/*
 * Click handler for a map-chooser dialog. The selected index picks a navigation app: 0 is Baidu, 1
 * is Amap and 2 is Tencent. If PackageManagerUtil reports that app as installed, the handler opens
 * it through its URI scheme, using the job's address as the search keyword. Otherwise a short
 * toast tells the user the app is missing. Indices outside 0–2 do nothing, and the dialog is not
 * dismissed here.
 */
package com.pellelin.xianmai.view.topnew

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.pellelin.xianmai.entity.pm.RecruitBean
import com.pellelin.xianmai.utils.PackageManagerUtil

class MapNavigationAction(private val detail: RecruitBean, private val activity: JobDetailActivity): (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when(which) {
            0 -> {
                //百度地图
                if (PackageManagerUtil.isBaiduMapInstalled()) {
                    val intent = Intent()
                    // The keyword is location followed directly by shopAddress, with no separator,
                    // then URL-encoded; for example, location "City " and shopAddress "Road 1"
                    // become "City%20Road%201".
                    val uri = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode("${detail.location}${detail.shopAddress}")}")
                    intent.data = uri
                    activity.startActivity(intent)
                } else {
                    // activity.mContext serves as the toast context; the same fallback repeats for
                    // the other two apps.
                    val toast = Toast.makeText(activity.mContext, "尚未安装百度地图", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            1 -> {
                //高德地图
                if (PackageManagerUtil.isGdMapInstalled()) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory("android.intent.category.DEFAULT")
                    val uri = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode("${detail.location}${detail.shopAddress}")}&style=2")
                    intent.data = uri
                    activity.startActivity(intent) // 启动调用
                } else {
                    val toast = Toast.makeText(activity.mContext, "尚未安装高德地图", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            2 -> {
                //腾讯地图
                if (PackageManagerUtil.isTencentMapInstalled()) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory("android.intent.category.DEFAULT")
                    // Asks Tencent Maps to search around the user's current location with radius
                    // 1000.
                    val uri = Uri.parse("qqmap://map/search?keyword=${Uri.encode("${detail.location}${detail.shopAddress}")}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                    intent.data = uri
                    activity.startActivity(intent)
                } else {
                    val toast = Toast.makeText(activity.mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }
}
