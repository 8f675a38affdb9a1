package com.almefen.broadcastassistant.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** The app's text field with suggestions; [setFilterValues] sets the suggestions offered. */
class AutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    init {
        threshold = 1
    }

    fun setFilterValues(values: List<String>?) {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values ?: emptyList()))
    }

    fun setFilterValues(vararg values: String) = setFilterValues(values.toList())
}
