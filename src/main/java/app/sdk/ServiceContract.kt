package app.sdk

/** The backend service that a secure request goes to; native code makes it and its requests. */
interface ServiceContract {
    /** One request to that service. */
    class ServiceRequest
}
