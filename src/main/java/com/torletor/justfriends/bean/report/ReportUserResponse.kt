/*
 * Carries a report reply's status flag and message; both fields are nullable, default to null, and
 * the class is Serializable.
 */
package com.torletor.justfriends.bean.report

import java.io.Serializable

class ReportUserResponse(
    var status: Boolean? = null,
    var message: String? = null,
) : Serializable
