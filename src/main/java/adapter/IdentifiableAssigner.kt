package adapter

import com.mikepenz.fastadapter.IIdentifyable
import com.mikepenz.fastadapter.utils.DefaultIdDistributor

abstract class IdentifiableAssigner<Identifiable : IIdentifyable>
    : DefaultIdDistributor<Identifiable>()
{
    /**
     * Only items still at -1 get an identifier; the same list is changed in place and returned.
     */
    override fun checkIds(identifiables: List<Identifiable>): List<Identifiable> {
        identifiables.forEach { identifiable ->
            if (identifiable.identifier == -1L) {
                // Items without an identifier get the next negative one from the counter
                identifiable.identifier = (this as CountingIdentifier<*>).counter.decrementAndGet()
            }
        }
        return identifiables
    }
}
