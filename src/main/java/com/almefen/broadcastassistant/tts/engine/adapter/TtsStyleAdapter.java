/*
 * Shows speaking styles in a list and marks one as selected by its id. A tap stores the tapped
 * style's id and reports it to the listener, which later calls setSelectedStyle. That call rebinds
 * the previous and the new row, so bindItem paints the card whose id equals selectedStyle dark and
 * every other card with the normal background.
 */
package com.almefen.broadcastassistant.tts.engine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.databinding.ItemTtsStyleBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import voices.Style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class TtsStyleAdapter extends RecyclerAdapter<Style, ItemTtsStyleBinding> {
    public final LinkedHashSet<Style> styles;
    /**
     * Id compared in bindItem to choose the card colour; empty until a selection is made.
     */
    public String selectedStyle;
    /**
     * Row last highlighted, -1 before any selection.
     */
    public int selectedPosition;

    public TtsStyleAdapter.StyleSelectListener listener;

    public TtsStyleAdapter(Context context, TtsStyleAdapter.StyleSelectListener callBack) {
        super(context);

        this.listener = callBack;
        styles = new LinkedHashSet ();
        selectedStyle = "";
        selectedPosition = -1;
    }

    private static void onItemClick(TtsStyleAdapter adapter, ItemViewHolder holder, View it) {
        int layoutPosition = holder.getLayoutPosition();
        Style item = adapter.getItem(layoutPosition);

        // A position with no item ignores the click.
        if (item != null) {
            // The id is stored before the listener runs, so rows rebound from here on already show
            // the new choice.
            adapter.selectedStyle = item.getId();
            adapter.getListener().onStyleSelected(item, holder.getLayoutPosition());
        }
    }

    public final TtsStyleAdapter.StyleSelectListener getListener() {
        return listener;
    }

    @Override
    public ItemTtsStyleBinding createBinding(ViewGroup parent) {
        ItemTtsStyleBinding binding = ItemTtsStyleBinding.inflate(this.getInflater(), parent, false);
        return binding;
    }

    @Override
    public void bindItem(ItemViewHolder holder, ItemTtsStyleBinding binding, Style item, List<Object> payloads) {
        Object firstPayload = CollectionsKt.getOrNull(payloads, 0);

        // Any first payload other than a Bundle, including none, triggers a full bind.
        if (!(firstPayload instanceof Bundle)) {
            firstPayload = null;
        }

        Bundle bundle = (Bundle)firstPayload;
        if (bundle == null) {
            binding.tvName.setText(item.getName());
            binding.tvDesc.setText(item.getDesc());

            // Only the style whose id equals selectedStyle gets the dark card.
            if (Intrinsics.areEqual(item.getId(), this.selectedStyle)) {
                binding.card.setCardBackgroundColor(this.getContext().getResources().getColor(R.color.cardBackgroundDarkColor));
            } else {
                binding.card.setCardBackgroundColor(this.getContext().getResources().getColor(R.color.cardBackgroundColor));
            }
        } else {
            // Partial update: only the name is refreshed
            Iterable keys = bundle.keySet();
            Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10)));
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                String key = (String)next;
                // Keys other than "appName" leave the row unchanged.
                if (Intrinsics.areEqual(key, "appName")) {
                    binding.tvName.setText(item.getName());
                }

                Unit unit = Unit.INSTANCE;
                results.add(unit);
            }
        }

    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemTtsStyleBinding binding) {
        TtsStyleAdapter adapter = this;
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(adapter, holder, view);
        });
    }

    @Override
    public void onDataSetChanged() {
    }

    public final void setSelectedStyle(String style, int position) {
        selectedStyle = style;
        // Notifying the old row before overwriting selectedPosition lets it rebind with the normal
        // background.
        this.notifyItemChanged(selectedPosition);
        this.notifyItemChanged(position);
        selectedPosition = position;
    }

    public interface StyleSelectListener {
        void onStyleSelected(Style ttsStyle, int index);
    }
}
