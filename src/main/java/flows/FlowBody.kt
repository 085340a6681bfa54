// The project's own flow body: produces values into the collector.
package flows

import flow.DataCollector

/**
 * Declared as a fun interface, so a suspending lambda can stand in for it.
 */
fun interface FlowBody {
    suspend fun run(collector: DataCollector)
}
