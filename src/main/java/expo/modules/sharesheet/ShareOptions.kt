/*
 * Holds a share message, empty by default, plus optional story and copy titles.
 */
package expo.modules.sharesheet

import Bc.a_2
import Bc.e_2

class ShareOptions : e_2 {
    @a_2 val message: String = ""
    @a_2 var storyTitle: String? = null
        private set
    @a_2 var copyTitle: String? = null
        private set
}
