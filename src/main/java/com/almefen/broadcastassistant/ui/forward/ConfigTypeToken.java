/*
 * Gson type token whose subclass captures ForwardConfig as the type to parse.
 */
package com.almefen.broadcastassistant.ui.forward;

import com.google.gson.reflect.TypeToken;
import com.almefen.broadcastassistant.data.entities.ForwardConfig;

public final class ConfigTypeToken extends TypeToken<ForwardConfig> {
}
