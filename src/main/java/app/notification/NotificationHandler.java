package app.notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.AppInfo;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;
import com.almefen.broadcastassistant.data.entities.DanMuConfig;
import com.almefen.broadcastassistant.data.entities.ForwardConfig;
import com.almefen.broadcastassistant.data.entities.History;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import services.ServiceLocator;
import app.forward.AnalyticsSender;
import app.history.HistoryStore;
import app.media.AppSettings;
import app.readaloud.ReadAloudManager;
import app.util.CallerLog;
import app.util.RuleMatcher;

/**
 * Records posted notifications in history and reads out those that pass the play, white/black list
 * and repeat checks; the last* fields hold state across calls, so one instance must handle every
 * notification.
 */
public final class NotificationHandler extends LocalMessageSaver {
    // region 实例变量
    public long lastNotifyTime;
    public final String TAG = "AppNotification";
    public String lastTitle = "";
    public String lastRule = "";
    public String lastPkgName = "";

    /**
     * Default-argument bridge: bit 32 of mask forces save to TRUE, bit 64 forces intentPkg to
     * null; marker is ignored.
     */
    public static void handleNotification$default(NotificationHandler handler, Context context, String pkgName, CharSequence title, CharSequence content, long when, Boolean save, String intentPkg, int mask, Object marker) {
        handler.handleNotification(context, pkgName, title, content, when, (mask & 32) != 0 ? Boolean.TRUE : save, (mask & 64) != 0 ? null : intentPkg);
    }

