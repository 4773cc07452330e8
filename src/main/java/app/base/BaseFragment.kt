package app.base

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import app.catalog.LayoutRecyclerBinder
import app.tutorial.photo.ToolbarClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import udenity.draw.rockets.R
import udenity.draw.tutorials.howtodraw.AppActivity

/**
 * A screen of AppActivity. Its view's coroutine scope and its list binders end with the view.
 */
abstract class BaseFragment : Fragment() {
	private var scope: CoroutineScope? = null
	private val binders = ArrayList<LayoutRecyclerBinder>()

	abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
		onCreateView(inflater, container)

	fun appActivity(): AppActivity? = activity as? AppActivity

	/** The view's coroutine scope, on the main thread. */
	fun viewScope(): CoroutineScope = scope ?: MainScope().also { scope = it }

	/** A list binder of the given kind on the view's RecyclerView with that id. */
	fun binder(id: Int, kind: Int) = LayoutRecyclerBinder(view.findViewById(id), kind).also { binders.add(it) }

	/** The toolbar of a screen opened from the main one: its title and a back arrow. */
	fun backToolbar(title: Int) = view.findViewById<Toolbar>(R.id.toolbar).run {
		setTitle(title)
		setNavigationIcon(R.drawable.ic_arrow_back)
		setNavigationOnClickListener(ToolbarClickListener(this@BaseFragment, 0))
	}

	override fun onDestroyView() {
		scope?.cancel()
		scope = null
		binders.forEach { it.clear() }
		binders.clear()
		super.onDestroyView()
	}
}
