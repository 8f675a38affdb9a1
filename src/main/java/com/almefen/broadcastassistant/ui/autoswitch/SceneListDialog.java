/*
 * Fills the scene chooser dialog. It loads every scene from the database, lists their names in the
 * same order, and attaches SceneSelectListener for item taps and SceneConfigListener for the
 * configure button. Because both lists share one order, a tapped index points straight into the
 * scene list.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.content.DialogInterface;

import com.caller.reading.R;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.Scenes;
import com.almefen.broadcastassistant.databinding.ActivityAutoSwitchEditBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dialogs.AlertBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

public final class SceneListDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    private final AutoSwitchEditActivity activity;
    private final ActivityAutoSwitchEditBinding binding;

    public SceneListDialog(AutoSwitchEditActivity autoSwitchEditActivity, ActivityAutoSwitchEditBinding activityAutoSwitchEditBinding) {
        super(1);
        this.activity = autoSwitchEditActivity;
        this.binding = activityAutoSwitchEditBinding;
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> alertBuilder) {
        setupDialog(alertBuilder);
        return Unit.INSTANCE;
    }

    public final void setupDialog(AlertBuilder<? extends DialogInterface> alert) {
        List<Scenes> scenes = AppDatabaseKt.getAppDb().getScenesDao().getAllScenes();
        // An empty list only shows a toast; the dialog is still built, with no items, so the
        // configure button can still be reached.
        if (scenes.isEmpty()) {
            ToastUtils.showToast(this.activity, R.string.scene_list_empty);
        }
        List list = new ArrayList();
        Iterator<Scenes> it = scenes.iterator();
        while (it.hasNext()) {
            list.add(it.next().getName());
        }
        alert.items(list, new SceneSelectListener(this.activity, scenes, this.binding));
        alert.positiveButton(R.string.scene_go_config, new SceneConfigListener(this.activity));
    }
}
