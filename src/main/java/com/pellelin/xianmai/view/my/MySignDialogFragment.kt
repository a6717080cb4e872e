/*
 * Shows a dialog whose layout and view setup are supplied by the caller. It is added with
 * commitAllowingStateLoss, so showing it after the state has been saved does not throw. Its window
 * is a transparent, centred box 80% as wide as the screen.
 */
package com.pellelin.xianmai.view.my

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pellelin.xianmai.utils.PhoneUtils

class MySignDialogFragment : DialogFragment(){
    /**
     * Set initView and layoutId before showing. onCreateView calls initView; a dialog that the
     * system makes again after a rotation or a restore has neither, and closes.
     */
    lateinit var initView:(view: View) -> Unit
    var layoutId = 0

    override fun show(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's internal state so it can be added with commitAllowingStateLoss
        try {
            val dismissed = javaClass.superclass!!.getDeclaredField("mDismissed")
            val shown = javaClass.superclass!!.getDeclaredField("mShownByMe")
            dismissed.isAccessible = true
            shown.isAccessible = true
            dismissed.set(this, false)
            shown.set(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unlike the default show, which uses commit, this adds the dialog with
        // commitAllowingStateLoss, so calling it after onSaveInstanceState does not throw.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::initView.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        val view = inflater.inflate(layoutId, null)
        initView.invoke(view)
        return view
    }

    /**
     * The window's size is set here because the dialog's window exists by the time onStart runs.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Taps outside the dialog do not close it.
            this.setCanceledOnTouchOutside(false)
            this.window!!.let {
                // The transparent window background lets the shape of the inflated layout show on
                // its own.
                it.setBackgroundDrawableResource(android.R.color.transparent)
                val params = it.attributes
                // On a screen 1080 pixels wide, this gives 864.
                params.width = (PhoneUtils.getPhoneWidth(activity) * 0.8).toInt()
                params.gravity = Gravity.CENTER
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
        }


    }
}
