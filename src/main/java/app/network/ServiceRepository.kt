package app.network

/** The repository that a payload transfer sends through; native code makes and uses it. */
class ServiceRepository
