/*
 * Announces incoming calls by speech, driven by phone call states and by caller notifications. A
 * ringing state posts a delayed announcement on a main-thread handler. Off-hook and idle states
 * cancel every pending post, clear the caller fields and stop speech. onCallNotification fills
 * callNumber, callerName and location from a notification's title and content. The delayed handler
 * reads these shared fields when it finally runs, so they only take effect if the notification
 * arrives before the delay expires. The announcement is built from a settings template, then
 * saved, spoken and shown as a notification.
 */
package app.notification;

import analytics.Analytics;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;

import com.almefen.broadcastassistant.App;
import com.almefen.broadcastassistant.call.CallBlackList;
import com.almefen.broadcastassistant.constant.AppConst;
import com.almefen.broadcastassistant.data.AppDatabaseKt;
import com.almefen.broadcastassistant.data.entities.ContentBeam;
import com.almefen.broadcastassistant.data.entities.ContentType;
import com.almefen.broadcastassistant.data.entities.PhoneAreaCode;

import geo.PhoneLocation;
import geo.PhoneLocator;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.media.AppSettings;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import app.readaloud.ReadAloudManager;

import app.util.CallerLog;
import app.util.ContactNameUtils;
import app.util.NotificationHelper;

/**
 * 来电监听
 */
public final class CallPlayer extends LocalMessageSaver{

    public final String TAG = "CallPlayer";
    public String callNumber = "";//来电号码
    public String callerName = ""; //来电人名
    public String location = "";//来电地址
    public boolean ringing;

    /**
     * Main-looper handler shared by every delayed announcement; removeCallbacksAndMessages(null)
     * in the off-hook and idle paths clears all of them at once, not just the latest.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on first getTtsPlayer call only, so no NotificationHelper exists until an
     * announcement is actually shown.
     */
    public final Lazy<NotificationHelper> ttsPlayerLazy = LazyKt.lazy(() -> new NotificationHelper(AppContextHolder.getContext()));

