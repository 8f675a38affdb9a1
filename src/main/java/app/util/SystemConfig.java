package app.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Holds the global system configuration read when this class is loaded */
public final class SystemConfig {
	/**
	 * Read once when the class loads; every call returns this same object.
	 */
	public static final Configuration systemConfiguration =
			Resources.getSystem().getConfiguration();

	public static final Configuration getSystemConfiguration() {
		return systemConfiguration;
	}
}
