package app.request

/** A position-tracking request type; built and read by native code. */
class Request
