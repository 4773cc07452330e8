package app.content

import model.ItemEntry
import model.TopicEntry
import models.Product
import models.ProductOption
import udenity.draw.tutorials.howtodraw.App

/**
 * The app's content: the apps of products.json, the topics and each topic's tutorials by package. Every
 * query makes sure the content is loaded first (loadProducts).
 */
abstract class BaseLoader(@JvmField val app: App) {
	/** The drawer's categories; the categories screen fills it. */
	@JvmField val categories = ArrayList<ProductOption>()
	@JvmField val apps = ArrayList<Product>()
	@JvmField val topics = ArrayList<TopicEntry>()
	@JvmField val products = LinkedHashMap<String, ArrayList<ItemEntry>>()
	@Volatile var isReady = false

	abstract suspend fun loadCategories(): ArrayList<ProductOption>?

	abstract suspend fun loadProducts(): LinkedHashMap<String, ArrayList<ItemEntry>>?

	abstract suspend fun loadSettings(): App?

	suspend fun loadApps(): List<Product> {
		loadProducts()
		return apps
	}

	suspend fun loadNew() = entries().filter { it.isMarked() }

	suspend fun loadFavorites() = entries().filter { it.isFavorite() }

	/** -1 is every tutorial, any other id the tutorials of that drawer category. */
	suspend fun loadByCategory(id: Int) = entries().filter { id == -1 || it.category == id }

	suspend fun loadByNameAndId(packageName: String, id: Int): ItemEntry =
		loadProducts()!!.getValue(packageName).first { it.id == id }

	private suspend fun entries() = loadProducts()!!.values.flatten()
}
