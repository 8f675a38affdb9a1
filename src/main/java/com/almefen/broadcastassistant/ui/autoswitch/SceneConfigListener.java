/*
 * Handles the scene dialog's configure button by opening the scene list screen from the editing
 * activity. invoke adapts the one-argument dialog callback to openScenesList, which starts that
 * screen with FLAG_ACTIVITY_NEW_TASK.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.content.DialogInterface;
import android.content.Intent;

import com.almefen.broadcastassistant.ui.scenes.ScenesListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SceneConfigListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    private final AutoSwitchEditActivity activity;

    public SceneConfigListener(AutoSwitchEditActivity autoSwitchEditActivity) {
        super(1);
        this.activity = autoSwitchEditActivity;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        openScenesList(dialogInterface);
        return Unit.INSTANCE;
    }

    public final void openScenesList(DialogInterface it) {
        AutoSwitchEditActivity activity = this.activity;
        Intent intent = new Intent(this.activity, ScenesListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
