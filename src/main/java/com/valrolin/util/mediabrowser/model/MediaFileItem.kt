/*
 * Extends MediaItem with an optional tag that is carried through a Parcel. The base fields are
 * written first and the tag last, and the parcel constructor reads them in the same order.
 * Changing only one side misaligns every field that follows.
 */
package com.valrolin.util.mediabrowser.model

import android.os.Parcel
import android.os.Parcelable

class MediaFileItem : MediaItem {
    @JvmField
    var tag: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        tag = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFileItem> {
        override fun createFromParcel(parcel: Parcel): MediaFileItem {
            return MediaFileItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaFileItem?> {
            return arrayOfNulls(size)
        }
    }
}
