/*
 * Looks up the id, written as decimal text, in the strings resource bundle.
 */
package a2z.Mobile.BaseMultiEvent.utils.v2

import java.util.ResourceBundle

object Strings {
    fun get(id: Int) = ResourceBundle.getBundle("strings").getString("$id")
}
