package com.smaato.sdk.core.appbgdetection

typealias c = AppBgDetectionRunnable
