/*
 * Applies a tapped scene to the entry being edited: it stores the scene's id on the view model's
 * origin item and shows the scene's name in the form. The boxed invoke unboxes the index and
 * delegates to the int version.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.content.DialogInterface;

import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.AutoSwitch;
import com.almefen.broadcastassistant.data.entities.Scenes;
import com.almefen.broadcastassistant.databinding.ActivityAutoSwitchEditBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SceneSelectListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    private final AutoSwitchEditActivity activity;
    private final List<Scenes> scenes;
    private final ActivityAutoSwitchEditBinding binding;

    public SceneSelectListener(AutoSwitchEditActivity autoSwitchEditActivity, List<Scenes> list, ActivityAutoSwitchEditBinding activityAutoSwitchEditBinding) {
        super(2);
        this.activity = autoSwitchEditActivity;
        this.scenes = list;
        this.binding = activityAutoSwitchEditBinding;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * which indexes the scene list captured when the dialog was built, so it matches the order of
     * the names shown. Nothing happens when no item is loaded.
     */
    public final void invoke(DialogInterface dialog, int which) {
        AutoSwitch autoSwitch = activity.getViewModel().getOriginItem();
        if (autoSwitch != null) {
            List<Scenes> list = scenes;
            ActivityAutoSwitchEditBinding activityAutoSwitchEditBinding = binding;
            autoSwitch.setScenesId(list.get(which).getId().longValue());
            // Rereads the name from the database by id; if that lookup finds nothing, the old
            // label stays.
            Scenes findById = AppDatabaseKt.getAppDb().getScenesDao().findById(autoSwitch.getScenesId());
            if (findById != null) {
                activityAutoSwitchEditBinding.scenesNameTextView.setText(findById.getName());
            }
        }
    }
}
