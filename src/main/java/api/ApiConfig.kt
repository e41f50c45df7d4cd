package api

/**
 * The SDK backend's Retrofit service that the request lambdas of app.network (FirstCallCoroutine,
 * ...) call. Its requests are made in the lambdas' native bodies; no Java or Kotlin line names a
 * request method, so none is declared here.
 */
interface ApiConfig
