/*
 * Keeps the app list shown in the UI in step with the appListDao table and publishes each result
 * through the apps LiveData. initApplist seeds the table from the installed packages and then
 * posts a query; search, update and the bulk enable or disable calls each run inside execute and
 * either reread the table or post the list they just wrote.
 */
package com.almefen.broadcastassistant.ui.apps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo

class AppListViewModel(application: Application) : BaseViewModel(application) {
    val apps = MutableLiveData<List<AppInfo>>()
    fun update(vararg rule: AppInfo) {
        execute {
            appDb.appListDao.update(*rule)
        }
    }

    fun initApplist() {
        execute {
            val installedApps = loadInstalledApps()
            // The insert comes before the query so newly seen packages appear in the posted list.
            appDb.appListDao.insertIgnore(*installedApps.toTypedArray())
            apps.postValue(queryApps())
        }
    }

    private fun loadInstalledApps(): ArrayList<AppInfo> {
        val appInfoList = arrayListOf<AppInfo>()
        context.packageManager.let { packageManager ->
            val installedPackages = packageManager.getInstalledPackages(0)
            installedPackages.forEach {
                // Each installed package becomes a record keyed by its package name with isEnabled
                // false, so a new record starts disabled.
                val info = AppInfo().apply {
                    id = it.packageName
                    appName = it.applicationInfo.loadLabel(packageManager).toString()
                    pkgName = it.packageName
                    isEnabled = false
                }
                appInfoList.add(info)
            }
        }
        return appInfoList
    }

    fun queryByKeyword(searchKey: String?) {
        execute {
            apps.postValue(
                queryApps(searchKey)
            )
        }
    }

    private fun queryApps(searchKey: String? = null): List<AppInfo> {
        // A null or empty key, e.g. "", returns getAll; any other key goes to all(searchKey).
        return if (searchKey != null && searchKey.isNotEmpty()) {
            appDb.appListDao.all(searchKey)
        } else {
            appDb.appListDao.getAll()
        }
    }

    fun disableAll(rules: List<AppInfo>) {
        execute {
            val newRules = rules.map {
                it.copy(isEnabled = false)
            }
            appDb.appListDao.update(*newRules.toTypedArray())
            // Posts the copied list itself rather than rereading the table, so the UI shows
            // exactly the rows passed in.
            apps.postValue(newRules)
        }
    }

    fun enableAll(rules: List<AppInfo>) {
        execute {
            val newRules = rules.map {
                it.copy(isEnabled = true)
            }
            appDb.appListDao.update(*newRules.toTypedArray())
            apps.postValue(newRules)
        }
    }
}
