/*
 * Holds one media entry and lets it pass through a Parcel. subtitleInfo stays null until a
 * SubtitleScanner fills it in, and an empty string then means that no subtitles were found.
 */
package com.valrolin.util.mediabrowser.model

import android.os.Parcel
import android.os.Parcelable

open class MediaItem() : Parcelable {
    @JvmField
    var id: Long = 0
    @JvmField
    var name: String? = null
    @JvmField
    var path: String? = null
    @JvmField
    var info: String? = null
    @JvmField
    var size: Long = 0
    @JvmField
    var subtitleInfo: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; subclasses such as
     * MediaFileItem read their own fields after these.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        path = parcel.readString()
        info = parcel.readString()
        size = parcel.readLong()
        subtitleInfo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(info)
        parcel.writeLong(size)
        parcel.writeString(subtitleInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Characters that must be escaped in a Java regex pattern
         */
        @JvmField
        val regexEscapeChars = arrayOf("\\", ".", "*", "+", "-", "?", "^", "$", "[", "]", "{", "}", "(", ")")
    }
}
