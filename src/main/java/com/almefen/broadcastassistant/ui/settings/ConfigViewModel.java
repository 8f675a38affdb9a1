/*
 * Android view model for the settings screen that holds only the application and has an empty
 * static Companion with no members.
 */
package com.almefen.broadcastassistant.ui.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ConfigViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();

    public ConfigViewModel(Application application) {
        super(application);
    }

    public static final class Companion {

        public Companion() {
        }

    }


}
