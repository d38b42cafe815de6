/*
 * Stand-in for React Native's annotation that names a module or view manager (host runtime, see
 * README).
 */
package y6

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class a_2(val name: String)
