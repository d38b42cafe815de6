/*
 * Stand-in for React Native's release levels (host runtime, see README).
 */
package i6

enum class d_2 { EXPERIMENTAL, CANARY, STABLE }
