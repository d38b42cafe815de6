/*
 * Stand-in for Expo's Record marker (Expo modules core, see README): a type built from a
 * JavaScript object through its marked fields.
 */
package expo.modules.kotlin.records

interface Record
