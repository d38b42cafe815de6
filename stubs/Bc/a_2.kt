/*
 * Stand-in for Expo's record field marker (Expo modules core, see README).
 */
package Bc

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class a_2
