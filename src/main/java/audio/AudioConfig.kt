package audio

/** Audio settings of the SDK session; its members are read only by native code. */
class AudioConfig
