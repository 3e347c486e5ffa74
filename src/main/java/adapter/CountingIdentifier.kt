/*
 * Hands out identifiers by atomically decrementing a counter starting at -2, so the first is -3.
 */
package adapter

import java.util.concurrent.atomic.AtomicLong
import com.mikepenz.fastadapter.IIdentifyable

class CountingIdentifier<Identifiable : IIdentifyable>
    : IdentifiableAssigner<Identifiable>()
{
    val counter = AtomicLong(-2L)

    override fun nextId(identifiable: Identifiable): Long = counter.decrementAndGet()
}
