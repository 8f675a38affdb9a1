/*
 * Shows the automatic switch rules of one mode in a linear RecyclerView, fed by a LiveData query
 * on the app database and rendered through an AutoSwitchAdapter. onFragmentCreated reads the mode
 * from the arguments, builds the adapter, starts observing rules and attaches the click listener,
 * in that order, because the observer and the listener both use the adapter. Row actions (delete,
 * update) and bulk actions (delete all, enable, disable) go to an activity-scoped view model.
 * Creating or editing a rule opens the edit activity through a result launcher registered when the
 * fragment is constructed.
 */
package com.almefen.broadcastassistant.ui.autoswitch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.VMBaseFragment;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.AutoSwitch;
import com.almefen.broadcastassistant.databinding.FragmentAutoSwitchBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.FragmentViewBindingPropertyKt;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty;

import dialogs.AlertBuilder;
import dialogs.AlertDialogs;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Implements AutoSwitchActions so that the adapter, which receives this fragment in its
 * constructor, can call back into onDelete, update and onRefresh.
 */
public final class AutoSwitchFragment extends VMBaseFragment<AutoSwitchViewModel>
        implements AutoSwitchAdapter.AutoSwitchActions {

    // The view model is scoped to the hosting activity.
    @NonNull
    private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AutoSwitchViewModel.class), () -> {
        // Runs only on the first getViewModel call, so the fragment must be attached by then or
        // requireActivity throws.
        ComponentActivity activity = this.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }, () -> {
        ComponentActivity activity = this.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    });

    /**
     * Selects which rules the DAO queries return and is passed to the adapter; 0 picks the first
     * confirmation text in onDelete and confirmDeleteAll, and any other value picks the second.
     */
    private int mode;

    /**
     * Stays null until initRecyclerView runs; bindItemClick, onRulesChanged and the bulk actions
     * all dereference it, so they depend on that call happening first.
     */
    private  AutoSwitchAdapter adapter;

    /**
     * Holds the query currently observed, so that the next loadRules can detach it before
     * subscribing to a new one.
     */
    private  LiveData<List<AutoSwitch>> observedRules;

    /**
     * The binding is built from requireView, so getBinding only works while the fragment's view
     * exists.
     */
    private final ViewBindingProperty binding = FragmentViewBindingPropertyKt.viewBinding(this, fragment -> FragmentAutoSwitchBinding.bind(fragment.requireView()));

    /**
     * AndroidX requires result launchers to be registered before the fragment is created, which is
     * why this is a field initializer rather than part of onFragmentCreated.
     */
    private final ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));

    /** Used by the fragment manager when it re-creates the page; mode comes from the arguments. */
    public AutoSwitchFragment() {
        super(R.layout.fragment_auto_switch);
    }

    /**
     * Chains to the no-argument constructor so that the layout id is set the same way on both
     * paths.
     */
    public AutoSwitchFragment(int mode) {
        this();
        // Kept in the arguments so that a re-created page shows the same mode.
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }

    @Override
    public void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requireArguments throws when no bundle was set; a bundle without the key yields 0.
        this.mode = requireArguments().getInt("mode");
        this.initRecyclerView();
        this.loadRules(null);
        this.bindItemClick();
    }

    public final void bindItemClick() {
        // The listener is invoked with the clicked row's holder and rule; it ignores the holder
        // and only uses the rule's id.
        this.adapter.setOnItemClickListener(new Function2<ItemViewHolder, AutoSwitch, Unit>() {
            @Override
            public Unit invoke(@NonNull ItemViewHolder holder, @NonNull AutoSwitch item) {
                // The context is fetched at click time, not captured at bind time, so it reflects
                // the current attachment.
                Context context = requireContext();
                // The mask marks the argument left at its default value.
                editLauncher.launch(AutoSwitchEditActivity.Companion.createIntent$default(
                        AutoSwitchEditActivity.Companion,
                        context,
                        item.getId(),
                        null,
                        4,
                        null
                ));
                return Unit.INSTANCE;
            }
        });
    }

    public final void initRecyclerView() {
        ATH.instance.applyEdgeEffectColor(this.getBinding().recyclerView);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        Context context = this.requireContext();
        // The mode must already be read here, because it is passed to the adapter.
        this.adapter = new AutoSwitchAdapter(context, this, this.mode);
        this.getBinding().recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null or empty search loads every rule of the mode; otherwise the text is wrapped for a
     * LIKE substring match, e.g. "abc" becomes "%abc%".
     */
    public final void loadRules(String search) {
        LiveData previous = this.observedRules;
        if (previous != null) {
            // Without this, an earlier query would keep pushing its results into the same adapter
            // alongside the new one.
            previous.removeObservers(this);
        }

        boolean shouldLoadAll = search == null || search.length() == 0;
        LiveData rulesData =
                shouldLoadAll ?
                AppDatabaseKt.getAppDb().getAutoSwitchDao().liveDataAll(this.mode) :
                AppDatabaseKt.getAppDb().getAutoSwitchDao().liveDataSearch("%" + search + "%", this.mode);

        // The fragment is the lifecycle owner, so the observer stays until the next load removes
        // it or the fragment is destroyed.
        rulesData.observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                onRulesChanged(
                        AutoSwitchFragment.this,
                        (List<AutoSwitch>) t
                );
            }
        });
        this.observedRules = rulesData;
    }

    public static final void onRulesChanged(AutoSwitchFragment fragment, List rules) {
        // Passing the adapter's diff callback lets it work out which rows changed instead of
        // replacing the whole list.
        fragment.adapter.setItems(rules, fragment.adapter.getDiffItemCallBack());
    }

    @Override
    public void onDelete(@NonNull AutoSwitch rule) {
        // The message is a string resource id, which is why alertRes is used below rather than
        // alert.
        int msg = this.mode == 0 ? R.string.auto_switch_delete_switch_confirm : R.string.auto_switch_delete_scene_confirm;
        Function1 alertInit = new Function1() {
            public void invoke(AlertBuilder builder) {
                builder.okButton(new Function1() {
                    public void invoke(DialogInterface it) {
                        Context context = requireContext();
                        // The deletion is deferred until OK is pressed, and it is done by the view
                        // model with the rule captured when the dialog opened.
                        AutoSwitchFragment.this.getViewModel().delete(context, rule);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        invoke((DialogInterface) p1);
                        return Unit.INSTANCE;
                    }
                });
                builder.cancelButton(new Function1() {
                    public void invoke(DialogInterface it) {
                        // Only dismisses the dialog.
                    }

                    @Override
                    public Object invoke(Object p1) {
                        invoke((DialogInterface) p1);
                        return Unit.INSTANCE;
                    }
                }
                );
            }

            @Override
            public Object invoke(Object o) {
                invoke((AlertBuilder) o);
                return Unit.INSTANCE;
            }
        };
        FragmentActivity activity = this.requireActivity();
        // alertInit adds the OK and Cancel buttons to the builder before the dialog is shown.
        AlertDialogs.alertRes(
                activity, msg,
                null, alertInit).show();
    }

    @Override
    public void update(@NonNull AutoSwitch... rule) {
        AutoSwitchViewModel viewModel = this.getViewModel();
        Context context = this.requireContext();
        // The varargs array is forwarded as is, so one call can update several rules.
        viewModel.update(context, rule);
    }

    @Override
    public void onRefresh() {
    }

    public final void confirmDeleteAll() {
        CharSequence msg;
        // Nothing happens, and no dialog is shown, when the list is empty.
        if (this.adapter.getItems().size() != 0) {
            // The confirmation text is chosen by mode just as in onDelete, but is given as literal
            // text, so alert is used instead of alertRes.
            msg = this.mode == 0 ? (CharSequence)"确认删除全部定时开关吗？" : (CharSequence)"确认删除全部定时场景切换吗？";
            Function1 alertInit = new Function1() {
                public void invoke(AlertBuilder builder) {
                    builder.okButton(new Function1() {
                        public void invoke(DialogInterface it){
                            // The context is taken when OK is pressed, so the fragment must still
                            // be attached then.
                            Context context = requireContext();
                            // The list is read again when OK is pressed.
                            AutoSwitchFragment.this.getViewModel().delAll(context, new java.util.ArrayList<>(adapter.getItems()));
                        }

                        @Override
                        public Object invoke(Object p1) {
                            invoke((DialogInterface) p1);
                            return Unit.INSTANCE;
                        }
                    });
                    builder.cancelButton(new Function1() {
                        public void invoke(DialogInterface it) {
                            // Only dismisses the dialog.
                        }

                        @Override
                        public Object invoke(Object p1) {
                            invoke((DialogInterface) p1);
                            return Unit.INSTANCE;
                        }
                    }
                    );
                }

                @Override
                public Object invoke(Object o) {
                    invoke((AlertBuilder) o);
                    return Unit.INSTANCE;
                }
            };
            FragmentActivity activity = this.requireActivity();
            // Unlike onDelete, this takes the message as a CharSequence, not a resource id.
            AlertDialogs.alert(
                    activity,
                    msg,
                    null,
                    alertInit).show();
        }
    }

    public final void disableSelected() {
        AutoSwitchViewModel viewModel = this.getViewModel();
        Context context = this.requireContext();
        // Passes a copy of every item currently shown, so later setItems calls from the observer
        // cannot change the list the view model works on.
        viewModel.disableSelection(context, new java.util.ArrayList<>(this.adapter.getItems()));
    }

    public final void enableSelected() {
        // Same snapshot as disableSelected, though this view model call takes the list before the
        // context.
        this.getViewModel().enableSelection(new java.util.ArrayList<>(this.adapter.getItems()), this.requireContext());
    }

    public final void openEditor() {
        ActivityResultLauncher<Intent> activityResultLauncher = this.editLauncher;
        AutoSwitchEditActivity.Companion companion = AutoSwitchEditActivity.Companion;
        Context context = this.requireContext();
        // The mask marks the argument left at its default value.
        Intent intent = AutoSwitchEditActivity.Companion.createIntent$default(companion, context, null, Integer.valueOf(this.mode), 2, null);
        activityResultLauncher.launch(intent);
    }

    /**
     * Being static, this callback has no access to the fragment and changes nothing in the list.
     */
    public static final void onEditResult(ActivityResult result) {
        // The result code is read, nothing else is done with the result.
        result.getResultCode();
    }

    public final FragmentAutoSwitchBinding getBinding() {
        // bindingProperties is static, so it is filled at class load, before any instance field
        // initializer or getter can use it.
        return (FragmentAutoSwitchBinding)this.binding.getValue(this, bindingProperties[0]);
    }

    // Property metadata handed to the view binding delegate.
    private static final KProperty<Object>[] bindingProperties = new KProperty[] {(KProperty)Reflection.property1(new PropertyReference1Impl(AutoSwitchFragment.class, "binding", "getBinding()Lcom/almefen/broadcastassistant/databinding/FragmentAutoSwitchBinding;", 0))};

    @NonNull
    public AutoSwitchViewModel getViewModel() {
        // The first call runs the store and factory lambdas above; later calls return the same
        // instance.
        return (AutoSwitchViewModel) this.viewModelLazy.getValue();
    }
}
