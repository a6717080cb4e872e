/*
 * Copies the content field's text, read back from the row view, into the row's Evaluate after
 * every edit, so the evaluation always matches what was typed. The adapter attaches a new watcher
 * on each bind and removes the old one through the field's tag.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.my.Evaluate

class EvaluateTextWatcher(private val evaluate: Evaluate, private val thisApply: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        //更新评价内容
        evaluate.content = thisApply.findViewById<EditText>(R.id.et_fa_biao_content).text.toString()
    }
}
