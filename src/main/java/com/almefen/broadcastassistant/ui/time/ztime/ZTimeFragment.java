/*
 * Shows the stored ZTime rules in a list and routes user actions on them. onFragmentCreated builds
 * the adapter first, then loadData subscribes to a DAO LiveData holding all rules or a search
 * result, whose emissions pass through updateList into the adapter, and finally wires row clicks
 * to the edit activity. The adapter calls back into onDelete and update, which hand the work to a
 * view model shared through the activity's ViewModelStore. An OK result from the editor reloads
 * the list, while the add methods insert rules directly through the DAO and schedule an alarm for
 * each inserted row that can be read back.
 */
package com.almefen.broadcastassistant.ui.time.ztime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caller.reading.R;
import com.almefen.broadcastassistant.base.VMBaseFragment;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.ZTime;
import com.almefen.broadcastassistant.databinding.FragmentZtimeBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.FragmentViewBindingPropertyKt;
import com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty;

import dialogs.AlertBuilder;
import dialogs.AlertDialogs;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.util.AlarmScheduler;
import app.util.CallerLog;

public final class ZTimeFragment extends VMBaseFragment<ZTimeViewModel>
        implements ZTimeAdapter.Callback {

    /**
     * Property descriptor handed to the binding delegate's getValue in getBinding; index 0 is its
     * only entry.
     */
    public static final KProperty<Object>[] bindingProperties;

    static {
        bindingProperties = new KProperty[]{
                Reflection.property1(
                        new PropertyReference1Impl(
                                ZTimeFragment.class,
                                "binding",
                                "getBinding()Lcom/almefen/broadcastassistant/databinding/FragmentZtimeBinding;",
                                0
                        )
                )
        };
    }

    /**
     * Resolved on the first getViewModel call against the activity's ViewModelStore and default
     * factory, so the view model is shared with anything else in the same activity and outlives
     * this fragment's view.
     */
    public final Lazy viewModelLazy;
    /**
     * The delegate binds FragmentZtimeBinding to requireView(), so getBinding is usable only once
     * the fragment's view exists.
     */
    public final ViewBindingProperty binding;
    /**
     * Set in initRecyclerView; every reader below checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    public ZTimeAdapter adapter;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; launching it later routes the editor's result to
     * onEditResult.
     */
    public final ActivityResultLauncher<Intent> editLauncher;

    /**
     * The LiveData currently observed, kept so the next loadData call can detach its observer.
     */
    public LiveData<List<ZTime>> zTimeLiveData;

    public ZTimeFragment() {
        super(R.layout.fragment_ztime);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ZTimeViewModel.class),
                () -> {
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> {
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    return requireActivity.getDefaultViewModelProviderFactory();
                }
        );
        this.binding = FragmentViewBindingPropertyKt.viewBinding(
                this,
                fragment -> {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    return FragmentZtimeBinding.bind(fragment.requireView());
                }
        );
        ActivityResultLauncher<Intent> l = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(l, "registerForActivityResul\u2026)\n            }\n        }");
        this.editLauncher = l;
    }

    public final FragmentZtimeBinding getBinding() {
        return (FragmentZtimeBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public ZTimeViewModel getViewModel() {
        return (ZTimeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onFragmentCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        initRecyclerView();
        // Order matters: the adapter must exist before loadData, since the first emission goes to
        // updateList, and before setupItemClick, which attaches its listener to it.
        loadDataDefault(this, null, 1, null);
        setupItemClick();
    }

    public final void initRecyclerView() {
        FragmentZtimeBinding binding = getBinding();
        ATH.instance.applyEdgeEffectColor(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The fragment is passed as the adapter's Callback, which is how onDelete and update get
        // called from the rows.
        ZTimeAdapter zTimeAdapter = new ZTimeAdapter(requireContext, this);
        this.adapter = zTimeAdapter;
        binding.recyclerView.setAdapter(zTimeAdapter);
    }

    // Bit 0 of the mask means the search key was left out and defaults to null.
    public static void loadDataDefault(ZTimeFragment zTimeFragment, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        zTimeFragment.loadData(str);
    }

    public final void loadData(String searchKey) {
        LiveData<List<ZTime>> liveData = this.zTimeLiveData;
        if (liveData != null) {
            // Without this the previous query would keep pushing its list into the same adapter
            // alongside the new one.
            liveData.removeObservers(this);
        }
        // A null or empty key loads every rule; otherwise the key is wrapped in % on both sides,
        // so "8" is passed as the pattern "%8%".
        LiveData<List<ZTime>> data = (searchKey == null || searchKey.length() == 0)
                ? AppDatabaseKt.getAppDb().getZTimeDao().liveDataAll()
                : AppDatabaseKt.getAppDb().getZTimeDao().liveDataSearch("%" + searchKey + "%");
        LiveData<List<ZTime>> it = data;
        // The fragment is the lifecycle owner, so the observer stays until the next loadData call
        // removes it or the fragment is destroyed.
        it.observe(this, list -> updateList(this, list));
        this.zTimeLiveData = data;
    }

    public static final void updateList(ZTimeFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecyclerAdapter recyclerAdapter = this$0.adapter;
        ZTimeAdapter zTimeAdapter = null;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        ZTimeAdapter currentAdapter = this$0.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            zTimeAdapter = currentAdapter;
        }
        // Hands the list to setItems together with the adapter's own diff callback, used to
        // compare old and new rows; both adapter lookups above throw if initRecyclerView has not
        // run.
        recyclerAdapter.setItems(it, zTimeAdapter.getDiffItemCallBack());
    }

    public final void setupItemClick() {
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        recyclerAdapter.setOnItemClickListener((Function2<ItemViewHolder, ZTime, Unit>) (holder, item) -> {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            ActivityResultLauncher<Intent> launcher = this.editLauncher;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Only the clicked rule's id goes into the intent, and launching through editLauncher
            // is what makes onEditResult run when the editor closes.
            launcher.launch(ZTimeEditActivity.Companion.newIntent(context, item.getId()));
            return Unit.INSTANCE;
        });
    }

    public final void prepare(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override 
    public void onDataChanged() {
    }

    @Override 
    public void onDelete(ZTime rule) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Nothing is deleted until the OK button is pressed; the no button only dismisses the
        // dialog.
        AlertDialogs.alert(activity, Integer.valueOf(R.string.alarm_delete_confirm), null,
                (Function1<AlertBuilder<? extends DialogInterface>, Unit>) alert -> {
                    Intrinsics.checkNotNullParameter(alert, "$this$alert");
                    alert.okButton((Function1<DialogInterface, Unit>) it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ZTimeViewModel viewModel = getViewModel();
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        viewModel.delete(requireContext, rule);
                        return Unit.INSTANCE;
                    });
                    alert.noButton((Function1<DialogInterface, Unit>) it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }).show();
    }

    @Override 
    public void update(ZTime... rule) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        ZTimeViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The varargs array is copied before it reaches the view model, so later changes to the
        // caller's array do not affect it.
        viewModel.update(requireContext, Arrays.copyOf(rule, rule.length));
    }

    public static final void onEditResult(ZTimeFragment this$0, ActivityResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A cancelled edit leaves the list untouched. The reload passes no key, so any active
        // search filter is dropped.
        if (it.getResultCode() == Activity.RESULT_OK) {
            CallerLog.debug$default(CallerLog.INSTANCE, "ZTimeFragment", "ZTimeFragment onActivityResult....", null, 4, null);
            loadDataDefault(this$0, null, 1, null);
        }
    }

    @SuppressLint("StringFormatMatches")
    public final void addDefaultRule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Worked schedule: first time 8:00, then 26 repeats 1800000 ms (30 minutes) apart, so the
        // last falls at 8:00 + 13 h = 21:00, on all seven digits of the weeks string.
        ZTime zTime = new ZTime();
        zTime.setHour(8);
        zTime.setMin(0);
        zTime.setRepeat("1");
        zTime.setWeeks("1234567");
        zTime.setTtsCustome(false);
        // The three placeholders "#T", "#W" and "#N" fill the format string's arguments in that
        // order and are stored as literal text in the rule's speech content.
        String string = requireContext().getString(R.string.z_time_default_tts_format, "#T", "#W", "#N");
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026EK, AppConst.VAR_NONG_LI)");
        zTime.setTts(string);
        zTime.setEnabled(true);
        zTime.setTtsRepeat(2);
        zTime.setTimeRepeat(26);
        zTime.setTimeRepeatDelay(1800000L);
        // insert runs on the calling thread and returns the new row ids; each row is read back by
        // id so the scheduler gets the stored rule, and ids that find nothing are skipped.
        List<Long> zTimeIds = AppDatabaseKt.getAppDb().getZTimeDao().insert(zTime);
        for (Long longValue : zTimeIds) {
            long it = longValue.longValue();
            ZTime itTime = AppDatabaseKt.getAppDb().getZTimeDao().findById(it);
            if (itTime != null) {
                AlarmScheduler alarmScheduler = AlarmScheduler.instance;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // The application context is passed so the scheduler holds a context that outlives
                // this fragment's activity.
                alarmScheduler.startZTimeAlarm(applicationContext, itTime);
            }
        }
    }

    /**
     * Quick add: one enabled whole-hour chime from 7:00 to 22:00 on every weekday (7:00 plus 15
     * repeats an hour apart), stored and scheduled like addDefaultRule's half-hour set.
     */
    @SuppressLint("StringFormatMatches")
    public final void addFastRules(Context context) {
        // Minute, repeat, ttsCustome and ttsRepeat are not set here, so they keep ZTime's own
        // defaults rather than the values addDefaultRule assigns; insertion, read-back and
        // scheduling follow addDefaultRule.
        ZTime zTime = new ZTime();
        zTime.setHour(7);
        zTime.setWeeks("1234567");
        zTime.setTts(requireContext().getString(R.string.z_time_default_tts_format, "#T", "#W", "#N"));
        zTime.setEnabled(true);
        zTime.setTimeRepeat(15);
        zTime.setTimeRepeatDelay(3600000L);
        for (Long id : AppDatabaseKt.getAppDb().getZTimeDao().insert(zTime)) {
            ZTime itTime = AppDatabaseKt.getAppDb().getZTimeDao().findById(id);
            if (itTime != null) {
                AlarmScheduler.instance.startZTimeAlarm(context.getApplicationContext(), itTime);
            }
        }
    }

    public final void openEditor() {
        Intent intent = new Intent(requireContext(), ZTimeEditActivity.class);
        Unit unit = Unit.INSTANCE;
        // Started with startActivity rather than editLauncher, so onEditResult does not run after
        // this editor closes; any list change must come through the observed LiveData.
        startActivity(intent);
    }

    public final void confirmDeleteAll() {
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        // With an empty list no dialog is shown and nothing happens.
        if (!recyclerAdapter.getItems().isEmpty()) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AlertDialogs.alert(activity, Integer.valueOf(R.string.delete_all_confirm), null,
                    (Function1<AlertBuilder<? extends DialogInterface>, Unit>) alert -> {
                        Intrinsics.checkNotNullParameter(alert, "$this$alert");
                        alert.okButton((Function1<DialogInterface, Unit>) it -> {
                            Intrinsics.checkNotNullParameter(it, "it");
                            ZTimeViewModel viewModel = getViewModel();
                            Context requireContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            RecyclerAdapter currentAdapter = this.adapter;
                            if (currentAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                currentAdapter = null;
                            }
                            // The adapter is reread when OK is pressed, so the rules passed are
                            // the ones shown at that moment, which under an active search is only
                            // the filtered subset.
                            viewModel.delAll(requireContext, currentAdapter.getItems());
                            return Unit.INSTANCE;
                        });
                        alert.noButton((Function1<DialogInterface, Unit>) it -> {
                            Intrinsics.checkNotNullParameter(it, "it");
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }).show();
        }
    }

    public final void disableSelected() {
        ZTimeViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        // The whole current adapter list is passed, so the view model receives every shown rule,
        // filtered or not.
        viewModel.disableSelection(requireContext, recyclerAdapter.getItems());
    }

    public final void enableSelected() {
        ZTimeViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        // Mirror of disableSelected, passing the same full adapter list.
        viewModel.enableSelection(requireContext, recyclerAdapter.getItems());
    }
}
