/*
 * Shows the More apps list: a header, a row for the all-in-one app and one row per app from the
 * content loader. The list is filled in a coroutine once the apps are loaded, and tapping either
 * kind of app row opens that app's store page.
 */
package app.tutorial.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.catalog.ButtonsItem
import app.catalog.ItemClickCallback
import app.catalog.ListItem
import app.catalog.PositionItem
import app.catalog.ProductItemHolder
import kotlinx.coroutines.launch
import models.Product
import udenity.draw.rockets.R

/**
 * The More apps screen: a subtitle, the all-in-one app row and one tile per listed app; a tap opens
 * that app's store page.
 */
class MoreAppsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // When the activity isn't an AppActivity, the screen stays blank.
        val activity = appActivity() ?: return
        backToolbar(R.string.more_apps)
        // The binder is registered with the fragment, so onDestroyView clears it.
        val binder = binder(R.id.recyclerView, 1).apply { bindLayout() }
        // viewScope is cancelled in onDestroyView, so a load still running when the view goes away
        // is dropped.
        viewScope().launch {
            val items = mutableListOf<ListItem>(
                PositionItem(R.string.udrawy),
                ButtonsItem(Product("com.example.sketchbook", -1), R.string.all_in_one_application)
            )
            activity.content().loadApps().forEach { items.add(ProductItemHolder(it)) }
            binder.setItems(items, ItemClickCallback { _, item, _ ->
                when (item) {
                    is ProductItemHolder -> activity.openStore(item.product.packageName)
                    is ButtonsItem -> activity.openStore(item.source.packageName)
                }
            }, false)
        }
    }
}
