/*
 * Holds loading progress as observable data, together with the timer that the activity creates and
 * starts.
 */
package com.ld.playgame.viewmodel

import androidx.lifecycle.MutableLiveData

class YunGameControlViewModel {
    val loadingProgress = MutableLiveData<Long>()
    var loadingTimer: LoadingTimer? = null
}
