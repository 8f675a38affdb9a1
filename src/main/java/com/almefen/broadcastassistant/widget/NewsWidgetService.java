/*
 * Bound service that supplies the widget list's row factory. onGetViewFactory gives a
 * NewsWidgetFactory the application context and the binding intent built in setupAdapter. onCreate
 * logs and records an analytics event, while the other lifecycle overrides only check arguments
 * and defer to the base class.
 */
package com.almefen.broadcastassistant.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import analytics.Analytics;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import newswidget.NewsWidgetFactory;

import kotlin.jvm.internal.Intrinsics;

import app.util.CallerLog;

public final class NewsWidgetService extends RemoteViewsService {
    public final String logTag = "AppWidgetService";

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        CallerLog.debug(this.logTag, "onCreate...");
        Analytics.INSTANCE.logEvent("App Widget", MapsKt.mapOf(TuplesKt.to("Action", "onCreate")));
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // 1 is START_STICKY, which asks the system to recreate the service if it is killed while
        // started.
        return 1;
    }

    @Override // android.app.Service
    public void onRebind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onRebind(intent);
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        CallerLog.debug(this.logTag, "onDestroy...");
    }

    @Override // android.widget.RemoteViewsService
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The application context outlives this service, so the factory gets no reference to the
        // service itself.
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
        return new NewsWidgetFactory(context, intent);
    }
}
