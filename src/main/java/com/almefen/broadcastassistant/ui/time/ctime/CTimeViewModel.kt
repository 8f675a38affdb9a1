/*
 * Turns selected CurTime rules on or off, or updates them, through curTimeDao inside execute. The
 * enable and disable methods come in matching LinkedHashSet and List overloads with identical
 * bodies. Each one builds copies with isEnabled changed, so the caller's objects keep their old
 * state, and passes all the copies to a single update call.
 */
package com.almefen.broadcastassistant.ui.time.ctime

import android.app.Application
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.CurTime
import com.almefen.broadcastassistant.data.getAppDb

class CTimeViewModel(application: Application) : BaseViewModel(application) {
    fun disableSelection(rules: LinkedHashSet<CurTime>) {
        execute {
            // For example, two selected rules produce two disabled copies, spread as vararg
            // arguments into one update call.
            rules.map { rule ->
                rule.copy(isEnabled = false)
            }.let { rules ->
                getAppDb().curTimeDao.update(*rules.toTypedArray())
            }
        }
    }

    fun disableSelection(rules: List<CurTime>) {
        execute {
            rules.map { rule ->
                rule.copy(isEnabled = false)
            }.let { rules ->
                getAppDb().curTimeDao.update(*rules.toTypedArray())
            }
        }
    }

    fun enableSelection(rules: LinkedHashSet<CurTime>) {
        execute {
            rules.map { rule ->
                rule.copy(isEnabled = true)
            }.let { rules ->
                getAppDb().curTimeDao.update(*rules.toTypedArray())
            }
        }
    }

    fun enableSelection(rules: List<CurTime>) {
        execute {
            rules.map { rule ->
                rule.copy(isEnabled = true)
            }.let { rules ->
                getAppDb().curTimeDao.update(*rules.toTypedArray())
            }
        }
    }

    /**
     * The given rules are passed straight to the DAO unchanged, with no copying or flag change.
     */
    fun update(vararg blacklist: CurTime) {
        execute {
            getAppDb().curTimeDao.update(*blacklist)
        }
    }
}
