/*
 * Shows the seven mode-specific entries of the settings screen when the app mode is "2".
 * MyFragment.PreferenceFragment hides these same keys in onCreatePreferences for any other mode.
 * Its app-mode observer passes this function to UiRunner.runOnUiThread after each update event, so
 * entries hidden at startup come back when the mode switches to "2".
 */
package com.almefen.broadcastassistant.ui.fragment.my;

import androidx.preference.Preference;

import com.almefen.broadcastassistant.App;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferencesVisibilityEnabler extends Lambda implements Function0 {
   public final MyFragment.PreferenceFragment preferenceFragment;

   public PreferencesVisibilityEnabler(MyFragment.PreferenceFragment fragment) {
      super(0);
      this.preferenceFragment = fragment;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      // Nothing happens for any other mode. The method never hides an entry, so leaving mode "2"
      // keeps the entries already shown visible.
      if (Intrinsics.areEqual(App.Companion.getAppMode(), "2")) {
         // A null lookup means the key is absent from the loaded XML, and that key is skipped
         // instead of failing.
         Preference preference = this.preferenceFragment.findPreference("devices");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("sceneMode");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("playScreenOff");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("scenes");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("autoTask");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("volumeChangedStop");
         if (preference != null) {
            preference.setVisible(true);
         }

         preference = this.preferenceFragment.findPreference("flipStop");
         if (preference != null) {
            preference.setVisible(true);
         }
      }
   }
}
