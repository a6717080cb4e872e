/*
 * Shows a dialog built from a layout with title, message, cancel and confirm views, three quarters
 * of the phone width wide and closed by tapping outside or on cancel. If the host activity
 * implements the nested DialogInterface, it receives those views and the dialog in onViewCreated
 * to fill them in.
 */
package com.pellelin.xianmai.view.widget

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.utils.PhoneUtils

class MyDialogFragment : DialogFragment() {

    private lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_my_dialog, container, false)
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog?.dismiss() }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; at a phone width of 1080 px the dialog becomes 810 px wide.
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        layoutParams.width = (PhoneUtils.getPhoneWidth(activity) * 0.75).toInt()
        window.attributes = layoutParams
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? DialogInterface)?.let {
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_msg)
            val tvNo = view.findViewById<TextView>(R.id.tv_cancel)
            val tvYes = view.findViewById<TextView>(R.id.tv_sure)
            // Runs after onCreateView, so a click listener the activity sets on the cancel view
            // replaces the dismiss listener.
            it.dialogComplete(tvTitle, tvContent, tvNo, tvYes, dialog!!)
        }
    }

    interface DialogInterface {
        fun dialogComplete(
            title: TextView,
            msg: TextView,
            noButton: TextView,
            yesButton: TextView,
            dialog: Dialog
        )
    }
}
