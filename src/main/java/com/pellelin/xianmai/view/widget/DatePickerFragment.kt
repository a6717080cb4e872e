/*
 * Shows a date picker dialog opened on today's date and, when the user sets a date, posts it on
 * RxBus as a year-month-day string.
 */
package com.pellelin.xianmai.view.widget

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.DatePicker

import com.pellelin.xianmai.common.RxBus

import java.util.Calendar

class DatePickerFragment: DialogFragment(), DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based, hence the +1; no part is zero-padded.
        val date = "$year-${month + 1}-$dayOfMonth"
        RxBus.getInstance().post(date)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, this, year, month, day)
    }



}
