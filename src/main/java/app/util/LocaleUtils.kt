package app.util

import android.content.Context
import java.util.Locale

object LocaleUtils {
	/** The first locale of the context's configuration. */
	fun locale(context: Context): Locale = context.resources.configuration.locales[0]

	fun language(locale: Locale): String = locale.language
}
