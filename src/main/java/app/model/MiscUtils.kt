/*
 * Small helpers for key codes, hashing and image URL lookup.
 */
package app.model

import android.view.KeyEvent
import java.util.Objects
import java.util.Optional
import org.openapitools.client.model.APIImageSpecification

fun KeyEvent.hasKeyCode(code: Int): Boolean {
    return this.keyCode == code
}

/**
 * Gives null for a null spec or when no size, type or colour variant matches; a size variant with
 * null typeVariants throws.
 */
fun APIImageSpecification?.imageUrl(sizeName: String?, typeName: String?): String? {
    return Optional.ofNullable(this)
        .flatMap(OptionalMapper(ImageSpecLookup(sizeName, typeName)))
        .orElse(null) as String?
}

fun hashOf(vararg fields: Any?): Int = Objects.hash(*fields)
