/*
 * Shows each string as a removable tag chip and passes user actions to the TagCallback given at
 * construction. createBinding inflates the item layout. On a full bind, bindItem sets the tag text
 * and hides the icon. bindListeners wires the close button to delete and a long press on the row
 * root to onTagLongClick. Both listeners look up the tag from the holder's layout position when
 * the event fires, so they act on whatever string is in that row at that moment.
 */
package com.almefen.broadcastassistant.base.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.databinding.ItemTagsBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class RuleStringTagAdapter extends RecyclerAdapter<String, ItemTagsBinding> {

    public interface TagCallback {
        void delete(String tag);

        void onTagLongClick(String tag);
    }

    public
    TagCallback callback;
    public final LinkedHashSet<String> selectedTags = new LinkedHashSet<>();

    public RuleStringTagAdapter(Context context, TagCallback callBack) {
        super(context);
        this.callback = callBack;
    }

    public final TagCallback getCallback() {
        return callback;
    }

    @Override
    public ItemTagsBinding createBinding(ViewGroup parent) {
        return ItemTagsBinding.inflate(getInflater(), parent, false);
    }

    @Override
    public void bindItem(ItemViewHolder holder, ItemTagsBinding binding, String item, List<Object> payloads) {
        // Only the first payload is checked; an empty payload list gives null and takes the
        // full-bind branch.
        Object payload = CollectionsKt.getOrNull(payloads, 0);
        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
        if (bundle == null) {
            binding.tvName.setText(item);
            binding.ivIcon.setVisibility(View.GONE);
        } else {
            // Payload keys are mapped, but no partial update is applied
            Iterable<String> keys = bundle.keySet();
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (String key : keys) {
                results.add(Unit.INSTANCE);
            }
        }
    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemTagsBinding binding) {
        binding.ivClose.setOnClickListener(v -> onDeleteClick(this, holder, v));

        binding.llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If no item is found at the current position, nothing is reported.
                String item = getItem(holder.getLayoutPosition());
                if (item != null) {
                    getCallback().onTagLongClick(item);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Takes the adapter as an argument and looks up the tag when the click happens; a null lookup
     * sends no delete.
     */
    public static final void onDeleteClick(final RuleStringTagAdapter adapter, final ItemViewHolder holder, final View view) {
        final String item = adapter.getItem(holder.getLayoutPosition());
        if (item != null) {
            adapter.getCallback().delete(item);
        }
    }

}
