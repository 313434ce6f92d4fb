/*
 * Defines the plan kinds and converts each one to the same-named proto constant and to a fixed
 * integer from 0 to 22. fromInt is the inverse of intoInt for every value in that range. The
 * integers happen to follow declaration order, but every mapping is written out branch by branch,
 * so reordering the constants would not change any converted value.
 */
package com.bytedance.axon.axon_android

import axon.proto.PlanType as PlanType_T

enum class PlanType {
    Unknown,
    Free,
    Pro,
    Max,
    Plus,
    Pro02,
    Pro03,
    Pro04,
    Pro05,
    Pro06,
    Pro07,
    Pro08,
    Max09,
    Max10,
    Max11,
    Max12,
    Max13,
    Max14,
    Max15,
    Max16,
    Max17,
    Max18,
    Max19;

    /**
     * The when must list every constant, so adding a constant without a matching proto branch
     * fails to compile.
     */
    fun into(): PlanType_T = when(this) {
        Unknown -> PlanType_T.VAR_PLAN_TYPE_UNKNOWN
        Free -> PlanType_T.VAR_PLAN_TYPE_FREE
        Pro -> PlanType_T.VAR_PLAN_TYPE_PRO
        Max -> PlanType_T.VAR_PLAN_TYPE_MAX
        Plus -> PlanType_T.VAR_PLAN_TYPE_PLUS
        Pro02 -> PlanType_T.VAR_PLAN_TYPE_PRO02
        Pro03 -> PlanType_T.VAR_PLAN_TYPE_PRO03
        Pro04 -> PlanType_T.VAR_PLAN_TYPE_PRO04
        Pro05 -> PlanType_T.VAR_PLAN_TYPE_PRO05
        Pro06 -> PlanType_T.VAR_PLAN_TYPE_PRO06
        Pro07 -> PlanType_T.VAR_PLAN_TYPE_PRO07
        Pro08 -> PlanType_T.VAR_PLAN_TYPE_PRO08
        Max09 -> PlanType_T.VAR_PLAN_TYPE_MAX09
        Max10 -> PlanType_T.VAR_PLAN_TYPE_MAX10
        Max11 -> PlanType_T.VAR_PLAN_TYPE_MAX11
        Max12 -> PlanType_T.VAR_PLAN_TYPE_MAX12
        Max13 -> PlanType_T.VAR_PLAN_TYPE_MAX13
        Max14 -> PlanType_T.VAR_PLAN_TYPE_MAX14
        Max15 -> PlanType_T.VAR_PLAN_TYPE_MAX15
        Max16 -> PlanType_T.VAR_PLAN_TYPE_MAX16
        Max17 -> PlanType_T.VAR_PLAN_TYPE_MAX17
        Max18 -> PlanType_T.VAR_PLAN_TYPE_MAX18
        Max19 -> PlanType_T.VAR_PLAN_TYPE_MAX19
    }
    /**
     * A new constant needs a new number here and the same number in fromInt, or the two
     * conversions stop being inverses.
     */
    fun intoInt(): Int = when(this) {
        Unknown -> 0
        Free -> 1
        Pro -> 2
        Max -> 3
        Plus -> 4
        Pro02 -> 5
        Pro03 -> 6
        Pro04 -> 7
        Pro05 -> 8
        Pro06 -> 9
        Pro07 -> 10
        Pro08 -> 11
        Max09 -> 12
        Max10 -> 13
        Max11 -> 14
        Max12 -> 15
        Max13 -> 16
        Max14 -> 17
        Max15 -> 18
        Max16 -> 19
        Max17 -> 20
        Max18 -> 21
        Max19 -> 22
    }
    companion object {
        @JvmStatic
        fun fromInt(value: Int): PlanType = when(value) {
            0 -> Unknown
            1 -> Free
            2 -> Pro
            3 -> Max
            4 -> Plus
            5 -> Pro02
            6 -> Pro03
            7 -> Pro04
            8 -> Pro05
            9 -> Pro06
            10 -> Pro07
            11 -> Pro08
            12 -> Max09
            13 -> Max10
            14 -> Max11
            15 -> Max12
            16 -> Max13
            17 -> Max14
            18 -> Max15
            19 -> Max16
            20 -> Max17
            21 -> Max18
            22 -> Max19
            else -> throw RuntimeException("Unmatched primitive enum value: PlanType with ")
        }
    }
}
