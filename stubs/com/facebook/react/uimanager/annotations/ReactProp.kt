/*
 * Stand-in for React Native's annotation that marks a prop setter (host runtime, see README).
 */
package com.facebook.react.uimanager.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactProp(val name: String, val customType: String = "")
