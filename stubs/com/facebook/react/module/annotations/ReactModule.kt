/*
 * Stand-in for React Native's annotation that names a module or view manager (host runtime, see
 * README).
 */
package com.facebook.react.module.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ReactModule(val name: String)
