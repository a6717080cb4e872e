/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel

class MomentFollowViewModel : ViewModel()
