// Stand-in for androidx core-ktx View extensions (the AAR can't be used from Maven): the isVisible property.
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

/** True when visibility is VISIBLE; setting false makes the view GONE. */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