    /**
     * Synchronized so state transitions on one instance run one at a time; states other than the
     * three handled are ignored.
     */
    public final synchronized void onCallStateChanged(@NonNull Context context, int state, final String phoneNumber) {
        //呼叫状态
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING://来电
                onCallRinging(context, phoneNumber);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                onCallOffhook(phoneNumber);
                break;
            case TelephonyManager.CALL_STATE_IDLE://空闲
                onCallIdle(phoneNumber);
                break;
        }
    }
    /***监听Call
     * 根据开关判断播报时机
     */
    public final void onCallRinging(Context context,String phoneNumber){
        // Remembered so onCallIdle stops speech only for a call that actually rang, not for an
        // outgoing call ending.
        ringing = true;
        CallerLog.INSTANCE.error(TAG,"CALL_STATE_RINGING phoneNumber1=" + phoneNumber + ", mCallNumber=" + callNumber, true);
        //延迟时间，毫秒
        AppSettings settings = AppSettings.INSTANCE;
        // Base 1200 ms when system location is used, otherwise 1000 ms, plus the configured
        // seconds; e.g. system location on with a 2 s delay gives 1200 + 2000 = 3200 ms.
        long delayTimeM = (settings.isCallbackUseSystemLocation() ? 1200 : 1000) + settings.getCallTtsDelay() * 1000L;
        // 延迟handleRingingDelayed方法
        handler.postDelayed(() -> handleRingingDelayed(CallPlayer.this, phoneNumber, context), delayTimeM);
    }

    public final void onCallOffhook(String phoneNumber) {
        // Answering before the delay expires cancels the announcement, so it is never spoken for
        // an already answered call.
        handler.removeCallbacksAndMessages(null);
        //reset value
        resetCallInfo();
        //防止重复报，接听后停止tts
        ReadAloudManager.INSTANCE.stop();
        CallerLog.INSTANCE.error(TAG,"CALL_STATE_OFFHOOK " + phoneNumber,true);
    }

    public final void onCallIdle(String phoneNumber) {
        // Hanging up or rejecting before the delay expires drops the pending announcement the same
        // way.
        handler.removeCallbacksAndMessages(null);
        //reset value
        resetCallInfo();
        //防止重复报，响铃过的来电挂断后停止tts
        if (ringing) {
            ringing = false;
            ReadAloudManager.INSTANCE.stop();
        }
        CallerLog.INSTANCE.error(TAG,"CALL_STATE_IDLE " + phoneNumber,true);
    }
    /**
     * 通知消息监听
     */
    public final void onCallNotification(@NotNull String title,@NotNull String content){
        // With the notification listener setting off, the caller fields stay as reset and the
        // delayed handler falls back to the system number and a contact lookup.
        if (!AppSettings.INSTANCE.isCallbackListener()) {
            return;
        }
        CallerLog.INSTANCE.debug(TAG,"onCallNotification title=" + title + " content=" + content,null);
        // 标题为号码（可带 + 前缀）时记为来电号码

        String mobileRegex = "^[+0-9][0-9]*$";
        // Digits only, so it also matches an empty title.
        String contactRegex = "^[0-9]*$";
        // A title such as "+8613800000000" is taken as the number, but only until a caller name
        // has been captured, so a later name title cannot be overwritten by a number.
        if (callerName.isEmpty() && new Regex(mobileRegex).matches(title)){
            callNumber = title;
        }

        //来电消息内容为 号码 + 两个空格 + 位置
        if (!callNumber.isEmpty() && content.contains("  ")
                && callNumber.equals(StringsKt.split(content,new String[]{"  "},false,0).get(0))){
            // Content like "13800000000  Beijing" whose first part equals the captured number
            // makes the title the caller name and the part after the double space the location.
            callerName = title;
            location = StringsKt.split(content,new String[]{"  "},false,0).get(1);
        }
        CallerLog.INSTANCE.debug(TAG,"1 number=" + callNumber + " name=" + callerName + " location=" + location,null);
        // 如果content不是 来电，且不含两个空格，则作为位置
        if (!callNumber.isEmpty() && !"来电".equals(content) && !content.contains("  ")){
            // Any other content without a double space, except the literal "来电", is treated as a
            // bare location.
            location = content;
        }
        CallerLog.INSTANCE.debug(TAG,"2 number=" + callNumber + " name=" + callerName + " location=" + location,null);
        // 如果title是号码
        if (!callNumber.isEmpty() && !location.isEmpty() && new Regex(contactRegex).matches(title) && content.contains("  ")){
            // When the title is all digits, the text before the double space is used as the name
            // instead of the title.
            callerName = StringsKt.split(content,new String[]{"  "},false,0).get(0);
        }
        CallerLog.INSTANCE.debug(TAG,"3 number=" + callNumber + " name=" + callerName + " location=" + location,null);
    }

    /**
     * Called on off-hook and idle so one call's notification data never leaks into the next call's
     * announcement.
     */
    public final void resetCallInfo(){
        callerName = "";
        callNumber = "";
        location = "";
    }


    /**
     * Static and run from the handler after the delay, so it sees whatever the player's fields
     * hold at that moment, not at ring time.
     */
    public static void handleRingingDelayed(CallPlayer player, String phoneNumber, Context context){
        CallerLog.INSTANCE.error(player.TAG,"CALL_STATE_RINGING phoneNumber2=" + phoneNumber + " , mCallNumber=" + player.callNumber, true);
        if (phoneNumber != null) {
            // An empty system number falls back to the number taken from the notification, so the
            // blacklist sees it too.
            if (phoneNumber.length() == 0 && player.callNumber.length() > 0) {
                // An empty system number falls back to the number captured from the notification.
                phoneNumber = player.callNumber;
            }
            // The blacklist is checked by exact string equality, so the same number written in a
            // different format is not matched.
            List<CallBlackList> blackListArray = AppDatabaseKt.getAppDb().getCallBlackListDao().getAll();
            boolean isInBlackList = false;
            for (CallBlackList black : blackListArray) {
                if (Intrinsics.areEqual(black.getNumber(), phoneNumber)) {
                    isInBlackList = true;
                    break;
                }
            }
            if (isInBlackList) {
                CallerLog.INSTANCE.debug(player.TAG, phoneNumber+" is In Black List",null);
                return;
            }

            // Reaching here with no number at all only records an analytics event keyed by whether
            // call-log permission is granted; the announcement still proceeds.
            if (phoneNumber == null || phoneNumber.length() == 0) {
                boolean contactPermission = EasyPermissions.hasPermissions(context, Manifest.permission.READ_CALL_LOG);
                String key = "Call Number Empty:" + contactPermission;
                Analytics.INSTANCE.trackEvent("Call", MapsKt.mapOf(TuplesKt.to(key, AppConst.INSTANCE.getOsVersion())));
            }
            CallerLog.INSTANCE.error(player.TAG,"CALL_STATE_RINGING phoneNumber3=" + phoneNumber + " , mCallNumber=" + player.callNumber, true);
            // PlayConditions combines the service switch, device, ringer mode and sleep-time
            // checks; when it fails, only a debug line is logged.
            if (PlayConditions.INSTANCE.canPlay()) {
                String contactName = ContactNameUtils.INSTANCE.getContactName(AppContextHolder.getContext(), phoneNumber);
                CallerLog.INSTANCE.error(player.TAG,"contactName=" + contactName,true);
                ReadAloudManager.INSTANCE.stop();
                // The template is prefix + placeholder + suffix: format 0 adds "#N", format 1 adds
                // "#N，#L", and any other value adds nothing. For example, prefix "来电", format 1
                // and an empty suffix give "来电#N，#L".
                String localTts = "" + AppSettings.INSTANCE.getCallTtsBefore();
                switch (AppSettings.INSTANCE.getCallTtsFormat()) {
                    case 0:
                        localTts = localTts.concat("#N");break;
                    case 1:
                        localTts = localTts.concat("#N，#L");break;
                }
                localTts = localTts + AppSettings.INSTANCE.getCallTtsAfter();
                CallerLog.INSTANCE.debug(player.TAG,"callbackTts=" + localTts,null);
                if (localTts != null) {
                    String tempLocation = "";
                    // A location is filled only if the template asks for #L and either the
                    // looked-up name equals the number itself or the setting to skip contacts'
                    // locations is off.
                    if (localTts.contains("#L") && (phoneNumber.equals(contactName) || !AppSettings.INSTANCE.isCallbackNotPlayContactLocation())) {
                        tempLocation = player.location;
                        if (tempLocation.length() == 0) {
                            // Falls back to the area-code or number lookup when no notification
                            // location was captured.
                            tempLocation = player.getLocationOfNumber(context, phoneNumber);
                        }
                    }
                    if (player.callerName.length() > 0) {
                        // A name captured from the notification overrides the contact lookup
                        // result.
                        contactName = player.callerName;
                    }
                    // 判断 contactName 是否为由数字组成
                    String contactRegex = "^[0-9]*$";
                    // An all-digit name gets a space after each digit so it is read out one by
                    // one: "110" becomes "1 1 0 ". An empty name also matches and stays empty.
                    if (new Regex(contactRegex).matches(contactName)){
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < contactName.length(); i++) {
                            sb.append(contactName.charAt(i) + " ");
                        }
                        contactName = sb.toString();
                    }
                    localTts = StringsKt.replace(localTts, "#N", contactName,false);
                    localTts = StringsKt.replace(localTts, "#L", tempLocation,false);
                    player.saveLocalMessage(context, "来电播报", localTts);
                    int repeat = AppSettings.INSTANCE.getCallTtsTimes();
                    // A repeat count of 0 selects CALL_ALWAYS; any other count selects
                    // CALL_C_TIMES with that count passed along.
                    ContentType type = repeat == 0 ? ContentType.CALL_ALWAYS : ContentType.CALL_C_TIMES;
                    ReadAloudManager.INSTANCE.speakDelayed(new ContentBeam(localTts,type,repeat, App.Companion.getPlaySoundResId().getCallResId()),10L);
                    // 以 10~20 之间的随机数显示来电播报通知
                    player.getTtsPlayer().showNotification(RangesKt.random(new IntRange(10, 20), Random.Default), player.getTtsPlayer().createContentNotification("来电播报", localTts));
                }
            } else {
                CallerLog.INSTANCE.debug(player.TAG,"CheckIsNeedPlay false",null);
            }
        }
    }

    public final NotificationHelper getTtsPlayer() {
        return ttsPlayerLazy.getValue();
    }

    /**
     * Numbers that start with "0" and are 10 to 12 characters long are treated as area-code
     * numbers; all others go to PhoneLocator. Any exception yields "".
     */
    public final String getLocationOfNumber(Context context, String phoneNumber) {
        String result = "";
        try {
            if (!StringsKt.startsWith(phoneNumber, "0",false) || phoneNumber.length() < 10
                    || phoneNumber.length() > 12) {
                String areaInfo = null;
                PhoneLocation phoneLocation = new PhoneLocator(context).lookup(phoneNumber);
                if (phoneLocation != null) {
                    areaInfo = phoneLocation.toString();
                }
                if (areaInfo != null) {
                    result = areaInfo;
                }
            } else {
                // For "01012345678", the lookup tries "0101" and then "010"; a 3-character hit
                // replaces the 4-character one.
                String areaCodea = phoneNumber.substring(0, 4);
                String areaCodeb = phoneNumber.substring(0, 3);

                PhoneAreaCode code4 = AppDatabaseKt.getAppDb().getPhoneAreaCodeDao().findByCode(areaCodea);
                if (code4 != null) {
                    result = code4.getLocation();
                }

                //三位区号查到时覆盖四位区号的结果
                PhoneAreaCode code3 = AppDatabaseKt.getAppDb().getPhoneAreaCodeDao().findByCode(areaCodeb);
                if (code3 != null) {
                    result = code3.getLocation();
                }
            }
        } catch (Exception e) {
            // ignore
        }

        return result;
    }
}