    // 是否可以播放
    public final boolean canPlayByScreenMode(Context context, String pkgName, String title, String content) {
        DanMuConfig config = App.Companion.getDanMuConfig();
        if (config != null && config.getSwitch()) {
            switch (config.getScreenMode()) {
                case ON:
                    ((KeyguardManager) ServiceLocator.getSystemService("keyguard")).isKeyguardLocked();
                    break;
                case OFF:
                    ((KeyguardManager) ServiceLocator.getSystemService("keyguard")).isKeyguardLocked();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    // 推送到其它设备
    public final void forwardNotification(AppInfo app, CharSequence title, CharSequence content) {
        // Sends app name, title and content as three lines; any failure is rethrown unchecked.
        try {
            ForwardConfig config = App.Companion.getForwardConfig();
            if (config != null && config.getSwitch()) {
                Intrinsics.checkNotNull(app);
                String text = app.getAppName() + "\n" + title + "\n" + content;
                AnalyticsSender.INSTANCE.send(0L, config.getToken(), config.getSecret(), "", Boolean.FALSE, text, Boolean.FALSE);
            }
        } catch (Throwable th) {
            // sneakyThrow throws by itself, so this outer throw never runs; it only satisfies the
            // compiler.
            throw sneakyThrow(th);
        }
    }

    /**
     * Order matters: repeat check, test check, rule processing, play checks, then saving; every
     * path that passes the empty-content check ends in saving or an early return.
     */
    public final void handleNotification(Context context, String pkgNameOrigin, CharSequence titleOrigin, CharSequence contentOrigin, long when, Boolean save, String intentPkg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkgNameOrigin, "pkgNameOrigin");
        Intrinsics.checkNotNullParameter(titleOrigin, "titleOrigin");
        Intrinsics.checkNotNullParameter(contentOrigin, "contentOrigin");
        CallerLog.debug$default(CallerLog.INSTANCE, this.TAG, "handleNotification pkgName=" + pkgNameOrigin + " title=" + titleOrigin + " content=" + contentOrigin, null, 4, null);
        // save == FALSE clears the repeat state first, so such a notification is never treated as
        // a repeat.
        if (save != null) {
            // 不保存时清空去重状态
            if (!save) {
                HistoryStore.INSTANCE.clear();
                this.setLastTitle("");
                this.setLastRule("");
            }
        }
        // 如果内容为空
        if ((contentOrigin.length() == 0 ? 1 : 0) != 0) {
            return;
        }
        History history = new History(null, titleOrigin.toString(), contentOrigin.toString(), "", pkgNameOrigin, "", when, 0, 0, 0, 0, 0);
        if (intentPkg != null) {
            history.setIntentPkg(intentPkg);
        }

        // 与最近的通知重复则只记录不播放
        if (HistoryStore.INSTANCE.isDuplicate(history)) {
            CallerLog.debug$default(CallerLog.INSTANCE, this.TAG, Intrinsics.stringPlus("It is the same notification.", history.getContent()), null, 4, null);
            HistoryStore.INSTANCE.insert(history);
            return;
        }

        // Added before the test and play checks, so an identical later notification counts as a
        // repeat even if this one was not spoken.
        HistoryStore.INSTANCE.insert(history);
        // 是否是来自于测试通知
        if (handleTestNotification(context, pkgNameOrigin, titleOrigin, contentOrigin, history)) {
            CallerLog.INSTANCE.debug(this.TAG, "is a notification for test tts", true);
            return;
        }

        // region 处理规则
        RuleMatcher.INSTANCE.processNotification(pkgNameOrigin, titleOrigin.toString(), contentOrigin.toString(), intentPkg, context, history);
        // endregion

        // region 通知播放逻辑
        boolean canPlay = PlayConditions.INSTANCE.canPlay();
        // When playing is not allowed the notification is only saved.
        if (canPlay) {
            AppInfo appInfo;
            // 是否在白名单
            // 在白名单直接朗读，不匹配应用
            if (RuleMatcher.INSTANCE.matchEnabledRules(pkgNameOrigin, titleOrigin.toString(), contentOrigin.toString(), null, null, null)) {
                CallerLog.INSTANCE.debug(this.TAG, "is in white list", true);
                history.setStatus(1);
                appInfo = null;
            } else {
                CallerLog.INSTANCE.debug(this.TAG, "not in white list", true);
                // Others play only when their app is enabled and not black-listed; status 2 marks
                // a black-list hit.
                AppInfo app = RuleMatcher.INSTANCE.findEnabledApp(pkgNameOrigin);
                if (app != null) {
                    if (RuleMatcher.INSTANCE.matchAppRules(pkgNameOrigin, titleOrigin.toString(), contentOrigin.toString(), null)) {
                        CallerLog.INSTANCE.debug(this.TAG, "is in black list", true);
                        history.setStatus(2);
                        saveHistory(context, history, save);
                        return;
                    } else {
                        CallerLog.INSTANCE.debug(this.TAG, "not in black list", true);
                    }
                }
                if (app == null) {
                    CallerLog.INSTANCE.debug(this.TAG, "not in app list", true);
                    saveHistory(context, history, save);
                    return;
                }
                appInfo = app;
            }
            // 应用替换规则
            String[] titleFinal = RuleMatcher.INSTANCE.applyRuleActions(pkgNameOrigin, titleOrigin.toString(), contentOrigin.toString(), null);
            String title = titleFinal[0];
            String content = titleFinal[1];
            if (appInfo == null) {
                // White-listed packages missing from the app list are spoken under this app's name
                // and package.
                AppInfo item = AppDatabaseKt.getAppDb().getAppListDao().findById(pkgNameOrigin);
                if (item == null) {
                    String string = context.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                    item = new AppInfo("com.caller.reading", string, "com.caller.reading", false, false);
                }
                appInfo = item;
            }
            String executor = appInfo == null ? null : appInfo.getAppName();
            // Kept only when formatting the script throws before a formatted text exists.
            String ret = executor + (Object) title + content;

            String format = AppSettings.INSTANCE.getPlayFormatNew();
            CallerLog.debug$default(CallerLog.INSTANCE, this.TAG, Intrinsics.stringPlus("afterRule title=", title), null, 4, null);
            CallerLog.debug$default(CallerLog.INSTANCE, this.TAG, Intrinsics.stringPlus("afterRule content=", content), null, 4, null);
            String str = "";
            // No script: #N, #T and #C become app name, title and content, e.g. "#N: #T #C" gives
            // "Mail: Hi Lunch?".
            if (format == null || format.length() == 0) {
                //默认拼接模式
                str = AppSettings.INSTANCE.getPlayFormat();
                if (str != null) {
                    String withName = StringsKt.replace(str, "#N", appInfo == null ? "" : appInfo.getAppName(), false);
                    if (withName != null) {
                        String withTitle = StringsKt.replace(withName, "#T", title.toString(), false);
                        if (withTitle != null) {
                            str = StringsKt.replace(withTitle, "#C", content.toString(), false);
                        }
                    }
                }
                ret = String.valueOf(str);

            } else {
                // Script mode: the format fills its slots in order with name, title and content,
                // then the result is evaluated; name, title and content are escaped first so they
                // stay inside script string literals.
                String formattedText = null;
                try {
                    StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
                    Object[] objArr = new Object[3];
                    objArr[0] = appInfo == null ? "" : toScriptText(appInfo.getAppName());
                    objArr[1] = toScriptText(title.toString());
                    objArr[2] = toScriptText(content.toString());
                    formattedText = String.format(format, Arrays.copyOf(objArr, 3));
                    Intrinsics.checkNotNullExpressionValue(formattedText, "format(format, *args)");
                    ret = AppConst.INSTANCE.getScriptEngine().eval(formattedText).toString();
                } catch (Exception e) {
                    // 脚本执行失败时朗读格式化后的文本
                    if (formattedText != null) {
                        ret = formattedText;
                    }
                    CallerLog.INSTANCE.debug(this.TAG, Intrinsics.stringPlus("AppConst.SCRIPT_ENGIN eval error=", e), true);
                }
            }
            App.AppConfig appConfig = App.Companion;
            // 通知去重设置
            if (appConfig.getAutoReadEnabled() && Intrinsics.areEqual(this.lastTitle, title.toString()) && Intrinsics.areEqual(this.lastPkgName, pkgNameOrigin) && System.currentTimeMillis() - this.lastNotifyTime < 180000) {
                ret = content.toString();
            }
            // 去掉消息条数后忽略内容相同的通知
            if (appConfig.getPlayContentWhenSame()) {
                // Strips the count markers matched by this pattern, so a growing message counter
                // does not make content look new.
                String cleanContent = new Regex("(\\[\\d+]\u6761)|(\\(\\d+\u6761\u65b0\u6d88\u606f\\))|(\\[\\d+\u6761])|(\\(100\u6761\u4ee5\u4e0a\u65b0\u6d88\u606f\\))").replace(contentOrigin, "");

                // Keeps the second colon-separated piece: "Ann: hi" gives " hi", and "a:b:c" gives
                // "b".
                List<String> text = StringsKt.split(cleanContent, new String[]{":"}, false, 0);
                if (text.size() > 1) {
                    cleanContent = text.get(1);
                }

                // 通知内容相同则不重复播放
                if (this.lastRule.equals(cleanContent)) {
                    // 保存历史记录
                    lastRule = cleanContent;
                    saveHistory(context, history, save);
                    return;
                }
                this.lastRule = cleanContent;
            }
            // Repeat state is updated only for notifications that reach playback.
            this.lastTitle = title.toString();
            this.lastPkgName = pkgNameOrigin;

            this.lastNotifyTime = System.currentTimeMillis();
            // 按弹幕的亮屏设置判断是否播放
            if (canPlayByScreenMode(context, pkgNameOrigin, titleOrigin.toString(), contentOrigin.toString())) {
                ReadAloudManager.instance.speak(new ContentBeam(ret, ContentType.APP, 1, appConfig.getPlaySoundResId().getAppResId()));
            }
            // 回传消息
            forwardNotification(appInfo, titleOrigin, contentOrigin);

            //标记为已播放
            history.setPlayStatus(1);
            saveHistory(context, history, save);
            return;
        }
        saveHistory(context, history, save);
        // endregion

    }

    /**
     * Stored unless save is FALSE (null counts as saving), the package is this app's, or the
     * history save mode is "0".
     */
    public final void saveHistory(Context context, History history, Boolean save) {
        if (save == null ? true : save.booleanValue()) {
            if (!Intrinsics.areEqual("com.caller.reading", history.getPkgName())) {
                // 保存是否启用
                if (!Intrinsics.areEqual("0", AppSettings.INSTANCE.getSaveHistory())) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        // 128 is PackageManager.GET_META_DATA; if the posting app's label cannot
                        // be read, the name already set is kept.
                        String applicationLabel = packageManager.getApplicationLabel(context.getPackageManager().getApplicationInfo(history.getPkgName(), 128)).toString();
                        history.setAppName(applicationLabel);
                    } catch (Throwable th) {
                        // 取不到应用名时保留原值
                    }
                    AppDatabaseKt.getAppDb().getHistoryDao().insert(history);
                    super.playIfEnabled(context);
                }
            }
        }
    }

