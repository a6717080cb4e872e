/*
 * Guards the fragment's openKeFu behind a check for storage, camera and microphone permissions.
 * When a permission is missing, a yes/no dialog appears first, and only its positive button goes
 * on to openKeFu.
 */
package com.pellelin.xianmai.foot.ui.my

import android.Manifest
import android.app.AlertDialog
import com.vmadalin.easypermissions.EasyPermissions

class ShoppingPermissionAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        // hasPermissions is true only when all three are granted, so a single missing permission
        // is enough to show the dialog.
        if (!EasyPermissions.hasPermissions(fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
        ) {
            val permissionDialog = AlertDialog.Builder(fragment.requireContext())
                .setTitle("申请权限")
                .setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述")
                .setPositiveButton("是") { dialog, which ->
                    dialog.dismiss()
                    fragment.openKeFu()
                }
                .setNegativeButton("否") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
            permissionDialog.show()
        } else {
            fragment.openKeFu()
        }
    }
}
