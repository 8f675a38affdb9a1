package newswidget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.widget.NewsAppWidgetProvider
import com.almefen.broadcastassistant.widget.NewsRemoteViews

/**
 * Rows of the news widget's list: today's history as NewsAppWidgetProvider queries it, each row
 * built by NewsRemoteViews.buildItemViews. A reload ends the widget's loading state.
 */
class NewsWidgetFactory(private val context: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    private var items: List<History> = emptyList()
    private val remoteViews by lazy { NewsRemoteViews(context) }

    override fun onCreate() {}

    override fun onDataSetChanged() {
        items = NewsAppWidgetProvider().queryTodayHistory()
        remoteViews.onLoadComplete()
    }

    override fun onDestroy() {}

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews? =
        remoteViews.buildItemViews(items.getOrNull(position))

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = items.getOrNull(position)?.id ?: position.toLong()

    override fun hasStableIds(): Boolean = true
}
