// The project's own read-only option source: every lookup goes to its fallback defaults.
package config

import matching.OptionVisitor

interface OptionSource {
    val fallback: OptionDefaults
    fun supports(p0: OptionKey): Boolean
    fun attach(p0: OptionVisitor)
    fun evaluate(p0: OptionKey, p1: Any?): Any?
    fun keySet(): Set<*>
    /**
     * Despite the names, setValue reads a value at a priority and getValue returns the key's
     * priority.
     */
    fun setValue(p0: OptionKey, p1: OptionPriority): Any?
    fun getValue(p0: OptionKey): OptionPriority
    fun getKeys(p0: OptionKey): Set<*>
    fun read(p0: OptionKey): Any?
}
