/*
 * Saves and deletes forward channels in the app database on the IO dispatcher, within the
 * ViewModel's scope, so the work stops when the ViewModel is cleared. Each method takes a success
 * callback that runs only once execute reports the database call completed. saveChannel wraps one
 * channel in an array and reuses saveChannels, so single and batch inserts share one path.
 */
package com.almefen.broadcastassistant.ui.forward;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.almefen.broadcastassistant.base.BaseViewModel;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ForwardChannelViewModel extends BaseViewModel {
    public ForwardChannelViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void saveChannel(ForwardChannel rule, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(success, "success");
        saveChannels(new ForwardChannel[]{rule}, success);
    }

    public final void saveChannels(ForwardChannel[] rule, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(success, "success");
        // The ids returned by insert are ignored; success is called with no arguments.
        execute(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), (scope, continuation) -> AppDatabaseKt.getAppDb().getForwardChannelDao().insert(rule))
                .onSuccess((scope, ids, continuation) -> success.invoke());
    }

    /**
     * Unlike the save methods, this does not null-check its arguments. The delete returns Unit so
     * the block still yields a value that onSuccess can receive.
     */
    public final void deleteChannel(ForwardChannel rule, Function0<Unit> success) {
        execute(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), (scope, continuation) -> {
            AppDatabaseKt.getAppDb().getForwardChannelDao().delete(rule);
            return Unit.INSTANCE;
        }).onSuccess((scope, unit, continuation) -> success.invoke());
    }
}
