package app.notification;

import android.content.Context;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.History;

import kotlin.jvm.internal.Intrinsics;

import app.media.AppSettings;
import app.util.BluetoothHelper;

/**
 * Base for code that records its own messages in history; storing is always followed by optional
 * history playback.
 */
public abstract class LocalMessageSaver {
    public final void playIfEnabled(Context context) {
        // The widgets showing the history refresh only while their auto-refresh setting is on.
        if (AppSettings.INSTANCE.isAppWidgetsAutoRefresh()) {
            BluetoothHelper.INSTANCE.sendWidgetRefresh(context);
        }
    }

    public final void saveLocalMessage(Context context, String title, String content) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
        // Stored under this app's label and package, stamped with the current time.
        History history = new History(null, title, content, appName, "com.caller.reading", "", System.currentTimeMillis(), 0, 0, 1, 0, 0);
        AppDatabaseKt.getAppDb().getHistoryDao().insert(history);
        playIfEnabled(context);
    }
}
