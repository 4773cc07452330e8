package udenity.draw.tutorials.howtodraw

import android.app.Application
import app.content.FavoritesPrefs
import app.content.ItemLoader

/**
 * Holds the app's preferences, made at start, and its content loader.
 */
class App : Application() {
	lateinit var prefs: FavoritesPrefs
	val loader = ItemLoader(this)

	override fun onCreate() {
		super.onCreate()
		prefs = FavoritesPrefs(this)
	}
}
