package com.almefen.broadcastassistant

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.almefen.broadcastassistant.databinding.ActivityMainBinding
import com.caller.reading.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun mainLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.viewPager)
        assertNotNull(binding.bottomNavigationView)
    }
}
