package app.network

/** The network handle that CipherSession's session state holds; native code makes and uses it. */
class NetworkClient