    // 处理本应用发出的测试通知
    public final boolean handleTestNotification(Context context, String pkgNameOrigin, CharSequence titleOrigin, CharSequence contentOrigin, History history) {
        // Returns true for any notification from this package, so the caller stops; only one whose
        // title equals the test title is marked played, stored and spoken.
        if (!Intrinsics.areEqual(pkgNameOrigin, "com.caller.reading")) {
            return false;
        }
        String text = titleOrigin.toString();
        String tTitle = context.getString(R.string.test_title);
        if (Intrinsics.areEqual(text, tTitle)) {
            history.setPlayStatus(1);
            String string = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
            history.setAppName(string);
            AppDatabaseKt.getAppDb().getHistoryDao().insert(history);
            // App name, a space, the default append text and a comma, then title and content with
            // no separator.
            String text2 = context.getString(R.string.app_name) + " " + context.getString(R.string.format_default_append) + "," + titleOrigin + contentOrigin;
            ReadAloudManager.instance.speak(new ContentBeam(text2, ContentType.APP, 1, App.Companion.getPlaySoundResId().getTestResId()));
        }
        return true;
    }

    public final void setLastRule(String value) {
        // Null is rejected, so the equals checks on these fields never see a null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lastRule = value;
    }

    public final void setLastTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lastTitle = value;
    }

    // 去掉换行和双引号，并转义其余会结束或打断脚本字符串的字符
    private static String toScriptText(String value) {
        // Order matters: backslashes are doubled before the quote, backtick and $ escapes are
        // added, otherwise those new backslashes would be doubled too; a\'b becomes a\\\'b.
        String text = StringsKt.replace(value, "\n", "", false);
        text = StringsKt.replace(text, "\"", "", false);
        text = StringsKt.replace(text, "\r", "", false);
        text = StringsKt.replace(text, "\u2028", "", false);
        text = StringsKt.replace(text, "\u2029", "", false);
        text = StringsKt.replace(text, "\\", "\\\\", false);
        text = StringsKt.replace(text, "'", "\\'", false);
        text = StringsKt.replace(text, "`", "\\`", false);
        text = StringsKt.replace(text, "$", "\\$", false);
        return text;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable propagates unwrapped, including checked
        // ones.
        throw (T) thrown;
    }
}
