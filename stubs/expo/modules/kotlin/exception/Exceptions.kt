/*
 * Stand-in for Expo's coded exceptions (Expo modules core, see README).
 */
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?) : Exception(message)

object Exceptions {
  class MissingActivity : CodedException("E_MISSING_ACTIVITY", "The current activity is no longer available")

  class ReactContextLost : CodedException("E_REACT_CONTEXT_LOST", "The react context has been lost")
}
