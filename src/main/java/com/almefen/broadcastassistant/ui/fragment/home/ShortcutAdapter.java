/*
 * Adapts a list of AppConst.MainShortcut entries to settings-style rows, each showing the
 * shortcut's name and an icon looked up by its action. A DiffUtil callback, built once in the
 * constructor, treats entries with the same action as the same row. When such entries differ in
 * name, enable flag or sort order, it packs only the changed fields into a Bundle payload.
 * bindItem reads that payload to redraw just the affected views, and does a full bind when no
 * Bundle arrives.
 */
package com.almefen.broadcastassistant.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.databinding.SettingsItemViewBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShortcutAdapter extends RecyclerAdapter<AppConst.MainShortcut, SettingsItemViewBinding> {
    public final DiffUtil.ItemCallback<AppConst.MainShortcut> diffItemCallback;

    public ShortcutAdapter(Context context) {
        super(context);
        // Built once per adapter, so every diff uses the same rules; getDiffItemCallback returns
        // this same instance.
        this.diffItemCallback = new DiffUtil.ItemCallback<AppConst.MainShortcut>() {
            @Override
            public boolean areItemsTheSame(AppConst.MainShortcut oldItem, AppConst.MainShortcut newItem) {
                // Action is the row identity: two entries with equal action count as one row that
                // changed or moved, even if their names differ.
                return oldItem.getAction() == newItem.getAction();
            }

            @Override
            public boolean areContentsTheSame(AppConst.MainShortcut oldItem, AppConst.MainShortcut newItem) {
                // Contents match only when all four fields are equal; any mismatch makes DiffUtil
                // ask getChangePayload for a partial update.
                if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                    return false;
                }
                if (oldItem.getAction() != newItem.getAction()) {
                    return false;
                }
                if (oldItem.isEnable() != newItem.isEnable()) {
                    return false;
                }
                return oldItem.getSortOrder() == newItem.getSortOrder();
            }

            @Override
            public Object getChangePayload(AppConst.MainShortcut oldItem, AppConst.MainShortcut newItem) {
                // A key is added only for a field that differs, and it carries the new value.
                // Example: old name "Read" and enabled true, new name "Speak" and enabled false,
                // gives a Bundle holding name="Speak" and isEnable=false.
                Bundle bundle = new Bundle();
                if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                    bundle.putString("name", newItem.getName());
                }
                if (oldItem.getAction() != newItem.getAction()) {
                    bundle.putInt("action", newItem.getAction());
                }
                if (oldItem.isEnable() != newItem.isEnable()) {
                    bundle.putBoolean("isEnable", newItem.isEnable());
                }
                if (oldItem.getSortOrder() != newItem.getSortOrder()) {
                    bundle.putInt("sortOrder", newItem.getSortOrder());
                }
                // An empty Bundle becomes null, so the change arrives without a payload and
                // bindItem takes its full-bind path.
                return bundle.isEmpty() ? null : bundle;
            }
        };
    }

    @Override
    public SettingsItemViewBinding createBinding(ViewGroup parent) {
        SettingsItemViewBinding inflate = SettingsItemViewBinding.inflate(getInflater(), parent, false);
        return inflate;
    }

    @Override
    public void bindListeners(ItemViewHolder holder, SettingsItemViewBinding binding) {
    }

    @Override
    public void bindItem(ItemViewHolder holder, final SettingsItemViewBinding binding, AppConst.MainShortcut item, List<Object> payloads) {
        // Only the first payload is read; if it is missing or not a Bundle, the whole row is bound
        // from item.
        Object orNull = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = orNull instanceof Bundle ? (Bundle) orNull : null;
        // Stays null unless an icon was found, so it acts as the flag for the default-icon branch
        // below.
        Unit unit = null;
        if (bundle == null) {
            binding.tvSettingsKey.setText(item.getName());
            Map icons = AppConst.INSTANCE.getShortcutIcons();
            Integer icon = (Integer) icons.get(item.getAction());
            if (icon != null) {
                binding.imgSettingsIcon.setImageResource(icon);
                unit = Unit.INSTANCE;
            }
            // Fall back to the default icon when the action has none
            if (unit == null) {
                binding.imgSettingsIcon.setImageResource(R.drawable.ic_scene);
            }
            return;
        }
        // Partial update: each key in the Bundle triggers a refresh from item, not from the
        // Bundle's stored value. name resets the label; action and sortOrder both reload the icon
        // by action; isEnable and any other key leave the views as they are.
        Iterable<String> keySet = bundle.keySet();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
        for (String str : keySet) {
            Unit result;
            if (Intrinsics.areEqual(str, "name")) {
                binding.tvSettingsKey.setText(item.getName());
                result = Unit.INSTANCE;
            } else if (Intrinsics.areEqual(str, "action") || Intrinsics.areEqual(str, "sortOrder")) {
                Map icons = AppConst.INSTANCE.getShortcutIcons();
                Integer icon = (Integer) icons.get(item.getAction());
                if (icon != null) {
                    binding.imgSettingsIcon.setImageResource(icon);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } else {
                result = Unit.INSTANCE;
            }
            arrayList.add(result);
        }
    }

    public final DiffUtil.ItemCallback<AppConst.MainShortcut> getDiffItemCallback() {
        return this.diffItemCallback;
    }

    @Override
    public void onDataSetChanged() {
    }
}
