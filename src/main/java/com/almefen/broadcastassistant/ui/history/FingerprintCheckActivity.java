/*
 * When privacy mode is on, checks that fingerprint hardware is present, the privacy option is
 * opened and a fingerprint is enrolled. Only if all three hold does it launch the system
 * device-credential confirmation screen through the result launcher; a failed check shows a toast
 * naming the problem instead. The launcher is registered as a field initializer, because the
 * Activity Result API needs registration before the activity starts.
 */
package com.almefen.broadcastassistant.ui.history;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.caller.reading.R;

import services.ServiceLocator;
import app.media.AppSettings;
import app.util.CallerLog;
import app.util.FingerprintHelper;
import app.util.ToastUtils;

/**
 * 隐私模式下，通过系统的设备凭据确认界面验证身份。
 */
public final class FingerprintCheckActivity extends AppCompatActivity {

    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The confirmation outcome arrives here, and the result code is logged for every outcome,
        // whether confirmed or cancelled.
        CallerLog.debug$default(CallerLog.INSTANCE, "FingerprintDialog", "resultCode=" + result.getResultCode(), null, 4, null);
        if (result.getResultCode() == RESULT_OK) {
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppSettings.INSTANCE.isPrivacyMode()) {
            if (FingerprintHelper.INSTANCE.isHardwareDetected() && FingerprintHelper.INSTANCE.isPrivacyOpened()) {
                if (FingerprintHelper.INSTANCE.hasEnrolledFingerprint()) {
                    // The screen is titled with the privacyMode string.
                    launcher.launch(((KeyguardManager) ServiceLocator.getSystemService("keyguard")).createConfirmDeviceCredentialIntent(getString(R.string.privacyMode), ""));
                } else {
                    ToastUtils.showToast(this, R.string.cannot_find_fingerprint);
                }
            } else {
                ToastUtils.showToast(this, R.string.not_support_fingerprint);
            }
        }
    }
}
