package com.almefen.broadcastassistant.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/** The app's search field. */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SearchView(context, attrs)
