/*
 * Shows a tutorial list screen in one of three modes chosen by the fragment_type argument:
 * default, new or favorite. onViewCreated sets up the toolbar and drawer for the mode. In default
 * mode it also fills the category drawer, whose row taps update categoryId and call
 * refreshTutorials. refreshTutorials loads rows on Dispatchers.IO and hands them to the tutorials
 * recycler along with the tutorial ItemClickListener. In default mode the tutorial rows are
 * surrounded by rating, app, header and link rows, while the other modes list only tutorials.
 */
package app.tutorial.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseFragment
import app.catalog.ButtonsItem
import app.catalog.LayoutRecyclerBinder
import app.catalog.LinkItem
import app.catalog.ListItem
import app.catalog.PositionItem
import app.catalog.ProductItem
import app.catalog.ProductsItem
import app.catalog.StateItem
import app.catalog.StatusItem
import app.catalog.TutorialItem
import app.content.ItemLoader
import app.social.SocialLinks
import app.util.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.Product
import models.ProductOption
import udenity.draw.rockets.R
import udenity.draw.tutorials.howtodraw.AppActivity

class TutorialsCategoriesFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_TYPE_KEY = 0
    }

    private val menuHandler = MainMenuHandler(this)
    private val backClick = ToolbarClickListener(this, 0)

    val categoryClick = ItemClickListener(this, 0)
    private val tutorialClick = ItemClickListener(this, 1)

    /**
     * Falls back to the default mode when the fragment has no arguments or no fragment_type
     * string.
     */
    val fragmentType: String get() = arguments?.getString("fragment_type") ?: "fragment_type_default"
    /**
     * -1 is the id loadCategories gives the first category icon, so that row starts selected;
     * ItemClickListener overwrites this value on each category tap.
     */
    var categoryId = -1
    /**
     * These getters search the view on every call and return null when the fragment has no view.
     */
    val toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
    val drawerLayout: DrawerLayout? get() = view?.findViewById(R.id.drawerLayout)
    val headerView: View? get() = view?.findViewById(R.id.headerView)
    /**
     * Assigned only in onViewCreated once an activity is found; refreshTutorials and the category
     * click handler use them, so calling those earlier throws.
     */
    lateinit var categoriesRecycler: LayoutRecyclerBinder
    lateinit var tutorialsRecycler: LayoutRecyclerBinder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.fragment_tutorials_categories, container, false
        )
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Without an activity the view is left unconfigured and both recyclers stay uninitialized.
        appActivity() ?: return
        categoriesRecycler = binder(R.id.categoriesRecycler, 0)
        tutorialsRecycler = binder(R.id.tutorialsRecycler, 3)
        // The favorite and new modes act as sub-screens with a back arrow, a drawer locked closed
        // and a hidden header; only the default mode gets the main menu.
        val isFavorite = fragmentType == "fragment_type_favorite"
        when {
            isFavorite -> {
                toolbar!!.apply {
                    setTitle(R.string.favorites)
                    setNavigationIcon(R.drawable.ic_arrow_back)
                    setNavigationOnClickListener(backClick)
                }
                drawerLayout!!.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
                headerView!!.visibility = View.INVISIBLE
            }
            fragmentType == "fragment_type_new" -> {
                toolbar!!.apply {
                    setTitle(R.string.new_word)
                    setNavigationIcon(R.drawable.ic_arrow_back)
                    setNavigationOnClickListener(backClick)
                }
                drawerLayout!!.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
                headerView!!.visibility = View.INVISIBLE
            }
            else -> {
                toolbar!!.apply {
                    inflateMenu(R.menu.main)
                    setOnMenuItemClickListener(MenuClickListener(menuHandler))
                }
            }
        }
        if (fragmentType == "fragment_type_default") {
            categoriesRecycler.bindLayout()
            // The category list is built without switching to Dispatchers.IO, unlike loadItems,
            // and the navigation icon is chosen from the result.
            viewScope().launch {
                appActivity()?.let {
                    loadCategories(it).run {
                        categoriesRecycler.setItems(this, categoryClick, false)
                        val bar = toolbar!!
                        // With categories, the icon opens them through ToolbarClickListener kind
                        // 1; with none, a more-apps icon uses kind 2 and the drawer is locked
                        // because it would be empty.
                        if (size > 0) {
                            bar.setNavigationIcon(R.drawable.ic_categories)
                            bar.setNavigationOnClickListener(ToolbarClickListener(this@TutorialsCategoriesFragment, 1))
                        } else {
                            bar.setNavigationIcon(R.drawable.ic_more_apps)
                            bar.setNavigationOnClickListener(ToolbarClickListener(this@TutorialsCategoriesFragment, 2))
                            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        }
                    }
                }
            }
        }
        tutorialsRecycler.bindLayout()
        // false keeps any existing rows on the first load, while category taps pass true.
        refreshTutorials(false)
    }

    fun refreshTutorials(clear: Boolean) {
        viewScope().launch {
            appActivity()?.let {
                // Loading runs on Dispatchers.IO; setItems runs after withContext returns, back on
                // the coroutine's own context.
                withContext(Dispatchers.IO) { loadItems(it) }.run {
                    tutorialsRecycler.setItems(this, tutorialClick, clear)
                }
            }
        }
    }

    private suspend fun loadCategories(activity: AppActivity): MutableList<ProductItem> {
        val items = mutableListOf<ProductItem>()
        val loader = activity.content() as ItemLoader
        val categories = loader.categories
        // The loader's shared categories list is cleared and refilled on each call, so a recreated
        // view does not add duplicates.
        categories.clear()
        // category ids start at -1, one per entry of the icon array
        loader.app.resources.obtainTypedArray(R.array.category_icons).apply {
            for (i in 0 until length()) {
                // Ids run upward from -1: with five icons they are -1, 0, 1, 2 and 3. An entry
                // that is not a resource gives 0 as its icon id.
                categories.add(ProductOption(i - 1, getResourceId(i, 0)))
            }
        }.recycle()
        categories.forEach {
            items.add(ProductItem(it, it.id == categoryId))
        }
        return items
    }

    private suspend fun loadItems(activity: AppActivity): MutableList<ListItem> {
        return mutableListOf<ListItem>().apply {
            // Default mode puts an optional status row, the apps row, a header and a state row
            // before the tutorials, then headers, a buttons row and a link row after them.
            if (fragmentType == "fragment_type_default") {
                activity.app().prefs.prefs.apply {
                    // The StatusItem appears only when all three conditions hold, for example a
                    // launch count of 1, an opening count of 10 and rating not completed;
                    // ItemClickListener writes these keys.
                    if (getInt("rating_launch_count", 0) >= 1 &&
                        getInt("content_opening_count", 0) >= 10 &&
                        !getBoolean("rating_completed", false)
                    ) add(StatusItem())
                }
                add(ProductsItem(activity.content().loadApps()))
                add(PositionItem(R.string.drawings))
                add(StateItem())
            }
            (when (fragmentType) {
                "fragment_type_new" -> activity.content().loadNew()
                "fragment_type_favorite" -> activity.content().loadFavorites()
                else -> activity.content().loadByCategory(categoryId)
            }).forEach { tutorial ->
                add(TutorialItem(tutorial))
            }
            // The final link row uses the social links chosen for the activity's locale.
            if (fragmentType == "fragment_type_default") {
                add(PositionItem(R.string.udrawy))
                add(ButtonsItem(Product("com.example.sketchbook", -1), R.string.all_in_one_application))
                add(PositionItem(R.string.social_networks))
                val links = SocialLinks.forLocale(LocaleUtils.locale(activity))
                add(LinkItem(links))
            }
        }
    }
}
