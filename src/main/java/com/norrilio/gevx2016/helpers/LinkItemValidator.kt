package com.norrilio.gevx2016.helpers

import com.norrilio.gevx2016.model.LinkItemRoom

/**
 * Queries on [LinkItemRoom]s.
 */
object LinkItemValidator {
    /**
     * @return true if the link has a resource name.
     */
    fun hasResourceName(linkItem: LinkItemRoom?): Boolean {
        // A null link counts as having no resource name.
        return linkItem?.resourceName != null
    }
}
