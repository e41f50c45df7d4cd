package rest.models

/** The SDK configuration record that PhoneSdkApi publishes; filled by native code. */
class ConfigRecord
