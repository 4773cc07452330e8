/*
 * Routes taps on list rows to the action each row type stands for. A kind of 0 treats the tap as a
 * category pick: it moves the selected flag in the fragment's category adapter, stores the chosen
 * id on the fragment and reloads the tutorial list with clearing. Any other kind dispatches on the
 * row's class inside the fragment's activity. It may open fragments, write the rating and opening
 * counters that the fragment's loadItems reads back, open store pages or links, or put locked
 * tutorials behind an ad dialog.
 */
package app.tutorial.photo

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import app.catalog.ButtonsItem
import app.catalog.ItemAdapter
import app.catalog.ItemClickCallback
import app.catalog.LinkItem
import app.catalog.ListItem
import app.catalog.ProductItem
import app.catalog.ProductsItem
import app.catalog.StateItem
import app.catalog.StatusItem
import app.catalog.TutorialItem
import app.dialog.DialogCancelListener
import app.dialog.DialogClickListener
import app.util.LocaleUtils
import udenity.draw.rockets.R

/**
 * kind picks the branch in onItemClick; the fragment builds one instance with 0 for its category
 * list and one with 1 for its tutorial list.
 */
class ItemClickListener(
    val fragment: TutorialsCategoriesFragment,
    val kind: Int
) : ItemClickCallback {

    override fun onItemClick(view: View, item: ListItem, position: Int) {
        when (kind) {
            0 -> {
                // category click
                if (item !is ProductItem) throw NoWhenBranchMatchedException()
                // The loop casts every adapter row to ProductItem, so the category list must hold
                // only those; the !! fails if the recycler has no view bound yet.
                val adapter = fragment.categoriesRecycler.recyclerView!!.adapter as ItemAdapter
                // Stays -1 unless a selected row is found, so if no category is currently selected
                // the clicked one is not marked and categoryId becomes -1.
                var selectedId = -1
                // move the selection from the currently selected category to the clicked one
                for (i in 0 until adapter.items.size) {
                    val other = adapter.items[i] as ProductItem
                    if (!other.selected) continue
                    other.selected = false
                    adapter.notifyItemChanged(i)
                    // Both the old and the new position are notified so the adapter redraws each
                    // row; tapping the already selected row clears and then sets the same flag.
                    item.selected = true
                    adapter.notifyItemChanged(position)
                    selectedId = item.product.id
                    break
                }
                fragment.categoryId = selectedId
                // Passing true asks setItems to clear the existing tutorial rows before the rows
                // of the new category are shown.
                fragment.refreshTutorials(true)
            }
            else -> {
                // appActivity() can return null, for example once the fragment is detached, and
                // then the tap does nothing.
                fragment.appActivity()?.run {
                    if (item is StateItem) {
                        // Only ordinals 1 and 2 open a screen, reusing this fragment class with a
                        // type argument that onViewCreated and loadItems read; other ordinals do
                        // nothing.
                        when (item.state.ordinal) {
                            1 -> showFragment(
                                FragmentArguments.withType(TutorialsCategoriesFragment(), "fragment_type_new")
                            )
                            2 -> showFragment(
                                FragmentArguments.withType(TutorialsCategoriesFragment(), "fragment_type_favorite")
                            )
                        }
                    } else if (item is StatusItem) {
                        // Ordinals 0 and 1 both set rating_completed, which stops loadItems from
                        // adding the StatusItem again; 0 then opens this app's store page, and 1
                        // opens a chooser for a feedback message.
                        when (item.status.ordinal) {
                            0 -> {
                                favoritesPrefs.prefs.edit().apply {
                                    putBoolean("rating_completed", true)
                                    apply()
                                }
                                openStore(packageName)
                            }
                            1 -> {
                                favoritesPrefs.prefs.edit().apply {
                                    putBoolean("rating_completed", true)
                                    apply()
                                }
                                startActivity(Intent.createChooser(
                                    Intent(Intent.ACTION_SEND)
                                        .setType("text/email")
                                        .putExtra(
                                            Intent.EXTRA_EMAIL, arrayOf("support@mail.example")
                                        )
                                        .putExtra(
                                            Intent.EXTRA_SUBJECT, "Feedback($packageName)"
                                        ), null
                                ))
                            }
                            // Resetting both counters hides the StatusItem until loadItems again
                            // sees rating_launch_count of at least 1 and content_opening_count of
                            // at least 10; rating_completed is left unset.
                            2 -> {
                                favoritesPrefs.prefs.run {
                                    edit().apply {
                                        putInt("rating_launch_count", 0)
                                        apply()
                                    }
                                    edit().apply {
                                        putInt("content_opening_count", 0)
                                        apply()
                                    }
                                }
                            }
                        }
                    } else if (item is ProductsItem) {
                        // The elvis branch runs whenever the let block yields null, so a row with
                        // no selected product shows MoreAppsFragment.
                        item.selectedProduct?.let { openStore(it.packageName) }
                            ?: run { showFragment(MoreAppsFragment()) }
                    } else if (item is TutorialItem) {
                        val prefs = favoritesPrefs.prefs
                        // Counted on every tutorial tap, even when the ad dialog appears instead;
                        // going from 9 to 10 reaches the threshold that loadItems checks for the
                        // StatusItem.
                        val contentOpeningCount = prefs
                            .getInt("content_opening_count", 0) + 1
                        prefs.edit().apply {
                            putInt("content_opening_count", contentOpeningCount)
                            apply()
                        }
                        val tutorial = item.tutorial
                        if (tutorial.isLocked()) {
                            val ads = adController
                            // locked tutorials ask to watch an ad first, except for the "ru" language
                            val adsShown = (ads.enabled && ads.loaded) &&
                                LocaleUtils.language(LocaleUtils.locale(this)) != "ru"
                            // The dialog's OK button hands the item to AdUnlockCallback, and the
                            // return keeps the tutorial from being opened directly here.
                            if (adsShown) {
                                val onCallback = AdUnlockCallback(this, item)
                                AlertDialog.Builder(this).apply {
                                    setTitle(R.string.new_word)
                                    setMessage(R.string.watch_ad_to_open)
                                    setPositiveButton(android.R.string.ok, DialogClickListener(onCallback))
                                    setNegativeButton(android.R.string.cancel, DialogCancelListener())
                                    create().show()
                                }
                                return
                            }
                        }
                        // Reached for unlocked tutorials, and for locked ones when ads are not
                        // both enabled and loaded or the language is "ru".
                        showFragment(FragmentArguments.withTutorial(TutorialRequest(TutorialFragment(), tutorial)))
                    } else if (item is ButtonsItem) {
                        openStore(item.source.packageName)
                    } else  {
                        // Any row type not handled above and not a LinkItem ends in
                        // NoWhenBranchMatchedException.
                        if (item !is LinkItem) throw NoWhenBranchMatchedException()
                        openUri(Uri.parse(item.link))
                    }
                }
            }
        }
    }
}
