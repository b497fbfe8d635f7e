/*
 * Runs the activity under Robolectric and checks loading progress by advancing the main looper. It
 * also sends fake accelerometer events to check that shakes are logged and that sensor listeners
 * are removed.
 */
package com.ld.playgame

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.ld.network.entity.QueueSuccess
import com.ld.playgame.websocket.WebSocketMessageObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class YunGameControlActivityTest {
    /**
     * The shadowed sensor manager lets the tests add a fake accelerometer, send events and inspect
     * the registered listeners.
     */
    private val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))

    /**
     * Builds the activity and takes it through create, start and resume.
     */
    private fun start() = Robolectric.buildActivity(YunGameControlActivity::class.java).setup()

    @Test
    fun loadingProgress() {
        val progress = start().get().viewModel.loadingProgress
        // 500 of 2000 ms have passed, so progress should be 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(25L, progress.value)
        // 500 plus 1500 ms covers the full 2000 ms timer, so progress should be 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(100L, progress.value)
    }

    @Test
    fun shakeOnlyOnBigSwingAfter50msUntilDestroyed() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = start()
        // primes, shakes, is dropped within 50 ms, moves a little
        for ((pause, x) in listOf(0L to 0f, 60L to 1e6f, 0L to 0f, 60L to 1e6f + 1)) {
            // A real sleep, not a looper advance, makes the gaps between events.
            Thread.sleep(pause)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build())
        }
        // Exactly one shake log is expected from the four events.
        assertEquals(1, ShadowLog.getLogsForTag("YunGameControlActivity").size)
        activity.destroy()
        // After destroy, no listener may remain registered.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun startsWithoutAccelerometer() {
        start()
        // With no accelerometer added, the activity must still start and register no listener.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun observerNeedsOnlyOnMessageArrive() {
        // This compiles only if onMessageArrive is the observer's only abstract member, and
        // onGameDetails must accept null without throwing.
        object : WebSocketMessageObserver {
            override fun onMessageArrive(type: Int, data: QueueSuccess) {}
        }.onGameDetails(null)
    }
}
