/*
 * Shows actors in a grid and marks one as selected by its short name. A tap stores the tapped
 * actor's short name and reports it to the listener, which later calls setSelectedActor. That call
 * rebinds the old and the new row, so bindItem paints the selected card dark and the others with
 * the normal background. selectedName decides the colour, and selectedPosition only remembers
 * which row to refresh next.
 */
package com.almefen.broadcastassistant.tts.engine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.databinding.ItemActorListBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import voices.Actor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class ActorListAdapter  extends RecyclerAdapter<Actor, ItemActorListBinding>  {

    public final LinkedHashSet<Actor> actors;
    /**
     * Short name compared in bindItem to choose the card colour; empty until a selection is made.
     */
    public String selectedName;
    /**
     * Row last highlighted, -1 before any selection.
     */
    public int selectedPosition;

    public ActorListAdapter.ActorSelectListener listener;

    public ActorListAdapter(Context context, ActorListAdapter.ActorSelectListener callBack) {
        super(context);

        this.listener = callBack;
        actors = new LinkedHashSet ();
        selectedName = "";
        selectedPosition = -1;
    }

    private static void onItemClick(ActorListAdapter adapter, ItemViewHolder holder, View it) {
        int layoutPosition = holder.getLayoutPosition();
        Actor item = adapter.getItem(layoutPosition);

        // A position with no item ignores the click.
        if (item != null) {
            // The name is stored before the listener runs, so any row rebound after this point
            // already reflects the new choice.
            adapter.selectedName = item.getShortName();
            adapter.getListener().onActorSelected(item, holder.getLayoutPosition());
        }

    }

    public final ActorListAdapter.ActorSelectListener getListener() { return listener; }


    @Override
    public ItemActorListBinding createBinding(ViewGroup parent) {
        ItemActorListBinding binding = ItemActorListBinding.inflate(this.getInflater(), parent, false);
        return binding;
    }

    /**
     * Needs a country of at least two uppercase letters. Each letter is offset from 'A' into the
     * regional indicator range, e.g. "US" gives 'U' (20 after 'A') as U+1F1FA and 'S' (18 after
     * 'A') as U+1F1F8, which together show the flag.
     */
    public final String flagEmoji(Locale locale) {
        String countryCode = locale.getCountry();

        // No flag for TW when the device itself is set to CN
        if ("TW".equals(countryCode) && "CN".equals(Locale.getDefault().getCountry())) {
            // With an empty flag the language label starts with the separating space.
            return "";
        }

        // Each letter maps to its regional indicator symbol, starting at U+1F1E6 for 'A'
        int firstLetter = Character.codePointAt(countryCode, 0) - 'A' + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 'A' + 0x1F1E6;

        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    @Override
    public void bindItem(ItemViewHolder holder, ItemActorListBinding binding, Actor item, List<Object> payloads) {
        Object firstPayload = CollectionsKt.getOrNull(payloads, 0);

        // Any first payload other than a Bundle, including no payload at all, leads to a full
        // bind.
        if (!(firstPayload instanceof Bundle)) {
            firstPayload = null;
        }

        Bundle bundle = (Bundle)firstPayload;
        if (bundle == null) {
            ImageView icon = binding.icon;
            icon.setImageResource( ( item.isFemale() ? R.drawable.ic_female : R.drawable.ic_male));
            binding.name.setText(item.getName());

            var locale = item.getLocale();
            binding.language.setText( flagEmoji(locale) + " " + locale.getDisplayLanguage(Locale.getDefault()));
            binding.desc.setText(item.getDesc());

            // Only the actor whose short name equals selectedName gets the dark card.
            if (Intrinsics.areEqual(item.getShortName(), this.selectedName)) {
                binding.cardView.setCardBackgroundColor(this.getContext().getResources().getColor(R.color.cardBackgroundDarkColor));
            } else {
                binding.cardView.setCardBackgroundColor(this.getContext().getResources().getColor(R.color.cardBackgroundColor));
            }
        } else {
            // Partial update: only the name is refreshed
            Iterable keys = bundle.keySet();
            Collection results = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10)));
            Iterator iterator = keys.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                String key = (String)next;
                // Keys other than "appName" change nothing on the row.
                if (Intrinsics.areEqual(key, "appName")) {
                    binding.name.setText(item.getName());
                }

                Unit unit = Unit.INSTANCE;
                results.add(unit);
            }
        }

    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemActorListBinding binding) {
        ActorListAdapter adapter = this;
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(adapter, holder, view);
        });
    }

    @Override
    public void onDataSetChanged() {
    }

    public final void setSelectedActor(String shortName, int position) {
        selectedName = shortName;
        // The old row is notified before selectedPosition is overwritten; otherwise it would never
        // rebind and would keep its dark card.
        this.notifyItemChanged(selectedPosition);
        this.notifyItemChanged(position);
        selectedPosition = position;
    }

    public interface ActorSelectListener {
        void onActorSelected(Actor ttsActor, int index);
    }
}
