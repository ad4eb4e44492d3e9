package com.smaato.sdk.core.util

typealias g = UtilTaskRunnable
