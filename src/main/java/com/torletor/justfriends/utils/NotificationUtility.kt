package com.torletor.justfriends.utils

import java.util.concurrent.atomic.AtomicInteger

object NotificationUtility {

    /**
     * Hands out a new notification id on each read, so notifications do not replace each other.
     */
    object NotificationID {
        private val counter = AtomicInteger(0)

        val id: Int
            get() = counter.incrementAndGet()
    }
}
