package sdk.info

import app.session.InfoHolder
import com.calderex.sdkphonepos.aidl.info.GetInfoResult
import kotlinx.serialization.Serializable

/**
 * Сериализуемая проекция [GetInfoResult].
 */
@Serializable
data class InfoResultRecord(
    val sessionId: String,
    val token: String,
    val general: GeneralRecord,
    val session: SessionRecord,
    val extra: InfoHolder.Detail,
    val port: PortRecord,
) {
    /** Конвертер в [GetInfoResult]. */
    fun toInfoResult(): GetInfoResult =
        GetInfoResult(
            sessionId,
            token,
            general.toGeneralInfo(),
            session.toSessionInfo(),
            extra.toBundle(),
            port.toPortInfo(),
        )
}
