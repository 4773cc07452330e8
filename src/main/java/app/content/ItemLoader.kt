/*
 * Serves categories, products and app settings from BaseLoader state, and each getter first awaits
 * ensureReady, which runs the content load once on the IO dispatcher.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ItemEntry
import models.ProductOption
import udenity.draw.tutorials.howtodraw.App

class ItemLoader(app: App) : BaseLoader(app) {

	override suspend fun loadCategories(): ArrayList<ProductOption>? {
		ensureReady()
		return categories
	}

	override suspend fun loadProducts(): LinkedHashMap<String, ArrayList<ItemEntry>>? {
		ensureReady()
		return products
	}

	override suspend fun loadSettings(): App? {
		ensureReady()
		return app
	}

	suspend fun ensureReady() {
		// isReady is set only after withContext returns, so a failed load leaves it false and the
		// next call retries.
		if (!isReady) {
			withContext(Dispatchers.IO, LoadContentCoroutine(this@ItemLoader, null) as suspend CoroutineScope.() -> Unit)
			isReady = true
		}
	}
}
