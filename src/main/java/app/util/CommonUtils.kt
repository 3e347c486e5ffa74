/*
 * Collects independent helpers on one object: precondition and null checks, a constant-time byte
 * comparison, stream copying, drawer lookups, a lenient %s formatter, small set and hash builders,
 * menu mapping, and LiveData and Bundle helpers. Only a few depend on each other: hashObject goes
 * through smear, setOf through singletonSet, and the MutableLiveData extension through
 * setIfChanged. The object also answers ValueSupplier's getAppInstanceId.
 */
package app.util

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.measurement.qa_2
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import app.list.SelectableItemAdapter
import app.model.MenuItemExt
import app.drawer.DrawerMenuItem
import app.text.TextResource
import com.mikepenz.materialdrawer.holder.ImageHolder
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIMenuItem
import java.io.FilterInputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Collections
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CommonUtils : ValueSupplier {
    var analyticsHandle: FirebaseAnalytics? = null
    /**
     * ORs together the XOR of every byte pair instead of stopping at the first mismatch, so for
     * equal lengths the loop always visits every byte. Arrays of different lengths return false at
     * once.
     */
    fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
        if (a.size != b.size) {
            return false
        }

        var result = 0
        for (i in a.indices) {
            result = result or (a[i].toInt() xor b[i].toInt())
        }
        return result == 0
    }

    fun checkSet(c: Class<*>, o: Any?) {
        if (o == null) {
            throw IllegalStateException(c.canonicalName + " must be set")
        }
    }

    fun checkElementsNotNull(i: Int, os: Array<Any?>) {
        // Only the first i entries are checked, and an i beyond os.size throws
        // ArrayIndexOutOfBoundsException.
        for (i1 in 0 until i) {
            if (os[i1] == null) {
                throw NullPointerException("at index $i1")
            }
        }
    }

    fun checkNotNullReturn(o: Any?) {
        if (o == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Prefixes "0" unless the input is blank, starts with '0', is just "1", or starts with '1'
     * followed by 0, 1 or 2. So "5" gives "05", "13" gives "013" and "12" stays "12", while "1a"
     * throws IllegalArgumentException from require.
     */
    fun ensureLeadingZero(input: String): String {
        var newValue: String? = "0$input"
        if (input.isBlank() || input[0] == '0' || input[0] == '1') {
            if (input.length > 1 && input[0] == '1') {
                val next: Char = input[1]
                val digit = Character.digit(next, 10)
                require(digit >= 0) { "Char $next is not a decimal digit" }
                if (digit <= 2) {
                    newValue = null
                }
            } else {
                newValue = null
            }
        }
        return newValue ?: input
    }
    fun copyStream(stream: FilterInputStream, stream1: OutputStream) {
        // Copies in 8192-byte chunks until read returns -1. Neither stream is flushed or closed
        // here.
        var s = ByteArray(8192)
        var bytesRead = stream.read(s)
        while (bytesRead >= 0) {
            stream1.write(s, 0, bytesRead)
            bytesRead = stream.read(s)
        }
    }
    fun findDrawerItem(view: MaterialDrawerSliderView, l: Long): SelectableItemAdapter<*>? {
        val item = view.adapter.getItemById(l)
        return if (item != null) {
            // Casts the first element of the pair that getItemById returns; an unknown id gives
            // null.
            item.first as SelectableItemAdapter<*>
        } else null
    }

    fun indexOfDrawerItem(view: MaterialDrawerSliderView, l: Long): Int {
        val i: Int
        var i2: Int
        // -1 is the not-found result, so asking for id -1 returns -1 without scanning.
        if (l != -1L) {
            i = view.adapter.itemCount
            i2 = 0
            while (i2 < i) {
                // Scans every adapter position in order, and the first item whose getItemId equals
                // l wins.
                val item = view.adapter.getItem(i2) as SelectableItemAdapter<*>?
                if (item != null && item.getItemId() == l) {
                    return i2
                }
                i2++
            }
        }
        return -1
    }

    fun lenientFormat(s: String, vararg os: Any?): String {
        // The arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val args = os as Array<Any?>
        for (i in args.indices) {
            val obj = args[i]
            val obj2 = if (obj == null) {
                "null"
            } else {
                try {
                    // A toString() that throws is logged as a warning and replaced by text of the
                    // form "<ClassName@hexhash threw ExceptionClassName>".
                    obj.toString()
                } catch (e: Exception) {
                    val name = obj.javaClass.name
                    val identityHashCode = Integer.toHexString(System.identityHashCode(obj))
                    val valueOf = String.format("%s@%s", *arrayOf<Any>(name, identityHashCode))
                    Logger.getLogger("com.google.common.base.Strings").log(
                        Level.WARNING,
                        "Exception during lenientFormat for $valueOf",
                        e
                    )
                    String.format(
                        "<%s threw %s>",
                        *arrayOf<Any>(valueOf, e.javaClass.name)
                    )
                }
            }
            args[i] = obj2
        }
        // Reserves 16 characters per argument on top of the template length, and the builder grows
        // if that falls short.
        val stringBuilder = StringBuilder(s.length + args.size * 16)
        var i2 = 0
        var i3 = 0
        while (i3 < args.size) {
            // Each %s takes the next argument in order, and the loop ends when either the
            // arguments or the placeholders run out.
            val indexOf = s.indexOf("%s", i2)
            if (indexOf == -1) {
                break
            }
            stringBuilder.append(s, i2, indexOf)
            stringBuilder.append(args[i3])
            i2 = indexOf + 2
            i3++
        }
        stringBuilder.append(s, i2, s.length)
        // Leftover arguments are appended in square brackets, so lenientFormat("x %s", 1, 2, 3)
        // gives "x 1 [2, 3]". With too few arguments, the remaining %s markers stay as they are.
        if (i3 < args.size) {
            stringBuilder.append(" [")
            var i4 = i3 + 1
            stringBuilder.append(args[i3])
            while (i4 < args.size) {
                stringBuilder.append(", ")
                stringBuilder.append(args[i4])
                i4++
            }
            stringBuilder.append(']')
        }
        return stringBuilder.toString()
    }
    fun requireFrame(frame: CoroutineStackFrame) {
    }

    @Composable
    fun resolveLabel(b: TextResource): String {
        // Must run inside composition, since LocalContext.current can only be read there.
        return b.resolve(LocalContext.current)
    }
    fun applyStyle(item: DrawerMenuItem, resId: Int) {
        val icon = ImageHolder()
        icon.iconRes = resId
        item.icon = icon
    }
    fun singletonSet(o: Any?): Set<Any?> {
        return Collections.singleton(o)
    }

    /**
     * Zero arguments give emptySet() and one gives a singleton. More arguments give a LinkedHashSet
     * that keeps the first-seen order and drops duplicates.
     */
    fun setOf(vararg os: Any?): Set<Any?> {
        val set: Set<Any?> = when {
            os.size <= 0 -> emptySet()
            os.size == 0 -> emptySet()
            os.size != 1 -> os.size.let {
                // The set is sized to the argument count, and add ignores repeats, so setOf(1, 2,
                // 1) gives 1, 2.
                LinkedHashSet<Any?>(it).apply {
                    for (obj in os) {
                        this.add(obj)
                    }
                }
            }
            else -> singletonSet(os[0])
        }
        return set
    }

    fun smear(i: Int): Int {
        // Two multiplications surround a 15-bit left rotation. Int overflow wraps, so any input is
        // accepted, and smear(0) is 0.
        var i2 = i * -862048943
        return Integer.rotateLeft(i2, 15) * 461845907
    }
    fun hashObject(o: Any?): Int {
        // null hashes like 0, so hashObject(null) equals smear(0), which is 0.
        val objHashCode = o?.hashCode() ?: 0
        return smear(objHashCode)
    }
    fun subItemCount(item: APIMenuItem): Int {
        return item.subItems?.size ?: 0
    }
    fun newPair(serializable: Serializable, o: Any?): Pair<Serializable, Any?> {
        return Pair(serializable, o)
    }
    fun mapMenuItems(list: ArrayList<APIMenuItem>, category: APIMenuCategory): ArrayList<MenuItemExt> {
        // Keeps the list order and copies each field into a new MenuItemExt, labelling every item
        // with the category name. A null name throws NullPointerException at the first item, while
        // an empty list never reads it.
        val items = list.map { item ->
            MenuItemExt().also { newItem ->
                newItem.id = item.id
                newItem.name = item.name
                newItem.description = item.description
                newItem.additionalProductDataSections = item.additionalProductDataSections
                newItem.calorieStatement = item.calorieStatement
                newItem.mainImage = item.mainImage
                newItem.optionCategories = item.optionCategories
                newItem.price = item.price
                newItem.subItems = item.subItems
                newItem.unavailable = item.unavailable
                newItem.label = category.name!!
            }
        }
        return ArrayList(items)
    }
    fun <T> setIfChanged(liveData: MutableLiveData<T>, o: T) {
        // Assigns only when the new value differs by equals, so observers are not notified again
        // for null over null or for an equal value. Passing null when a value is set clears it.
        if (o != null || liveData.value != null) {
            if (liveData.value == null || liveData.value != o) {
                liveData.value = o
            }
        }
    }
    /**
     * JvmName keeps this extension's JVM signature from clashing with the two-argument
     * setIfChanged.
     */
    @JvmName("setValueIfChanged") fun <T> MutableLiveData<T>.setIfChanged(o: T) = setIfChanged(this, o)
    fun getBundleValue(bundle: Bundle, s: String, type: Class<*>, defaultValue: Any?): Any? {
        // An absent key and a stored null both give defaultValue. Otherwise the value must be an
        // instance of type, subclasses included, or an IllegalStateException names the key and
        // both classes.
        val obj = bundle[s]
        return if (obj == null) {
            defaultValue
        } else if (type.isAssignableFrom(obj.javaClass)) {
            obj
        } else {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    s,
                    type.canonicalName,
                    obj.javaClass.canonicalName
                )
            )
        }
    }
    fun putValue(bundle: Bundle, o: Any?) {
        // Double and Long keep their types under the key "value". Anything else is stored as its
        // toString(), so an Int 5 becomes "5", and null throws NullPointerException.
        if (o is Double) {
            bundle.putDouble("value", o)
        } else if (o is Long) {
            bundle.putLong("value", o)
        } else {
            bundle.putString("value", o!!.toString())
        }
    }

    override fun getAppInstanceId(): Any? {
        return qa_2.c.get().u()
    }
}
