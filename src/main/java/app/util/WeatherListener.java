/*
 * Completes the template text that DateUtils.renderTemplate began, once the weather lookup
 * reports. It carries the already computed time, lunar, weekday, date and solar-term strings. It
 * fills #A with today's weather plus any warning and #B with tomorrow's weather, then substitutes
 * the remaining tokens and passes the text to the callback.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.weather.WeatherUtils;

public final class WeatherListener implements WeatherUtils.WeatherCallback {

    /**
     * Shared with renderTemplate and already has #T12 substituted, so the later #T replacement
     * cannot break it.
     */
    public final Ref.ObjectRef<String> textRef;

    public final String time;

    public final String lunar;

    public final String week;

    public final String date;

    public final String solarItem;

    public final DateUtils.TextCallback callback;

    public WeatherListener(Ref.ObjectRef<String> objectRef, String time, String lunar, String week, String date, String solarItem, DateUtils.TextCallback textCallback) {
        this.textRef = objectRef;
        this.time = time;
        this.lunar = lunar;
        this.week = week;
        this.date = date;
        this.solarItem = solarItem;
        this.callback = textCallback;
    }

    @Override
    public void onWeatherResult(WeatherUtils.WeatherDetail weather) {
        Intrinsics.checkNotNullParameter(weather, "weather");
        CallerLog.debug$default(CallerLog.INSTANCE, "DateUtils", Intrinsics.stringPlus("getWeather onResult=", weather), null, 4, null);
        Ref.ObjectRef<String> objectRef = textRef;
        // Today's weather and the warning text are joined with no separator.
        String str = StringsKt.replace(objectRef.element, "#A", Intrinsics.stringPlus(weather.getWeatherToday(), weather.getWarnWeather()), false);
        String str3 = StringsKt.replace(str, "#B", weather.getWeatherTom(), false);
        String str5 = StringsKt.replace(str3, "#T", time, false);
        String str6 = StringsKt.replace(str5, "#N", lunar, false);
        String str7 = StringsKt.replace(str6, "#W", week, false);
        String str8 = StringsKt.replace(str7, "#Y", date, false);
        // The finished text is written back into the shared reference, and the callback then reads
        // it from there.
        objectRef.element = StringsKt.replace(str8, "#S", solarItem, false);
        callback.onTextReady(textRef.element);
    }
}
