/*
 * Shows a settings list that is built synchronously: a More apps row, a rate row with a summary, a
 * separator, and a social links row chosen by the device's first locale. All clicks go through one
 * callback that tells the rows apart by type and title.
 */
package app.tutorial.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.catalog.ItemClickCallback
import app.catalog.LinkItem
import app.catalog.SeparatorItem
import app.catalog.SettingItem
import app.social.SocialLinks
import app.util.LocaleUtils
import udenity.draw.rockets.R

/**
 * The settings screen, from the main toolbar's menu: More apps, rate the app, a separator and the social
 * links, each running the same path as on the main screen.
 */
class SettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        val activity = appActivity() ?: return
        backToolbar(R.string.settings)
        val items = listOf(
            SettingItem(R.drawable.ic_more_apps, R.string.more_apps, "", false),
            SettingItem(R.drawable.ic_rate, R.string.rate_app, getString(R.string.rate_app_summary), false),
            SeparatorItem(),
            LinkItem(SocialLinks.forLocale(LocaleUtils.locale(activity)))
        )
        binder(R.id.recyclerView, 2).apply { bindLayout() }.setItems(items, ItemClickCallback { _, item, _ ->
            when {
                // Both setting rows are SettingItem, so More apps must be matched by its title
                // first; the order of these branches matters.
                item is SettingItem && item.title == R.string.more_apps -> activity.showFragment(MoreAppsFragment())
                item is SettingItem -> {
                    // Tapping rate marks rating as completed in the shared prefs before opening
                    // this app's own store page.
                    activity.favoritesPrefs.prefs.edit().putBoolean("rating_completed", true).apply()
                    activity.openStore(activity.packageName)
                }
                // Opens whatever link the tapped social button stored.
                item is LinkItem -> activity.openUri(Uri.parse(item.link))
            }
        }, false)
    }
}
