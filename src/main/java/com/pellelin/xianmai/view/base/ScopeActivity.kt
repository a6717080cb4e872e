/*
 * Activity that acts as a main-thread coroutine scope; the scope, with every coroutine launched
 * from it, is cancelled in onDestroy.
 */
package com.pellelin.xianmai.view.base

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class ScopeActivity : AppCompatActivity(), CoroutineScope by MainScope() {

  override fun onDestroy() {
    super.onDestroy()
    cancel()
  }
}
