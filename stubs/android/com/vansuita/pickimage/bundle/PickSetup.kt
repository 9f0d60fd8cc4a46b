/* Stand-in for PickImage (com.github.jrvansuita:PickImage), which is not served here: the settings of the pick dialog. */
package com.vansuita.pickimage.bundle

import java.io.Serializable

class PickSetup : Serializable {

    var title: String = "Choose"
        private set

    fun setTitle(title: String): PickSetup {
        this.title = title
        return this
    }
}
