/*
 * Lists apps with a checkbox each and tracks the checked ones in a LinkedHashSet kept apart from
 * the displayed items, so filtering the list does not drop selections of hidden apps. A full bind
 * draws background, icon, name and checkbox, while a Bundle payload redraws only the fields its
 * keys name. Checkbox clicks, row clicks, selectAll and clearSelection all update the set and then
 * call SelectionListener.
 */
package com.almefen.broadcastassistant.base.rule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.DiffUtil;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.AppInfo;
import com.almefen.broadcastassistant.databinding.ItemRuleAppListBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import theme.ThemeColors;
import app.util.ColorUtils;

/**
 * 替换规则适用应用列表适配器
 */
public final class RuleAppListAdapter extends RecyclerAdapter<AppInfo, ItemRuleAppListBinding> {

    public RuleAppListAdapter.SelectionListener listener;
    /**
     * Membership relies on AppInfo's equals and hashCode. Insertion order is kept, which fixes the
     * order in which the activity saves selections.
     */
    public final LinkedHashSet<AppInfo> selectedItems;
    public final DiffUtil.ItemCallback<AppInfo> diffCallback;

    public RuleAppListAdapter(Context context, RuleAppListAdapter.SelectionListener callBack) {
        super(context);
        this.listener = callBack;
        this.selectedItems = new LinkedHashSet<>();
        this.diffCallback = new RuleAppListDiffCallback();
    }

    public final RuleAppListAdapter.SelectionListener getListener() {
        return this.listener;
    }

    public final DiffUtil.ItemCallback<AppInfo> getDiffCallback() {
        return this.diffCallback;
    }

    @Override
    public void onDataSetChanged() {
        this.listener.onSelectionChanged();
    }

    /**
     * Returns the live set, not a copy; RuleAppListActivity snapshots it in onPause.
     */
    public final LinkedHashSet<AppInfo> getSelectedItems() {
        return this.selectedItems;
    }

    @Override
    public ItemRuleAppListBinding createBinding(ViewGroup parent) {
        ItemRuleAppListBinding binding = ItemRuleAppListBinding.inflate(getInflater(), parent, false);
        return binding;
    }
    
    @Override
    public void bindItem(
            final ItemViewHolder holder,
            final ItemRuleAppListBinding binding,
            AppInfo item,
            List<Object> payloads) {
        // Only the first payload is read. An empty payload list gives null here, which leads to a
        // full bind.
        Object payload = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;

        if (bundle == null) {
            binding.getRoot().setBackgroundColor(
                    ColorUtils.INSTANCE.setAlpha(
                            ThemeColors.getBackgroundColor(getContext()), 0.5F));

            try {
                // getApplicationIcon throws when the package is not installed; the exception is
                // swallowed and the icon view keeps whatever it held.
                Drawable drawable = getContext().getPackageManager().getApplicationIcon(item.getPkgName());
                binding.ivIcon.setImageDrawable(drawable);
            } catch (Exception ignored) {
            }
            binding.tvName.setText(item.getAppName());
            binding.ckSelected.setChecked(this.selectedItems.contains(item));
            return;
        }

        Iterable bundleKeys = bundle.keySet();
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundleKeys, 10));
        for (Object key : bundleKeys) {

            // Keys come from DiffUtil payloads (appName, pkgName, enabled) or from selectAll and
            // clearSelection (selected). Only appName and selected change a view; the other keys
            // have no effect.
            if (Intrinsics.areEqual((String) key, "appName")) {
                binding.tvName.setText(item.getAppName());
            } else if (
                    Intrinsics.areEqual((String) key, "selected")) {
                binding.ckSelected.setChecked(this.selectedItems.contains(item));
            }
            results.add(Unit.INSTANCE);
        }
    }

    @Override
    public void bindListeners(final ItemViewHolder holder, final ItemRuleAppListBinding binding) {
        // 选择复选框点击事件
        binding.ckSelected.setOnClickListener(view -> {
            AppInfo item = getItem(holder.getLayoutPosition());
            if (item != null) {
                // The click listener runs after the checkbox has toggled itself, so isChecked
                // already holds the new state to store.
                if (binding.ckSelected.isChecked()) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }
                listener.onSelectionChanged();
            }
        });

        // 整体点击事件
        holder.itemView.setOnClickListener(view -> {
            // Tapping anywhere on the row goes through the checkbox click, so both paths update
            // the set and notify the listener the same way.
            binding.ckSelected.performClick();
        });
    }


    
    /**
     * 全选所有应用
     */
    public final void selectAll() {
        // Adds only the items currently in the adapter, so when the list is filtered, apps outside
        // the filter keep their previous state.
        Iterable items = getItems();
        for (Object obj : items) {
            AppInfo item = (AppInfo) obj;
            selectedItems.add(item);
        }
        // The Bundle only needs the "selected" key, whose null value is never read. For example,
        // with 12 rows shown, rows 0 to 11 rebind just their checkboxes.
        notifyItemRangeChanged(0, getItemCount(), 
                BundleKt.bundleOf(new Pair<>("selected", null)));
        listener.onSelectionChanged();
    }

    /**
     * 添加应用到已选列表
     */
    public final void addAllSelected(List<AppInfo> appList) {
        // Seeds the set without notifying anything or calling the listener. The activity calls it
        // before any items arrive, and rows read the set when they bind.
        for (AppInfo app : appList) {
            selectedItems.add(app);
        }
    }

    /**
     * 清空选择
     */
    public final void clearSelection() {
        // Empties the whole set, including apps hidden by the current filter, unlike selectAll.
        selectedItems.clear();
        notifyItemRangeChanged(0, getItemCount(), 
                BundleKt.bundleOf(new Pair<>("selected", null)));
        listener.onSelectionChanged();
    }

    /**
     * 选择变化监听器
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }
}
