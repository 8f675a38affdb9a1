package com.almefen.broadcastassistant.ui.forward;

import android.app.Application;

import com.almefen.broadcastassistant.base.BaseViewModel;
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built with the Application. The null check runs after super, so a null argument reaches the base
 * constructor before it is rejected.
 */
public final class ForwardChannelViewModel extends BaseViewModel {
    public ForwardChannelViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void saveChannel(ForwardChannel rule, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(success, "success");
    }

    public final void saveChannels(ForwardChannel[] rule, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(success, "success");
    }
}
