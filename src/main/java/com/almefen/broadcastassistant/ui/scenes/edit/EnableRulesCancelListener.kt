/*
 * Do-nothing Cancel action for the enable-rules dialog, leaving the scene's enableRules untouched.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

object EnableRulesCancelListener : Lambda<Unit>(1),
    Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {}
}
