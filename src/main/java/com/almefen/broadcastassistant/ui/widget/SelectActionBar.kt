package com.almefen.broadcastassistant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu

/**
 * The bar of a list in selection mode: a select-all box with the selected count, the main
 * action button, and a menu of further actions.
 */
class SelectActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SelectActionBarCallback {
        fun onSelectAllToggled(isSelectAll: Boolean)

        fun onMainAction() {}

        fun onCancel() {}

        fun clearSelection() {}

        fun onNotSupported() {}
    }

    private val selectAll = CheckBox(context)
    private val countView = TextView(context)
    private val mainAction = Button(context)
    private val menuButton = ImageButton(context)
    private var popupMenu: PopupMenu? = null
    private var callBack: SelectActionBarCallback? = null
    private var settingCount = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(selectAll)
        addView(countView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(mainAction)
        menuButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material)
        menuButton.setBackgroundColor(0)
        menuButton.visibility = GONE
        addView(menuButton)
        selectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!settingCount) callBack?.onSelectAllToggled(isChecked)
        }
        mainAction.setOnClickListener { callBack?.onMainAction() }
        menuButton.setOnClickListener { popupMenu?.show() }
        upCountView(0, 0)
    }

    fun setMainActionText(@StringRes id: Int) {
        mainAction.setText(id)
    }

    fun inflateMenu(@MenuRes id: Int) {
        popupMenu = PopupMenu(context, menuButton).also { it.inflate(id) }
        menuButton.visibility = VISIBLE
    }

    fun setOnMenuItemClickListener(listener: PopupMenu.OnMenuItemClickListener) {
        popupMenu?.setOnMenuItemClickListener(listener)
    }

    fun setCallBack(callBack: SelectActionBarCallback) {
        this.callBack = callBack
    }

    /** Shows "selected/total"; the box is ticked when all are selected. */
    fun upCountView(selectCount: Int, allCount: Int) {
        settingCount = true
        selectAll.isChecked = allCount > 0 && selectCount >= allCount
        settingCount = false
        countView.text = "$selectCount/$allCount"
        mainAction.isEnabled = selectCount > 0
    }
}
