/*
 * Compares app entries for the tag list. Matching ids mean the same tag, and a differing package
 * name, app name or enabled flag marks changed content, which is listed field by field in a Bundle
 * payload.
 */
package com.almefen.broadcastassistant.base.rule;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.almefen.broadcastassistant.data.entities.AppInfo;

/**
 * 应用标签差异计算回调
 */
public final class RuleAppTagDiffCallback extends DiffUtil.ItemCallback<AppInfo> {

    @Override
    public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
        // Null-safe equality, so entries whose ids are both null are treated as one item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
        if (!Intrinsics.areEqual(oldItem.getPkgName(), newItem.getPkgName())) {
            return false;
        }
        if (!Intrinsics.areEqual(oldItem.getAppName(), newItem.getAppName())) {
            return false;
        }
        return oldItem.isEnabled() == newItem.isEnabled();
    }
    
    @Override
    public Object getChangePayload(AppInfo oldItem, AppInfo newItem) {
        Bundle payload = new Bundle();
        if (!Intrinsics.areEqual(oldItem.getPkgName(), newItem.getPkgName())) {
            payload.putString("pkgName", newItem.getPkgName());
        }
        if (!Intrinsics.areEqual(oldItem.getAppName(), newItem.getAppName())) {
            payload.putString("appName", newItem.getAppName());
        }
        if (oldItem.isEnabled() != newItem.isEnabled()) {
            payload.putBoolean("enabled", newItem.isEnabled());
        }
        // RuleAppTagAdapter only checks whether a Bundle arrived, so the keys here matter less
        // than whether the result is null; an unchanged pair gives null.
        return payload.isEmpty() ? null : payload;
    }
}
