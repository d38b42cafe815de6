/*
 * Stand-in for React Native's annotation that marks a prop setter (host runtime, see README).
 */
package P6

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class a_2(val name: String, val customType: String = "")
