/*
 * ArchiveFormat has a single format, and its suffix keeps the leading dot.
 */
package archive

/** The kinds of the theme's archives. */
object ArchiveKind {
    /** Archive formats by file-name suffix. */
    enum class ArchiveFormat(val suffix: String) {
        TAR_ZST(".tar.zst"),
    }
}
