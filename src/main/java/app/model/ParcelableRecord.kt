/*
 * Holds eleven mutable fields of one record and moves them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order that differs from the declaration order, and
 * RecordCreator reads them back in that same order. Any change to one side must be mirrored on the
 * other.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.window.layout.d_2

class ParcelableRecord : Parcelable {
    var timestamp: Long = 0
    var offset: Long = 0
        get() = field
        set(value) {
            field = value
        }
    /**
     * The default is -1, and a parcel round trip keeps whatever value is set.
     */
    var index: Int = -1
    var type: Int = 0
    var title: String? = null
        get() = field
        set(value) {
            field = value
        }
    var subtitle: String? = null
        get() = field
        set(value) {
            field = value
        }
    var url: String? = null
        get() = field
        set(value) {
            field = value
        }
    var width: Int = 0
        get() = field
        set(value) {
            field = value
        }
    var height: Int = 0
        get() = field
        set(value) {
            field = value
        }
    var flags: Int = 0
        get() = field
        set(value) {
            field = value
        }
    var tag: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Only index, offset and type appear in the result, followed by a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(d_2.q("", ""))
        builder.append(index).append(d_2.q("", ""))
        return builder.append(offset).append(d_2.q("", "")).append(type).append(')').toString()
    }

    /**
     * The read order in createFromParcel must match this write order exactly. If index and offset
     * were swapped, an int would be read where a long was written, and every later field would
     * shift. Null strings survive, because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(timestamp)
        parcel.writeInt(index)
        parcel.writeLong(offset)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(flags)
        parcel.writeString(tag)
    }

    /**
     * Returning 0 declares that no file descriptors are in the parceled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = RecordCreator()
    }

    class RecordCreator : Parcelable.Creator<ParcelableRecord> {
        override fun createFromParcel(parcel: Parcel): ParcelableRecord {
            // The record starts with its defaults, and each default is then overwritten from the
            // parcel.
            val record = ParcelableRecord()

            record.timestamp = parcel.readLong()
            record.index = parcel.readInt()
            record.offset = parcel.readLong()
            record.type = parcel.readInt()
            record.title = parcel.readString()
            record.subtitle = parcel.readString()
            record.url = parcel.readString()
            record.width = parcel.readInt()
            record.height = parcel.readInt()
            record.flags = parcel.readInt()
            record.tag = parcel.readString()

            return record
        }

        /**
         * The array has length i and every slot null.
         */
        override fun newArray(i: Int): Array<ParcelableRecord?> {
            return arrayOfNulls(i)
        }
    }

}
