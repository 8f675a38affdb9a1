/*
 * Android view model for the scenes list that only passes the application to BaseViewModel and
 * adds no state of its own.
 */
package com.almefen.broadcastassistant.ui.scenes;

import android.app.Application;

import com.almefen.broadcastassistant.base.BaseViewModel;

public final class ScenesListViewModel extends BaseViewModel {
    public ScenesListViewModel(Application application) {
        super(application);
    }
}
