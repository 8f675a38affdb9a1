/*
 * Lets the user reorder and enable main-screen shortcuts in a grid, and stores them as one JSON
 * string in app settings. On creation the grid, adapter and touch helpers are set up first,
 * because loadShortcuts then fills that adapter. Loading merges the saved list with the scenes in
 * the database. Built-in actions below 1000 are kept as stored, and scene entries (action = scene
 * id + 1000) are renamed or dropped. Scenes not yet saved are appended disabled. Save writes the
 * adapter's current items back, while reset rebuilds defaults plus scenes without saving.
 */
package com.almefen.broadcastassistant.ui.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.caller.reading.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.Scenes;
import com.almefen.broadcastassistant.databinding.ActivityShortcutEditBinding;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.ui.widget.recycler.DragSelectTouchHelper;
import com.almefen.broadcastassistant.ui.widget.recycler.ItemTouchCallback;

import appcontext.AppContextHolder;
import app.media.AppSettings;
import app.util.ClassTypeToken;
import app.util.GsonHolder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Intrinsics;

/**
 * 快捷方式编辑：网格展示，长按拖拽排序。
 */
public final class ShortcutEditActivity extends BaseActivity<ActivityShortcutEditBinding>
        implements ShortcutEditAdapter.Callback {

    public final String logTag = "ShortcutEditActivity";
    /**
     * Assigned in initRecyclerView, which must run before loadShortcuts and the menu handlers that
     * read or fill it.
     */
    public ShortcutEditAdapter adapter;

    @Override
    public boolean onCompatCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shortcut_edit, menu);
        return super.onCompatCreateOptionsMenu(menu);
    }

    @Override
    public boolean onCompatOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                List<AppConst.MainShortcut> list = this.adapter.getItems();
                // Save is refused while no entry is enabled: a toast is shown and the screen stays
                // open, so at least one shortcut always gets stored.
                if (list.stream().filter(item1 -> item1.isEnable())
                        .collect(Collectors.toList()).isEmpty()) {
                    ToastUtils.toastOnUi(this, R.string.select_at_least_one);
                    return true;
                }
                // The whole list is serialized in its current order, disabled entries included, so
                // the next load restores both order and switches.
                AppSettings.INSTANCE.setShortcutList(GsonHolder.getGson().toJson(list));
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.menu_reset:
                // Reset shows only the defaults plus every scene; nothing is persisted until the
                // user saves.
                List<AppConst.MainShortcut> _list = new ArrayList<>();
                for (AppConst.MainShortcut it : AppConst.INSTANCE.getDefaultShortcuts()) {
                    _list.add(it.copy(it.getName(), it.getAction(), it.isEnable(), it.getSortOrder()));
                }
                for (Scenes scenes : AppDatabaseKt.getAppDb().getScenesDao().getAllScenes()) {
                    Number scIdNum = scenes.getId();
                    if (scIdNum == null) continue;
                    // A scene with id 5 becomes action 1005 and also sort order 1005, starting
                    // disabled.
                    int scId = (int) (scIdNum.longValue() + 1000);
                    AppConst.MainShortcut shortcut = new AppConst.MainShortcut(scenes.getName(), scId, false, scId);
                    _list.add(shortcut);
                }
                this.adapter.setItems(_list, this.adapter.getDiffItemCallBack());
                break;
        }
        return true;
    }

    @NonNull
    @Override
    public ActivityShortcutEditBinding inflateBinding() {
        return ActivityShortcutEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        loadShortcuts();
        initOptional();
        // The hint stays up until its action is tapped, which stores false under this same key.
        boolean isShowSnackbar = ToastUtils.getPrefBoolean(
                AppContextHolder.getAppContext(),
                "showShortcutSnackbar",
                true
        );
        if (isShowSnackbar) {
            View rootView = findViewById(android.R.id.content);
            Snackbar.make(
                            rootView,
                            R.string.long_press_sort,
                            Snackbar.LENGTH_INDEFINITE
                    )
                    .setAction(R.string.got_it, view -> dismissSnackbarHint(view))
                    .show();
        }
    }

    /**
     * Clears the flag read in onActivityCreated, so the indefinite hint is not shown on later
     * visits.
     */
    public static void dismissSnackbarHint(View view) {
        ToastUtils.putPrefBoolean(
                AppContextHolder.getAppContext(),
                "showShortcutSnackbar",
                false
        );
    }

    public void initRecyclerView() {
        ActivityShortcutEditBinding binding  = getBinding();
        ATH.instance.applyEdgeEffectColor(getBinding().recyclerView);
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape gets 6 columns and portrait 4, chosen once when the grid is built.
        int spanCount = landscape ? 6 : 4;
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        this.adapter = new ShortcutEditAdapter(this, this);
        getBinding().recyclerView.setAdapter(adapter);

        // ItemTouchHelper with this callback handles long-press drag reordering, and
        // DragSelectTouchHelper adds slide selection over the same list.
        final ItemTouchCallback callback = new ItemTouchCallback(adapter);
        callback.setCanDrag(true);

        final DragSelectTouchHelper.Callback dragCallback = adapter.getDragSelectHelper();
        DragSelectTouchHelper dragHelper = new DragSelectTouchHelper(dragCallback);
        dragHelper.attachToRecyclerView(getBinding().recyclerView);
        dragHelper.activeSlideSelect();
        new ItemTouchHelper(callback).attachToRecyclerView(getBinding().recyclerView);
    }

    public void loadShortcuts() {
        ArrayList<AppConst.MainShortcut> list = new ArrayList<>();
        Gson gson = GsonHolder.getGson();
        String sc = AppSettings.INSTANCE.getShortcutList();
        List<AppConst.MainShortcut> result;
        try {
            // If parsing throws or yields something other than a List, result becomes null.
            Object obj = gson.fromJson(sc, new ClassTypeToken(AppConst.MainShortcut.class));
            result = obj instanceof List ? (List<AppConst.MainShortcut>) obj : null;
        } catch (Throwable e) {
            result = null;
        }


        List<AppConst.MainShortcut> loadShortcutsLocalIterable = result;
        List<AppConst.MainShortcut> loadShortcutsLocalList = loadShortcutsLocalIterable;
        // Loading needs a parsed list: a null result throws here instead of continuing with
        // nothing.
        Intrinsics.checkNotNull(loadShortcutsLocalIterable);

        // 场景快捷方式的 id 为场景 id + 1000
        //读取场景快捷方式，再赋值添加到列表进行展示
        for (AppConst.MainShortcut loadShortcutsLocalSav_shortcut  : loadShortcutsLocalList) {
            
            // Actions below 1000 are built-in shortcuts and are kept exactly as saved.
            if ( loadShortcutsLocalSav_shortcut.getAction() < 1000 ) {
                
                list.add(loadShortcutsLocalSav_shortcut);
            
            } else {

                // Action 1005 looks up scene 5. A deleted scene drops the entry, and an existing
                // one is copied with its current name while keeping switch and order.
                Scenes loadShortcutsLocal_Scenes = AppDatabaseKt.getAppDb().getScenesDao().findById(loadShortcutsLocalSav_shortcut.getAction() - 1000);
                if (loadShortcutsLocal_Scenes == null) continue;
                String loadShortcutsLocal_Scenes_name = loadShortcutsLocal_Scenes.getName();
                AppConst.MainShortcut loadShortcutsLocal_Scenessav_shortcut  = loadShortcutsLocalSav_shortcut.copy(loadShortcutsLocal_Scenes_name, loadShortcutsLocalSav_shortcut.getAction(), loadShortcutsLocalSav_shortcut.isEnable(), loadShortcutsLocalSav_shortcut.getSortOrder());
                list.add(loadShortcutsLocal_Scenessav_shortcut);
            
            }
            

        }
        //从数据中再次读取场景快捷方式，添加到列表进行展示，并避免重复添加
        for (Scenes loadShortcutsLocal_Scenes_1 : AppDatabaseKt.getAppDb().getScenesDao().getAllScenes()) {
            Number scIdNum = loadShortcutsLocal_Scenes_1.getId();
            if (scIdNum == null) continue;
            int sceneShortcutCode = (int) (scIdNum.longValue() + 1000);
            // True when the saved list already holds this scene's action. An empty saved list
            // gives false, so every scene is appended. The check uses the saved list, not the list
            // being built.
            boolean loadShortcutsLocalSav_boolean
                    = !(loadShortcutsLocalList instanceof Collection) || !loadShortcutsLocalList.isEmpty()
                    ? loadShortcutsLocalList.stream().anyMatch(item -> item.getAction() == sceneShortcutCode)
                    : false;
            if (! loadShortcutsLocalSav_boolean ) {
                // New scenes start disabled, with their action as sort order, mirroring the reset
                // path.
                AppConst.MainShortcut loadShortcutsLocal_Scenes_1SaveShortcut 
                    = new AppConst.MainShortcut(loadShortcutsLocal_Scenes_1.getName(), sceneShortcutCode, false, sceneShortcutCode);
                list.add(loadShortcutsLocal_Scenes_1SaveShortcut);
            
            }
            

        }
        
        this.adapter.setItems(list, this.adapter.getDiffItemCallBack());
        // Writing the merged list back makes it the baseline for isUnchanged and keeps deleted
        // scenes out of storage.
        AppSettings.INSTANCE.setShortcutList(GsonHolder.getGson().toJson(list));
    }

    public void initOptional() {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onOrderChanged(@NonNull AppConst.MainShortcut... history) {
    }

    @Override
    public void onSameOrderSwap() {
    }

    @Override
    public boolean isUnchanged() {
        // Compares the current items' JSON with the stored string. Any reorder or switch change
        // produces a different string, so it returns false.
        String shortcut = GsonHolder.getGson().toJson(this.adapter.getItems());
        return shortcut != null && shortcut.equals(AppSettings.INSTANCE.getShortcutList());
    }

    public static final class Companion {
        public Companion() {}


        public Intent createIntent(@NonNull Context context) {
            // Builds an explicit intent for this screen; the static createIntent below delegates
            // here.
            return new Intent(context, ShortcutEditActivity.class);

        }
    }

    public static final Companion COMPANION = new Companion();

    /** The form HomeFragment calls. */
    public static Intent createIntent(@NonNull Context context) {
        return COMPANION.createIntent(context);
    }
}
