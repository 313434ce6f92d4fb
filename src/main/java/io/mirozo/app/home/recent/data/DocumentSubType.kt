/*
 * Defines a closed set of document kinds, each with a drawable icon and a label. fromValue turns
 * an integer type code into one of these kinds. Each label is read from the app resources once,
 * when its object is first accessed, and is kept after that.
 */
package io.mirozo.app.home.recent.data

import app.lifecycle.AppContext
import io.mirozo.app.home.R

sealed class DocumentSubType(
    val iconRes: Int,
    val label: String
) {
    data object Design : DocumentSubType(
        iconRes = R.drawable.icon_type_design,
        label = AppContext.getAppContext().getString(R.string.Axon_HomePage_Design_Text)
    )

    data object DataAnalysis : DocumentSubType(
        iconRes = R.drawable.icon_type_data_analysis,
        label = AppContext.getAppContext().getString(R.string.Axon_HomePage_DataAnalysis_Text)
    )

    data object Page : DocumentSubType(
        iconRes = R.drawable.icon_type_page,
        label = AppContext.getAppContext().getString(R.string.Axon_MobileHomepage_Page_Text)
    )

    data object Prototype : DocumentSubType(
        iconRes = R.drawable.icon_type_prototype,
        label = AppContext.getAppContext().getString(R.string.Axon_HomePage_Prototype_Text)
    )

    data object Slides : DocumentSubType(
        iconRes = R.drawable.icon_type_slides,
        label = AppContext.getAppContext().getString(R.string.Axon_HomePage_Slides_Text)
    )

    data object Task : DocumentSubType(
        iconRes = R.drawable.icon_type_task,
        label = AppContext.getAppContext().getString(R.string.Axon_Mobile_Homepage_Task_Text)
    )

    companion object {
        /**
         * Null or 0 gives Page, 104 gives DataAnalysis, 121 gives Prototype, 103 or 123 gives
         * Slides, and 106 gives Design.
         */
        fun fromValue(value: Int?): DocumentSubType {
            return when (value) {
                // 空值或 0 表示普通页面
                null, 0 -> Page

                // 其余按文档类型编码区分
                104 -> DataAnalysis
                121 -> Prototype

                103 -> Slides
                123 -> Slides

                106 -> Design
                // Any code not listed, such as 999, also falls to Task.
                105, 122 -> Task

                else -> Task
            }
        }
    }
}
