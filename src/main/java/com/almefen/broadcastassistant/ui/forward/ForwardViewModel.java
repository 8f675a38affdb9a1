/*
 * Holds no state of its own; it gives ForwardActivity a ViewModel type to build with the
 * application.
 */
package com.almefen.broadcastassistant.ui.forward;

import android.app.Application;

import com.almefen.broadcastassistant.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardViewModel extends BaseViewModel {
    public ForwardViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
