/*
 * Loads the installed packages into AppInfo entries and publishes them, or a name-filtered subset,
 * through appListLiveData. initApplist fills the installedApps cache, and queryByKeyword reads
 * only that cache, so a search run before the cache is loaded posts an empty list. Both public
 * calls wrap their work in execute and publish with postValue, which LiveData accepts from any
 * thread.
 */
package com.almefen.broadcastassistant.base.rule

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.util.CallerLog
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.AppInfo
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class RuleAppListViewModel(application: Application) : BaseViewModel(application) {
    val appListLiveData: MutableLiveData<List<AppInfo>> = MutableLiveData()

    val installedApps = arrayListOf<AppInfo>()

    /**
     * Each package becomes one AppInfo keyed by its package name, with the label resolved through
     * the PackageManager and isSystemApp set when FLAG_SYSTEM is present in the flags; isEnabled
     * starts false for every entry.
     */
    private fun loadInstalledApps(): ArrayList<AppInfo> {
        val list = arrayListOf<AppInfo>()
        val packageManager: PackageManager = context.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfos) {
            val appInfo = AppInfo()
            appInfo.id = packageInfo.packageName
            appInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            appInfo.pkgName = packageInfo.packageName
            appInfo.isSystemApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            appInfo.isEnabled = false
            list.add(appInfo)
        }
        // The cache is replaced rather than appended to, so calling initApplist again leaves one
        // entry per package instead of duplicates.
        installedApps.clear()
        installedApps.addAll(list)
        return list
    }

    fun initApplist() {
        execute {
            val list = loadInstalledApps()
            appListLiveData.postValue(list)
        }
    }

    fun queryByKeyword(searchKey: String?) {
        execute {
            if (searchKey.isNullOrEmpty()) {
                // A null or empty key shows the whole cache; the installedApps list object itself
                // is posted, not a filtered copy.
                appListLiveData.postValue(installedApps)
            } else {
                val searchResult = arrayListOf<AppInfo>()
                // The key is compiled as a case-insensitive regular expression; a key that is not a
                // valid expression is matched as literal text.
                // Characters such as "+" or "(" are regex syntax. "cal" matches "Calendar"
                // anywhere in the name because find() is used.
                (try {
                    Pattern.compile(searchKey, Pattern.CASE_INSENSITIVE)
                } catch (e: PatternSyntaxException) {
                    Pattern.compile(Pattern.quote(searchKey), Pattern.CASE_INSENSITIVE)
                }).apply {
                    CallerLog.debug("APPAPP", "searchKey="+searchKey)
                }.let {
                    for (app in installedApps) {
                        val matcher = it.matcher(app.appName)
                        if (matcher.find()) {
                            CallerLog.debug("APPAPP", "find appName="+app.appName)
                            searchResult.add(app)
                        }
                    }
                }
                appListLiveData.postValue(searchResult)
            }
        }
    }
}
