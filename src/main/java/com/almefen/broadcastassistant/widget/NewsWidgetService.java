package com.almefen.broadcastassistant.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import analytics.Analytics;

import f4.m_2;

import g4.a0_2;

import newswidget.NewsWidgetFactory;

import app.collections.l_2;

import util.AppLog;

/**
 * Supplies the widget list's factory, built on the application context rather than on this
 * service.
 */
public final class NewsWidgetService extends RemoteViewsService {
    public final String logTag = "AppWidgetService";

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        AppLog.d(AppLog.INSTANCE, this.logTag, "onCreate...", null, 4, null);
        Analytics.INSTANCE.logEvent("App Widget", a0_2.b(m_2.a("Action", "onCreate")));
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        l_2.e(intent, "intent");
        // 1 is START_STICKY, so after being killed the service is recreated. The intent is not
        // otherwise read.
        return 1;
    }

    @Override // android.app.Service
    public void onRebind(Intent intent) {
        l_2.e(intent, "intent");
        super.onRebind(intent);
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        l_2.e(intent, "intent");
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        AppLog.d(AppLog.INSTANCE, this.logTag, "onDestroy...", null, 4, null);
    }

    @Override // android.widget.RemoteViewsService
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        l_2.e(intent, "intent");
        Context context = getApplicationContext();
        l_2.d(context, "this.applicationContext");
        return new NewsWidgetFactory(context, intent);
    }
}
