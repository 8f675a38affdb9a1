/*
 * A dialog fragment that starts fingerprint authentication as soon as it is created and stops it
 * when destroyed. onCreate looks up the fingerprint service and builds a cancellation signal whose
 * cancel handler dismisses the dialog. It then passes a new crypto object and the callback field
 * to authenticate, so the caller must assign callback before then. onStart styles the window, and
 * onViewCreated wires the cancel and use-password texts to the listener field. onDestroy detaches
 * the handler and then fires the signal.
 */
package com.almefen.broadcastassistant.ui.widget;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.caller.reading.R;

import fingerprint.AuthenticationCallback;

import app.util.CallerLog;
import util.CryptoHelper;

import service.ServiceLocator;

@RequiresApi(23)
public final class FingerprintDialog extends DialogFragment {
public Listener listener;
public FingerprintManager fingerprintManager;
public CancellationSignal cancelSignal;
public String tag;
public TextView cancelView;
public TextView usePasswordView;
public AuthenticationCallback callback;

/**
 * Receives the two button actions; the dialog does not dismiss itself on either click.
 */
public interface Listener {
void onCancel();

void onUsePassword();
}

/**
 * Runs when the signal is cancelled and closes the dialog.
 */
public static final void onSignalCancel$lambda$0(FingerprintDialog this$0) {
CallerLog.d(CallerLog.INSTANCE, this$0.tag, "mCancellationSignal setOnCancelListener", null, 4, null);
this$0.dismiss();
}

public static final void onCancelClick$lambda$1(FingerprintDialog this$0, View view) {
this$0.listener.onCancel();
}

public final Listener getListener() {
return this.listener;
}

public final void setupWindow() {
Window window;
Dialog dialog = getDialog();
// Skips styling when there is no dialog or no window yet.
if (!(dialog == null || (window = dialog.getWindow()) == null)) {
window.setBackgroundDrawableResource(17170445);
WindowManager.LayoutParams layoutParams = window.getAttributes();
layoutParams.gravity = 80;
layoutParams.windowAnimations = R.style.dialogAnim;
// The attributes are read, changed and written back, so the others keep their values.
window.setAttributes(layoutParams);
window.setLayout(-1, -2);
}
}

public void onCreate(Bundle savedInstanceState) {
try {
super.onCreate(savedInstanceState);
// When the lookup returns null, no authentication starts, but the signal is still created and
// later cancelled.
this.fingerprintManager = (FingerprintManager) ServiceLocator.getService("fingerprint");
this.cancelSignal = new CancellationSignal();
CancellationSignal cancellationSignal = this.cancelSignal;
cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
public final void onCancel() {
FingerprintDialog.onSignalCancel$lambda$0(FingerprintDialog.this);
}
});
FingerprintManager fingerprintManager2 = this.fingerprintManager;
if (fingerprintManager2 != null) {
// Results of the scan go to the callback field; the signal is what stops it.
fingerprintManager2.authenticate(new CryptoHelper().createCryptoObject(), this.cancelSignal, 0, this.callback, null);
}
} catch (Throwable throwable) {
// Failures from the lookup, crypto setup or authenticate propagate out of onCreate instead of
// being swallowed.
throw rethrow(throwable);
}
}

// rethrows any exception unchanged, checked ones included
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
throw (T) thrown;
}

public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
return inflater.inflate(R.layout.dialog_fingerprint, container, false);
}

public void onStart() {
super.onStart();
// Styling is applied on each start, after the dialog has been built.
setupWindow();
}

public void onDestroy() {
CancellationSignal cancellationSignal = this.cancelSignal;
if (cancellationSignal != null) {
// The handler is removed first, so cancelling here does not call dismiss on a fragment already
// being destroyed.
cancellationSignal.setOnCancelListener(null);
cancellationSignal.cancel();
}
super.onDestroy();
}

public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
View findViewById = view.findViewById(R.id.tv_cancel);
// The casts assume the layout holds TextViews with these ids.
this.cancelView = (TextView) findViewById;
View findViewById2 = view.findViewById(R.id.tv_use_password);
this.usePasswordView = (TextView) findViewById2;
TextView textView2 = this.cancelView;
textView2.setOnClickListener(new View.OnClickListener() {
public final void onClick(View view) {
FingerprintDialog.onCancelClick$lambda$1(FingerprintDialog.this, view);
}
});
TextView textView3 = this.usePasswordView;
textView3.setOnClickListener(new View.OnClickListener() {
public final void onClick(View view) {
// The listener is read at click time, so it only has to be set before the user taps.
FingerprintDialog.this.getListener().onUsePassword();
}
});
}
}
