/*
 * Wraps a GarnoMexException as an ErrorDescriptor carrying its own code and name.
 */
package app.evvelix

import com.calderex.sdkphonepos.errorhandling.GarnoMexException

data class GarnoMexErrorInfo(
    val error: GarnoMexException,
    override val code: String = "",
    override val name: String = "",
) : ErrorDescriptor
