/*
 * Turns one list of items into recycler rows, with listKind fixing which item classes are allowed.
 * getItemViewType maps each item to a layout resource id. onCreateViewHolder inflates that id and
 * wraps it in the matching holder class. onBindViewHolder casts the item at that position back to
 * the class its holder implies and fills the views. For a given listKind all three methods must
 * agree, since an item, layout or holder outside that branch's set throws, so a new item class
 * needs a case in each of them.
 */
package app.catalog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import model.DetailedProduct
import udenity.draw.rockets.R
import utils.ImageLoader

/**
 * listKind picks the item set this adapter accepts: 0 categories, 1 products, 2 settings, any
 * other value the mixed list.
 */
class ItemsAdapter(val listKind: Int) : ItemAdapter() {

	/**
	 * The view type is the layout id itself, so onCreateViewHolder can inflate it directly; with
	 * listKind 1, a ButtonsItem gives R.layout.item_direct_product. ButtonsItem, PositionItem and
	 * LinkItem appear under more than one listKind and map to the same layout each time.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (listKind) {
			0 -> {
				val item = items[position]
				when (item) {
					is ProductItem -> R.layout.item_category
					else -> throw NoWhenBranchMatchedException()
				}
			}
			1 -> {
				val item = items[position]
				when (item) {
					is ProductItemHolder -> R.layout.item_product
					is ButtonsItem -> R.layout.item_direct_product
					is PositionItem -> R.layout.item_subtitle
					else -> throw NoWhenBranchMatchedException()
				}
			}
			2 -> {
				val item = items[position]
				when (item) {
					is SettingItem -> R.layout.item_setting
					is LinkItem -> R.layout.item_social
					is SeparatorItem -> R.layout.item_separator
					else -> throw NoWhenBranchMatchedException()
				}
			}
			else -> {
				val item = items[position]
				when (item) {
					is StateItem -> R.layout.item_buttons
					is ButtonsItem -> R.layout.item_direct_product
					is TutorialItem -> R.layout.item_tutorial
					is ProductsItem -> R.layout.item_products
					is PositionItem -> R.layout.item_subtitle
					is LinkItem -> R.layout.item_social
					is StatusItem -> R.layout.item_rating
					else -> throw NoWhenBranchMatchedException()
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return when (listKind) {
			0 -> {
				// Here viewType is the layout id from getItemViewType, while listKind picks the
				// set.
				val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
				// The holder class is chosen only after inflating, so the chosen class has to
				// match the views that layout contains.
				when (viewType) {
					R.layout.item_category -> IconViewHolder(view)
					else -> throw IllegalArgumentException("Invalid view type provided")
				}
			}
			// item_direct_product and item_subtitle give the same holder classes here as in the
			// mixed branch, so both lists share their binding code.
			1 -> {
				val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
				when (viewType) {
					R.layout.item_product -> ImageViewHolder(view)
					R.layout.item_direct_product -> ImageTextViewHolder(view)
					R.layout.item_subtitle -> RootViewHolder(view)
					else -> throw IllegalArgumentException("Invalid view type provided")
				}
			}
			2 -> {
				val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
				when (viewType) {
					R.layout.item_setting -> SettingViewHolder(view)
					R.layout.item_social -> SocialViewHolder(view)
					R.layout.item_separator -> SeparatorViewHolder(view)
					else -> throw IllegalArgumentException("Invalid view type provided")
				}
			}
			else -> {
				val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
				when (viewType) {
					R.layout.item_buttons -> ButtonsViewHolder(view)
					R.layout.item_direct_product -> ImageTextViewHolder(view)
					R.layout.item_tutorial -> CardViewHolder(view)
					R.layout.item_products -> ProductsViewHolder(view)
					R.layout.item_subtitle -> RootViewHolder(view)
					R.layout.item_social -> SocialViewHolder(view)
					R.layout.item_rating -> RatingViewHolder(view)
					else -> throw IllegalArgumentException("Invalid view type provided")
				}
			}
		}
	}

	/**
	 * Each branch hands the adapter's listener to the holder before dispatching on the holder's
	 * class. The cast of items[position] depends on the earlier two methods having paired that
	 * holder with that item class, and throws ClassCastException if they did not.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		when (listKind) {
			0 -> {
				holder.listener = listener
				when (holder) {
					is IconViewHolder -> {
						val item = items[position] as ProductItem
						val icon = item.product.iconRes
						val view = holder.iconView
						view.setImageResource(icon)
						// A selected category gets the filled circle tinted with holder.tintColor,
						// and an unselected one gets the outlined circle with a white filter. Both
						// branches set the background and the filter, so a recycled view never
						// keeps the previous item's look.
						if (item.selected) {
							view.setBackgroundResource(R.drawable.background_btn_circle_filled_flat)
							view.setColorFilter(holder.tintColor)
						} else {
							view.setBackgroundResource(R.drawable.background_btn_circle_stroke_flat)
							view.setColorFilter(Color.WHITE)
						}
						holder.itemView.setOnClickListener(ItemClickListener(holder, item, 0))
					}
					else -> throw IllegalArgumentException("Invalid holder type provided")
				}
			}
			1 -> {
				holder.listener = listener
				when (holder) {
					is ImageViewHolder -> {
						val item = items[position] as ProductItemHolder
						ImageLoader.load(
							holder.imageView,
							item.product.getImageUrl(),
							cornerRadius = holder.cornerRadius
						)
						holder.itemView.setOnClickListener(ItemClickListener(holder, item, 2))
					}
					is ImageTextViewHolder -> holder.bindItem(items[position] as ButtonsItem)
					is RootViewHolder -> {
						val item = items[position] as PositionItem
						holder.rootView.setText(item.position)
					}
					else -> throw IllegalArgumentException("Invalid holder type provided")
				}
			}
			2 -> {
				holder.listener = listener
				when (holder) {
					is SettingViewHolder -> {
						val item = items[position] as SettingItem
						holder.imageView.setImageResource(item.icon)
						holder.titleView.setText(item.title)
						val subtitle = item.subtitle
						// An empty subtitle hides its view instead of leaving a blank line, and
						// the text is still assigned so a recycled row is overwritten.
						holder.subtitleView.isVisible = subtitle.isNotEmpty()
						holder.subtitleView.text = subtitle
						holder.markView.isVisible = item.hasMark
						holder.itemView.setOnClickListener(ItemClickListener(holder, item, 3))
					}
					is SocialViewHolder -> holder.bindItem(items[position] as LinkItem)
					is SeparatorViewHolder -> {}
					else -> throw IllegalArgumentException("Invalid holder type provided")
				}
			}
			else -> {
				holder.listener = listener
				when (holder) {
					is ButtonsViewHolder -> {
						val item = items[position] as StateItem
						holder.buttonsView.setClickListener(StateClickHandler(holder, item, 0))
					}
					is ImageTextViewHolder -> holder.bindItem(items[position] as ButtonsItem)
					is CardViewHolder -> {
						val item = items[position] as TutorialItem
						val tutorial = item.tutorial
						ImageLoader.load(
							holder.imageView,
							tutorial.imageUrl(),
							scaleMode = 2,
							cornerRadius = holder.cornerRadius
						)
						// The title is looked up in the tutorial's labels map, which is keyed by
						// language code.
						var text: String? = null
						val itemView = holder.itemView
						val labels = tutorial.labels()
						val configuration = ImageLoader.configurationOf(itemView)
						val locales = configuration.locales
						// first non-empty label for one of the configured locales, else the English one
						for (index in 0..locales.size()) {
							val locale = locales.get(index) ?: continue
							val label = labels[locale.language]
							if (!label.isNullOrEmpty()) {
								text = label
								break
							}
						}
						// When no configured locale matched, the "en" entry is used, then an empty
						// string, so text is non-null from here on.
						if (text == null) text = labels["en"] ?: ""
						// DetailedProduct entries append their size: the label "Cat" with width
						// 800 and height 600 gives "Cat (800x600)", and an empty label gives just
						// "800x600".
						if (tutorial is DetailedProduct) {
							val size = "${tutorial.width}x${tutorial.height}"
							text = if (text.isNullOrEmpty()) size else "$text ($size)"
						}
						holder.titleView.text = text
						val subtitle = tutorial.subtitle()
						holder.subtitleView.text = subtitle
						// Both flags set visibility in either direction, so recycled cards do not
						// keep stale badges.
						holder.markView.isVisible = tutorial.isMarked()
						holder.favoriteView.isVisible = tutorial.isFavorite()
						itemView.setOnClickListener(ItemClickListener(holder, item, 4))
					}
					is ProductsViewHolder -> {
						val item = items[position] as ProductsItem
						// Every bind gives the nested view the item's whole product list and a new
						// StateClickHandler tied to this holder and item.
						holder.productsView.bindItems(item.products)
						holder.productsView.setClickListener(StateClickHandler(holder, item, 1))
					}
					is RootViewHolder -> {
						val item = items[position] as PositionItem
						holder.rootView.setText(item.position)
					}
					is SocialViewHolder -> holder.bindItem(items[position] as LinkItem)
					is RatingViewHolder -> {
						val item = items[position] as StatusItem
						holder.ratingView.setClickListener(StateClickHandler(holder, item, 2))
					}
					else -> throw IllegalArgumentException("Invalid holder type provided")
				}
			}
		}
	}
}
