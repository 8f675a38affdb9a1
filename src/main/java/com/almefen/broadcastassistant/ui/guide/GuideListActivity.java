/*
 * Lists guide entries read from a bundled JSON asset and sends each tap to a web page, a
 * configuration screen or an info dialog. onActivityCreated runs three steps in order.
 * setupRecyclerView creates the adapter field, loadGuideList fills it, and setupItemClick attaches
 * the tap handler, so the last two depend on the first. Entering the activity and each tap are
 * reported to Analytics as Page Enter events. The activity passes itself to the adapter as its
 * OnGuideClickListener.
 */
package com.almefen.broadcastassistant.ui.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.almefen.broadcastassistant.base.BaseActivity;
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder;
import com.almefen.broadcastassistant.data.entities.GuideList;
import com.almefen.broadcastassistant.databinding.ActivityGuideListBinding;
import com.almefen.broadcastassistant.ui.activity.ConfigActivity;
import com.almefen.broadcastassistant.ui.activity.WebActivity;
import com.almefen.broadcastassistant.ui.theme.ATH;
import com.almefen.broadcastassistant.ui.widget.recycler.VerticalDivider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import analytics.Analytics;
import dialogs.AlertBuilder;
import dialogs.AlertDialogs;
import app.util.ClassTypeToken;
import app.util.GsonHolder;
import app.util.ToastUtils;

public final class GuideListActivity extends BaseActivity<ActivityGuideListBinding> implements GuideListAdapter.OnGuideClickListener {
    /**
     * Assigned in setupRecyclerView; loadGuideList and setupItemClick dereference it, so both must
     * run after that call.
     */
    public GuideListAdapter adapter;

    public GuideListActivity() {
        super(false, null, null, false, 15, null);
    }

    @Override
    public ActivityGuideListBinding inflateBinding() {
        ActivityGuideListBinding inflate = ActivityGuideListBinding.inflate(getLayoutInflater());
        return inflate;
    }

    public final void setupRecyclerView() {
        // Applies the edge-effect colour, a vertical LinearLayoutManager and a row divider; each
        // call creates a new adapter and replaces the field.
        ATH.instance.applyEdgeEffectColor(getBinding().recyclerView);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new GuideListAdapter(this, this);
        RecyclerView recyclerView = getBinding().recyclerView;
        GuideListAdapter guideListAdapter = this.adapter;
        recyclerView.setAdapter(guideListAdapter);
        getBinding().recyclerView.addItemDecoration(new VerticalDivider(this));
    }

    public final void loadGuideList() {
        try {
            Object obj;
            // Reads defaultData/GuideList.json from the app's assets; a missing asset throws an
            // IOException, which the outer catch rethrows.
            InputStream open = getAssets().open("defaultData" + File.separator + "GuideList.json");
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(open);
            } finally {
                // The finally block closes the stream even when reading the bytes fails.
                open.close();
            }
            Charset charset = Charsets.UTF_8;
            String json = new String(bytes, charset);
            Gson gson = GsonHolder.gson();
            try {
                // A parse exception is captured as a Result.Failure, and a result that is not a
                // List becomes null.
                Object parsed = gson.fromJson(json, new ClassTypeToken(GuideList.class));
                obj = parsed instanceof List ? (List) parsed : null;
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            // A captured failure is also turned into null, so every bad outcome reaches the null
            // check the same way.
            if (obj instanceof Result.Failure) {
                obj = null;
            }
            List list = (List) obj;
            // Throws on null, so a malformed or non-list asset ends the load with an exception
            // instead of leaving the list empty.
            Intrinsics.checkNotNull(list);
            GuideListAdapter guideListAdapter = this.adapter;
            guideListAdapter.setItems(list);
        } catch (Throwable th) {
            // Rethrows the original throwable as is, including a checked IOException, without
            // wrapping it.
            throw sneakyThrow(th);
        }
    }

    public final void setupItemClick() {
        GuideListAdapter guideListAdapter = this.adapter;
        guideListAdapter.setOnItemClickListener(new Function2<ItemViewHolder, GuideList, Unit>() {
            @Override
            public Unit invoke(ItemViewHolder holder, GuideList item) {
                // A non-empty url takes priority and opens WebActivity, even for ids "1" or "8".
                // Only entries without a url reach the id checks, and any other id does nothing
                // beyond the analytics event.
                if (true ^ (item.getUrl() == null || item.getUrl().length() == 0)) {
                    GuideListActivity guideListActivity = GuideListActivity.this;
                    guideListActivity.startActivity(WebActivity.Companion.createIntent(guideListActivity, item.getUrl()));
                } else if (Intrinsics.areEqual(item.getId(), "1")) {
                    GuideListActivity.this.openConfig();
                } else {
                    if (Intrinsics.areEqual(item.getId(), "8")) {
                        GuideListActivity.this.showGuideDialog();
                    }
                }
                // Logged for every tap, whichever branch ran, with the entry's id as the value.
                Analytics.INSTANCE.trackEvent("Page Enter", MapsKt.mapOf(TuplesKt.to("GUIDE_CLICK", item.getId())));
                return Unit.INSTANCE;
            }
        });
    }

    public final void openConfig() {
        Intent intent = new Intent(this, ConfigActivity.class);
        // The new-task flag lets the config screen start even if the caller cannot start it in its
        // own task; the integer extra under configType is the only data passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("configType", 11);
        startActivity(intent);
    }

    public final void showGuideDialog() {
        // Builds an alert with a fixed title and message and three buttons, then shows it at once.
        AlertDialogs.alert(this, "\u66f4\u591a\u4f7f\u7528\u6307\u5357", "\u6b22\u8fce\u5173\u6ce8\u516c\u4f17\u53f7\u3010\u901a\u77e5\u64ad\u62a5\u52a9\u624b\u3011\u83b7\u53d6\u66f4\u591a\u4f7f\u7528\u6307\u5357\u3002", new Function1<AlertBuilder<? extends DialogInterface>, Unit>() {
            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> alert) {
                final GuideListActivity guideListActivity = GuideListActivity.this;
                // OK and cancel only dismiss the dialog
                alert.positiveButton(android.R.string.ok, new Function1<DialogInterface, Unit>() {
                    @Override
                    public Unit invoke(DialogInterface it) {
                        return Unit.INSTANCE;
                    }
                });
                alert.negativeButton(android.R.string.cancel, new Function1<DialogInterface, Unit>() {
                    @Override
                    public Unit invoke(DialogInterface it) {
                        return Unit.INSTANCE;
                    }
                });
                // The neutral button passes two fixed strings to ToastUtils.copyToClipboard with
                // this activity as the context.
                alert.neutralButton("\u590d\u5236\u516c\u4f17\u53f7", new Function1<DialogInterface, Unit>() {
                    @Override
                    public Unit invoke(DialogInterface it) {
                        ToastUtils.copyToClipboard(guideListActivity, "\u901a\u77e5\u64ad\u62a5\u52a9\u624b", "\u5df2\u590d\u5236");
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        }).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // If loadGuideList throws, the exception leaves this method and setupItemClick is never
        // reached.
        setupRecyclerView();
        loadGuideList();
        setupItemClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported after super.onCreate, once each time the activity is created, including
        // re-creation after a configuration change.
        Analytics.INSTANCE.trackEvent("Page Enter", MapsKt.mapOf(TuplesKt.to("ACT_GUIDE", "Entered")));
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked at run time, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
