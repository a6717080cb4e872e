/*
 * Shows the static task-rules layout with a back button; nothing is loaded or saved.
 */
package com.pellelin.xianmai.foot.ui.home

import android.os.Bundle
import com.pellelin.xianmai.databinding.ActivityTaskRulerBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity

/**
 * The rules of the coin tasks, a page of fixed text.
 */
class TaskRulerActivity : FootBaseActivity() {

    private lateinit var binding: ActivityTaskRulerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskRulerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back only finishes the screen and returns no result.
        binding.back.setOnClickListener { finish() }
    }
}
