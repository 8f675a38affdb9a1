/*
 * Shows auto-task conditions in a RecyclerView list, one inflated ItemAutoTaskCondBinding row per
 * Cond, and passes taps to a Callback supplied by the host. bindListeners attaches three click
 * handlers to each row: the type area reports a selection, the name area reports an edit, and the
 * more icon opens a popup menu whose delete entry reports a deletion. Each handler looks up the
 * Cond from the holder's layout position at click time, so a tap whose position yields no item
 * sends nothing. bindItem fills the row's text only on a full bind, when there is no Bundle
 * payload.
 */
package com.almefen.broadcastassistant.ui.autotask;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.Cond;
import com.almefen.broadcastassistant.databinding.ItemAutoTaskCondBinding;

import kotlin.jvm.internal.Intrinsics;
import app.util.ColorUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import theme.ThemeColors;

public final class CondAdapter extends RecyclerAdapter<Cond, ItemAutoTaskCondBinding> {
    /**
     * 构造函数
     *
     * @param context       应用程序上下文
     */

    public CondAdapter(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Receives the select, edit and delete events. It is set once by the constructor, and the
     * static click helpers call it without a null check.
     */
    public Callback callback;

    public Callback getCallback() {
        return callback;
    }

    /**
     * Events a row can raise; each method gets the Cond under the tapped row.
     */
    public interface Callback {
        /**
         * 编辑
         */
        void onEdit(Cond cond);

        /**
         * 删除
         */
        void onDelete(Cond cond);

        /**
         * 选择
         */
        void onSelect(Cond cond);
    }


    @Override
    public ItemAutoTaskCondBinding createBinding(ViewGroup parent) {
        return ItemAutoTaskCondBinding.inflate(getInflater(), parent, false);
    }

    /**
     * Runs once per created holder, not once per bind, so the handlers resolve the item from the
     * position at click time instead of capturing a Cond.
     */
    @Override
    public void bindListeners(ItemViewHolder holder, ItemAutoTaskCondBinding binding) {
       binding.condType.setOnClickListener(view -> notifySelect(this, holder, view));
       binding.condName.setOnClickListener(view -> notifyEdit(this, holder, view));
       binding.menuMore.setOnClickListener(view -> showMenuFor(this, binding, holder, view));
    }

    /**
     * Opens the row menu anchored at view for the item at pos; if getItem returns null for that
     * position, no menu is shown.
     */
    public void showPopupMenu(View view, int pos) {
        final Cond item = getItem(pos);

        if (item == null) return;

        PopupMenu popupMenu = new PopupMenu(getContext(), view);

        popupMenu.inflate(R.menu.z_time_item);

        // The delete callback receives the Cond captured when the menu was opened, not one looked
        // up again at menu click time.
        popupMenu.setOnMenuItemClickListener(item1 -> onMenuItemSelected(this, item, item1));

        popupMenu.show();
    }


    /**
     * A null or non-Bundle first payload means a full bind: the row gets a half-transparent theme
     * primary background, a type label and a name label.
     */
    @Override
    public void bindItem(ItemViewHolder holder, ItemAutoTaskCondBinding binding,
                           Cond item, List<Object> payloads) {
        Object payload = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = (payload instanceof Bundle) ? (Bundle) payload : null;
        if (bundle == null) {
            binding.getRoot().setBackgroundColor(ColorUtils.INSTANCE.setAlpha(ThemeColors.getPrimaryColor(getContext()), 0.5f));
            // The type string is parsed as an index into the cond_types array, so type "1" shows
            // the array's second entry. A null or empty type leaves the label as it was.
            if (item.getType() != null && !item.getType().isEmpty()) {
                binding.condTypeText.setText(getContext().getResources().getStringArray(R.array.cond_types)[Integer.parseInt(item.getType())]);
            }
            // A name of "0" is shown as a fixed label: types "0" and "1" get the auto_task_all_bt
            // string, and any other type gets auto_task_all_wifi. Other names are shown as stored.
            if (Intrinsics.areEqual(item.getName(), "0")) {
                if (Intrinsics.areEqual("0", item.getType()) || Intrinsics.areEqual("1", item.getType())) {
                    binding.condNameText.setText(getContext().getString(R.string.auto_task_all_bt));
                } else {
                    binding.condNameText.setText(getContext().getString(R.string.auto_task_all_wifi));
                }
            } else {
                binding.condNameText.setText(item.getName());
            }
        } else {
            Set<String> keySet = bundle.keySet();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                String str = it.next();
                arrayList.add(Unit.INSTANCE);
            }
        }

    }

    /**
     * Reports onSelect for the item at the holder's current position and skips null items;
     * notifyEdit below works the same way for onEdit.
     */
    public static void notifySelect(CondAdapter adapter, ItemViewHolder holder, View it) {
        Cond item = adapter.getItem(holder.getLayoutPosition());

        if (item != null) {
            adapter.getCallback().onSelect(item);
        }
    }
    public static void notifyEdit(CondAdapter adapter, ItemViewHolder holder, View it) {
        Cond item = adapter.getItem(holder.getLayoutPosition());

        if (item != null) {
            adapter.getCallback().onEdit(item);
        }
    }

    /**
     * The menu is anchored to the row's more icon and targets the holder's position at click time.
     */
    public static void showMenuFor(CondAdapter adapter, ItemAutoTaskCondBinding binding, ItemViewHolder holder, View it) {
        AppCompatImageView menuMore = binding.menuMore;

        adapter.showPopupMenu(menuMore, holder.getLayoutPosition());
    }

    /**
     * Returns true for every item, so each menu click counts as consumed; only R.id.menu_del
     * triggers onDelete.
     */
    public static boolean onMenuItemSelected(CondAdapter adapter, Cond cond, MenuItem menuItem) {
        if(menuItem.getItemId() == R.id.menu_del){
            adapter.callback.onDelete(cond);
        }
        return true;
    }
}
