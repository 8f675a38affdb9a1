/*
 * Binds GuideList entries to rows showing an index and a title, and highlights the entry whose id
 * is "1" with bold red text. Each row gets the theme background colour with its alpha set to 0.5.
 * Bundle payloads are accepted but do not change the views, so any visible change needs a full
 * bind.
 */
package com.almefen.broadcastassistant.ui.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.GuideList;
import com.almefen.broadcastassistant.databinding.ItemGuideListBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeColors;

import app.util.ColorUtils;

public final class GuideListAdapter extends RecyclerAdapter<GuideList, ItemGuideListBinding> {
    /**
     * Stored from the constructor; the listener interface declares no methods.
     */
    public OnGuideClickListener callBack;

    public interface OnGuideClickListener {
    }

    public GuideListAdapter(Context context, OnGuideClickListener callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    public ItemGuideListBinding createBinding(ViewGroup parent) {
        ItemGuideListBinding inflate = ItemGuideListBinding.inflate(getInflater(), parent, false);
        return inflate;
    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemGuideListBinding binding) {
    }

    @Override
    public void bindItem(ItemViewHolder holder, final ItemGuideListBinding binding, GuideList item, List<Object> payloads) {
        Object orNull = CollectionsKt.getOrNull(payloads, 0);
        // Only the first payload is checked; without a Bundle the row is fully rebound.
        Bundle bundle = orNull instanceof Bundle ? (Bundle) orNull : null;
        if (bundle == null) {
            binding.getRoot().setBackgroundColor(ColorUtils.INSTANCE.setAlpha(ThemeColors.getBackgroundColor(getContext()), 0.5f));
            // The index is the id followed by one fixed separator character; a null id is printed
            // as the text null.
            binding.index.setText(Intrinsics.stringPlus(item.getId(), "\u3001"));
            binding.guide.setText(item.getTitle());
            // Highlighting depends only on the id being exactly "1": that entry gets a bold title,
            // and both its index and its title use md_red_600. Every other id uses primaryText for
            // both. The title-colour test is negated with its colours swapped, so it picks the
            // same colour as the index.
            binding.guide.getPaint().setFakeBoldText(Intrinsics.areEqual("1", item.getId()));
            binding.index.setTextColor(getContext().getResources().getColor(Intrinsics.areEqual("1", item.getId()) ? R.color.md_red_600 : R.color.primaryText));
            binding.guide.setTextColor(getContext().getResources().getColor(Intrinsics.areEqual("1", item.getId()) ^ true ? R.color.primaryText : R.color.md_red_600));
            return;
        }
        Iterable<String> keySet = bundle.keySet();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
        for (String str : keySet) {
            // No payload key changes the bound views
            Intrinsics.areEqual(str, "weeks");
            arrayList.add(Unit.INSTANCE);
        }
    }
}
