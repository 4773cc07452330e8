package app.content

import j6.y_2
import kotlinx.coroutines.withContext
import udenity.draw.tutorials.howtodraw.App

class ItemLoader(base: App) : BaseLoader(base) {

	override suspend fun loadCategories(): ArrayList<SourceCategory>? {
		ensureReady()
		return categories
	}

	override suspend fun loadProducts(): ArrayList<SourceProduct>? {
		ensureReady()
		return products
	}

	override suspend fun loadSettings(): SourceSettings? {
		ensureReady()
		return settings
	}

	/**
	 * Runs the load only while isReady is false, so each load method returns its already-filled
	 * field.
	 */
	suspend fun ensureReady() {
		if (!isReady) {
			withContext(y_2.b) { LoadContentCoroutine(this@ItemLoader) }
		}
	}
}
