/*
 * Groups daily, base, other and addition credit entries and converts them into axon.proto.Credit
 * by calling into() on each.
 */
package com.bytedance.axon.axon_android

data class Credit(
    var daily: CreditItem,
    var base: CreditItem,
    var other: OtherCredit,
    var addition: OtherCredit,
)
{
    fun into(): axon.proto.Credit {
        return axon.proto.Credit(
            daily.into(),
            base.into(),
            other.into(),
            addition.into()
        )
    }
}
