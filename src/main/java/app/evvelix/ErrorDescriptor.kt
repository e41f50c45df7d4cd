/*
 * Every error event implements these two read-only string properties.
 */
package app.evvelix

/**
 * An error event of the SDK's event flow, shown by the activity: [code] and [name] identify it.
 */
interface ErrorDescriptor {
    val code: String
    val name: String
}
