/*
 * Shows the history groups in a RecyclerView fed by the DAO's liveDataAll. Each emitted list goes
 * through redata into the adapter. setupSystemBar must create the adapter before initListeners
 * subscribes. The editActivity launcher starts HistoryGroupEditActivity both for adding and for
 * editing. An OK result from it re-saves the order. Reordering, updates and deletes go through the
 * view model or the DAO. Each one sets RESULT_OK on this activity.
 */
package com.almefen.broadcastassistant.ui.history.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcontext.AppContextHolder;

import com.google.android.material.snackbar.Snackbar;
import com.almefen.broadcastassistant.base.VMBaseActivity;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.HistoryGroup;
import com.almefen.broadcastassistant.databinding.ActivityHistoryGroupBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper;
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback;

import dialogs.AlertDialogs;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.ToastUtils;

/**
 * Lists history groups and lets the user reorder, add, edit and delete them. Whenever something
 * may have changed it sets RESULT_OK, so the caller can tell that groups changed.
 */
public final class HistoryGroupActivity extends VMBaseActivity<ActivityHistoryGroupBinding, HistoryGroupViewModel>
        implements HistoryGroupAdapter.Callback {
    /**
     * Created in setupSystemBar. redata dereferences it, so no list may arrive before that.
     */
    public HistoryGroupAdapter adapter;
    /**
     * The currently observed query, kept so that initListeners can detach it before subscribing
     * again.
     */
    public LiveData<List<HistoryGroup>> historyGroups;
    public final String logTag;
    /**
     * Resolves the HistoryGroupViewModel on the first getValue, using the activity's store and its
     * default factory.
     */
    public final Lazy viewModel$delegate;
    /**
     * Launches the editor. Its results go to onEditActivityResult.
     */
    public final ActivityResultLauncher<Intent> editActivity;

    public HistoryGroupActivity() {
        super(false, null, null, 7, null);
        this.logTag = "HistoryGroupActivity";
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        // Nothing is created yet. The two producers are only called when getViewModel first runs.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HistoryGroupViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
        HistoryGroupActivity activity = this;
        // Registration happens in the constructor because AndroidX requires result launchers to be
        // registered before the activity is started.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEditActivityResult(activity, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
        this.editActivity = registerForActivityResult;
    }

    // A successful edit re-saves the order and reports a change to the caller
    public static final void onEditActivityResult(HistoryGroupActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A cancelled edit leaves the order and the result alone.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.onSortUnchanged();
            activity.setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Observer body for liveDataAll. It passes each emitted list to the adapter together with the
     * adapter's own diff callback.
     */
    public static void redata(HistoryGroupActivity historyGroupActivity, List list) {
        Intrinsics.checkNotNullParameter(historyGroupActivity, "this$0");
        historyGroupActivity.adapter.setItems(list, historyGroupActivity.adapter.getDiffItemCallBack());
    }

    // Stops showing the long-press hint
    public static final void onSnackbarGotIt(View view) {
        // Stores false under the key checked in onActivityCreated, so later launches skip the
        // hint.
        ToastUtils.putPrefBoolean(AppContextHolder.getContext(), "showHGroupSnackbar", false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Order matters: the adapter built here must exist before initListeners starts delivering
        // lists to redata.
        setupSystemBar();
        initListeners();
        initData();
        // The default is true, so the hint shows until the user has tapped its action once.
        if (ToastUtils.getPrefBoolean(AppContextHolder.getContext(), "showHGroupSnackbar", true)) {
            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the hint stays until its action is
            // tapped or it is dismissed.
            Snackbar.make(findViewById(android.R.id.content), com.caller.reading.R.string.long_press_sort, -2)
                    .setAction(com.caller.reading.R.string.got_it, view -> onSnackbarGotIt(view)).show();
        }
    }

    @Override
    public boolean onCompatCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(com.caller.reading.R.menu.history_group, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == com.caller.reading.R.id.menu_add) {
            // Passes -1 in place of a group id, which asks the editor for a new group.
            editActivity.launch(HistoryGroupEditActivity.Companion.newIntent(this, -1L));
        }
        return super.onCompatOptionsItemSelected(item);
    }

    @Override
    public ActivityHistoryGroupBinding inflateBinding() {
        ActivityHistoryGroupBinding binding = ActivityHistoryGroupBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    public HistoryGroupViewModel getViewModel() {
        // The first call creates the view model or fetches it from the activity's ViewModelStore.
        // Later calls reuse it.
        return (HistoryGroupViewModel) viewModel$delegate.getValue();
    }

    public final void setupSystemBar() {
        ATH.INSTANCE.applyEdgeEffectColor(getBinding().recyclerView);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new HistoryGroupAdapter(this, this);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(this.adapter);
        ItemTouchCallback callback = new ItemTouchCallback(this.adapter);
        // Dragging is turned on for the callback that the ItemTouchHelper below is attached with.
        callback.setCanDrag(true);
        DragSelectTouchHelper.Callback dragSelectCallback = this.adapter.getDragSelectCallback();
        // The drag-select helper and the ItemTouchHelper share the same RecyclerView, and slide
        // selection is activated right away.
        DragSelectTouchHelper helper = new DragSelectTouchHelper(dragSelectCallback);
        helper.attachToRecyclerView(getBinding().recyclerView);
        helper.activeSlideSelect();
        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().recyclerView);
        // Built-in groups (type 0) cannot be edited
        final class ItemClickListener extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((ItemViewHolder) o, (HistoryGroup) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(ItemViewHolder holder, HistoryGroup item) {
                Intrinsics.checkNotNullParameter(holder, "$noName_0");
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getType() == 0) {
                    ToastUtils.toastOnUi(HistoryGroupActivity.this, com.caller.reading.R.string.can_not_edit);
                } else {
                    // Opens the editor on this group's id. The outcome returns through
                    // onEditActivityResult.
                    editActivity.launch(HistoryGroupEditActivity.Companion.newIntent(HistoryGroupActivity.this, item.getId()));
                }
            }

            public ItemClickListener() {
                super(2);
            }
        }
        this.adapter.setOnItemClickListener(new ItemClickListener());
    }

    public final void initListeners() {
        LiveData<List<HistoryGroup>> historyGroups = this.historyGroups;
        // This is null on the first call. On later calls the old observers are removed, so lists
        // are not delivered twice.
        if (historyGroups != null) {
            historyGroups.removeObservers(this);
        }
        LiveData<List<HistoryGroup>> data = AppDatabaseKt.getAppDb().getHistoryGroupDao().liveDataAll();
        HistoryGroupActivity activity = this;
        // The observation is bound to this activity's lifecycle, so LiveData stops delivering once
        // the activity is destroyed.
        data.observe(this, list -> redata(activity, list));
        this.historyGroups = data;
    }

    @Override
    public void onSortUnchanged() {
        final class UpOrderCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // This is the callback handed to upOrder. When it is called, it reports a change
                // to the caller.
                HistoryGroupActivity.this.setResult(Activity.RESULT_OK);
            }

            public UpOrderCallback() {
                super(0);
            }
        }
        // Hands the save of the current order to the view model together with the callback above.
        getViewModel().upOrder(new UpOrderCallback());
    }

    @Override
    public void onDelete(HistoryGroup history) {
        Intrinsics.checkNotNullParameter(history, "history");
        // Built-in groups (type 0) cannot be deleted
        if (history.getType() == 0) {
            ToastUtils.toastOnUi(this, com.caller.reading.R.string.can_not_delete);
        } else {
            // The user's choice is handled in DeleteConfirmDialog. Nothing is deleted unless yes
            // is pressed.
            AlertDialogs.alert$default(this, com.caller.reading.R.string.comfire_delete_scene, null,
                    new DeleteConfirmDialog(history, this), 2, null).show();
        }
    }

    @Override
    public void update(HistoryGroup... history) {
        Intrinsics.checkNotNullParameter(history, "history");
        final class UpdateCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // Marks the result as changed once the view model calls back.
                HistoryGroupActivity.this.setResult(Activity.RESULT_OK);
            }

            public UpdateCallback() {
                super(0);
            }
        }
        // Arrays.copyOf gives the view model its own array, so later writes to the varargs array
        // do not reach it.
        getViewModel().update(Arrays.copyOf(history, history.length), new UpdateCallback());
    }

    @Override
    public void onSelectionStarted() {}

    /**
     * Left empty: the data arrives through the observer set up in initListeners.
     */
    public final void initData() {}
}
