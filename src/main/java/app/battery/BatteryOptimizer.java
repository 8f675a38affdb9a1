package app.battery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import kotlin.jvm.internal.Intrinsics;

import services.ServiceLocator;

// 电源管理类，电池优化
public final class BatteryOptimizer {

    // 打开系统页面，请求忽略本应用的电池优化
    public final void requestIgnoreBatteryOptimizations(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The system shows its own prompt, and the data URI must name this package in the form
        // package:<name>.
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
        context.startActivity(intent);
    }

    public final boolean isIgnoringBatteryOptimizations(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Battery optimization exemptions exist from API 23; older releases report true because
        // nothing restricts the app.
        if (Build.VERSION.SDK_INT >= 23) {
            Object systemService = ServiceLocator.getSystemService("power");
            PowerManager powerManager = (PowerManager) systemService;
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }
}
