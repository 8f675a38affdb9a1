/*
 * Binds History records into list rows and keeps a multi-select state: selectedItems holds the
 * chosen records, and selectionMode switches rows between an app icon and a checkbox. A long press
 * enters selection mode and selects that row. After that, row clicks are forwarded to the
 * checkbox, whose change listener edits the set. Selection edits are reported through Callback.
 * diffItemCallBack compares records by id and by four display fields and builds a Bundle naming
 * only the changed fields. bindItem switches on those same keys to refresh just the matching
 * views.
 */
package com.almefen.broadcastassistant.ui.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.DiffUtil;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.History;
import com.almefen.broadcastassistant.databinding.ItemHistoryBinding;

import app.util.ClickTimeStore;
import app.util.ColorUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import theme.ThemeColors;

public final class HistoryAdapter extends RecyclerAdapter<History, ItemHistoryBinding> {
    /**
     * Called without a null check by the selection methods, listeners and onDataSetChanged, so the
     * constructor must receive a non-null callback.
     */
    public HistoryAdapter.Callback callback;

    /**
     * Membership uses History's equals and hashCode. Entries survive list updates, but
     * getSelectedHistories returns only those still present in the items.
     */
    public final LinkedHashSet<History> selectedItems;
    /**
     * Set true only by a long press and false only by clearSelection.
     */
    public boolean selectionMode;
    public final DiffUtil.ItemCallback<History> diffItemCallBack;

    /**
     * onSelectionModeChanged fires when selection mode is entered or left. onSelectionChanged
     * fires after checkbox edits, bulk selections and each data set change.
     */
    public interface Callback {
        void onItemClick(History item);
        void onAppNameClick(String appName);

        void onSelectionModeChanged(boolean selectionMode);
        void onSelectionChanged();
    }

    public final HistoryAdapter.Callback getCallback() {
        return this.callback;
    }

