// The project's own guarded collector: emits through the wrapped collector only from the collecting context, until released.
package collectors

import flow.DataCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class GuardedCollector(private var collector: DataCollector?, val context: CoroutineContext) : DataCollector {

    override suspend fun emit(value: Any?) {
        // Only the dispatchers are compared, so an emit from another coroutine on the same
        // dispatcher still passes.
        check(coroutineContext[ContinuationInterceptor] == context[ContinuationInterceptor]) { "Emission from another context" }
        checkNotNull(collector) { "Collector was released" }.emit(value)
    }

    /**
     * After release, every emit fails with IllegalStateException instead of reaching the old
     * collector.
     */
    fun release() {
        collector = null
    }
}
