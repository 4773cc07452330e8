package utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.isVisible
import com.github.chrisbanes.photoview.PhotoView
import screen.PageState

/**
 * Loads the app's asset images (file:///android_asset/... or a plain asset path) into views, and the small
 * view helpers the screens share.
 */
object ImageLoader {
	private const val ASSETS = "file:///android_asset/"

	/** scaleMode 2 fits the whole image, any other value crops it to fill; fade > 0 fades it in over that many ms. */
	@JvmStatic
	fun load(view: ImageView, url: String, cornerRadius: Float = 0f, scaleMode: Int = 0, fade: Int = 0) {
		view.setImageBitmap(view.context.assets.open(url.removePrefix(ASSETS)).use { BitmapFactory.decodeStream(it) })
		view.scaleType = if (scaleMode == 2) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
		if (cornerRadius > 0f) {
			view.outlineProvider = object : ViewOutlineProvider() {
				override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
			}
			view.clipToOutline = true
		}
		if (fade > 0) {
			view.alpha = 0f
			view.animate().alpha(1f).setDuration(fade.toLong())
		}
	}

	/** The page of the tutorial in the photo view. */
	@JvmStatic
	fun loadPhoto(view: PhotoView, page: PageState) = load(view, page.entry.pageUrl(page.index + 1), scaleMode = 2)

	/** The theme's accent colour. */
	@JvmStatic
	fun themeColor(context: Context): Int {
		val value = TypedValue()
		context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
		return value.data
	}

	@JvmStatic
	fun configurationOf(view: View): Configuration = view.resources.configuration

	/** Shows or hides the view at once, or with a fade. */
	@JvmStatic
	fun setVisibleAnimated(view: View, visible: Boolean, immediately: Boolean) {
		view.animate().cancel()
		if (immediately) {
			view.alpha = 1f
			view.isVisible = visible
		} else if (visible) {
			view.alpha = 0f
			view.isVisible = true
			view.animate().alpha(1f)
		} else {
			view.animate().alpha(0f).withEndAction {
				view.isVisible = false
				view.alpha = 1f
			}
		}
	}
}
