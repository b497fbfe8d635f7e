/*
 * Runs a countdown that posts elapsed percent to the view model's loadingProgress each tick, then
 * posts 100 and cancels the view model's timer.
 */
package com.ld.playgame.viewmodel

import android.os.CountDownTimer

// Reports loading progress (0..100) every 50 ms while the countdown runs.
class LoadingTimer(
    private val totalMillis: Long,
    private val viewModel: YunGameControlViewModel
) :
    CountDownTimer(totalMillis, 50) {


    override fun onTick(millisUntilFinished: Long) {

        // Multiplies before dividing so integer math keeps precision, e.g. 3000 total with 1200
        // left gives 60.
        val per = (totalMillis - millisUntilFinished) * 100 / totalMillis

        viewModel.loadingProgress.postValue(per)
    }

    override fun onFinish() {
        // The last tick fires before zero remains, so 100 is posted here.
        viewModel.loadingProgress.postValue(100)
        viewModel.loadingTimer?.cancel()
    }

}
