// The project's own cold data flow: collect runs it into a collector.
package flow

interface DataFlow {
    /**
     * Despite its name, this is the collect entry point that runs the flow.
     */
    suspend fun awaitRequest(p0: DataCollector)
}
