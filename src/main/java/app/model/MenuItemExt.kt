/*
 * Extends the generated APIMenuItem with a mutable label that starts as null.
 */
package app.model

import org.openapitools.client.model.APIMenuItem

class MenuItemExt : APIMenuItem() {
    var label: String? = null
}