    /**
     * Walks the current items in list order and keeps those found in selectedItems, so the result
     * follows display order. Example: items A, B, C with {C, A} selected returns A, C. A selected
     * record that has left the list is not returned.
     */
    public final LinkedHashSet<History> getSelectedHistories() {
        LinkedHashSet res = new LinkedHashSet();
        Iterable<History> items = this.getItems();
        Collection<Object> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<History> iterator = items.iterator();

        while(iterator.hasNext()) {
            History item = iterator.next();
            if (this.selectedItems.contains(item)) {
                res.add(item);
            }
            results.add(Unit.INSTANCE);
        }

        return res;
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Rebinds every row fully, so checkboxes hide and icons return, and the emptied set leaves all
     * checkboxes unticked.
     */
    public final void clearSelection() {
        this.selectionMode = false;
        this.callback.onSelectionModeChanged(false);
        this.selectedItems.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Inverts each row's membership rather than selecting everything. Example: items A, B, C with
     * A selected ends with B and C selected.
     */
    public final void toggleSelectAll() {
        Iterable<History> items = this.getItems();
        Iterator<History> iterator = items.iterator();

        while(iterator.hasNext()) {
            History it = iterator.next();

            if (this.selectedItems.contains(it)) {
                this.selectedItems.remove(it);
            } else {
                this.selectedItems.add(it);
            }
        }

        // The payload carries only the "selected" key, so bindItem just re-ticks checkboxes
        // without redrawing text or icons.
        this.notifyItemRangeChanged(0, this.getItemCount(), BundleKt.bundleOf(new Pair<String, Object>("selected", null)));
        this.callback.onSelectionChanged();
    }

    /**
     * Adds each current item; already selected ones stay, then rows get the same checkbox-only
     * rebind as toggleSelectAll.
     */
    public final void selectAll() {
        Iterable<History> items = this.getItems();
        Iterator<History> iterator = items.iterator();

        while(iterator.hasNext()) {
            History it = iterator.next();
            this.selectedItems.add(it);
        }

        this.notifyItemRangeChanged(0, this.getItemCount(), BundleKt.bundleOf(new Pair<String, Object>("selected", null)));
        this.callback.onSelectionChanged();
    }

    @Override
    public ItemHistoryBinding createBinding(ViewGroup parent) {
        ItemHistoryBinding binding = ItemHistoryBinding.inflate(this.getInflater(), parent, false);
        return binding;
    }

    @Override
    public void bindItem(ItemViewHolder holder, ItemHistoryBinding binding, History item, List<Object> payloads) {
        // Only the first payload is examined. A missing or non-Bundle payload triggers a full
        // bind.
        Object firstPayload = CollectionsKt.getOrNull(payloads, 0);
        Bundle payload;

        if (firstPayload instanceof Bundle) {
            payload = (Bundle) firstPayload;
        } else {
            payload = null;
        }

        if (payload == null) {
            // The checkbox state is set in both modes, so a row already shows the right tick when
            // selection mode makes its checkbox visible.
            if (this.selectionMode) {
                binding.cbSelected.setChecked(this.selectedItems.contains(item));
                binding.cbSelected.setVisibility(View.VISIBLE);
                binding.ivIcon.setVisibility(View.GONE);
            } else {
                binding.cbSelected.setVisibility(View.GONE);
                binding.cbSelected.setChecked(this.selectedItems.contains(item));
                binding.ivIcon.setVisibility(View.VISIBLE);
            }

            binding.getRoot().setBackgroundColor(ColorUtils.INSTANCE.setAlpha(ThemeColors.getBackgroundColor(getContext()), 0.5F));
            binding.tvAppName.setText(item.getAppName());
            binding.tvTitle.setText(item.getTitle());
            binding.tvContent.setText(item.getContent());
            binding.tvTime.setText(DateUtils.INSTANCE.formatTimeMillis(item.getPostTime()));

            // getApplicationIcon throws when the package is not installed. The icon is then
            // cleared, so a recycled row does not keep another app's icon.
            try {
                Drawable icon = getContext().getPackageManager().getApplicationIcon(item.getPkgName());
                binding.ivIcon.setImageDrawable(icon);
            } catch (Exception ignore) {
                binding.ivIcon.setImageDrawable(null);
            }
        } else {
            // Refreshes only the views named by the payload keys. Values are read from item, not
            // from the Bundle, so the payload only lists which fields changed. Null or unknown
            // keys are skipped.
            Iterable<String> keys = payload.keySet();
            Collection<Object> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));

            for (String key : keys) {
                if (key != null) {
                    switch (key) {
                        case "title":
                            binding.tvTitle.setText(item.getTitle());
                            break;
                        case "content":
                            binding.tvContent.setText(item.getContent());
                            break;
                        case "appName":
                            binding.tvAppName.setText(item.getAppName());
                            break;
                        case "postTime":
                            binding.tvTime.setText(DateUtils.INSTANCE.formatTimeMillis(item.getPostTime()));
                            break;
                        case "selected":
                            // This key comes from selectAll and toggleSelectAll.
                            binding.cbSelected.setChecked(this.selectedItems.contains(item));
                    }
                }
                results.add(Unit.INSTANCE);
            }
        }
    }

    @Override
    public void bindListeners(final ItemViewHolder holder, final ItemHistoryBinding binding) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                // Only the first long press acts; in selection mode the press is consumed with no
                // effect. Returning true keeps the press from also producing a click.
                if (!HistoryAdapter.this.selectionMode) {
                    HistoryAdapter.this.selectionMode = true;
                    History histroy = HistoryAdapter.this.getItem(holder.getLayoutPosition());
                    if (histroy != null) {
                        HistoryAdapter.this.selectedItems.add(histroy);
                    }

                    HistoryAdapter.this.getCallback().onSelectionChanged();
                    HistoryAdapter.this.getCallback().onSelectionModeChanged(HistoryAdapter.this.selectionMode);
                    // A full rebind is needed because every row must swap its icon for a checkbox,
                    // not just the pressed one.
                    HistoryAdapter.this.notifyDataSetChanged();
                }

