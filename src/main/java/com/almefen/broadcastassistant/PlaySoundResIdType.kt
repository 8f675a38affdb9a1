/*
 * Gson type token that lets loadPreferences parse JSON into PlaySoundResId.
 */
package com.almefen.broadcastassistant

import com.google.gson.reflect.TypeToken
import com.almefen.broadcastassistant.data.entities.PlaySoundResId

class PlaySoundResIdType : TypeToken<PlaySoundResId>()
