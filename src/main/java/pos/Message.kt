package pos

/** A message PhoneSdkApi emits to its collectors; built by native code. */
class Message
