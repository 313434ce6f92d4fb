/*
 * Carries optional note metadata (an order string, two nullable flags, a tag list and an AI
 * summary status) through Android Parcels. writeToParcel writes the fields in one fixed sequence,
 * and Creator.createFromParcel reads them back in that same sequence, so any reordered or added
 * field must change both. Nullable values are preceded by an int presence marker, and each tag
 * uses NoteTag's own parcel code.
 */
package io.mirozo.app.home.notes

import android.os.Parcel
import android.os.Parcelable

data class NoteExtra(
    val memoOrder: String? = null,
    val isAiProcessing: Boolean? = null,
    val isAsrRecover: Boolean? = null,
    val tags: List<NoteTag> = emptyList(),
    val memoAiSummaryStatus: MemoAiSummaryStatus? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val cls = dest

        with(cls) {


            writeString(memoOrder)


            this.apply {
                // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1,
                // and false writes 1 then 0.
                if (isAiProcessing == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (isAiProcessing) 1 else 0)
                }
            }



            this.apply {
                if (isAsrRecover == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (isAsrRecover) 1 else 0)
                }
            }



            val t: List<NoteTag> = tags
            // The count goes first so the reader knows how many NoteTag records follow; two tags
            // write 2, then each tag's fields.
            writeInt(t.size)
            var i = 0
            while (i < t.size) {
                t[i].writeToParcel(this, flags)
                i += 1
            }


            this.apply {
                if (memoAiSummaryStatus == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The enum travels by its name, so renaming a constant breaks reading parcels
                    // written with the old name.
                    writeString(memoAiSummaryStatus.name)
                }
            }


        }
    }

    class Creator : Parcelable.Creator<NoteExtra> {

        override fun createFromParcel(parcel: Parcel): NoteExtra {
            val lateinit_var_memoOrder: String?
            val lateinit_var_isAiProcessing: Boolean?
            val lateinit_var_isAsrRecover: Boolean?
            val lateinit_var_tags: List<NoteTag>
            val lateinit_var_memoAiSummaryStatus: MemoAiSummaryStatus?

            val cls = parcel

            with(cls) {


                this.apply {
                    lateinit_var_memoOrder = readString()
                }



                this.apply {
                    // Mirrors the writer: a 0 marker means null; otherwise a second int gives the
                    // value, with any nonzero int read as true.
                    if (readInt() == 0) lateinit_var_isAiProcessing = null
                    else lateinit_var_isAiProcessing = readInt() != 0
                }



                this.apply {
                    if (readInt() == 0) lateinit_var_isAsrRecover = null
                    else lateinit_var_isAsrRecover = readInt() != 0
                }



                this.apply {
                    val tList = mutableListOf<NoteTag>()
                    // The range is built once, so readInt here consumes the count exactly once
                    // before the tag records are read.
                    for (i in 0 until readInt()) {
                        tList.add(NoteTag.CREATOR.createFromParcel(parcel))
                    }
                    lateinit_var_tags = tList
                }


                this.apply {
                    val hasNN = readInt() != 0

                    lateinit_var_memoAiSummaryStatus = if (hasNN) {
                        // Throws if the string is null or names no MemoAiSummaryStatus constant.
                        MemoAiSummaryStatus.valueOf(readString()!!)
                    } else {
                        null
                    }
                }


            }
            return NoteExtra(lateinit_var_memoOrder,
                             lateinit_var_isAiProcessing,
                             lateinit_var_isAsrRecover,
                             lateinit_var_tags,
                             lateinit_var_memoAiSummaryStatus)
        }


        override fun newArray(size: Int): Array<out NoteExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {


        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to unparcel this
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NoteExtra> = Creator()
    }
}
