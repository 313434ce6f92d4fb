/*
 * Flattens a form and its fields into a Parcel and rebuilds it. The Creator reads id, formType,
 * the field count, the field records and the status in exactly the order writeToParcel writes
 * them.
 */
package io.mirozo.app.home.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.axon.axon_android.FormStatus

data class UiFormData(
    val id: String,
    val formType: String,
    val fields: List<UiFormField>,
    val status: FormStatus = FormStatus.Pending,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(formType)
        // With two fields this writes 2, then two UiFormField records back to back with no
        // separator between them.
        dest.writeInt(fields.size)
        for (field in fields) {
            field.writeToParcel(dest, flags)
        }
        dest.writeString(status.name)
    }

    class Creator : Parcelable.Creator<UiFormData> {
        override fun createFromParcel(parcel: Parcel): UiFormData {
            val id = parcel.readString()!!
            val formType = parcel.readString()!!
            val size = parcel.readInt()
            val fields = ArrayList<UiFormField>(size)
            repeat(size) {
                fields.add(UiFormField.CREATOR.createFromParcel(parcel))
            }
            // Status is sent as its enum name. valueOf throws IllegalArgumentException if the name
            // matches no FormStatus constant.
            val status = FormStatus.valueOf(parcel.readString()!!)
            return UiFormData(id, formType, fields, status)
        }

        override fun newArray(size: Int): Array<UiFormData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiFormData> = Creator()
    }
}
