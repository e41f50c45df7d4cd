/*
 * Implementations only need to supply apiStatus, a read-only AppApiStatus value.
 */
package rest.models

/**
 * A backend response body: every one carries the backend's [apiStatus], which decides whether the
 * call succeeded.
 */
interface ApiResponse {
    val apiStatus: AppApiStatus
}
