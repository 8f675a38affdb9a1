/*
 * Shows a list of History records as a preview of how a rule would treat them, with the current
 * mode deciding each row's layout. The owner sets mode and the matching inputs (keyword, keywords,
 * replacement, script, customText) on the adapter. bindItem reads them on every bind, so new
 * values take effect only for rows bound afterwards. DiffUtil compares records by id and by title,
 * content and app name, and returns a Bundle of the changed fields, which bindItem uses to redraw
 * only those fields in modes 0 and 1. Highlighting and replacement for modes 2 and 3 go through
 * setHighlightedText, and mode 4 runs the script through the shared script engine.
 */
package com.almefen.broadcastassistant.ui.rule

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.caller.reading.R
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.constant.AppConst
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.databinding.ItemMatchBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.mozilla.javascript.NativeArray
import theme.ThemeColors
import app.util.CallerLog
import app.util.ColorUtils.INSTANCE as ColorUtils
import app.util.TextNormalizer

class MatchAdapter(context: Context) :
    RecyclerAdapter<History, ItemMatchBinding>(context) {
    val dateFormat =
        SimpleDateFormat(context.getString(R.string.date_format1))
    /**
     * Selects the row layout: 0 shows the forbid icon, 1 the access icon, 2 and 3 keyword or regex
     * matching, 4 a script result and 5 custom content; any other value sets the texts but changes
     * no visibility.
     */
    var mode = 0
    /**
     * Script text for mode 4; it runs after title and content are declared as JS variables and may
     * reassign them.
     */
    var script = ""
    /**
     * keyword is the regex for mode 3, replacement the substitute text that modes 2 and 3 show in
     * the after views, and customText the after content in mode 5.
     */
    var keyword = ""
    var replacement =""
    var customText =""
    /**
     * Literal words for mode 2; empty entries are ignored.
     */
    var keywords: List<String> = ArrayList()

    /**
     * Rows are the same record when ids match; contents count as equal when title, content and app
     * name match, which are the same three fields the payload reports.
     */
    val diffItemCallBack = object : DiffUtil.ItemCallback<History>() {

        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            if (oldItem.title != newItem.title) return false
            if (oldItem.content != newItem.content) return false
            if (oldItem.appName != newItem.appName) return false
            return true
        }

        // Returns a Bundle keyed title, content and appName holding only the changed new values,
        // so a new title alone gives one key; null leads bindItem to a full bind.
        override fun getChangePayload(oldItem: History, newItem: History): Any? {
            val bundle = Bundle()
            if (oldItem.title != newItem.title) {
                bundle.putString("title", newItem.title)
            }
            if (oldItem.content != newItem.content) {
                bundle.putString("content", newItem.content)
            }
            if (oldItem.appName != newItem.appName) {
                bundle.putString("appName", newItem.appName)
            }
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }

    }

    override fun createBinding(parent: ViewGroup): ItemMatchBinding {
        return ItemMatchBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemMatchBinding,
        item: History,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; without a Bundle the whole row is rebound.
        val bundle = payloads.getOrNull(0) as? Bundle
        binding.apply {
            // Modes 2 to 5 always redraw fully because their after views depend on both title and
            // content plus the mode inputs, which the partial path does not update.
            if (bundle == null || mode in 2..5) {
                root.setBackgroundColor(ColorUtils.setAlpha(ThemeColors.getPrimaryColor(context), 0.5f))
                time.text = dateFormat.format(Date(item.postTime))
                tvAppName.text = item.appName
                appNameAfter.text = item.appName
                // In modes 0, 1, 4 and 5 setHighlightedText just sets the plain text; in modes 2
                // and 3 it highlights matches.
                setHighlightedText(tvTitle, item.title, false)
                setHighlightedText(tvContent, item.content, false)

                when(mode){
                    0 -> {
                        layoutBefore.isGone = true
                        forbidIcon.isVisible = true
                        accessIcon.isGone = true
                    }
                    1 -> {
                        layoutBefore.isGone = true
                        forbidIcon.isGone = true
                        accessIcon.isVisible = true
                    }
                    2,3 -> {
                        layoutBefore.isVisible = true
                        forbidIcon.isGone = true
                        accessIcon.isGone = true

                        setHighlightedText(tvTitleAfter, item.title, true)
                        setHighlightedText(tvContentAfter, item.content, true)
                    }
                    4 -> {
                        layoutBefore.isVisible = true
                        forbidIcon.isGone = true
                        accessIcon.isGone = true
                        // title and content are escaped into JS string literals, then the script
                        // follows, then result = [title,content]; so whatever the script assigns
                        // to title or content ends up in the array that eval returns as the value
                        // of the last statement.
                        val sb =
                            String.format(
                                "var title = \"%s\";var content = \"%s\";var result = [];",
                                TextNormalizer.escape(item.title),
                                TextNormalizer.escape(item.content)
                            ) + script + "result = [title,content];"
                        try {
                            CallerLog.debug("", "sb=$sb")
                            // A script error, or a result that is not a NativeArray, is only
                            // logged. The after views are then cleared.
                            val result = AppConst.scriptEngine.eval(sb) as NativeArray
                            tvTitleAfter.text = result.get(0).toString()
                            tvContentAfter.text = result.get(1).toString()
                        } catch (e: Exception) {
                            CallerLog.debug("", "js Error=$e")
                            tvTitleAfter.text = ""
                            tvContentAfter.text = ""
                        }
                    }
                    5 -> {
                        layoutBefore.isVisible = true
                        forbidIcon.isGone = true
                        accessIcon.isGone = true
                        // Mode 5 keeps the title and replaces only the content with customText.
                        tvTitleAfter.text = item.title
                        tvContentAfter.text = customText
                    }
                }
            } else {
                // In modes 0 and 1 a partial update redraws only the changed fields. The mode
                // layout is left as it was.
                bundle.keySet().map {
                    when(it){
                        "title" -> setHighlightedText(tvTitle, item.title, false)
                        "content" -> setHighlightedText(tvContent, item.content, false)
                        "appName" -> {
                            // Here the app name goes through setHighlightedText, which in modes 0
                            // and 1 sets it as plain text.
                            setHighlightedText(tvAppName, item.appName, false)
                            appNameAfter.text = item.appName
                        }
                    }
                }
            }
        }
    }

    // Mode 3 highlights regex matches, mode 2 highlights each keyword; ifReplace shows the replaced text
    private fun setHighlightedText(
        textView: TextView,
        str: String,
        ifReplace: Boolean
    ){
        // In mode 3, keyword is compiled as a regex. An invalid pattern shows the text
        // without highlighting.
        if (mode == 3 && runCatching { Pattern.compile(keyword) }.isSuccess) {
            if (ifReplace) {
                // With keyword [0-9]+, replacement # and str a12b3, replace gives a#b#, and then
                // each # is wrapped in a font tag in the accent color.
                val search = Regex(keyword)
                val result = search.replace(str, replacement)
                val string = result.replace(
                    replacement,
                    "<font color=${ThemeColors.getAccentColor(context)}>$replacement</font>"
                )
                textView.text = Html.fromHtml(string)
            } else {
                // The unchanged text gets a colored span over each match; find resumes after the
                // previous match, so the spans do not overlap.
                val spannableString = SpannableString(str)
                val highlightColor = ThemeColors.getAccentColor(context)
                val pattern: Pattern = Pattern.compile(keyword)
                val matcher: Matcher = pattern.matcher(str)
                while (matcher.find()) {
                    val start: Int = matcher.start()
                    val end: Int = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(highlightColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spannableString
            }
        } else if (mode == 2) {
            // With keywords ab and c and str xabyc, the regex ab|c matches ab at 1..2 and c at 4,
            // giving x, colored ab, y, colored c and an empty tail; with ifReplace and replacement
            // Z, each match becomes a colored Z instead.
            val result = StringBuilder()
            var last = 0
            // Non-empty keywords are matched together in one pass over the original text, and
            // all text is escaped before it is parsed as HTML.
            val words = keywords.filter { it.isNotEmpty() }
            if (words.isNotEmpty()) {
                Regex(words.joinToString("|") { Regex.escape(it) }).findAll(str).forEach {
                    result.append(TextUtils.htmlEncode(str.substring(last, it.range.first)))
                    result.append(
                        "<font color=${ThemeColors.getAccentColor(context)}>${TextUtils.htmlEncode(if (ifReplace) replacement else it.value)}</font>"
                    )
                    // range.last is inclusive, so the next plain segment starts one past the
                    // match.
                    last = it.range.last + 1
                }
            }
            // Appends the text after the last match, or the whole text when there are no words or
            // no matches.
            result.append(TextUtils.htmlEncode(str.substring(last)))
            textView.text = Html.fromHtml(result.toString())
        } else {
            // Modes 0, 1, 4 and 5 show the text unchanged.
            textView.text = str
        }
    }

    /**
     * No listeners are attached to the row views.
     */
    override fun bindListeners(holder: ItemViewHolder, binding: ItemMatchBinding) {

    }

    /**
     * No extra work is done after the data set changes.
     */
    override fun onDataSetChanged() {

    }

}
