package config

/** The permissions the session asks for; filled by native code. */
class PermissionList
