package com.almefen.broadcastassistant.ui.widget.floating

import android.content.Context
import android.widget.LinearLayout

/** The floating read-aloud panel (layout_floating_read_aloud's root); the App only creates it. */
class FloatingReadAloud(context: Context) : LinearLayout(context)
