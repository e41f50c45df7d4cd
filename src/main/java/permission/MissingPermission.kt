/*
 * Each constant pairs a title and a message string resource; the @StringRes marks let lint reject
 * an id that is not a string resource.
 */
package permission

import androidx.annotation.StringRes
import com.calderex.sdkphonepos.R

/** A permission the SDK still lacks, with the title and reason its dialog shows for it. */
enum class MissingPermission(@StringRes val titleId: Int, @StringRes val messageId: Int) {
    CAMERA(R.string.permission_camera_title, R.string.permission_camera_message),
    NOTIFICATION(R.string.permission_notification_title, R.string.permission_notification_message),
}
