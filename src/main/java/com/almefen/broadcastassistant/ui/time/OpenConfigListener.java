/*
 * Handles the settings button of the time tip dialog by starting ConfigActivity from the held
 * TimeActivity and passing it the integer 11 under "configType". The activity reference is kept so
 * that the listener has a context to start from.
 */
package com.almefen.broadcastassistant.ui.time;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.almefen.broadcastassistant.ui.activity.ConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenConfigListener extends Lambda implements Function1 {
    public final TimeActivity activity;

    public OpenConfigListener(TimeActivity timeActivity) {
        super(1);
        this.activity = timeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        Context context = this.activity;
        Intent intent = new Intent(this.activity, ConfigActivity.class);
        // NEW_TASK asks the system to place ConfigActivity in a new task when needed, instead of
        // relying on the caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiving activity gets the integer 11 under this key. Changing the key or the value
        // changes what it receives.
        intent.putExtra("configType", 11);
        context.startActivity(intent);
    }
}
