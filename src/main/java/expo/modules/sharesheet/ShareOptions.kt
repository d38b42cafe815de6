/*
 * Holds a share message, empty by default, plus optional story and copy titles.
 */
package expo.modules.sharesheet

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ShareOptions : Record {
    @Field val message: String = ""
    @Field var storyTitle: String? = null
        private set
    @Field var copyTitle: String? = null
        private set
}
