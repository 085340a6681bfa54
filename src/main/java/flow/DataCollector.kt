// The project's own flow collector.
package flow

interface DataCollector {
    /**
     * Suspends, so a collector can hold the producer back until it is ready.
     */
    suspend fun emit(value: Any?)
}
