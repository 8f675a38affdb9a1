/*
 * Builds and pushes the RemoteViews for a news-list home-screen widget. The constructor inflates
 * the widget layout, and init captures the context, the AppWidgetManager, the provider's current
 * widget ids and the start of today. setupAdapter points the list at NewsWidgetService and
 * installs a broadcast template that the per-row fill-in intents from buildItemViews complete.
 * bindMoreButton and bindRefreshButton attach action broadcasts to the provider. showLoading,
 * onLoadComplete and refreshTodayDate change views on this object and push the whole layout to the
 * cached widget ids, while notifyDataChanged asks the list to reload.
 */
package com.almefen.broadcastassistant.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.caller.reading.R;
import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.data.entities.History;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.util.CallerLog;

public final class NewsRemoteViews extends RemoteViews {
    public Context context;
    public int[] appWidgetIds;
    public AppWidgetManager appWidgetManager;
    /**
     * Local midnight in epoch milliseconds, set by init and recomputed by onLoadComplete. Rows
     * posted before it also show their day.
     */
    public long todayStartMillis;
    public final String logTag;

    public NewsRemoteViews(Context context) {
        // super runs before the null check, so a null context fails in getPackageName rather than
        // in checkNotNullParameter.
        super(context.getPackageName(), R.layout.layout_widget_news_list);
        Intrinsics.checkNotNullParameter(context, "context");
        this.logTag = "AppWidgetRemoteViews";
        init(context);
    }

