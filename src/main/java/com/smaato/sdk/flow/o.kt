package com.smaato.sdk.flow

typealias o = FlowTaskRunnable
