package app.pos

/** The POS store that PhoneSdkApi publishes; filled by native code. */
class Store
