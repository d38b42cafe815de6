/*
 * Stand-in for React Native's release levels (host runtime, see README).
 */
package com.facebook.react.common

enum class ReleaseLevel { EXPERIMENTAL, CANARY, STABLE }
