package app.session

/**
 * The SDK backend's personalisation Retrofit service that SocketSession and its request blocks
 * (SendMessageRequest, ...) call. Its requests are made in native bodies; no Java or Kotlin line
 * names a request method, so none is declared here.
 */
interface SessionConfig
