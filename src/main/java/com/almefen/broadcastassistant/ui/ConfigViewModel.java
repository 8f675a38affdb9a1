/*
 * Holds which settings page the configuration screen shows, as an integer that starts at 0. It
 * lives in the activity's ViewModel store, so it outlasts activity recreation. The companion
 * object carries no members.
 */
package com.almefen.broadcastassistant.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public int configType;

    public ConfigViewModel(Application application) {

        super(application);
    }

    public final int getConfigType() {
        return configType;
    }

    public final void setConfigType(int type) {
        configType = type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
