/*
 * Message-only exception, recorded to Crashlytics on consent form errors.
 */
package com.valrolin.ad

class AdManagerException(message: String) : Exception(message)
