/*
 * Lists the three states a document generation can be in, and converts each state to its
 * axon.proto counterpart or to a fixed integer code that fromInt turns back into a state.
 */
package com.bytedance.axon.axon_android

enum class DocumentGenerationStatus {
    Running,
    Completed,
    Failed;
    
    fun into(): axon.proto.DocumentGenerationStatus {
        return when (this) {
            Running -> axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_RUNNING
            Completed -> axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_COMPLETED
            Failed -> axon.proto.DocumentGenerationStatus.VAR_DOCUMENT_GENERATION_STATUS_FAILED
        }
    }
    
    /**
     * Codes follow declaration order, so fromInt(intoInt(x)) gives back x; for example, Completed
     * maps to 1 and 1 maps to Completed, while a code outside 0 to 2 makes fromInt throw.
     */
    fun intoInt(): Int {
        return when (this) {
            Running -> 0
            Completed -> 1
            Failed -> 2
        }
    }
    
    companion object {
        @JvmStatic
        fun fromInt(value: Int): DocumentGenerationStatus {
            return when(value) {
                0 -> Running
                1 -> Completed
                2 -> Failed
                else -> throw RuntimeException("Unmatched primitive enum value: DocumentGenerationStatus with ")
            }
        }
    }
}
