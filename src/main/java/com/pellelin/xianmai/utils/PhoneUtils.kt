package com.pellelin.xianmai.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * Screen sizes, dp conversion, the soft keyboard, screen shots and the location switches.
 */
object PhoneUtils {

    /** Pixels for [dpValue] dp; without a context, by the system's display density. */
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = resources(context).displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /** Width of the app's display area in pixels. */
    fun getPhoneWidth(context: Context?): Int = resources(context).displayMetrics.widthPixels

    /** Height of the app's display area in pixels. */
    fun getPhoneHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    /** Width of the whole screen in pixels, bars included. */
    fun getScreenWidth(context: Context?): Int = realMetrics(context).widthPixels

    /** Height of the whole screen in pixels, bars included. */
    fun getScreenHeight(context: Context?): Int = realMetrics(context).heightPixels

    /** Without a context, the system's resources. */
    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    private fun realMetrics(context: Context?): DisplayMetrics {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return resources(context).displayMetrics
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun hiddenKeyBoard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyBoard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The activity's window as it is drawn now. */
    fun activityShot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val width = if (view.width > 0) view.width else getPhoneWidth(activity)
        val height = if (view.height > 0) view.height else getPhoneHeight(activity)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
