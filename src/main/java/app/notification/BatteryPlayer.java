package app.notification;

import android.content.Context;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.media.AppSettings;
import app.readaloud.ReadAloudManager;
import app.util.CallerLog;

/**
 * Turns battery reports into spoken reminders and history entries; the two fields below carry
 * state between calls, so one instance must see every report.
 */
public final class BatteryPlayer extends LocalMessageSaver {
    public final String TAG = "BatteryPlayer";
    public int lastBatteryLevel;
    public boolean fullNotified;

    // 电池状态变化
    public final void handleBatteryChanged(Context context, int level, boolean charging, int status) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (PlayConditions.INSTANCE.canPlay()) {
            App.AppConfig appConfig = App.Companion;
            if (appConfig.getUsePowerBatteryPlay()) {
                // 低电量提醒
                if (appConfig.getLowBattery()) {
                    if (!charging) {
                        // Fires only on the exact configured level, on the first report of it and
                        // while discharging; a jump past it (16 to 14 with threshold 15) says
                        // nothing.
                        if (level != lastBatteryLevel && level == AppSettings.INSTANCE.getLowBatteryValue()) {
                            String lowText = AppSettings.INSTANCE.getLowBatteryTts();
                            if (lowText != null) {
                                lowText = StringsKt.replace(lowText, "#B", String.valueOf(level), false);
                                ReadAloudManager.instance.speak(new ContentBeam(lowText, ContentType.BATTERY, 1, appConfig.getPlaySoundResId().getBatteryResId()));
                                String title = context.getString(R.string.battery_low);
                                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.battery_low)");
                                saveLocalMessage(context, title, lowText);
                            }
                        }
                    }
                }
                if (appConfig.getCustomBattery()) {
                    String levels = AppSettings.INSTANCE.getCustomeBatteryValue();
                    // Levels are space-separated, e.g. "20 50 80", and compared as strings, so
                    // "050" never matches 50; double spaces give empty entries that match nothing.
                    List<String> list = levels == null ? null : StringsKt.split(levels, new String[]{" "}, false, 0);
                    if (list != null && level != this.lastBatteryLevel) {
                        boolean matched = false;
                        if (!list.isEmpty()) {
                            for (String element : list) {
                                if (Intrinsics.areEqual(element, String.valueOf(level))) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                        if (matched) {
                            String template = AppSettings.INSTANCE.getCustomeBatteryTts();
                            // #B becomes the level: "Battery at #B" at 50 gives "Battery at 50".
                            String text = template == null ? null : StringsKt.replace(template, "#B", String.valueOf(level), false);
                            if (text != null) {
                                ReadAloudManager.instance.speak(new ContentBeam(text, ContentType.BATTERY, 1, App.Companion.getPlaySoundResId().getBatteryResId()));
                                String title = context.getString(R.string.battery_custom_reminder);
                                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri….battery_custom_reminder)");
                                saveLocalMessage(context, title, text);
                            }
                        }
                    }
                }
                // Every multiple of 10 from 0 to 100 is spoken once when first reached; with the
                // only-charging option it is spoken only while charging.
                if (appConfig.getBatteryPercent() && level % 10 == 0 && level != this.lastBatteryLevel && AppSettings.INSTANCE.getBatteryPercentTts() != null) {
                    if (AppSettings.INSTANCE.isBatteryPercentOnlyCharge() && charging || !AppSettings.INSTANCE.isBatteryPercentOnlyCharge()) {
                        String text = AppSettings.INSTANCE.getBatteryPercentTts();
                        text = text == null ? null : StringsKt.replace(text, "#B", String.valueOf(level), false);
                        ReadAloudManager.instance.speak(new ContentBeam(String.valueOf(text), ContentType.BATTERY, 1, appConfig.getPlaySoundResId().getBatteryResId()));
                        String title = context.getString(R.string.battery_changed);
                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.battery_changed)");
                        Intrinsics.checkNotNull(text);
                        saveLocalMessage(context, title, text);
                    }
                }
                // fullNotified limits the full-charge message to one per charge.
                if (appConfig.getFullBattery() && charging && !this.fullNotified && level == 100) {
                    String fullText = AppSettings.INSTANCE.getFullPercentTts();
                    if (fullText != null) {
                        fullText = StringsKt.replace(fullText, "#B", String.valueOf(level), false);
                        ReadAloudManager.instance.speak(new ContentBeam(fullText, ContentType.BATTERY, 1, appConfig.getPlaySoundResId().getBatteryResId()));
                        String title = context.getString(R.string.battery_full);
                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.battery_full)");
                        saveLocalMessage(context, title, fullText);
                        this.fullNotified = true;
                    }
                }
            }
        }
        // Updated after all checks and even when nothing may play, so each check compares against
        // the previous report.
        this.lastBatteryLevel = level;
        // Any drop below 100 re-arms the full-charge message.
        if (level < 100) {
            this.fullNotified = false;
        }
    }

    //充电状态变化
    public final void handlePowerAction(Context context, String action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        CallerLog.INSTANCE.debug(this.TAG, Intrinsics.stringPlus("onPowerStateChanged action=", action), Boolean.TRUE);
        boolean canPlay = PlayConditions.INSTANCE.canPlay();
        if (canPlay) {
            App.AppConfig appConfig = App.Companion;
            if (appConfig.getUsePowerBatteryPlay() && appConfig.getPowerStatus()) {
                String tts = null;
                if (Intrinsics.areEqual(action, "android.intent.action.ACTION_POWER_CONNECTED")) {
                    String template = AppSettings.INSTANCE.getPowerConnectedTts();
                    if (template != null) {
                        // #B uses the last level seen by handleBatteryChanged, 0 before any
                        // report.
                        tts = StringsKt.replace(template, "#B", String.valueOf(this.lastBatteryLevel), false);
                    }
                } else if (Intrinsics.areEqual(action, "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                    String template = AppSettings.INSTANCE.getPowerDisconnectedTts();
                    if (template != null) {
                        tts = StringsKt.replace(template, "#B", String.valueOf(this.lastBatteryLevel), false);
                    }
                } else {
                    tts = "";
                }
                if (tts == null) {
                    return;
                }
                ReadAloudManager readAloud = ReadAloudManager.instance;
                Intrinsics.checkNotNull(tts);
                ContentType type = ContentType.BATTERY;
                readAloud.speak(new ContentBeam(tts, type, 1, appConfig.getPlaySoundResId().getBatteryResId()));
                String title = context.getString(R.string.battery_power_changed);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.battery_power_changed)");
                saveLocalMessage(context, title, tts);
            }
        }
    }
}
