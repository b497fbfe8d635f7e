/*
 * Detects shakes from the accelerometer and reports each one to one registered listener.
 * Construction registers the sensor at once, so readings start arriving in onSensorChanged. Each
 * reading is compared with the last accepted one, and the listener fires when the scaled change
 * meets the threshold. The last axis values and sample time carry over between calls.
 */
package com.ld.playgame.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val context: Context) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var onShakeListener: OnShakeListener? = null
    private var lastUpdateTime: Long = 0
    private val speedThreshold = 5000 //速度阈值，当摇晃速度达到这值后产生作用

    /**
     * In milliseconds; readings that arrive sooner than this after the last accepted one are
     * dropped.
     */
    private val updateIntervalTime = 50 //传感器感应改变监听器时间

    init {
        registerSensor()
    }

    fun registerSensor() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // 注册加速度传感器监听
        if (sensorManager != null) {
            sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        if (sensor != null) {
            sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun unregisterSensor() {
        sensorManager!!.unregisterListener(this)
    }

    fun setOnShakeListener(listener: OnShakeListener) {
        onShakeListener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastUpdateTime
        if (timeDiff < updateIntervalTime) {
            return
        }
        lastUpdateTime = currentTime


        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // The first accepted reading is compared against zeros, because the stored axes start at
        // 0.
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        // Example: a change of magnitude 30 over 60 ms gives 30 / 60 * 10000 = 5000, which just
        // meets the threshold.
        val speed = sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) /timeDiff * 10000
        if (speed >= speedThreshold) {
            // A listener must be set through setOnShakeListener before the first shake is
            // detected.
            onShakeListener!!.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    interface OnShakeListener {
        /**
         * 摇晃监听接口
         */
        fun onShake()
    }
}
