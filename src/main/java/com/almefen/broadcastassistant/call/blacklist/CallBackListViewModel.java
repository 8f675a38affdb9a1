/*
 * Holds no state of its own and only passes the Application on to BaseViewModel.
 */
package com.almefen.broadcastassistant.call.blacklist;

import android.app.Application;

import com.almefen.broadcastassistant.base.BaseViewModel;

public final class CallBackListViewModel extends BaseViewModel {

    public CallBackListViewModel(Application application) {
        super(application);

    }
}
