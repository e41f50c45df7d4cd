package config

/** One configuration entry delivered to the session; read by native code. */
class ConfigEntry
