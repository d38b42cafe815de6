/*
 * Stand-in for Expo's function queues (Expo modules core, see README).
 */
package expo.modules.kotlin.functions

enum class Queues { DEFAULT, MAIN }
