/*
 * Stand-in for Expo's record field marker (Expo modules core, see README).
 */
package expo.modules.kotlin.records

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Field
