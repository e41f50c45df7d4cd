package sdk.info

/** The phone information that PhoneSdkApi publishes; filled by native code. */
class PhoneInfoQuery
