package app.pos

import kotlinx.coroutines.CompletableDeferred

/**
 * A payment's confirmation as the sensory branding shows it: [mode] picks the branding (1 the card
 * brand's animation, 2 the sonic animation, 3 the video in portrait and landscape, 4 the square
 * video, else none); [completion] is completed when it has ended, which the payment waits for.
 */
class Confirmation(val mode: Int, val completion: CompletableDeferred<Unit> = CompletableDeferred())