                return true;
            }
        });

        // Every check change, whether from the user or from performClick below, goes through
        // onCheckChanged to keep selectedItems in step.
        binding.cbSelected.setOnCheckedChangeListener((button, checked) -> onCheckChanged(this, holder, button, checked));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (HistoryAdapter.this.selectionMode) {
                    // Toggles the checkbox, which runs onCheckChanged, instead of opening the
                    // item.
                    binding.cbSelected.performClick();
                } else {
                    History history = HistoryAdapter.this.getItem(holder.getLayoutPosition());
                    if (history != null) {
                        HistoryAdapter.this.getCallback().onItemClick(history);
                    }
                }
            }
        });

        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // 防止快速重复点击
                long currentTime = System.currentTimeMillis();
                // Ignores clicks within 800 ms of the last accepted click on the same view, as
                // recorded by ClickTimeStore. Example: clicks at 0 and 500 ms fire once, while a
                // third click at 900 ms fires again. A Checkable view bypasses the wait.
                if (currentTime - ClickTimeStore.getLastClickTime(it) > (long)800 || it instanceof Checkable) {
                    ClickTimeStore.setLastClickTime(it, currentTime);
                    AppCompatImageView icon = (AppCompatImageView)it;
                    History history = HistoryAdapter.this.getItem(holder.getLayoutPosition());
                    if (history != null) {
                        HistoryAdapter.this.getCallback().onAppNameClick(history.getAppName());
                    }
                }

            }
        });
    }

    @Override
    public void onDataSetChanged() {
        // Reports a selection change each time the base adapter calls this hook, since
        // getSelectedHistories may now return fewer records.
        callback.onSelectionChanged();
    }

    /**
     * Looks up the record at the row's current layout position and adds or removes it to match the
     * checkbox. The host is notified even when no record is found.
     */
    public static final void onCheckChanged(final HistoryAdapter adapter, final ItemViewHolder holder, CompoundButton it, boolean isChecked) {
        History item = adapter.getItem(holder.getLayoutPosition());
        if (item != null) {
            if (isChecked) {
                adapter.selectedItems.add(item);
            } else {
                adapter.selectedItems.remove(item);
            }
        }
        adapter.callback.onSelectionChanged();
    }

    public HistoryAdapter(Context context, HistoryAdapter.Callback callBack) {
        super(context);
        this.callback = callBack;
        this.selectedItems = new LinkedHashSet();
        // Identity is the id. Contents compare title, content, app name and post time in turn,
        // stopping at the first difference.
        this.diffItemCallBack = new DiffUtil.ItemCallback<History>() {
            public boolean areItemsTheSame(History oldItem, History newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            public boolean areContentsTheSame(History oldItem, History newItem) {
                if (!Objects.equals(oldItem.getTitle(), newItem.getTitle())) {
                    return false;
                } else if (!Objects.equals(oldItem.getContent(), newItem.getContent())) {
                    return false;
                } else if (!Objects.equals(oldItem.getAppName(), newItem.getAppName())) {
                    return false;
                } else {
                    return oldItem.getPostTime() == newItem.getPostTime();
                }
            }

            // Puts one key per changed field, using the key names bindItem switches on. Example:
            // if only the title differs, the Bundle holds just "title" and bindItem updates only
            // tvTitle. If none of the four fields differ, null is returned.
            public Object getChangePayload(History oldItem, History newItem) {
                Bundle payload = new Bundle();
                if (!Objects.equals(oldItem.getTitle(), newItem.getTitle())) {
                    payload.putString("title", newItem.getTitle());
                }

                if (!Objects.equals(oldItem.getContent(), newItem.getContent())) {
                    payload.putString("content", newItem.getContent());
                }

                if (!Objects.equals(oldItem.getAppName(), newItem.getAppName())) {
                    payload.putString("appName", newItem.getAppName());
                }

                if (oldItem.getPostTime() != newItem.getPostTime()) {
                    payload.putLong("postTime", newItem.getPostTime());
                }

                if (payload.isEmpty()) {
                    return null;
                }

                return payload;
            }
        };
    }
}
