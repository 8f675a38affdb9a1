package app.notification;

import android.content.Context;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.History;

import kotlin.jvm.internal.Intrinsics;

import app.util.HistoryPlayer;

/**
 * Base for code that records its own messages in history; storing is always followed by optional
 * history playback.
 */
public abstract class LocalMessageSaver {
    public final void playIfEnabled(Context context) {
        // History playback runs only while the play-history setting is on.
        if (App.Companion.isPlayHistoryEnabled()) {
            HistoryPlayer.INSTANCE.play(context);
        }
    }

    public final void saveLocalMessage(Context context, String title, String content) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
        // Stored under this app's label and package, stamped with the current time.
        History history = new History(null, title, content, appName, "com.caller.reading", null, System.currentTimeMillis(), 0, 0, 1, 0, 0, 3489, null);
        AppDatabaseKt.getAppDb().getHistoryDao().insert(history);
        playIfEnabled(context);
    }
}
