/*
 * Stand-in for React Native's TurboModule marker (host runtime, see README).
 */
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule
