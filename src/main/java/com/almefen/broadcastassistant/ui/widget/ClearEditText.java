/*
 * An edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties the field when a touch lifts over that icon. It registers itself as its own touch, focus
 * and text listener. The public touch and focus setters therefore store the caller's listener in a
 * field instead. Focus changes are always passed on to that listener, and touches only when they
 * land outside the visible icon. Icon visibility follows focus plus text length, and text edits
 * update it only while the view is focused.
 */
package com.almefen.broadcastassistant.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
public Drawable clearIcon;
/**
 * Caller listeners kept aside, because this view itself takes the real touch and focus listener
 * slots.
 */
public OnTouchListener touchListener;
public OnFocusChangeListener focusListener;

public ClearEditText(Context context) {
super(context);
initClearIcon(context);
}

public ClearEditText(Context context, AttributeSet attrs) {
super(context, attrs);
initClearIcon(context);
}

public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
super(context, attrs, defStyleAttr);
initClearIcon(context);
}

private void setClearIconVisible(boolean visible) {
// The drawable's own visible flag is what onTouch checks before treating a touch as a clear tap.
clearIcon.setVisible(visible, false);
Drawable[] compoundDrawables = getCompoundDrawables();
// Only the right slot changes; the left, top and bottom drawables are put back unchanged.
setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
visible ? clearIcon : null, compoundDrawables[3]);
}

public final void initClearIcon(Context context) {
Drawable wrapedIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel));
DrawableCompat.setTint(wrapedIcon, getCurrentHintTextColor());
clearIcon = wrapedIcon;
// The bounds are square with side equal to the intrinsic height, while the hit test in onTouch
// uses the intrinsic width.
clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
setClearIconVisible(false);
// Calls super because this class overrides both setters to store outside listeners.
super.setOnTouchListener(this);
super.setOnFocusChangeListener(this);
addTextChangedListener(this);
}

public void onFocusChange(View v, boolean hasFocus) {
if (hasFocus) {
setClearIconVisible(getText().length() > 0);
} else {
setClearIconVisible(false);
}
if (focusListener != null) {
focusListener.onFocusChange(v, hasFocus);
}
}

public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
focusListener = onFocusChangeListener;
}

public void setOnTouchListener(OnTouchListener onTouchListener) {
touchListener = onTouchListener;
}

public void beforeTextChanged(CharSequence s, int start, int count, int after) {
}

public final void onTextChanged(CharSequence s, int start, int before, int count) {
if (isFocused()) {
setClearIconVisible(s.length() > 0);
}
}

public void afterTextChanged(Editable s) {
}

public boolean onTouch(View v, MotionEvent event) {
int x = (int) event.getX();
// The hit zone runs from one icon width inside the right padding out to the edge. For example,
// width 400, padding 16 and icon 48 give x above 336.
if (clearIcon.isVisible() && x > (getWidth() - getPaddingRight()) - clearIcon.getIntrinsicWidth()) {
// Every event in the zone is consumed so the outside listener never sees it, but the text clears
// only on the lift.
if (event.getAction() == MotionEvent.ACTION_UP) {
setError(null);
setText("");
}
return true;
} else if (touchListener == null || !touchListener.onTouch(v, event)) {
return false;
} else {
return true;
}
}
}
