package com.valrolin.util.guide

typealias Guide = TourGuideController
