package com.selmeto.verticaldisplayapplication

import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsResumedOnTheSerialNumberScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is AQIDisplayApp)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val serial = activity.findViewById<DynamicSizeTextView>(R.id.txt_serial_number_value)
        assertEquals("DEMO-SERIAL-0001", serial.text.toString())
        assertEquals(
            activity.getString(R.string.serial_number),
            activity.findViewById<DynamicSizeTextView>(R.id.txt_serial_number).text.toString()
        )
    }
}
