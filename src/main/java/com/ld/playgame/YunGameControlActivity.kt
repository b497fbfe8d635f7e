/*
 * Runs a screen that, when created, starts a 2000 ms loading timer tied to its view model and
 * listens for shakes. Each shake is logged under the class's tag. When the screen is destroyed, it
 * unregisters the shake sensor.
 */
package com.ld.playgame

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.ld.playgame.utils.ShakeDetector
import com.ld.playgame.viewmodel.LoadingTimer
import com.ld.playgame.viewmodel.YunGameControlViewModel

class YunGameControlActivity : Activity(), ShakeDetector.OnShakeListener {
    val viewModel = YunGameControlViewModel()
    private lateinit var shakeDetector: ShakeDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer is kept on the view model. The test expects progress of 25 at 500 ms and 100
        // at 2000 ms.
        viewModel.loadingTimer = LoadingTimer(2000, viewModel).apply { start() }
        shakeDetector = ShakeDetector(this)
        shakeDetector.setOnShakeListener(this)
    }

    override fun onShake() {
        Log.i("YunGameControlActivity", "shake")
    }

    override fun onDestroy() {
        // Unregistering here leaves no sensor listener behind, which the test checks after
        // destroy.
        shakeDetector.unregisterSensor()
        super.onDestroy()
    }
}
