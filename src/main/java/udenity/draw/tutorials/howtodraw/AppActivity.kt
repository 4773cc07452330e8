package udenity.draw.tutorials.howtodraw

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.content.BaseLoader
import app.tutorial.photo.FragmentArguments
import app.tutorial.photo.MoreAppsFragment
import app.tutorial.photo.TutorialsCategoriesFragment
import interstitial.InterstitialAd

/**
 * The one activity: shows the screens as fragments and opens store pages and links. Each launch counts
 * toward the rating prompt.
 */
class AppActivity : Activity() {
	val adController = InterstitialAd(this)

	val favoritesPrefs get() = app().prefs

	fun app() = application as App

	fun content(): BaseLoader = app().loader

	override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		if (state == null) {
			favoritesPrefs.prefs.run { edit().putInt("rating_launch_count", getInt("rating_launch_count", 0) + 1).apply() }
			fragmentManager.beginTransaction()
				.replace(android.R.id.content, FragmentArguments.withType(TutorialsCategoriesFragment(), "fragment_type_default"))
				.commit()
		}
	}

	fun showFragment(fragment: Fragment) {
		fragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
	}

	fun storeUri(packageName: String): Uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

	fun openStore(packageName: String) = openUri(storeUri(packageName))

	fun openUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))

	/** The store page of the listed app with that id. */
	fun selectProduct(id: Int) {
		content().apps.firstOrNull { it.id == id }?.let { openStore(it.packageName) }
	}

	/** Shows the More apps screen. */
	fun showMoreApps(products: List<*>) = showFragment(MoreAppsFragment())
}