    /**
     * Returns null for a null item. Otherwise it returns a row whose click intents carry only
     * extras, which the list's template from setupAdapter merges in when a row is clicked.
     */
    public final RemoteViews buildItemViews(History item) {
        if (item == null) {
            return null;
        }
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_widget_news_list_item);
        // Sort order 1 shows the pin icon. Throughout this class, 0 is View.VISIBLE and 8 is
        // View.GONE.
        if (item.getSortOrder() == 1) {
            rv.setViewVisibility(R.id.iv_top, 0);
        } else {
            rv.setViewVisibility(R.id.iv_top, 8);
        }
        rv.setViewVisibility(R.id.tv_title, 0);
        rv.setViewVisibility(R.id.tv_date, 0);
        rv.setTextViewText(R.id.tv_title, item.getTitle());
        rv.setTextViewText(R.id.tv_category, item.getContent());
        // The day is only shown for items posted before today
        if (item.getPostTime() < this.todayStartMillis) {
            rv.setViewVisibility(R.id.tv_time, 0);
            // Example: for a post at 09:30 on 3 March, viewed on a later day, tv_time shows 03/03
            // and tv_date shows 09:30. Both formats use the default locale and time zone.
            rv.setTextViewText(R.id.tv_time, new SimpleDateFormat("MM/dd").format(new Date(item.getPostTime())));
        } else {
            rv.setViewVisibility(R.id.tv_time, 8);
        }
        rv.setTextViewText(R.id.tv_date, new SimpleDateFormat("HH:mm").format(new Date(item.getPostTime())));
        // Tapping the time area sends dataAction "hide" with the item id as a string.
        Intent clockIntent = new Intent();
        Bundle clockBundle = new Bundle();
        clockBundle.putString("dataAction", "hide");
        clockBundle.putString("dataKey", String.valueOf(item.getId()));
        clockIntent.putExtras(clockBundle);
        rv.setOnClickFillInIntent(R.id.ll_time, clockIntent);
        // The icon sends dataAction "top". The content area, below, sends only dataKey and no
        // action extra.
        Intent topIntent = new Intent();
        Bundle topBundle = new Bundle();
        topBundle.putString("dataAction", "top");
        topBundle.putString("dataKey", String.valueOf(item.getId()));
        topIntent.putExtras(topBundle);
        rv.setOnClickFillInIntent(R.id.iv_icon, topIntent);
        Intent openIntent = new Intent();
        Bundle openBundle = new Bundle();
        openBundle.putString("dataKey", String.valueOf(item.getId()));
        openIntent.putExtras(openBundle);
        rv.setOnClickFillInIntent(R.id.ll_content, openIntent);
        return rv;
    }

    public final void setupAdapter() {
        Intent listIntent = new Intent(this.context, NewsWidgetService.class);
        // Using the intent's own URI as its data makes it distinct under Intent.filterEquals, so
        // the system does not reuse a cached adapter for an otherwise equal intent.
        listIntent.setData(Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME)));
        setRemoteAdapter(R.id.listView, listIntent);
        Intent newsIntent = createIntent();
        newsIntent.setAction("com.almefen.broadcastassistant.action.APPWIDGET_ITEM_CLICK");
        // The appWidgetId extra holds the listView resource id.
        newsIntent.putExtra("appWidgetId", R.id.listView);
        // FLAG_MUTABLE lets each row's fill-in intent add its extras to this template when
        // clicked. Request code 0 is shared with the button broadcasts, which differ from it by
        // action.
        setPendingIntentTemplate(R.id.listView, PendingIntent.getBroadcast(this.context, 0, newsIntent, PendingIntent.FLAG_MUTABLE));
    }

    public final int[] queryAppWidgetIds() {
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        ComponentName provider = new ComponentName(context, getProviderClass());
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Intrinsics.checkNotNull(appWidgetManager);
        // Ids of every placed instance of NewsAppWidgetProvider; the array is empty if none is on
        // a home screen.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "mAppWidgetManager!!.getAppWidgetIds(provider)");
        return appWidgetIds;
    }

    public final Intent createIntent() {
        return new Intent(this.context, getProviderClass());
    }

    public final void init(Context context) {
        this.context = context;
        this.appWidgetManager = AppWidgetManager.getInstance(context);
        // queryAppWidgetIds reads context and appWidgetManager, so both must be assigned first.
        this.appWidgetIds = queryAppWidgetIds();
        updateTodayStart();
    }

    /**
     * Example: at 14:20 this yields 00:00:00.000 of the same day in the default time zone.
     */
    public final void updateTodayStart() {
        Calendar currentDate = Calendar.getInstance();
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        this.todayStartMillis = currentDate.getTimeInMillis();
    }

    public final void onLoadComplete() {
        CallerLog.debug(this.logTag, "loadComplete");
        // Recomputed on each load so that rows built after midnight are compared against the new
        // day.
        updateTodayStart();
        setViewVisibility(R.id.widget_loading, 8);
        setViewVisibility(R.id.widget_refresh, 0);
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Intrinsics.checkNotNull(appWidgetManager);
        int[] iArr = this.appWidgetIds;
        if (iArr == null) {
            // After init this branch cannot be reached. The ids used here are the ones taken at
            // init, whereas notifyDataChanged queries them afresh.
            Intrinsics.throwUninitializedPropertyAccessException("mAppWidgetIds");
            throw null;
        }
        // updateAppWidget sends this entire RemoteViews, so every earlier change made on this
        // object is applied again as well.
        appWidgetManager.updateAppWidget(iArr, this);
    }

    public final void showLoading() {
        CallerLog.debug(this.logTag, "loading");
        // The loading indicator and the refresh button swap visibility; onLoadComplete swaps them
        // back.
        setViewVisibility(R.id.widget_loading, 0);
        setViewVisibility(R.id.widget_refresh, 8);
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Intrinsics.checkNotNull(appWidgetManager);
        int[] iArr = this.appWidgetIds;
        if (iArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppWidgetIds");
            throw null;
        }
        appWidgetManager.updateAppWidget(iArr, this);
    }

    public final void notifyDataChanged() {
        // Queried afresh, so widgets added after init also reload their list.
        int[] ids = queryAppWidgetIds();
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Intrinsics.checkNotNull(appWidgetManager);
        appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.listView);
    }

    public final void bindMoreButton() {
        Intent moreIntent = createIntent();
        moreIntent.setAction("com.almefen.broadcastassistant.action.APPWIDGET_MORE");
        // The button intents receive no fill-in, so they can be immutable.
        setOnClickPendingIntent(R.id.widget_more, PendingIntent.getBroadcast(this.context, 0, moreIntent, PendingIntent.FLAG_IMMUTABLE));
    }

    public final void bindRefreshButton() {
        Intent refreshIntent = createIntent();
        refreshIntent.setAction("com.almefen.broadcastassistant.action.APPWIDGET_REFRESH_MANUAL");
        setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(this.context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE));
    }

    public final void refreshTodayDate() {
        App.AppConfig companion = App.Companion;
        CallerLog.debug(this.logTag, Intrinsics.stringPlus("updateTodayDate...", Boolean.valueOf(companion.getWidgetShowTodayDate())));
        // Today's date shows only while widgetShowTodayDate is true.
        if (companion.getWidgetShowTodayDate()) {
            setViewVisibility(R.id.tv_date_today, 0);
            setTextViewText(R.id.tv_date_today, new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
        } else {
            setViewVisibility(R.id.tv_date_today, 8);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Intrinsics.checkNotNull(appWidgetManager);
        int[] iArr = this.appWidgetIds;
        if (iArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppWidgetIds");
            throw null;
        }
        appWidgetManager.updateAppWidget(iArr, this);
    }

    public final Class<? extends AppWidgetProvider> getProviderClass() {
        // Both the broadcast targets in createIntent and the widget-id lookup depend on this
        // provider class.
        return NewsAppWidgetProvider.class;
    }

    public final void placeholder() {
    }
}
