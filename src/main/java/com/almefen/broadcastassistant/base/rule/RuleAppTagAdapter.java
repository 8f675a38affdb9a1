/*
 * Shows chosen apps as removable tags, each with the app's icon and name. A row binds in full from
 * its AppInfo when there is no Bundle payload, and a Bundle payload also ends in a full bind. The
 * close icon reports its row's app through TagClickListener and leaves the removal to the
 * listener.
 */
package com.almefen.broadcastassistant.base.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.AppInfo;
import com.almefen.broadcastassistant.databinding.ItemTagsBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 应用标签显示适配器
 */
public final class RuleAppTagAdapter extends RecyclerAdapter<AppInfo, ItemTagsBinding> {

    public RuleAppTagAdapter.TagClickListener listener;
    public final LinkedHashSet<AppInfo> selectedItems;
    public final DiffUtil.ItemCallback<AppInfo> diffCallback;

    public RuleAppTagAdapter(Context context, RuleAppTagAdapter.TagClickListener callBack) {
        super(context);
        this.listener = callBack;
        this.selectedItems = new LinkedHashSet<>();
        this.diffCallback = new RuleAppTagDiffCallback();
    }

    @Override
    public void onDataSetChanged() {
        // 标签控件不需要响应选择变化
    }

    public final RuleAppTagAdapter.TagClickListener getListener() {
        return this.listener;
    }

    public final DiffUtil.ItemCallback<AppInfo> getDiffCallback() {
        return this.diffCallback;
    }

    @Override
    public ItemTagsBinding createBinding(ViewGroup parent) {
        ItemTagsBinding binding = ItemTagsBinding.inflate(getInflater(), parent, false);
        return binding;
    }

    @Override
    public void bindItem(
            ItemViewHolder holder,
            ItemTagsBinding binding,
            AppInfo item,
            List<Object> payloads) {
        Object payload = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;

        // With no Bundle payload, the icon is looked up from the package manager by package name
        // and loaded through Glide.
        if (bundle == null) {
            try
            {
                android.graphics.drawable.Drawable drawable = getContext().getPackageManager()
                        .getApplicationIcon(item.getPkgName());
                com.bumptech.glide.Glide.with(getContext())
                        .load(drawable)
                        .into(binding.ivIcon);
            } catch (Exception ignored)
            {
                // When the package has no icon to load, the pending Glide request on this view is
                // cleared and the image emptied, so a recycled row does not keep another app's
                // icon.
                com.bumptech.glide.Glide.with(getContext()).clear(binding.ivIcon);
                binding.ivIcon.setImageDrawable(null);
            }
            binding.tvName.setText(item.getAppName());
            return;
        }

        // Any payload leads to a full bind, which updates the icon and name.
        Iterable bundleKeys = bundle.keySet();
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bundleKeys, 10));
        for (Object key : bundleKeys) {
            // 不做处理
            results.add(Unit.INSTANCE);
        }
        // An empty list makes getOrNull return null, which sends this call down the first branch.
        bindItem(holder, binding, item, new ArrayList<>());
    }
    
    @Override
    public void bindListeners(final ItemViewHolder holder, final ItemTagsBinding binding) {
        // 移除标签点击事件
        binding.ivClose.setOnClickListener(view -> {
            // The row's app is read at click time from the holder's current position rather than
            // captured at bind time, so a recycled holder reports its present item; a null result
            // is ignored.
            AppInfo item = getItem(holder.getLayoutPosition());
            if (item != null) {
                listener.onTagClick(item);
            }
        });
    }

    /**
     * 标签点击监听器
     */
    public interface TagClickListener {
        /**
         * Called with the app whose tag close icon was tapped.
         */
        void onTagClick(AppInfo appInfo);
    }
}
