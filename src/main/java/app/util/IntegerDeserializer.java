/*
 * Gson deserializer that reads a JSON number as an Integer by truncating it through intValue, so
 * 3.9 becomes 3. Strings, booleans, arrays and objects yield null instead of an error.
 */
package app.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerDeserializer implements JsonDeserializer<Integer> {
   @Override
   public Integer deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      Intrinsics.checkNotNullParameter(json, "json");
      Integer result = null;
      if (json.isJsonPrimitive()) {
         JsonPrimitive primitive = json.getAsJsonPrimitive();
         if (primitive.isNumber()) {
            result = primitive.getAsNumber().intValue();
         }
      }

      return result;
   }
}
