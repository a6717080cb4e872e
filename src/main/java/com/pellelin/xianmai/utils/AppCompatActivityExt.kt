/*
 * Extension functions that let an AppCompatActivity check, explain and request runtime permissions
 * by passing itself to the matching ActivityCompat call.
 */
package com.pellelin.xianmai.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

fun AppCompatActivity.checkSelfPermissionCompat(permission:String)=
    ActivityCompat.checkSelfPermission(this,permission)

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String)=
    ActivityCompat.shouldShowRequestPermissionRationale(this,permission)

/**
 * The outcome arrives later in the activity's onRequestPermissionsResult, under this requestCode.
 */
fun AppCompatActivity.requestPermissionsCompat(permissionsArray:Array<String>,requestCode:Int){
    ActivityCompat.requestPermissions(this,permissionsArray,requestCode)
}
