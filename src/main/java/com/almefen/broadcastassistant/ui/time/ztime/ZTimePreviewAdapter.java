/*
 * Shows a list of time strings as a preview and lets the user mark times to leave out by tapping
 * them. Excluded times are kept in a set and drawn struck through; a tap toggles membership and
 * forces a full rebind. The first row can never be excluded, and when the list holds one row or
 * none, no row can. setExcludedTimes seeds the set, and getExcludedTimes reads back only the
 * excluded times still present in the list, in list order.
 */
package com.almefen.broadcastassistant.ui.time.ztime;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.databinding.ItemZtimePreviewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColors;

import app.util.ColorUtils;
import app.util.ToastUtils;

public final class ZTimePreviewAdapter extends RecyclerAdapter<String, ItemZtimePreviewBinding> {
    /**
     * Insertion-ordered set of excluded time strings; it may hold strings no longer in the list,
     * which getExcludedTimes filters out.
     */
    public final LinkedHashSet<String> excludedTimes = new LinkedHashSet<>();

    public ZTimePreviewAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override 
    public void bindItem(ItemViewHolder holder, ItemZtimePreviewBinding binding, String item, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A Bundle as the first payload means a partial update; a missing or non-Bundle payload
        // means a full bind.
        Object orNull = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = orNull instanceof Bundle ? (Bundle) orNull : null;
        if (bundle == null) {
            // Full bind: the row background is the theme primary color at 50% alpha.
            binding.getRoot().setBackgroundColor(ColorUtils.INSTANCE.setAlpha(ThemeColors.getPrimaryColor(getContext()), 0.5f));
            binding.tvTime.setText(item);
            if (this.excludedTimes.contains(item)) {
                TextView textView = binding.tvTime;
                // It is set or cleared on every full bind
                // because recycled holders may carry the previous row's state.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                return;
            }
            TextView textView2 = binding.tvTime;
            textView2.setPaintFlags(textView2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            return;
        }
        // Partial path: only the "time" key refreshes the text, and the strike-through is left as
        // it was.
        Set<String> keySet = bundle.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "bundle.keySet()");
        Collection<Unit> mutableList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
        for (String str : keySet) {
            if (Intrinsics.areEqual(str, "time")) {
                binding.tvTime.setText(item);
            }
            mutableList.add(Unit.INSTANCE);
        }
    }

    @Override 
    public ItemZtimePreviewBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemZtimePreviewBinding inflate = ItemZtimePreviewBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return inflate;
    }

    @Override 
    public void bindListeners(ItemViewHolder holder, ItemZtimePreviewBinding binding) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(binding, "binding");
        holder.itemView.setOnClickListener(view -> onItemClick(this, holder, view));
    }

    public final void setExcludedTimes(List<String> excludes) {
        Intrinsics.checkNotNullParameter(excludes, "excludes");
        // Replaces the whole set, and duplicate entries collapse. Rows are not redrawn here, so
        // rows already bound keep their old strike-through until they are rebound.
        this.excludedTimes.clear();
        for (String str : excludes) {
            this.excludedTimes.add(str);
        }
    }

    /**
     * Iterates the items rather than the set so the result follows list order; e.g. items [07:00,
     * 08:00] with excluded {09:00, 08:00} give {08:00}.
     */
    public final LinkedHashSet<String> getExcludedTimes() {
        LinkedHashSet result = new LinkedHashSet();
        Object items = getItems();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
        for (Object obj : (Iterable) items) {
            String item = (String) obj;
            if (this.excludedTimes.contains(item)) {
                result.add(item);
            }
            arrayList.add(Unit.INSTANCE);
        }
        return result;
    }

    public static final void onItemClick(ZTimePreviewAdapter this$0, ItemViewHolder $holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        // With zero or one row, a toast says that the only time cannot be excluded.
        if (this$0.getItemCount() > 1) {
            // The first time is protected, and a toast says so instead of toggling it.
            if ($holder.getLayoutPosition() == 0) {
                ToastUtils.show(this$0.getContext(), "第一个时间，不可排除");
                return;
            }
            String item = this$0.getItem($holder.getLayoutPosition());
            // getItem gives null when the position no longer maps to an item, and the tap is then
            // ignored.
            if (item != null) {
                if (this$0.excludedTimes.contains(item)) {
                    this$0.excludedTimes.remove(item);
                } else {
                    this$0.excludedTimes.add(item);
                }
                // A refresh with no payload sends every row through the full-bind branch, which is
                // what gives each row its new strike-through state.
                this$0.notifyDataSetChanged();
                return;
            }
            return;
        }
        ToastUtils.show(this$0.getContext(), "只有一个时间，不可排除");
    }
}
