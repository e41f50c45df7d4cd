/*
 * allGranted is recomputed on every read, so the default empty list makes it true.
 */
package permission

/** The permissions still missing; the screens show their content once none is. */
data class PermissionUiState(val permissions: List<MissingPermission> = emptyList()) {
    val allGranted: Boolean get() = permissions.isEmpty()
}
