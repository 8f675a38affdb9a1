/*
 * RecyclerView adapter that shows one tag per rule, with the rule name and a close icon. Its
 * DiffUtil callback treats rules with the same id as one item and packs changed fields into a
 * Bundle payload. bindItem reads that payload to update only the name instead of rebinding the
 * whole row. A close click maps the holder's position back to a rule and hands it to the
 * OnRuleClickListener given to the constructor.
 */
package com.almefen.broadcastassistant.ui.scenes.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.entities.base.BaseRule;
import com.almefen.broadcastassistant.databinding.ItemRuleTagsBinding;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class RulesAdapter extends RecyclerAdapter<BaseRule, ItemRuleTagsBinding> {

   /**
    * The id decides identity and the name plus id decide content, so a rename keeps the row and
    * animates only its text.
    */
   private  final DiffUtil.ItemCallback<BaseRule> diffItemCallback = new DiffUtil.ItemCallback<BaseRule>() {
        @Override
        public boolean areItemsTheSame(BaseRule oldItem, BaseRule newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
        @Override
        public Object getChangePayload(BaseRule oldItem, BaseRule newItem) {
            Bundle diffBundle = new Bundle();
            if (!Objects.equals(oldItem.getName(), newItem.getName())) {
                diffBundle.putString("name", newItem.getName());
            }
            if (!Objects.equals(oldItem.getId(), newItem.getId())) {
                Long id = newItem.getId();
                // A Bundle cannot hold a null Long, so a missing id is stored as 0.
                diffBundle.putLong("id", id == null ? 0L : id.longValue());
            }
            if (diffBundle.isEmpty()) {
                return null;
            }
            return diffBundle;
        }

        // Both checks must pass for the row to count as unchanged; a false result leads to
        // getChangePayload.
        @Override
        public boolean areContentsTheSame(BaseRule oldItem, BaseRule newItem) {
            if (!Objects.equals(oldItem.getName(), newItem.getName())) {
                return false;
            }
            if (!Objects.equals(oldItem.getId(), newItem.getId())) {
                return false;
            }
            return true;
        }
    };
    public interface OnRuleClickListener {
        void onCloseClick(BaseRule item);
    }

    /**
     * Set from the constructor and read on every close click through getClickListener.
     */
    public  OnRuleClickListener clickListener;

    public  final OnRuleClickListener getClickListener() {
        return this.clickListener;
    }

    public  final DiffUtil.ItemCallback<BaseRule> getDiffItemCallback() {
        return this.diffItemCallback;
    }

    public RulesAdapter(Context context, OnRuleClickListener callBack) {
        super(context);
        this.clickListener = callBack;
    }


       public final LinkedHashSet<BaseRule> selectedRules = new LinkedHashSet<>();

   
    @Override
    public void bindItem(ItemViewHolder holder, ItemRuleTagsBinding binding, BaseRule item, List<Object> payloads) {
        // Only the first payload is used. With no payloads, or one that is not a Bundle, the row
        // is fully bound from the item.
        Object payload = payloads.isEmpty() ? null : payloads.get(0);
        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;

        if (bundle == null) {
            binding.tvName.setText(item.getName());
        } else {
            Collection<String> iterableNames = bundle.keySet();
            Collection<Object> collection = new ArrayList<>(iterableNames.size());


            // Walks the keys the diff put in the Bundle; only "name" changes the view, and any
            // other key, such as "id", leaves the row as it is.
            for (String key : iterableNames) {
                if ("name".equals(key)) {
                    binding.tvName.setText(bundle.getString("name"));
                }
                collection.add(Unit.INSTANCE);
            }
        }
    }


    @Override
    public ItemRuleTagsBinding createBinding(ViewGroup parent) {
        ItemRuleTagsBinding inflate = ItemRuleTagsBinding.inflate(getInflater(), parent, false);
        return inflate;
    }

    @Override
    public void bindListeners(ItemViewHolder holder, ItemRuleTagsBinding binding) {
  binding.ivClose.setOnClickListener(view -> {
      onRuleItemClicked(holder, view);
        });
    }

    void onRuleItemClicked(ItemViewHolder holder,View view) {
        // The rule is looked up by the holder's current layout position at click time, so a row
        // that has moved still reports the rule it shows. No callback is made when getItem gives
        // null.
        BaseRule item = this.getItem(holder.getLayoutPosition());
        if (item != null) {
            this.getClickListener().onCloseClick(item);
        }
    }


    /**
     * Changes to the data set need no extra work in this adapter.
     */
    @Override
    public void onDataSetChanged() {
    }

}
