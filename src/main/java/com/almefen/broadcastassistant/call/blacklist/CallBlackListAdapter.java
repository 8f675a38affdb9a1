/*
 * Lists blocked-caller entries in a RecyclerView and turns row actions into ListCallback events.
 * bindItem shows the name and number. bindListeners gives each row's overflow button a click
 * handler that opens a popup menu, whose delete entry calls onDeleteItem with that row's entry.
 * diffCallback matches rows by id and treats a row as changed when its number or name differs.
 * Each data set change is reported through onListCleared, so this relies on the callback set in
 * the constructor.
 */
package com.almefen.broadcastassistant.call.blacklist;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.DiffUtil;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.call.CallBlackList;
import com.almefen.broadcastassistant.databinding.ItemCallBlackListBinding;
import com.almefen.broadcastassistant.lib.theme.ATEImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CallBlackListAdapter extends RecyclerAdapter<CallBlackList, ItemCallBlackListBinding> {

    public interface ListCallback {
        public void onListCleared();

        public void onDeleteItem(CallBlackList item);
    }

    public CallBlackListAdapter.ListCallback callback;


    /**
     * Forwards every call whatever the new list holds; the receiver has to check for an empty list
     * itself.
     */
    @Override
    public void onDataSetChanged() {
        callback.onListCleared();
    }


    public final DiffUtil.ItemCallback<CallBlackList> diffCallback = new DiffUtil.ItemCallback<CallBlackList>() {

        @Override
        public boolean areItemsTheSame(CallBlackList oldItem, CallBlackList newItem) {
            // The same id means the same row, so an edited entry is updated in place rather than
            // removed and added again.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(CallBlackList oldItem, CallBlackList newItem) {

            // For example, an entry with the same id and number but a changed name returns false,
            // and its row is bound again.
            if (!Intrinsics.areEqual(oldItem.getNumber(), newItem.getNumber())) {
                return false;
            }
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                return false;
            }
            return true;
        }

        @Override
        public Object getChangePayload(CallBlackList oldItem, CallBlackList newItem) {
            // No fields are tracked, so the payload is always empty
            Bundle payload = new Bundle();
            // A null change payload gives bindItem no Bundle from this callback, so changed rows
            // take the full-bind branch.
            return !payload.isEmpty() ? (Object) payload : null;
        }
    };
    public CallBlackListAdapter(Context context, CallBlackListAdapter.ListCallback callBack) {
        super(context);
        selectedItems = new LinkedHashSet<>();
        this.callback = callBack;
    }

    public final LinkedHashSet<CallBlackList> selectedItems;

    public final DiffUtil.ItemCallback<CallBlackList> getDiffCallback() {
        return diffCallback;
    }


    public final void showPopupMenu(View view, int position) {
        // The entry is looked up once, when the menu opens, so a later delete acts on this entry
        // even if rows move while the menu is open.
        CallBlackList item = this.getItem(position);
        // If there is no entry at that position, no menu is shown.
        if (item == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(this.getContext(), view);
        menu.inflate(com.caller.reading.R.menu.call_black_list_edit_item);
        menu.setOnMenuItemClickListener((menuItem) -> {
            onMenuItemClick(this, item, menuItem);
            return true;
        });
        menu.show();
    }


    /**
     * The popup is always anchored to menuMore, and the position is taken from the holder when
     * the click happens.
     */
    public static final void onMenuButtonClick(final CallBlackListAdapter adapter, final ItemCallBlackListBinding binding, final ItemViewHolder holder, final View menuButton) {
        ATEImageView ateImageView = binding.menuMore;
        adapter.showPopupMenu(ateImageView, holder.getLayoutPosition());
    }

    /**
     * Only menu_del has an effect, and it passes the entry captured when the menu opened; any
     * other id is still reported as handled.
     */
    public static final boolean onMenuItemClick(final CallBlackListAdapter adapter, final CallBlackList item, final MenuItem menuItem) {
        if (menuItem.getItemId() == com.caller.reading.R.id.menu_del) {
            adapter.callback.onDeleteItem(item);
        }
        return true;
    }

    @Override
    public ItemCallBlackListBinding createBinding(ViewGroup parent) {
        return ItemCallBlackListBinding.inflate(getInflater(), parent, false);
    }

    @Override
    public void bindItem(ItemViewHolder holder, ItemCallBlackListBinding binding, CallBlackList item, List<Object> payloads) {

        Object orNull = CollectionsKt.getOrNull(payloads, 0);
        android.os.Bundle bundle = orNull instanceof Bundle ? (Bundle) orNull : null;
        if (bundle == null) {

            // Show the number in place of an empty name
            if (item.getName().length() == 0) {
                binding.name.setText(item.getNumber());
            } else {
                binding.name.setText(item.getName());
            }
            binding.number.setText(item.getNumber());
        } else {
            // Payload keys are mapped, but no partial update is applied
            Iterable iterable = (Iterable) bundle.keySet();
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                iterator.next();
                destination.add(Unit.INSTANCE);
            }

        }
    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemCallBlackListBinding binding) {

        // The handler reads the position from the holder at click time, so a holder that has been
        // recycled or moved opens the menu for its current row.
        binding.menuMore.setOnClickListener((view -> {
            CallBlackListAdapter.onMenuButtonClick(this, binding, holder, view);
        }));

    }


}
