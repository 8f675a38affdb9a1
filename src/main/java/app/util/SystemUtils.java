/*
 * Queries the package manager and the audio service for facts about the device: whether a package
 * is installed, an app's label and launch intent, which text-to-speech engines exist and whether a
 * headset is attached. Most lookup failures become false, an empty string or null, but the headset
 * check throws if the audio service is missing. listTtsEngines resolves engine services and
 * converts each one through buildEngineInfo.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import services.ServiceLocator;

public final class SystemUtils {
    public static final SystemUtils INSTANCE = new SystemUtils();

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which leaves packageInfo
     * null and yields false.
     */
    public final boolean isPackageInstalled(Context context, String packagename) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packagename, "packagename");
        PackageInfo packageInfo = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packagename, 0);
            packageInfo = pInfo;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * Any failure, including a missing package, gives an empty string rather than an exception.
     */
    public final String getAppLabel(String pkgName, Context context) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "context.getPackageManager()");
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"WrongConstant"})
    public final boolean isHeadsetConnected() {
        // Below API 23, where getDevices is not available, the wired-headset flag is used. From
        // API 23 on, every input and output device is scanned for three device type codes.
        if (Build.VERSION.SDK_INT < 23) {
            Object service = ServiceLocator.getService("audio");
            // A null audio service makes checkNotNull throw NullPointerException instead of
            // returning false.
            Intrinsics.checkNotNull(service);
            return ((AudioManager) service).isWiredHeadsetOn();
        } else {
            Object service2 = ServiceLocator.getService("audio");
            AudioDeviceInfo[] audioDevices = service2 == null ? null : ((AudioManager) service2).getDevices(AudioManager.GET_DEVICES_ALL);
            Intrinsics.checkNotNull(audioDevices);
            int length = audioDevices.length;
            int i = 0;
            while (true) {
                boolean z = false;
                if (i >= length) {
                    return false;
                }
                AudioDeviceInfo device = audioDevices[i];
                i++;
                // The first device whose type matches any of the three codes ends the scan with
                // true; an empty device array gives false.
                if (device.getType() == 22 || device.getType() == 3 || device.getType() == 4) {
                    z = true;
                }
                if (z) {
                    return true;
                }
            }
        }
    }

    /**
     * Builds an EngineInfo from a resolved TTS service, returning null when the entry carries no
     * serviceInfo. The label falls back to the package name when empty, and the icon is the
     * service's icon resource ID.
     */
    public final TextToSpeech.EngineInfo buildEngineInfo(ResolveInfo info, PackageManager pm) {
        ServiceInfo serviceInfo = info.serviceInfo;
        if (serviceInfo == null) {
            return null;
        }
        TextToSpeech.EngineInfo engineInfo = new TextToSpeech.EngineInfo();
        engineInfo.name = serviceInfo.packageName;
        CharSequence loadLabel = serviceInfo.loadLabel(pm);
        Intrinsics.checkNotNullExpressionValue(loadLabel, "it.loadLabel(pm)");
        CharSequence label = loadLabel;
        engineInfo.label = TextUtils.isEmpty(label) ? engineInfo.name : label.toString();
        engineInfo.icon = serviceInfo.getIconResource();
        return engineInfo;
    }

    public final List<TextToSpeech.EngineInfo> listTtsEngines(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List engineInfoList = new ArrayList();
        PackageManager pm = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "context.getPackageManager()");
        // Every service that answers the TTS_SERVICE action, limited by MATCH_DEFAULT_ONLY, is
        // treated as an engine; entries without serviceInfo are skipped below.
        Iterable resolveInfos = pm.queryIntentServices(new Intent("android.intent.action.TTS_SERVICE"), PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(resolveInfos, "pm.queryIntentServices(i…nager.MATCH_DEFAULT_ONLY)");

        for (Object element : resolveInfos) {
            ResolveInfo resolve = (ResolveInfo) element;
            TextToSpeech.EngineInfo it = INSTANCE.buildEngineInfo(resolve, pm);
            if (it != null) {
                engineInfoList.add(it);
            }
        }
        return engineInfoList;
    }

    /**
     * Returns null when the package has no launchable activity or the lookup throws.
     */
    public final Intent getLaunchIntent(Context context, String pkgName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.getPackageManager()");
        try {
            return packageManager.getLaunchIntentForPackage(pkgName);
        } catch (Exception e) {
            return null;
        }
    }
}
