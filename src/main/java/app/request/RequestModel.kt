package app.request

/** The request model the API client builds for a base URL; built by native code. */
class RequestModel
