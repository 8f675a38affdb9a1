package app.util

import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import services.ServiceLocator

/** What privacy mode needs to know about the device's fingerprint reader and screen lock. */
@Suppress("DEPRECATION")
object FingerprintHelper {
    private val fingerprintManager: FingerprintManager?
        get() = ServiceLocator.getService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

    fun isHardwareDetected(): Boolean = fingerprintManager?.isHardwareDetected == true

    fun hasEnrolledFingerprint(): Boolean = fingerprintManager?.hasEnrolledFingerprints() == true

    /** The screen lock is set, so the device can confirm the user before privacy mode is closed. */
    fun isPrivacyOpened(): Boolean =
        (ServiceLocator.getService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardSecure == true
}
